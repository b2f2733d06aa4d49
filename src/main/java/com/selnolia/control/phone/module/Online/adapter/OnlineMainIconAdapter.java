/*
 * Shows the configured main icons as tiles, each with a name and an icon image loaded through
 * Glide. onCreateViewHolder inflates a tile and the holder finds its views, and onBindViewHolder
 * fills them from the content at that position.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineConfigBean;

public class OnlineMainIconAdapter extends BaseRecyclerAdapter<OnlineConfigBean.DataBean.ContentsBean, OnlineMainIconAdapter.MainIconViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull MainIconViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position).getName());
        // Glide.with(view) ties the load to that view's lifecycle, and into() on the same view
        // replaces any earlier request, so a recycled tile shows only its new icon.
        com.bumptech.glide.Glide.with(holder.icon)
                .load(getItem(position).getIcon())
                .into(holder.icon);
    }

    @NonNull
    @Override
    public MainIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView adds the tile itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mainicon_item, parent, false);
        return new MainIconViewHolder(v);
    }

    /**
     * Looks up the title and icon views once, so binding does not search the tile each time.
     */
    class MainIconViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        MainIconViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
