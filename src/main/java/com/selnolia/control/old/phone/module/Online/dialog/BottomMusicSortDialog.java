/*
 * Shows a bottom popup listing the sort orders from a SortBean. The values object is read as
 * key-to-label pairs into one list, with the current key passed to OnlineSortAdapter. Tapping a
 * row builds a new URL by replacing the SortBean's replace token in its URL with the chosen key,
 * passes that URL to the listener, and closes the popup.
 */
package com.selnolia.control.old.phone.module.Online.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.adapter.OnlineSortAdapter;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomMusicSortDialog extends PopupWindow{
    private Context mContext;
    private LinearLayout content;
    private final OnSortConfirmListener onConfirmListener;
    private OnlineRootBean.ContentBean.SortBean sortBean;

    public BottomMusicSortDialog(Context context, OnlineRootBean.ContentBean.SortBean sortBean, OnSortConfirmListener onConfirmListener) {
        this.mContext = context;
        this.sortBean = sortBean;
        this.onConfirmListener = onConfirmListener;
        onCreate();
    }

    protected void onCreate() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.old_app_dialog_bottom_music_sort,null);
        setContentView(view);
        initDialogView();
    }

    /**
     * Sizing is applied after the list has been added, so measure(0, 0) and the WRAP_CONTENT
     * height reflect the rows.
     */
    private void initDialogView() {
        content = getContentView().findViewById(R.id.content);

        setAllMusicFilterList();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        getContentView().measure(0, 0);
    }

    private void setAllMusicFilterList() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.old_app_layout_music_filter_list,null);
        RecyclerView rlList = layout.findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        String title = sortBean.getTitle();     //类型：如：专辑类型
        String current = sortBean.getCurrent();    //选中项
        String url = sortBean.getUrl();    //url
        String replace = sortBean.getReplace();    //替换
        // Unlike the filter values, each key here maps directly to a string label read with
        // getString.
        Object values = sortBean.getValues();   //所有项

        // If parsing fails, no adapter is attached, but the empty layout is still added to the
        // popup.
        try {
            String json = new Gson().toJson(values);
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            List<OnlineFilterBean> list = new ArrayList<>();
            while (keys.hasNext()) {
                String theKey = keys.next();
                list.add(new OnlineFilterBean(theKey,object.getString(theKey)));
            }
            OnlineSortAdapter adapter = new OnlineSortAdapter();
            rlList.setAdapter(adapter);
            adapter.setList(list);
            adapter.setCurrent(current);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OnlineFilterBean>() {
                @Override
                public void onItemClick(View view, List<OnlineFilterBean> items, int position) {
                    //根据新的排序拼接url
                    onConfirmListener.onSortConfirm(url.replace(replace,items.get(position).getId()));
                    dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        content.addView(layout);
    }

    public interface OnSortConfirmListener {
        void onSortConfirm(String url);
    }
}
