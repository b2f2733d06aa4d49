/*
 * Shows a titled list of setting items in a dialog and reports the item the user picks. The
 * constructor only stores the title resource, the items and the index to highlight. The views and
 * the adapter are built in onCreate, when the dialog is first shown. A tap notifies the listener,
 * moves the adapter's highlight to the tapped row and closes the dialog.
 */
package com.selnolia.control.old.phone.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.client.adapter.AppSettingItemAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;

import java.util.List;

public class AppSettingItemsDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<SettingItem> {
    private OnSettingItemListener onSettingItemListener;
    private int title;
    private List<SettingItem> settingItems;
    private AppSettingItemAdapter adapter;
    /**
     * The index of the row the adapter highlights as currently selected when the list is first
     * built.
     */
    private int position;

    /**
     * The title is a string resource ID, not text. Items and position are only stored here and are
     * used later, in onCreate.
     */
    public AppSettingItemsDialog(@NonNull Context context,@StringRes int title,List<SettingItem> settingItems,int position) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_setting_items);
        this.title=title;
        this.settingItems=settingItems;
        this.position=position;
    }

    public void setOnSettingItemListener(OnSettingItemListener onSettingItemListener) {
        this.onSettingItemListener = onSettingItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleTv=findViewById(R.id.title);
        titleTv.setText(title);
        // The adapter is created here rather than in the constructor, so onItemClick can only run
        // after the dialog has been shown.
        adapter = new AppSettingItemAdapter(settingItems,position);
        adapter.setOnItemClickListener(this);
        RecyclerView rv = findViewById(R.id.item_list);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, List<SettingItem> list, int position) {
        if (onSettingItemListener != null) {
            // The listener gets the SettingItem object itself, looked up from the adapter's list
            // by the tapped position, rather than an index.
            onSettingItemListener.onSettingItem(list.get(position));
        }
        // Moves the highlight to the tapped row. For example, with position 0 passed in and a tap
        // on row 2, row 2 becomes the selected row just before the dialog closes.
        adapter.setPosition(position);
        adapter.notifyDataSetChanged();
        dismiss();
    }

    /**
     * 设置项选择
     */
    public interface OnSettingItemListener {
        /**
         * @param settingItem 项
         */
        void onSettingItem(SettingItem settingItem);
    }
}
