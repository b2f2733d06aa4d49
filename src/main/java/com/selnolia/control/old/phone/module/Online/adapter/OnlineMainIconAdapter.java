/*
 * Shows a list of online service entries as rows, each with a name and an icon that Glide loads
 * from the entry's icon value. Rows are inflated from one layout. The view holder finds the title
 * and icon views once, so each bind only sets their contents.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;

public class OnlineMainIconAdapter extends BaseRecyclerAdapter<OnlineConfigBean.DataBean.ContentsBean, OnlineMainIconAdapter.OnlineMainIconViewHolder> {

    @Override
    public OnlineMainIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_online_root, parent, false);
        return new OnlineMainIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineMainIconViewHolder holder, int position) {
        // The base adapter's bind runs first, then the row's own views are filled from the item at
        // this position.
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position).getName());
        // Glide.with(view) ties the image load to that view, so a recycled row's earlier load is
        // replaced by this one.
        Glide.with(holder.icon).load(getItem(position).getIcon()).into(holder.icon);
    }

    class OnlineMainIconViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        OnlineMainIconViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
