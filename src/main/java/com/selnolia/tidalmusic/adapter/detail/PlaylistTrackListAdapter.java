/*
 * Shows the tracks of a playlist as rows in the shared track-list layout. Each list element wraps
 * the displayed track, which onBindViewHolder unwraps with getTrack() and uses for title, artists,
 * duration and badges, with the row number hidden. The more button posts that track on the default
 * EventBus with the same clickMore and TRACK_LIST labels the category adapter uses.
 */
package com.selnolia.tidalmusic.adapter.detail;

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
import com.selnolia.tidalmusic.util.DurationFormatter;
import com.selnolia.tidalmusic.config.AnyEventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlaylistTrackListAdapter extends BaseRecyclerAdapter<Track, PlaylistTrackListAdapter.DetailTrackViewHolder> {


    public PlaylistTrackListAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(@NonNull DetailTrackViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The element at this position is a wrapper; every displayed value comes from its nested
        // track, and the click listener below captures that nested track.
        Track track = getItem(position).getTrack();
        // Hidden on every bind, so playlist rows never show a position number.
        holder.trackNumber.setVisibility(View.GONE);
        holder.trackName.setText(track.getTitle());
        List<Track.TrackArtist> list = track.getArtists();
        StringBuilder sb = new StringBuilder();
        // Artist names are joined with "/", so [A, B] gives "A/B"; a null or empty list leaves the
        // field empty.
        if (list != null && !list.isEmpty()) {
            for (Track.TrackArtist trackArtist : list) {
                if (sb.toString().equals("")) {
                    sb.append(trackArtist.getName());
                } else {
                    sb.append("/").append(trackArtist.getName());
                }
            }
        }
        holder.artistName.setText(sb.toString());
        holder.duration.setText(DurationFormatter.format(track.getDuration()));
        if (track.isExplicit()) {
            holder.explicit.setVisibility(View.VISIBLE);
        } else {
            holder.explicit.setVisibility(View.GONE);
        }
        // The master badge appears only for the exact quality HI_RES. Both badges are reset either
        // way because rows are recycled.
        if (track.getAudioQuality().equals("HI_RES")) {
            holder.master.setVisibility(View.VISIBLE);
        } else {
            holder.master.setVisibility(View.GONE);
        }

        // No JSON conversion is needed here, unlike in the category adapter, because the captured
        // value is already a Track.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AnyEventType("clickMore",
                        "TRACK_LIST", track));
            }
        });
    }

    @NonNull
    @Override
    public DetailTrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailTrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_detail_track_list, parent, false));
    }

    static class DetailTrackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.trackNumber)
        TextView trackNumber;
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

        public DetailTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
