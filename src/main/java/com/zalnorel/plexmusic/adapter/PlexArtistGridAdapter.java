/*
 * Binds artist metadata into a single grid-cell layout that shows a cover image and a title. Art
 * loads through GlideUtils with the default artist drawable. When the thumb is null, that drawable
 * is set directly, so a recycled cell never keeps another artist's image.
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

public class PlexArtistGridAdapter extends BaseRecyclerAdapter<MetadataDTO, PlexArtistGridAdapter.PlexMusicAlbumViewHolder> {

    private final Context context;

    public PlexArtistGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PlexMusicAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same artist grid layout; viewType is not consulted.
        return new PlexMusicAlbumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_artist_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexMusicAlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MetadataDTO album = getItem(position);
        String thumb = album.getThumb();
        // The default artist drawable is handed to GlideUtils together with the thumb path for
        // this cell's cover.
        if (thumb != null) {
            GlideUtils.loadImageByCache(context, thumb, R.drawable.plex_music_artist_default, holder.cover);
        } else {
            holder.cover.setImageResource(R.drawable.plex_music_artist_default);
        }
        holder.title.setText(album.getTitle());
    }

    /**
     * This holder only looks up cover and title, so the artist layout needs just those two ids.
     */
    static class PlexMusicAlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        public PlexMusicAlbumViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.title);

        }
    }
}
