/*
 * Shows the user's playlists below a fixed "new list" row: position 0 is the add entry and
 * position n shows playlist n-1, which is why getItemCount adds one to the list size. Covers come
 * from the device's image endpoint, built from the playlist id and loaded with Glide with disk
 * caching off. A timestamp appended to the URL makes each bind fetch the cover again. The device
 * comes from the fragment, which is cast to BaseFragment when it is one and to OnlineBaseFragment
 * otherwise.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.tool.Utils;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

public class FavoriteSongListAdapter extends BaseRecyclerAdapter<SongList, FavoriteSongListAdapter.FavoriteSongListViewHolder> {
    private Fragment fragment;
    private final int width;
    private final int height;
    private int favoriteCount = 0;

    public FavoriteSongListAdapter(Fragment fragment) {
        this.fragment = fragment;
        width = (int) (fragment.getResources().getDisplayMetrics().density * 20);
        height = width;
    }

    /**
     * Stores the count and redraws position 1, which is the row of the first playlist, list index
     * 0.
     */
    public void setFavoriteCount(int count) {
        this.favoriteCount = count;
        notifyItemChanged(1);
    }

    @Override
    public int getItemCount() {
        // The extra row is the add entry, so an empty playlist list still gives a count of 1.
        return getList().size() + 1;
    }

    @Override
    public FavoriteSongListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorite_song_list, viewGroup, false);
        return new FavoriteSongListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteSongListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            // A pending Glide request is cleared before the add icon is set, so a cover load
            // started while this recycled view showed a playlist cannot replace the icon later.
            Glide.with(holder.iconLayout).clear(holder.iconLayout);
            holder.iconLayout.setImageDrawable(null);
            holder.iconLayout.setBackgroundResource(R.drawable.ic_add_to_new_list);
            holder.title.setText(R.string.new_song_list);
            holder.subTitle.setVisibility(View.GONE);
        } else {
            // Positions are shifted by the header row, so position 3 shows playlist 2.
            SongList playlist = getItem(position-1);
            holder.title.setText(playlist.getName());
            holder.subTitle.setVisibility(View.GONE);
            if (fragment instanceof BaseFragment) {
                // The playlist id fills the id parameter, and musicType, type and target are all
                // 8.
                String url = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s", playlist.getId(), 8, 8, 8);
                url = Utils.toUrl(((BaseFragment)fragment).getDevice(), url);
                // A new millisecond suffix on each bind gives every request a different URL, so
                // Glide's memory cache is not hit and, with the disk cache off, the cover is
                // downloaded again.
                Glide.with(holder.iconLayout).load(url + "&d=" + System.currentTimeMillis())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.img_playlist_bg)
                        .centerCrop()
                        .into(holder.iconLayout);
            } else {
                String url = String.format("/SelnoliaMusicControl/v2/getImage?id=%s&musicType=%s&type=%s&target=%s", playlist.getId(), 8, 8, 8);
                // Any fragment that is not a BaseFragment reaches this cast and must be an
                // OnlineBaseFragment to supply the device.
                url = Utils.toUrl(((OnlineBaseFragment)fragment).getDevice(), url);
                Glide.with(holder.iconLayout).load(url + "&d=" + System.currentTimeMillis())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.img_playlist_bg)
                        .centerCrop()
                        .into(holder.iconLayout);
            }
        }
    }


    class FavoriteSongListViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView subTitle;
        private ImageView iconLayout;

        FavoriteSongListViewHolder(View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            title = itemView.findViewById(R.id.sheet_name);
            subTitle = itemView.findViewById(R.id.sheet_size);
        }
    }
}
