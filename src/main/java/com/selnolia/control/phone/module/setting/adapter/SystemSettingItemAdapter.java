/*
 * Shows a plain list of AutomaticFrameRateBean.DataBean entries, one item_setting_item row each,
 * with the entry's title as its only text. Data storage and item lookup through getItem come from
 * BaseRecyclerAdapter, which is handed the list in the constructor.
 */
package com.selnolia.control.phone.module.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import java.util.List;

public class SystemSettingItemAdapter extends BaseRecyclerAdapter<AutomaticFrameRateBean.DataBean,SystemSettingItemAdapter.SystemSettingItemViewHolder> {

    public SystemSettingItemAdapter(List<AutomaticFrameRateBean.DataBean> data) {
        super(data);
    }

    @Override
    public SystemSettingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemSettingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemSettingItemViewHolder holder, int position) {
        // Lets the base adapter run its own binding first, then fills the name text from the
        // entry's title.
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getTitle());
    }

    class SystemSettingItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;

        SystemSettingItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

}
