/*
 * Lists SettingItem names, one row per item, on top of BaseRecyclerAdapter, which holds the list
 * and supplies getItem.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.List;

public class SettingItemAdapter extends BaseRecyclerAdapter<SettingItem, SettingItemAdapter.SettingItemViewHolder> {

    public SettingItemAdapter(List<SettingItem> itemList) {
        super(itemList);
    }

    @NonNull
    @Override
    public SettingItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SettingItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_setting_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingItemViewHolder holder, int i) {
        // The base bind runs first; then the row text is set from the item at this position.
        super.onBindViewHolder(holder, i);
        SettingItem settingItem = getItem(i);
        holder.name.setText(settingItem.getName());
    }

    /**
     * The name view is looked up once when the row is created, so rebinding does not search the
     * layout again.
     */
    class SettingItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        SettingItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
