/*
 * Shows a list of SettingItem rows in a RecyclerView, each with its name and a check mark that
 * appears only on the row whose index equals the stored selected position. The list lives in
 * BaseRecyclerAdapter, which also supplies getItem. setPosition only changes the stored index, so
 * the caller has to notify the adapter afterwards for the check mark to move.
 */
package com.selnolia.control.old.phone.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.poster.bean.SettingItem;

import java.util.List;

public class AppSettingItemAdapter extends BaseRecyclerAdapter<SettingItem, AppSettingItemAdapter.SettingItemViewHolder> {
    /**
     * Index of the checked row; a value outside the list, such as -1, leaves every row unchecked.
     */
    private int mPosition;//默认选中

    public AppSettingItemAdapter(List<SettingItem> list, int position) {
        super(list);
        this.mPosition = position;
    }

    public void setPosition(int position){
        mPosition = position;
    }

    @Override
    public SettingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_app_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        SettingItem settingItem = getItem(position);
        holder.name.setText(settingItem.getName());
        // GONE rather than INVISIBLE, so an unchecked row keeps no empty space where the icon
        // would be.
        holder.iv_check.setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
    }


    class SettingItemViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView iv_check;

        SettingItemViewHolder(View itemView) {
            super(itemView);

            this.name = itemView.findViewById(R.id.name);
            this.iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
