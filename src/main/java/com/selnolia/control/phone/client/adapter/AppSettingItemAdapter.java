/*
 * Lists SettingItem names from the list given to the constructor and shows a check mark on the
 * single row whose index equals mPosition.
 */
package com.selnolia.control.phone.client.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.posterbean.SettingItem;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.List;

public class AppSettingItemAdapter extends BaseRecyclerAdapter<SettingItem, AppSettingItemAdapter.SettingItemViewHolder> {

    private int mPosition;

    public AppSettingItemAdapter(List<SettingItem> list, int position) {
        super(list);
        this.mPosition = position;
    }

    /**
     * Only stores the new index; rows change their check mark when they are next bound, so the
     * caller has to trigger a rebind before the change shows.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public SettingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_app_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SettingItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getName());
        // One row is checked when mPosition falls within the list; a negative or too large value
        // checks none.
        holder.iv_check.setVisibility(mPosition == position ? View.VISIBLE : View.GONE);
    }

    class SettingItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView iv_check;

        SettingItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
