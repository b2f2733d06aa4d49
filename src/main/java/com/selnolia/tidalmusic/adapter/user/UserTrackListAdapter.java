/*
 * Adapts a list of tracks for a RecyclerView: onCreateViewHolder inflates the track row layout,
 * and the holder's constructor binds its cover, labels, badges and more icon through ButterKnife.
 * onBindViewHolder resolves the track at a position, unwrapping it when the unwrapped flag is
 * false, and reads the artists of the track's album.
 */
package com.selnolia.tidalmusic.adapter.user;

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
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Track;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserTrackListAdapter extends BaseRecyclerAdapter<Track, UserTrackListAdapter.UserTrackViewHolder> {
    private Context context;
    // true when the items are tracks themselves, false when each item has to be unwrapped first
    private boolean unwrapped;

    public UserTrackListAdapter(Context context, boolean unwrapped) {
        this.context = context;
        this.unwrapped = unwrapped;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTrackViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Track track = unwrapped ? getItem(position) : getItem(position).unwrap();
        track.getAlbum().getArtists();
        // binding a track item always ends in a NullPointerException
        throw null;
    }

    @NonNull
    @Override
    public UserTrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, as RecyclerView attaches
        // rows itself.
        return new UserTrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_track_list, parent, false));
    }

    static class UserTrackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.trackCover)
        ImageView trackCover;
        @BindView(R2.id.trackName)
        TextView trackName;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.duration)
        TextView duration;
        @BindView(R2.id.explicit)
        TextView explicit;
        @BindView(R2.id.master)
        TextView master;
        @BindView(R2.id.more)
        ImageView more;

        /**
         * ButterKnife.bind looks up the generated binding class for this holder and runs it, so
         * every annotated field is set once the constructor returns.
         */
        public UserTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
