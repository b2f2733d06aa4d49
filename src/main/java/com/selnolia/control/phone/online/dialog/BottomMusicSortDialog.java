/*
 * Shows a popup with a single list of sort choices and, when one is tapped, reports a URL built
 * from the sort bean and the chosen id. The constructor calls onCreate, which inflates the panel,
 * builds the list and then sets the size and touch behavior. The chosen item's id replaces the
 * bean's replace string inside its url. The listener gets the result and the popup closes.
 */
package com.selnolia.control.phone.online.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineSortAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 排序的弹框
 */
public class BottomMusicSortDialog extends PopupWindow {
    private final OnSortConfirmListener onConfirmListener;
    private Context mContext;
    private LinearLayout content;
    private OnlineRootBean.ContentBean.SortBean sortBean;

    public BottomMusicSortDialog(Context context, OnlineRootBean.ContentBean.SortBean sortBean,
                                 OnSortConfirmListener onConfirmListener) {
        this.mContext = context;
        this.sortBean = sortBean;
        this.onConfirmListener = onConfirmListener;
        onCreate();
    }

    protected void onCreate() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_music_sort, null);
        setContentView(dialogView);
        initDialogView();
    }

    private void initDialogView() {
        content = getContentView().findViewById(R.id.content);
        setAllMusicFilterList();
        boolean orientation = OrientationUtil.getOrientation();
        // The width is full when getOrientation returns true and wraps the content otherwise; the
        // height always wraps.
        setWidth(orientation ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        getContentView().measure(0, 0);
    }

    private void setAllMusicFilterList() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.online_layout_music_filter_list, null);
        RecyclerView rl_list = view.findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        sortBean.getTitle();
        String current = sortBean.getCurrent();
        String url = sortBean.getUrl();
        String replace = sortBean.getReplace();
        Object values = sortBean.getValues();

        try {
            // Each value under a key is read directly as the label string, unlike the filter
            // popup's nested title objects, and the key becomes the item id.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(values));
            Iterator<String> keys = jsonObject.keys();
            List<OnlineFilterBean> list = new ArrayList<>();
            while (keys.hasNext()) {
                String next = keys.next();
                String title2 = jsonObject.getString(next);
                list.add(new OnlineFilterBean(next, title2));
            }
            OnlineSortAdapter musicFilterTypeAdapter = new OnlineSortAdapter();
            rl_list.setAdapter(musicFilterTypeAdapter);
            musicFilterTypeAdapter.setList(list);
            // current tells the adapter which choice is active now.
            musicFilterTypeAdapter.setCurrent(current);
            musicFilterTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
                @Override
                public void onItemClick(View view, List<OnlineFilterBean> list, int position) {
                    // For example, a url of "list?order=X" with replace "X" and chosen id "3"
                    // gives "list?order=3". String.replace swaps every match, and if replace is
                    // not found the url is sent unchanged.
                    onConfirmListener.onSortConfirm(url.replace(replace, list.get(position).getId()));
                    dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content.addView(view);
    }


    public interface OnSortConfirmListener {
        void onSortConfirm(String url);
    }
}
