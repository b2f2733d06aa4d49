/*
 * Shows a titled vertical list of AutomaticFrameRateBean.DataBean choices in a dialog and reports
 * the tapped one. The constructor stores the title and list, and onCreate binds them to the
 * layout's views and a SystemSettingItemAdapter. The dialog registers itself as the adapter's
 * click listener, so a tap comes back to onItemClick. That method forwards the item to the
 * optional OnSettingItemListener and closes the dialog.
 */
package com.selnolia.control.old.phone.module.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.setting.adapter.SystemSettingItemAdapter;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import java.util.List;

public class SystemSettingItemsDialog extends Dialog implements
        BaseRecyclerAdapter.OnItemClickListener<AutomaticFrameRateBean.DataBean> {

    /**
     * Held until onCreate, since the title view is only looked up there.
     */
    private String title;
    private OnSettingItemListener onSettingItemListener;
    private List<AutomaticFrameRateBean.DataBean> settingItems;

    /**
     * Sets the content view here so the layout is in place before onCreate calls findViewById; the
     * list is passed unchanged to the adapter later.
     */
    public SystemSettingItemsDialog(Context context, String title,
                                    List<AutomaticFrameRateBean.DataBean> settingItems) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_setting_items);
        this.title = title;
        this.settingItems = settingItems;
    }

    /**
     * May be set any time before a tap; if it is never set, taps only dismiss.
     */
    public void setOnSettingItemListener(OnSettingItemListener onSettingItemListener) {
        this.onSettingItemListener = onSettingItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleText = findViewById(R.id.title);
        titleText.setText(title);

        // The dialog is the adapter's click listener, which routes each tap to onItemClick below.
        SystemSettingItemAdapter adapter = new SystemSettingItemAdapter(settingItems);
        adapter.setOnItemClickListener(this);

        RecyclerView itemListView = findViewById(R.id.item_list);
        itemListView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        itemListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        itemListView.setAdapter(adapter);
    }

    /**
     * position indexes the list the adapter passes, so data.get(position) is the tapped choice.
     */
    @Override
    public void onItemClick(View view, List<AutomaticFrameRateBean.DataBean> data, int position) {
        if (onSettingItemListener != null) {
            onSettingItemListener.onSettingItem(data.get(position));
        }
        // Runs whether or not a listener is set, so every tap closes the dialog.
        dismiss();
    }

    /**
     * Callback for the chosen item; it is called before the dialog dismisses.
     */
    public interface OnSettingItemListener {
        void onSettingItem(AutomaticFrameRateBean.DataBean settingItem);
    }
}
