/*
 * Shows a titled vertical list of SettingItem choices and reports the one the user taps. The
 * constructor keeps the title resource and the list. onCreate binds them to a RecyclerView through
 * a SettingItemAdapter with divider lines. A tap passes the item to the optional
 * OnSettingItemListener and then closes the dialog.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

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
import com.selnolia.control.old.phone.module.poster.adapter.SettingItemAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;

import java.util.List;

public class SettingItemsDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<SettingItem> {

    private OnSettingItemListener onSettingItemListener;
    private List<SettingItem> settingItems;
    /**
     * A string resource id, applied to the title view in onCreate.
     */
    private int title;

    public SettingItemsDialog(Context context, int title, List<SettingItem> settingItems) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_setting_items);
        this.title = title;
        this.settingItems = settingItems;
    }

    /**
     * Set this before the user taps an item; if it is null, a tap only closes the dialog.
     */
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
        itemList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        itemList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, List<SettingItem> list, int position) {
        if (onSettingItemListener != null) {
            // list is the adapter's list as passed to the click callback, and position indexes
            // into it.
            onSettingItemListener.onSettingItem(list.get(position));
        }
        // The dialog closes after the first handled tap, whether or not a listener is set.
        dismiss();
    }

    public interface OnSettingItemListener {
        void onSettingItem(SettingItem settingItem);
    }
}
