/*
 * Lists playlists that a track can be added to, each shown with its cover and title. When hasAdd
 * is set, a "new song list" row is placed at position 0, and every list item moves down one
 * position. getItemCount and onBindViewHolder both apply this same one-row shift.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.SelectBean;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;

/**
 * @描述 添加到播放列表
 */
public class OnlineAddToplayListAdapter extends BaseRecyclerAdapter<SelectBean, OnlineAddToplayListAdapter.OnlineAddToPlayListViewHolder> {

    private Context context;
    /**
     * Turns on the leading "new list" row. It is read on every count and bind, so change it
     * together with a data refresh.
     */
    private boolean hasAdd = false;

    public OnlineAddToplayListAdapter(Context context) {
        this.context = context;
    }


    /**
     * Does not notify the adapter itself; the caller must trigger a redraw after changing it.
     */
    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    @Override
    public int getItemCount() {
        // Example: with hasAdd set and three playlists, there are four rows.
        return hasAdd ? getList().size() + 1 : getList().size();
    }

    @NonNull
    @Override
    public OnlineAddToplayListAdapter.OnlineAddToPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_online_add_to_playlist, viewGroup, false);
        return new OnlineAddToPlayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineAddToPlayListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (hasAdd && position == 0) {
            // A recycled holder may still have a cover load in progress. Clearing it stops that
            // load from replacing the add icon.
            Glide.with(holder.itemView.getContext()).clear(holder.trackCover);
            holder.trackCover.setImageDrawable(null);
            holder.trackCover.setBackgroundResource(R.drawable.old_app_ic_add_to_new_list);
            holder.title.setText(R.string.old_app_new_song_list);
        } else {
            // Removes the one-row shift: with hasAdd set, position 2 shows list item 1.
            SelectBean item = getItem(hasAdd ? position - 1 : position);
            holder.title.setText(item.getTitle());
            // Resets the add-icon background a recycled holder may still carry before loading the
            // cover image.
            holder.trackCover.setBackgroundResource(0);
            Glide.with(holder.itemView.getContext())
                    .load(OnlineUtils.findDirectoryImage(item.getImages(), 500, false))
                    .into(holder.trackCover);
        }
    }


    class OnlineAddToPlayListViewHolder extends RecyclerView.ViewHolder {
        private ImageView trackCover;
        private TextView title;
        /**
         * Looked up but never bound by this adapter.
         */
        private TextView subTitle;

        OnlineAddToPlayListViewHolder(@NonNull View itemView) {
            super(itemView);
            trackCover = itemView.findViewById(R.id.trackCover);
            title = itemView.findViewById(R.id.trackName);
            subTitle = itemView.findViewById(R.id.artistName);
        }
    }
}
