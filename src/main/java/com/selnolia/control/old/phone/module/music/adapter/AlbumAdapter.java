/*
 * Binds AlbumInfo items to RecyclerView rows, using either a big or a regular album row layout.
 * Each row shows the album name, the artist and a track count, and loads the cover art through
 * MusicImageLoader. The cover's placeholder and error drawables come from a five-entry table
 * indexed by row position, so neighbouring rows cycle through different default icons.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumInfo, AlbumAdapter.AlbumViewHolder> {
    private MusicImageLoader imageLoader;
    private boolean bigSize = true;
    /**
     * Indexed by position % 5 in onBindViewHolder; for example, row 7 gives index 2 and shows
     * old_app_icon_album_2 until its cover loads or fails.
     */
    int[] placeholderIcons = {
            R.drawable.old_app_icon_album_1,
            R.drawable.old_app_icon_album_3,
            R.drawable.old_app_icon_album_2,
            R.drawable.old_app_icon_album_3,
            R.drawable.old_app_icon_album_2
    };

    /**
     * Leaves bigSize at its default of true, so rows use the big layout. The loader also gets a
     * loader-wide placeholder and error image, but onBindViewHolder still sets its own on each
     * request.
     */
    public AlbumAdapter(BaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment).placeholder(R.drawable.old_app_albm_new).error(R.drawable.old_app_albm_new);
    }

    /**
     * Unlike the one-argument constructor, sets no loader-wide placeholder or error image, so each
     * row relies on the per-request drawables chosen in onBindViewHolder.
     */
    public AlbumAdapter(BaseFragment fragment, boolean bigSize) {
        this.bigSize = bigSize;
        imageLoader = MusicImageLoader.create(fragment);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AlbumViewHolder(inflater.inflate(bigSize ? R.layout.old_app_music_album_big_item : R.layout.old_app_music_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // Runs the base adapter's own binding before this row's views are filled.
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        AlbumInfo album = getItem(position);
        holder.title.setText(album.getName());
        holder.artist.setText(album.getArtist());
        // TextUtils.isEmpty treats null and "" alike, so the split view is hidden whenever there
        // is no artist text to separate.
        holder.split.setVisibility(TextUtils.isEmpty(album.getArtist())?View.GONE:View.VISIBLE);
        String size = context.getString(R.string.old_app_music_single_size, album.getCount());
        holder.size.setText(size);
        // Adapter positions are never negative, so the index stays within 0..4 and
        // placeholderIcons cannot be overrun.
        int position1 = position % 5;
        imageLoader.album(album).loadAlbum()
                .placeholder(placeholderIcons[position1])
                .error(placeholderIcons[position1])
                .into(holder.icon);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title, artist, size;
        private View split;
        private AlbumViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.album_portrait);
            this.title = itemView.findViewById(R.id.album_name);
            this.artist = itemView.findViewById(R.id.album_artist);
            this.size = itemView.findViewById(R.id.album_size);
            this.split = itemView.findViewById(R.id.split);
        }
    }
}
