/*
 * Drop-down popup that lists PlexDeviceInfo entries under an anchor view and reports the one
 * tapped. The constructor builds the content and shows the popup right away, 20 px below the
 * anchor. Callers therefore attach the selection listener and the highlighted row to a popup that
 * is already visible. A tap reports the entry and its index, then closes the popup.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.adapter.PlexSectionListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexChooseSectionDialog extends PopupWindow implements BaseRecyclerAdapter.OnItemClickListener<PlexDeviceInfo> {
    private Context context;
    private List<PlexDeviceInfo> deviceInfoList = new ArrayList<>();
    private PlexSectionListAdapter sectionListAdapter;
    private OnItemSectionSelectedListener onItemSectionSelectedListener;
    private View mLayout;

    /**
     * The popup is already showing when this returns. The given list goes straight to the adapter,
     * and the listener is read only at tap time, so setting it afterwards is enough.
     */
    public PlexChooseSectionDialog(Context context, View atLayout, List<PlexDeviceInfo> deviceInfos) {
        super(context);
        this.context = context;
        this.mLayout = atLayout;
        this.deviceInfoList = deviceInfos;
        initView();
        showAsDropDown(atLayout, 0, 20);
    }

    public void setOnItemSectionSelectedListener(OnItemSectionSelectedListener onItemSectionSelectedListener) {
        this.onItemSectionSelectedListener = onItemSectionSelectedListener;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout  = inflater.inflate(R.layout.dialog_plex_list, null);
        setContentView(layout);

        // 设置 PopupWindow 的宽度和高度
        int width = (int) (180 * Resources.getSystem().getDisplayMetrics().density);
        // The width is 180 dp converted with the system display density, e.g. 180 × 2.0 = 360 px
        // on a density-2.0 screen. The height wraps the list.
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 的焦点
        setFocusable(true);

        // 允许点击外部消失 PopupWindow 可选
        setOutsideTouchable(true);

        // 设置 PopupWindow 的背景 可选
        setBackgroundDrawable(new BitmapDrawable());

        RecyclerView recyclerView = layout.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        sectionListAdapter = new PlexSectionListAdapter(context);
        recyclerView.setAdapter(sectionListAdapter);
        sectionListAdapter.setList(deviceInfoList);
        // Row taps go to onItemClick.
        sectionListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<PlexDeviceInfo> data, int position) {
        // The listener is optional. The popup closes after every tap, whether or not a listener is
        // set.
        if (onItemSectionSelectedListener != null) {
            onItemSectionSelectedListener.onSectionSelected(data.get(position), position);
        }
        dismiss();
    }

    public interface OnItemSectionSelectedListener {
        void onSectionSelected(PlexDeviceInfo deviceInfo, int position);
    }

    /**
     * Forwards the highlighted index to the adapter, which the constructor has already built by
     * the time callers can reach this.
     */
    public void setSelectPosition(int position) {
        if (sectionListAdapter != null) {
            sectionListAdapter.setSelectIndex(position);
        }
    }
}
