/*
 * Shows a half-screen-height popup with one selectable list per option of the given filter bean,
 * and reports the chosen items keyed by each option's key. The constructor calls onCreate, which
 * inflates the panel, builds one section per option and then sets the size and touch behavior.
 * Each section's adapter is kept in musicFilterTypeAdapters, so that both the confirm button and
 * single-choice item taps can gather every section's current selection into one map for the
 * listener. A tap in a multi-choice section only changes its selection, while a tap in a
 * single-choice section reports and closes at once.
 */
package com.selnolia.control.phone.online.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.google.gson.Gson;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.MusicFilterTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选的弹框
 */
public class BottomMusicFilterDialog extends PopupWindow implements View.OnClickListener {


    private Context mContext;
    private int width;
    private LinearLayout content;
    private OnlineRootBean.ContentBean.FilterBean filterBean;
    /**
     * Holds one adapter per successfully built option, in option order; it is read whenever the
     * result map is built.
     */
    private List<MusicFilterTypeAdapter> musicFilterTypeAdapters = new ArrayList<>();
    private final OnFilterConfirmListener onConfirmListener;

    public BottomMusicFilterDialog(int width, Context context, OnlineRootBean.ContentBean.FilterBean filterBean,
                                   OnFilterConfirmListener onConfirmListener) {
        this.mContext = context;
        this.filterBean = filterBean;
        this.width = width;
        this.onConfirmListener = onConfirmListener;
        onCreate();
    }

    protected void onCreate() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.online_dialog_bottom_music_filter, null);
        setContentView(dialogView);
        initDialogView();
        setWidth(this.width);
        // Height is half the display height, so 2400 px gives 1200 px; the width is whatever the
        // caller passed.
        setHeight((mContext.getResources().getDisplayMetrics().heightPixels) / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Measuring with unspecified specs gives the content a measured size before the popup is
        // shown.
        getContentView().measure(0, 0);
    }

    private void initDialogView() {
        content = getContentView().findViewById(R.id.content);
        getContentView().findViewById(R.id.reset).setOnClickListener(this);
        getContentView().findViewById(R.id.confirm).setOnClickListener(this);
        setAllMusicFilterList();
    }

    private void setAllMusicFilterList() {
        List<OnlineRootBean.ContentBean.FilterBean.OptionsBean> options = filterBean.getOptions();
        for (int i = 0; i < options.size(); i++) {
            // Errors are caught per option, so a bad option skips only its own section and the
            // loop goes on.
            try {
                OnlineRootBean.ContentBean.FilterBean.OptionsBean optionsBean = options.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.online_layout_music_filter_list, null);
                TextView subtitle = view.findViewById(R.id.subtitle);
                RecyclerView rl_list = view.findViewById(R.id.rl_list);
                String title = optionsBean.getTitle();
                List<String> selected = optionsBean.getSelected();
                Object values = optionsBean.getValues();
                String key = optionsBean.getKey();
                boolean multiple = optionsBean.isMultiple();
                subtitle.setText(title);
                MusicFilterTypeAdapter musicFilterTypeAdapter = new MusicFilterTypeAdapter(mContext, true);
                musicFilterTypeAdapters.add(musicFilterTypeAdapter);
                musicFilterTypeAdapter.setSelectTypes(selected);
                musicFilterTypeAdapter.setType(key);
                rl_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                rl_list.setAdapter(musicFilterTypeAdapter);
                List<OnlineFilterBean> list = new ArrayList<>();
                try {
                    // values is round-tripped through Gson so it can be read as JSON: each key
                    // maps to an object whose "title" becomes the label, and the key itself is
                    // kept as the item id.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(values));
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        JSONObject jsonObject1 = jsonObject.getJSONObject(next);
                        String title2 = jsonObject1.getString("title");
                        list.add(new OnlineFilterBean(next, title2));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Ids are compared as integers, so "2" sorts before "10". If either id is not a
                // number the pair compares equal and, since the sort is stable, keeps its JSON
                // order.
                Collections.sort(list, new Comparator<OnlineFilterBean>() {
                    @Override
                    public int compare(OnlineFilterBean o1, OnlineFilterBean o2) {
                        try {
                            int id = Integer.parseInt(o1.getId());
                            int id2 = Integer.parseInt(o2.getId());
                            return id - id2;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return 0;
                        }
                    }
                });
                musicFilterTypeAdapter.setList(list);
                musicFilterTypeAdapter.setOnItemClickListener((view1, list1, position) -> {
                    // In a multi-choice section the tapped item is only handed to the adapter, and
                    // the popup stays open.
                    if (multiple) {
                        musicFilterTypeAdapter.setSelectType(list1.get(position));
                    } else {
                        // A single-choice section clears its old selection and selects the tapped
                        // item. It then reports every section that has at least one selection, and
                        // the popup closes.
                        musicFilterTypeAdapter.resetSelectTypes();
                        musicFilterTypeAdapter.setSelectType(list1.get(position));
                        HashMap<String, List<OnlineFilterBean>> listHashMap = new HashMap<>();
                        for (MusicFilterTypeAdapter typeAdapter : musicFilterTypeAdapters) {
                            List<OnlineFilterBean> types = typeAdapter.getSelectTypes();
                            // Unlike the confirm button's map, this one leaves out sections with
                            // nothing selected.
                            if (types.size() > 0) {
                                listHashMap.put(typeAdapter.getType(), types);
                            }
                        }
                        onConfirmListener.onFilterConfirm(listHashMap);
                        dismiss();
                    }
                });
                // The section is added only if every step above succeeded.
                content.addView(view);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset only closes the popup and reports nothing to the listener.
        if (id == R.id.reset) {
            dismiss();
        } else if (id == R.id.confirm) {
            HashMap<String, List<OnlineFilterBean>> listHashMap = new HashMap<>();
            for (MusicFilterTypeAdapter typeAdapter : musicFilterTypeAdapters) {
                List<OnlineFilterBean> types = typeAdapter.getSelectTypes();
                // Every section goes into the map under its option key, including sections whose
                // selection list is empty.
                listHashMap.put(typeAdapter.getType(), types);
            }
            onConfirmListener.onFilterConfirm(listHashMap);
            dismiss();
        }
    }

    /**
     * Receives a map from option key to the selected items.
     */
    public interface OnFilterConfirmListener {
        void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map);
    }
}
