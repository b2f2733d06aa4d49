/*
 * Shows a list of Track.TrackArtist items, one row per artist with only the name filled in.
 * onCreateViewHolder inflates the row layout, the holder binds its TextView as it is built, and
 * onBindViewHolder reads the artist for that position through getItem. The base class's own
 * binding runs before the name is set.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Track;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ChooseArtistAdapter extends BaseRecyclerAdapter<Track.TrackArtist, ChooseArtistAdapter.ChooseArtistViewHolder> {

    public ChooseArtistAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseArtistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Track.TrackArtist artist = this.getItem(position);
        holder.artistName.setText(artist.getName());
    }

    @NonNull
    @Override
    public ChooseArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // lets the row's layout params resolve against it.
        return new ChooseArtistViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_choose_artist, parent, false)));
    }

    static class ChooseArtistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.artistName)
        TextView artistName;

        public ChooseArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means artistName is set before any onBindViewHolder call
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }

}
