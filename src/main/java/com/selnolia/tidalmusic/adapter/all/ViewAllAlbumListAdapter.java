/*
 * Binds Album items into tiles whose square cover size is half the screen width less a margin. The
 * constructor fixes that size once. onCreateViewHolder inflates the album grid row and wraps it in
 * a holder whose views ButterKnife fills. onBindViewHolder takes the item from
 * BaseRecyclerAdapter's getItem, sizes and loads the cover, and then fills the title, the joined
 * artist names, the year and the explicit and master badges.
 */
package com.selnolia.tidalmusic.adapter.all;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * "View All" album list adapter
 *
 */
public class ViewAllAlbumListAdapter extends BaseRecyclerAdapter<Album, ViewAllAlbumListAdapter.ViewAllAlbumViewHolder> {
    private Context context;
    private DisplayMetrics displayMetrics;
    /**
     * Side length in pixels of the square cover, computed in the constructor and applied on each
     * bind.
     */
    private int itemSize;

    public ViewAllAlbumListAdapter(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        float blank = 45;
        // Subtracts 45 dp (converted to pixels by density) from the screen width and halves the
        // rest. On a 1080 px screen at density 3 this gives (1080 - 135) / 2 = 472.5, truncated to
        // 472.
        int width = (int) ((displayMetrics.widthPixels - blank * displayMetrics.density) / 2);
        itemSize = width;
    }

    @Override
    @NonNull
    public ViewAllAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_tidal_album_view_all_grid, parent, false);
        return new ViewAllAlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAllAlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Album album = getItem(position);
        // The cast requires the cover's parent in the row layout to be a LinearLayout, otherwise
        // it throws ClassCastException. The size is set on every bind, so a recycled row keeps the
        // same square.
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) holder.albumCover.getLayoutParams();
        vlp.width = itemSize;
        vlp.height = itemSize;
        holder.albumCover.setLayoutParams(vlp);
        // cover art
        if (album.getCover() != null) {
            // Both branches set an image, so a recycled row never keeps the previous album's
            // cover.
            ImageLoader.load(context, album.getCover(), 3, holder.albumCover);
        } else {
            // Fallback for a null cover: draws the bundled default cover, bypasses Glide's memory
            // cache, skips the fade animation and center-crops to fill the view.
            Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true)
                    .dontAnimate().centerCrop().into(holder.albumCover);
        }
        // album name
        holder.albumName.setText(album.getTitle());
        // artist name
        List<Album.AlbumArtist> artists = album.getArtists();
        StringBuilder builder = new StringBuilder();
        if (artists != null && !artists.isEmpty()) {
            for (Album.AlbumArtist albumArtist : artists) {
                // An empty builder means nothing has been written yet, so no separator goes first.
                // ["A","B"] gives "A/B", and a leading empty name adds nothing, so ["","B"] gives
                // "B". A null or empty list leaves the text empty.
                if (builder.toString().equals("")) {
                    builder.append(albumArtist.getName());
                } else {
                    builder.append("/");
                    builder.append(albumArtist.getName());
                }
            }
        }
        holder.artistName.setText(builder.toString());
        // release year
        String releaseDate = album.getReleaseDate();
        if (releaseDate != null) {
            int index = releaseDate.indexOf("-");
            // Keeps the text before the first dash, so "2019-05-10" shows "2019". A value with no
            // dash is shown whole.
            holder.releaseYear.setText(index >= 0 ? releaseDate.substring(0, index) : releaseDate);
        } else {
            // Cleared explicitly so a recycled row does not keep another album's year.
            holder.releaseYear.setText("");
        }
        // explicit
        holder.explicit.setVisibility(album.isExplicit() ? View.VISIBLE : View.GONE);
        // master
        if (album.getAudioQuality().equals("HI_RES")) {
            // The badge shows only when the quality string is exactly "HI_RES". getAudioQuality
            // must not return null, because equals is called on its result.
            holder.master.setVisibility(View.VISIBLE);
        } else {
            holder.master.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the six row views. ButterKnife.bind in the constructor fills them through
     * ViewAllAlbumListAdapter$ViewAllAlbumViewHolder_ViewBinding, so the fields are set once
     * construction finishes.
     */
    static class ViewAllAlbumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.albumCover)
        ImageView albumCover;
        @BindView(R.id.albumName)
        TextView albumName;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.releaseYear)
        TextView releaseYear;
        @BindView(R.id.explicit)
        TextView explicit;
        @BindView(R.id.master)
        TextView master;

        public ViewAllAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
