/*
 * Lists setting items by name, leaving list storage and item lookup to BaseRecyclerAdapter.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;

import java.util.List;

public class SettingItemAdapter extends BaseRecyclerAdapter<SettingItem, SettingItemAdapter.SettingItemViewHolder> {

    /**
     * The list is handed to BaseRecyclerAdapter, and getItem reads from it on each bind.
     */
    public SettingItemAdapter(List<SettingItem> list) {
        super(list);
    }

    @Override
    public SettingItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SettingItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.old_app_item_setting_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SettingItemViewHolder holder, int position) {
        // The base class's binding runs first; the item's name is the only field this adapter
        // fills in itself.
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getName());
    }

    class SettingItemViewHolder extends RecyclerView.ViewHolder{
        private TextView name;

        SettingItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
