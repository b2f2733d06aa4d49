/*
 * Shows a styled dialog with a title above a vertical, divider-separated list of
 * AutomaticFrameRateBean.DataBean choices. The constructor stores the title and list and sets the
 * layout. onCreate fills in the title and builds the list, making the dialog itself the adapter's
 * click listener. A tap passes the chosen item to the registered OnSettingItemListener, if there
 * is one, and then closes the dialog.
 */
package com.selnolia.control.phone.module.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingItemAdapter;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import java.util.List;

public class SystemSettingItemsDialog extends Dialog
        implements BaseRecyclerAdapter.OnItemClickListener<AutomaticFrameRateBean.DataBean> {

    private String title;
    private List<AutomaticFrameRateBean.DataBean> settingItems;

    public SystemSettingItemsDialog(Context context, String title,
                                   List<AutomaticFrameRateBean.DataBean> settingItems) {
        super(context, R.style.DefaultDialog);
        // The layout is set here in the constructor, so the title and item_list views that
        // onCreate looks up already exist when the dialog is first shown.
        setContentView(R.layout.dialog_setting_items);
        this.title = title;
        this.settingItems = settingItems;
    }

    /**
     * Optional listener; when it is unset, a tap still closes the dialog but reports nothing.
     */
    private OnSettingItemListener onSettingItemListener;

    public void setOnSettingItemListener(OnSettingItemListener onSettingItemListener) {
        this.onSettingItemListener = onSettingItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleV = findViewById(R.id.title);
        titleV.setText(title);

        SystemSettingItemAdapter adapter = new SystemSettingItemAdapter(settingItems);
        // The dialog registers itself with the adapter, so every item tap arrives at onItemClick
        // below.
        adapter.setOnItemClickListener(this);
        RecyclerView itemList = findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        itemList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        itemList.setAdapter(adapter);
    }

    public interface OnSettingItemListener {
        void onSettingItem(AutomaticFrameRateBean.DataBean settingItem);
    }

    @Override
    public void onItemClick(View itemView, List<AutomaticFrameRateBean.DataBean> dataBeans, int position) {
        if (onSettingItemListener != null) {
            onSettingItemListener.onSettingItem(dataBeans.get(position));
        }
        dismiss();
    }
}
