/*
 * Shows a titled list of SettingItem choices, reports the clicked one to an OnSettingItemListener,
 * then closes. The constructor stores the title resource and the items, and onCreate binds them to
 * a SettingItemAdapter. setOnSettingItemListener must be called before the user clicks, or the
 * choice is not delivered.
 */
package com.selnolia.control.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.poster.adapter.SettingItemAdapter;

import java.util.List;

/**
 * 设置
 */
public class SettingItemsDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<SettingItem> {
    /**
     * A string resource id, passed to setText in onCreate.
     */
    private int title;
    private List<SettingItem> settingItems;
    private OnSettingItemListener onSettingItemListener;

    public SettingItemsDialog(Context context, int title, List<SettingItem> settingItems) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_setting_items);
        this.title = title;
        this.settingItems = settingItems;
    }

    public void setOnSettingItemListener(OnSettingItemListener onSettingItemListener) {
        this.onSettingItemListener = onSettingItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(title);

        SettingItemAdapter adapter = new SettingItemAdapter(settingItems);
        adapter.setOnItemClickListener(this);

        RecyclerView itemList = findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // DividerItemDecoration draws a line between the rows of the vertical list.
        itemList.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        itemList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, List<SettingItem> list, int position) {
        // With no listener set, the click still closes the dialog but the choice is dropped.
        if (onSettingItemListener != null) {
            onSettingItemListener.onSettingItem(list.get(position));
        }
        // Dismissing after the callback means a single pick ends the dialog. Callers such as
        // ScanDialog forward the choice to the presenter before it closes.
        dismiss();
    }


    public interface OnSettingItemListener {
        void onSettingItem(SettingItem settingItem);
    }
}
