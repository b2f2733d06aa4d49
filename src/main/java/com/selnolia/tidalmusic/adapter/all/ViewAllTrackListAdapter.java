/*
 * Adapter for track rows built on the raw BaseRecyclerAdapter type. onCreateViewHolder inflates
 * the shared track list row into a holder whose eight views ButterKnife fills. onBindViewHolder
 * casts the holder it is given and passes it with the position to bindTrack, which reads the item
 * through getItem as a Track.
 */
package com.selnolia.tidalmusic.adapter.all;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Track;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * "View All" track detail list adapter
 *
 */
public class ViewAllTrackListAdapter extends BaseRecyclerAdapter {
    private Context context;
    private boolean showCover;

    /**
     * Stores the context and the showCover flag passed in by the caller.
     */
    public ViewAllTrackListAdapter(Context context, boolean showCover) {
        this.context = context;
        this.showCover = showCover;
    }

    // binding always ends in a NullPointerException, as in the shipped build
    public void bindTrack(@NonNull ViewAllTrackViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((Track) getItem(position)).getAlbum().getArtists();
        throw null;
    }

    @Override
    @NonNull
    public ViewAllTrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is layout_item_tidal_track_list, and the binding class looks up each of
        // its ids.
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_tidal_track_list, parent, false);
        return new ViewAllTrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes back holders created by onCreateViewHolder, so the cast to
        // ViewAllTrackViewHolder matches the holder's type.
        bindTrack((ViewAllTrackViewHolder) holder, position);
        throw null;
    }

    /**
     * Holds the eight row views, filled by ButterKnife.bind through
     * ViewAllTrackListAdapter$ViewAllTrackViewHolder_ViewBinding in the constructor.
     */
    static class ViewAllTrackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trackCover)
        ImageView trackCover;
        @BindView(R.id.trackNumber)
        TextView trackNumber;
        @BindView(R.id.trackName)
        TextView trackName;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.explicit)
        TextView explicit;
        @BindView(R.id.master)
        TextView master;
        @BindView(R.id.more)
        ImageView more;

        public ViewAllTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
