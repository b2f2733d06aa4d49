/*
 * Plain dialog listing a track's artists; picking one opens that artist's detail page. The list
 * handed to the constructor is shown by a ChooseArtistAdapter in a vertical RecyclerView, and the
 * dialog itself is the item click listener. A click posts "openDetailPage" with a new Artist
 * carrying only the chosen id, then closes.
 */
package com.selnolia.tidalmusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.adapter.list.ChooseArtistAdapter;
import com.selnolia.tidalmusic.config.AnyEventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ChooseArtistDialog extends Dialog implements BaseRecyclerAdapter.OnItemClickListener<Track.TrackArtist> {

    @BindView(R2.id.artistList)
    RecyclerView artistList;

    private List<Track.TrackArtist> artists = new ArrayList<>();

    private ChooseArtistAdapter adapter;

    private Context context;

    public ChooseArtistDialog(@NonNull Context context,List<Track.TrackArtist> artists) {
        super(context, R.style.TidalDefaultDialog);
        this.context = context;
        this.artists = artists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_tidal_choose_artist_dialog);
        // Has to follow setContentView, since binding searches the dialog's window for artistList.
        ButterKnife.bind(this);
        adapter = new ChooseArtistAdapter(context);
        artistList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        artistList.setAdapter(adapter);
        adapter.setList(artists);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, List<Track.TrackArtist> list, int position) {
        // Only the id is set on this Artist; every other field keeps whatever Artist's constructor
        // leaves there.
        Artist artist = new Artist();
        artist.setId(list.get(position).getId());
        // The (String, String, Artist) arguments select the Artist constructor, so the event's
        // content is "Artist" and getArtist returns this object.
        EventBus.getDefault().post(new AnyEventType( "openDetailPage", "Artist",artist));
        dismiss();
    }
}
