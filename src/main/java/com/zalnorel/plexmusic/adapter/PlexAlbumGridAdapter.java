/*
 * Binds album metadata into a RecyclerView, using either a grid cell or a detail row depending on
 * the list type given at construction. Each row gets cover art, a title and a release year. Covers
 * load through GlideUtils with the default album drawable; a row without a thumb gets that
 * drawable set directly.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.image.GlideUtils;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexAlbumGridAdapter extends BaseRecyclerAdapter<MetadataDTO, PlexAlbumGridAdapter.PlexMusicAlbumViewHolder> {

    private final Context context;
    /**
     * Chooses the item layout: 0 inflates the grid cell and 1 inflates the detail row. Nothing in
     * this class changes it after construction.
     */
    private int listType;

    public PlexAlbumGridAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    @Override
    public PlexMusicAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = -1;
        // Both layouts must contain the cover, year and title ids that the holder looks up.
        if (listType == 0){
            layoutId = R.layout.item_plex_album_grid;
        } else if (listType == 1){
            layoutId = R.layout.item_plex_album_detail;
        }

        return new PlexMusicAlbumViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexMusicAlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MetadataDTO album = getItem(position);
        String thumb = album.getThumb();
        // The default album drawable is passed to GlideUtils along with the thumb path and the
        // target cover view.
        if (thumb != null) {
            GlideUtils.loadImageByCache(context, thumb, R.drawable.plex_music_album_default, holder.cover);
        } else {
            // Holders are recycled, so the default image is set explicitly; otherwise a reused
            // cover would keep the previous album's art.
            holder.cover.setImageResource(R.drawable.plex_music_album_default);
        }
        holder.title.setText(album.getTitle());
        long year = album.getYear();
        // A year of 0 or less is treated as unknown and shown blank, which also clears text left
        // by a recycled row. For example, 1997 becomes the text "1997".
        if (year > 0){
            holder.year.setText(year + "");
        } else {
            holder.year.setText("");
        }
    }

    static class PlexMusicAlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView year;
        TextView title;
        public PlexMusicAlbumViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            year = itemView.findViewById(R.id.year);
            title = itemView.findViewById(R.id.title);

        }
    }
}
