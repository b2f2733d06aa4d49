/*
 * Binds Playlist items into tiles with a square cover sized from the screen width.
 * onBindViewHolder gets the item from BaseRecyclerAdapter's getItem, loads the cover and shows the
 * title. It then chooses a creator label by comparing the creator's id with the current user id
 * from UserUtils, and writes the track count with a localized suffix.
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
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * "View All" playlist adapter.
 *
 */
public class ViewAllPlayListAdapter extends BaseRecyclerAdapter<Playlist, ViewAllPlayListAdapter.ViewAllPlayListViewHolder> {
    private Context context;
    private DisplayMetrics displayMetrics;
    /**
     * Side length in pixels of the square cover, computed once from the screen width.
     */
    private int itemSize;

    public ViewAllPlayListAdapter(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        float blank = 45;
        int width = (int) ((displayMetrics.widthPixels - blank * displayMetrics.density) / 2);
        // Screen width minus 45 dp, halved and truncated. 1440 px at density 4 gives (1440 - 180)
        // / 2 = 630.
        itemSize = width;
    }

    @Override
    @NonNull
    public ViewAllPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_tidal_playlist_view_all_grid, parent, false);
        return new ViewAllPlayListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAllPlayListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Playlist playlist = getItem(position);
        // The cover's parent must be a LinearLayout for this cast. Both sides are set on each
        // bind, so recycled rows stay square.
        LinearLayout.LayoutParams vlp = (LinearLayout.LayoutParams) holder.playlistCover.getLayoutParams();
        vlp.width = itemSize;
        vlp.height = itemSize;
        holder.playlistCover.setLayoutParams(vlp);
        // cover art
        if (playlist.getImage() != null) {
            // With no image the default cover drawable is loaded instead, so recycled rows always
            // get a fresh cover.
            ImageLoader.load(context, playlist.getImage(), 6, holder.playlistCover);
        } else {
            Glide.with(context).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true)
                    .dontAnimate().centerCrop().into(holder.playlistCover);
        }
        // playlist name
        holder.playlistName.setText(playlist.getTitle());
        // The first entry of the creators list takes precedence. The single getCreator value is
        // read only when the list is null or empty.
        List<Playlist.PlaylistCreator> creators = playlist.getCreators();
        if (creators != null && !creators.isEmpty()) {
            int creatorId = creators.get(0).getId();
            String creatorName = creators.get(0).getName();
            // getUserId must return non-null because equals is called on it. Ids are compared as
            // strings, so creator id 12345 matches a user id of "12345" and shows
            // tidal_playlist_creator_1.
            if (UserUtils.getUserId(context).equals(String.valueOf(creatorId))) {
                holder.creator.setText(R.string.tidal_playlist_creator_1);
            } else if (StringUtils.isNotEmpty(creatorName)) {
                // Another user's playlist with a non-empty name shows tidal_playlist_creator_3, a
                // space and the name.
                holder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + creatorName);
            } else {
                // Another user with an empty name falls back to tidal_playlist_creator_2.
                holder.creator.setText(R.string.tidal_playlist_creator_2);
            }
        } else {
            // Same three-way choice as above, applied to the playlist's single creator.
            Playlist.PlaylistCreator head = playlist.getCreator();
            if (head != null) {
                int creatorId = head.getId();
                String creatorName = head.getName();
                if (UserUtils.getUserId(context).equals(String.valueOf(creatorId))) {
                    holder.creator.setText(R.string.tidal_playlist_creator_1);
                } else if (StringUtils.isNotEmpty(creatorName)) {
                    holder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + creatorName);
                } else {
                    holder.creator.setText(R.string.tidal_playlist_creator_2);
                }
            } else {
                // No creator in the list or the field: the generic tidal_playlist_creator_2 label
                // is used.
                holder.creator.setText(R.string.tidal_playlist_creator_2);
            }
        }
        // Joins the count and the localized word with a space, so 12 tracks shows "12 " followed
        // by the tidal_number_tracks string.
        holder.trackCount.setText(playlist.getNumberOfTracks() + " " + context.getString(R.string.tidal_number_tracks));
    }

    /**
     * An inner (non-static) class. ButterKnife.bind fills its four views through
     * ViewAllPlayListAdapter$ViewAllPlayListViewHolder_ViewBinding in the constructor.
     */
    class ViewAllPlayListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playlistCover)
        ImageView playlistCover;
        @BindView(R.id.playlistName)
        TextView playlistName;
        @BindView(R.id.creator)
        TextView creator;
        @BindView(R.id.trackCount)
        TextView trackCount;

        public ViewAllPlayListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
