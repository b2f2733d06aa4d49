/*
 * Lists targets for adding music: a fixed "new list" row at position 0, a "my favorite" row at
 * position 1 that shows favoriteCount, then one row per SongList from the backing list. Song list
 * rows show a track count parsed from their id string, and album images are loaded by
 * MusicImageLoader into the icon layout.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

public class FavoriteSongListAdapter extends BaseRecyclerAdapter<SongList, FavoriteSongListAdapter.FavoriteSongListViewHolder> {

    private int favoriteCount = 0;

    /**
     * Target size of the album images in pixels: 20 dp scaled by screen density, so density 3.0
     * gives 60. The same value is used for both width and height.
     */
    private final int width;
    private final int height;

    private OnlineBaseFragment fragment;

    public FavoriteSongListAdapter(OnlineBaseFragment fragment) {
        this.fragment = fragment;
        this.width = (int) (fragment.getResources().getDisplayMetrics().density * 20);
        this.height = width;
    }

    /**
     * Only row 1 shows this count, so only that row is rebound.
     */
    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
        notifyItemChanged(1);
    }

    // Two fixed rows ("new list" and "my favorite") precede the song lists
    @Override
    public int getItemCount() {
        // Every list item sits 2 rows further down; onBindViewHolder subtracts the 2 again, so row
        // 4 shows list item 2.
        return getList().size() + 2;
    }

    @NonNull
    @Override
    public FavoriteSongListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FavoriteSongListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_item_favorite_song_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteSongListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            holder.iconLayout.setBackgroundResource(R.drawable.old_app_ic_add_to_new_list);
            holder.title.setText(R.string.old_app_new_song_list);
            holder.subTitle.setText(R.string.old_app_add_to_new_song_list);
        } else if (position == 1) {
            holder.iconLayout.setBackgroundResource(R.drawable.old_app_ic_add_to_favorite);
            holder.title.setText(R.string.old_app_my_favorite);
            holder.subTitle.setText(fragment.getString(R.string.old_app_music_single_size, favoriteCount));
        } else {
            SongList songList = getItem(position - 2);
            holder.title.setText(songList.getName());
            int size = 0;
            String musicIds = songList.getMusicIds();
            // The track count is the number of space-separated ids, so "3 8 15" gives 3; a null or
            // empty string gives 0.
            if (!TextUtils.isEmpty(musicIds)) {
                size = musicIds.split(" ").length;
            }
            holder.subTitle.setText(holder.itemView.getContext().getString(R.string.old_app_music_single_size, size));
            // The loader receives the raw id string, not the count, together with the computed
            // pixel size and a fallback drawable.
            MusicImageLoader.loadAlbumImages(fragment, holder.iconLayout, songList.getMusicIds(),
                    width,
                    height,
                    R.drawable.old_app_ic_song_list_def);
        }
    }

    class FavoriteSongListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout iconLayout;

        private TextView title;
        private TextView subTitle;

        FavoriteSongListViewHolder(@NonNull View itemView) {
            super(itemView);
            iconLayout = itemView.findViewById(R.id.icon_layout);
            title = itemView.findViewById(R.id.sheet_name);
            subTitle = itemView.findViewById(R.id.sheet_size);
        }
    }
}
