package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ItemOnlineAddToPlaylistBinding;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Playlists to add a track to, with their covers. An item without an id (the dialog puts one
 * first) is the "new playlist" row.
 */
public class EmbyPlaylistAdapter extends BaseRecyclerAdapter<EmbyMusicBean.Data.Item, EmbyPlaylistAdapter.ViewHolder> {
    private final Context context;

    public EmbyPlaylistAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemOnlineAddToPlaylistBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyMusicBean.Data.Item item = getItem(position);
        if (TextUtils.isEmpty(item.getId())) {
            Glide.with(context).clear(holder.binding.trackCover);
            holder.binding.trackCover.setImageResource(R.drawable.ic_add_to_new_list);
            holder.binding.trackName.setText(R.string.new_song_list);
        } else {
            holder.binding.trackName.setText(item.getName());
            Glide.with(context).load(EmbyApi.getInstance(context).createMediaImageUrl(item.getId()))
                    .placeholder(R.drawable.img_track_bg).error(R.drawable.img_track_bg).centerCrop()
                    .into(holder.binding.trackCover);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemOnlineAddToPlaylistBinding binding;

        ViewHolder(ItemOnlineAddToPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
