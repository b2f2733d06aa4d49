/*
 * Shows a titled vertical list of setting items in a dialog and reports the tapped item to an
 * optional listener before closing. The constructor only sets the content view and stores the
 * title, the items and the starting position. The views are looked up and the adapter is built in
 * onCreate, which runs when the dialog is first shown. A tap hands the item to the listener, moves
 * the adapter's position to the tapped row and dismisses.
 */
package com.selnolia.control.phone.client.dialog;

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
import com.selnolia.control.phone.client.adapter.AppSettingItemAdapter;

import java.util.List;

public class AppSettingItemsDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<SettingItem>{
    private int title;
    private List<SettingItem> settingItems;
    private AppSettingItemAdapter adapter;
    private int position;
    private OnSettingItemListener onSettingItemListener;

    public AppSettingItemsDialog(Context context, int title, List<SettingItem> settingItems, int position) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_setting_items);
        this.title = title;
        this.settingItems = settingItems;
        this.position = position;
    }

    public void setOnSettingItemListener(OnSettingItemListener onSettingItemListener) {
        this.onSettingItemListener = onSettingItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = findViewById(R.id.title);
        // title goes to setText(int), so it must be a string resource id.
        textView.setText(title);
        adapter = new AppSettingItemAdapter(settingItems, position);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.item_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, List<SettingItem> settingItems, int position) {
        if (onSettingItemListener != null){
            // position indexes the list the adapter passes in, and the listener receives that
            // element.
            onSettingItemListener.onSettingItem(settingItems.get(position));
        }
        // The adapter outlives dismissal because onCreate runs once per dialog instance, so
        // showing this same dialog again draws with the updated position.
        adapter.setPosition(position);
        adapter.notifyDataSetChanged();
        dismiss();
    }

    public interface OnSettingItemListener{
        void onSettingItem(SettingItem item);
    }
}
