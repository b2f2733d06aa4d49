/*
 * Shows a bottom popup that lets the user choose filter values for a music list. Each option in
 * the FilterBean gets a titled RecyclerView, backed by its own MusicFilterTypeAdapter, with
 * entries read from the option's values and sorted by numeric key. The adapters are kept in a
 * shared list. The confirm button, or a tap in any single-choice option, collects every adapter's
 * current selection into a map keyed by option key and passes it to the listener. Reset only
 * closes the popup.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.adapter.MusicFilterTypeAdapter;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomMusicFilterDialog extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private OnlineRootBean.ContentBean.FilterBean filterBean;

    private LinearLayout content;
    private final OnFilterConfirmListener onConfirmListener;
    /**
     * Holds one adapter per option, in option order; both ways of confirming read every entry here
     * to build the result map.
     */
    private List<MusicFilterTypeAdapter> musicFilterTypeAdapters = new ArrayList<>();

    public BottomMusicFilterDialog(Context context, OnlineRootBean.ContentBean.FilterBean filterBean, OnFilterConfirmListener onConfirmListener) {
        this.mContext = context;
        this.filterBean = filterBean;
        this.onConfirmListener = onConfirmListener;
        onCreate();
    }

    /**
     * Called from the constructor, so the popup is fully built before the caller shows it.
     */
    protected void onCreate() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.old_app_dialog_bottom_music_filter,null);
        setContentView(view);
        initDialogView();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at half the screen height, so a long list of options scrolls inside
        // the layout rather than growing the popup.
        setHeight(mContext.getResources().getDisplayMetrics().heightPixels/2);
        setFocusable(true);
        setOutsideTouchable(true);
        // Setting a background drawable is what lets older Android versions close the popup on an
        // outside touch or Back.
        setBackgroundDrawable(new BitmapDrawable());
        // Measuring with unspecified size specs gives the content a measured size before the popup
        // is shown.
        getContentView().measure(0, 0);
    }

    private void initDialogView() {
        content = getContentView().findViewById(R.id.content);
        View reset = getContentView().findViewById(R.id.reset);
        View confirm = getContentView().findViewById(R.id.confirm);

        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        setAllMusicFilterList();
    }

    private void setAllMusicFilterList() {
        List<OnlineRootBean.ContentBean.FilterBean.OptionsBean> options = filterBean.getOptions();
        for (int i = 0; i < options.size(); i++) {
            OnlineRootBean.ContentBean.FilterBean.OptionsBean optionsBean = options.get(i);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.old_app_layout_music_filter_list,null);
            TextView subtitle = layout.findViewById(R.id.subtitle);
            RecyclerView rlList = layout.findViewById(R.id.rl_list);
            String title = optionsBean.getTitle();     //类型：如：专辑类型
            List<String> selected = optionsBean.getSelected();    //选中项
            // values is an untyped object; it is turned into JSON with Gson and read as a
            // JSONObject whose keys are entry ids and whose values are objects holding a "title".
            Object values = optionsBean.getValues();   //所有项
            String key = optionsBean.getKey();  //键
            boolean isMultiple = optionsBean.isMultiple();   //是否多选
            subtitle.setText(title);

            MusicFilterTypeAdapter adapter = new MusicFilterTypeAdapter(mContext,true);
            musicFilterTypeAdapters.add(adapter);
            // The option's preselected items are given to the adapter before the list, so current
            // choices show as soon as the rows are bound.
            adapter.setSelectTypes(selected);
            adapter.setType(key);
            rlList.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            rlList.setAdapter(adapter);
            List<OnlineFilterBean> list = new ArrayList<>();
            try {
                String json = new Gson().toJson(values);
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    String theKey = keys.next();
                    JSONObject theObject = object.getJSONObject(theKey);
                    list.add(new OnlineFilterBean(theKey,theObject.getString("title")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sorts entries by their id as an integer, so "2" comes before "10". If either id is
            // not a number, the compare returns 0 and the pair keeps its relative position.
            Collections.sort(list, new Comparator<OnlineFilterBean>() {
                @Override
                public int compare(OnlineFilterBean bean1, OnlineFilterBean bean2) {
                    int id1 = 0;
                    int id2 = 0;
                    try {
                        id1 = Integer.parseInt(bean1.getId());
                        id2 = Integer.parseInt(bean2.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                    return id1 - id2;
                }
            });
            adapter.setList(list);
            adapter.setOnItemClickListener((v, items, position) -> {
                // In multi-choice mode a tap only updates this adapter's selection; nothing is
                // sent until confirm is pressed.
                if (isMultiple) { //多选,设置点击的位置
                    adapter.setSelectType(items.get(position));
                } else {  //单选
                    // Clearing first keeps at most the tapped item selected in a single-choice
                    // option.
                    adapter.resetSelectTypes();
                    adapter.setSelectType(items.get(position));

                    //点击关闭弹框并刷新列表
                    HashMap<String, List<OnlineFilterBean>> map = new HashMap<>();
                    for (MusicFilterTypeAdapter typeAdapter : musicFilterTypeAdapters) {
                        List<OnlineFilterBean> typeList = typeAdapter.getSelectTypes();
                        // On this path, options with no selection are left out of the map.
                        if (typeList.size() > 0) {
                            map.put(typeAdapter.getType(), typeList); //一级分类
                        }
                    }
                    onConfirmListener.onFilterConfirm(map);
                    dismiss();
                }
            });

            content.addView(layout);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset closes the popup without calling the listener, so the previous filter stays in
        // force.
        if (id == R.id.reset) { //重置
            dismiss();
        } else if (id == R.id.confirm) {
            //选择的条件发生变化,刷新列表
            HashMap<String, List<OnlineFilterBean>> map = new HashMap<>();
            for (MusicFilterTypeAdapter typeAdapter : musicFilterTypeAdapters) {
                List<OnlineFilterBean> typeList = typeAdapter.getSelectTypes();
                map.put(typeAdapter.getType(), typeList); //一级分类
            }
            onConfirmListener.onFilterConfirm(map);

            dismiss();
        }
    }

    /**
     * The map is keyed by option key, with the selected entries as values.
     */
    public interface OnFilterConfirmListener {
        void onFilterConfirm(HashMap<String, List<OnlineFilterBean>> map);
    }
}
