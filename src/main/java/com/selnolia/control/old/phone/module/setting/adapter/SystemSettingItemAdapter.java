/*
 * Shows the titles of a list of AutomaticFrameRateBean.DataBean entries, one text row each. The
 * list is handed to BaseRecyclerAdapter and read back through getItem. Binding runs the base
 * class's onBindViewHolder first and then sets the row's name text, so whatever the base binding
 * does happens before the title is shown.
 */
package com.selnolia.control.old.phone.module.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;

import java.util.List;

public class SystemSettingItemAdapter extends BaseRecyclerAdapter<AutomaticFrameRateBean.DataBean, SystemSettingItemAdapter.SystemSettingItemViewHolder> {

    public SystemSettingItemAdapter(List<AutomaticFrameRateBean.DataBean> list) {
        super(list);
    }

    @Override
    public SystemSettingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemSettingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemSettingItemViewHolder holder, int position) {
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
