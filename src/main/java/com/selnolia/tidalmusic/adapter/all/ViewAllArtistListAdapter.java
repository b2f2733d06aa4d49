/*
 * Binds Artist items into tiles with square pictures sized from the screen width. The constructor
 * computes that size once. onCreateViewHolder inflates the artist grid row into a
 * ButterKnife-filled holder. onBindViewHolder fetches the item through BaseRecyclerAdapter's
 * getItem, sizes and loads the picture, shows the name and joins the role names with commas into
 * the description line.
 */
package com.selnolia.tidalmusic.adapter.all;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * "View All" list adapter.
 *
 */
public class ViewAllArtistListAdapter extends BaseRecyclerAdapter<Artist, ViewAllArtistListAdapter.ViewAllArtistViewHolder> {
    private Context context;
    private DisplayMetrics displayMetrics;
    /**
     * Side length in pixels of the square picture, fixed at construction and set on each bind.
     */
    private int itemSize;

    public ViewAllArtistListAdapter(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        float blank = 45;
        // Screen width minus 45 dp, halved and truncated. At 720 px wide and density 2 this gives
        // (720 - 90) / 2 = 315.
        int width = (int) ((displayMetrics.widthPixels - blank * displayMetrics.density) / 2);
        itemSize = width;
    }

    @Override
    @NonNull
    public ViewAllArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_tidal_artist_view_all_grid, parent, false);
        return new ViewAllArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAllArtistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Artist artist = getItem(position);
        // Requires the picture's parent in the row layout to be a LinearLayout, otherwise the cast
        // throws. Resetting the size on each bind keeps recycled rows square.
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) holder.artistCover.getLayoutParams();
        vlp.width = itemSize;
        vlp.height = itemSize;
        holder.artistCover.setLayoutParams(vlp);
        // cover art
        if (artist.getPicture() != null) {
            // A non-null picture is loaded through ImageLoader. Otherwise the bundled default head
            // image is drawn without memory caching or animation, so a recycled row never shows
            // the last artist's picture.
            ImageLoader.load(context, artist.getPicture(), 2, holder.artistCover);
        } else {
            Glide.with(context).load(R.drawable.icon_tidal_default_head).skipMemoryCache(true)
                    .dontAnimate().centerCrop().into(holder.artistCover);
        }
        // artist name
        holder.artistName.setText(artist.getName());
        List<Artist.ArtistRef> roles = artist.getRoles();
        StringBuilder builder = new StringBuilder();
        if (roles != null && !roles.isEmpty()) {
            for (Artist.ArtistRef role : roles) {
                // No comma is written before the first name that adds text. ["Producer","Writer"]
                // becomes "Producer,Writer". A null or empty role list sets an empty description.
                if (builder.toString().equals("")) {
                    builder.append(role.getName());
                } else {
                    builder.append(",");
                    builder.append(role.getName());
                }
            }
        }
        holder.description.setText(builder.toString());
    }

    /**
     * Three row views, filled by ButterKnife.bind through
     * ViewAllArtistListAdapter$ViewAllArtistViewHolder_ViewBinding in the constructor.
     */
    static class ViewAllArtistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.artistCover)
        RoundedImageView artistCover;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.description)
        TextView description;

        public ViewAllArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
