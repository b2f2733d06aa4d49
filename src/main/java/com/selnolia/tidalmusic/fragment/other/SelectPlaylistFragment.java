/*
 * Lets the user pick one of their playlists as the destination for the item whose id and type were
 * given at creation. The first view creation requests the user's playlists and wraps each result
 * into playlists4, which is handed to the adapter. The add button opens a creation dialog, and a
 * "createPlaylist" event then requests the new playlist, which is inserted at the top. A row click
 * dispatches on playlistType to a load call that takes the chosen playlist's id and the source id,
 * then posts "backLast". For ALBUM_LIST, onTrackListLoaded first joins the returned track ids into
 * one string.
 */
package com.selnolia.tidalmusic.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.PlaylistDetail;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.adapter.user.UserPlayListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.dialog.CreatePlaylistDialog;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SelectPlaylistFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Playlist> {

    /**
     * Id of the source item; depending on playlistType it is passed as an album, playlist or
     * track-list argument in onItemClick.
     */
    private String playlistId;
    private String playlistType;
    private UserPlayListAdapter playlistAdapter;
    @BindView(R2.id.choosePlaylist)
    RecyclerView choosePlaylist;
    @BindView(R2.id.addPlaylist)
    LinearLayout addPlaylist;
    private View rootView = null;
    /**
     * Rows shown in the chooser. Each entry wraps the real playlist as its item, which is why
     * onItemClick reads getItem().getId(). Both loaders write into this one list.
     */
    private List<Playlist> playlists4 = new ArrayList<>();

    public SelectPlaylistFragment() {
    }

    /**
     * Stores id and type in the arguments bundle and also sets the fields directly. onCreate reads
     * the bundle again, so the values survive when the system re-creates the fragment without
     * calling this factory.
     */
    public static SelectPlaylistFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        SelectPlaylistFragment fragment = new SelectPlaylistFragment();
        fragment.setArguments(args);
        fragment.setPlaylistId(id);
        fragment.setPlaylistType(type);
        return fragment;
    }

    /**
     * ButterKnife fills choosePlaylist and addPlaylist here, so this must run on the inflated
     * view. The playlist request starts before the adapter is built, and onPlaylistDetailLoaded
     * uses that adapter, so the result must arrive after this method returns.
     */
    public void initView(View view) {
        ButterKnife.bind(this, view);
        loadPlaylistDetail("DESC");
        playlistAdapter = new UserPlayListAdapter(activity, false);
        choosePlaylist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        choosePlaylist.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        choosePlaylist.setAdapter(playlistAdapter);
        playlistAdapter.setOnItemClickListener(this);
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public void setPlaylistType(String playlistType) {
        this.playlistType = playlistType;
    }

    @Override
    protected void onTrackListLoaded(TrackPage trackPage, String playlistId) {
        super.onTrackListLoaded(trackPage, playlistId);
        List<Track> tracks = trackPage.getItems();
        StringBuilder p_trackId = new StringBuilder();
        for (Track track : tracks) {
            String otherTrackId = track.getItem().getId();
            if (p_trackId.toString().equals("")) {
                p_trackId.append(otherTrackId);
            } else {
                p_trackId.append(",");
                p_trackId.append(otherTrackId);
            }
        }
        loadCoverWithEtag(playlistId, p_trackId.toString(), null);
    }

    @Override
    protected void onRecommendationsLoaded(Playlist playlist) {
        super.onRecommendationsLoaded(playlist);
        Playlist userPlaylist = new Playlist();
        userPlaylist.setItem(playlist);
        playlists4.add(0, userPlaylist);
        playlistAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.addPlaylist)
    public void onClick(View view) {
        new CreatePlaylistDialog(activity).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playlistId = getArguments().getString("id");
            playlistType = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised once per fragment instance. Later calls return the
        // cached view, keeping the list and adapter and starting no second load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_select_playlist, container, false);
            initView(rootView);
        }
        // Registers for onEvent, then posts the title and navigation flags for the hosting screen.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_select_playlist)));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // The event's name and content are passed to loadRecommendations, whose result returns
        // through onRecommendationsLoaded.
        if (event.getMessage().equals("createPlaylist")) {
            loadRecommendations(event.getName(), event.getContent());
        }
    }

    @Override
    public void onItemClick(View itemView, List<Playlist> data, int position) {
        String mPlaylistId = data.get(position).getItem().getId();
        switch (playlistType) {
            case "ALBUM_LIST":
                loadPlaylistTracks(mPlaylistId, playlistId);
                break;
            case "PLAYLIST_LIST":
                loadCoverWithEtag(mPlaylistId, null, playlistId);
                break;
            case "TRACK_LIST":
                loadCoverWithEtag(mPlaylistId, playlistId, null);
                break;
        }
        EventBus.getDefault().post(new AnyEventType("backLast"));
    }

    @Override
    protected void onPlaylistDetailLoaded(PlaylistDetail playlistDetail) {
        super.onPlaylistDetailLoaded(playlistDetail);
        // Each result is copied into a fresh Playlist through a Gson round trip and wrapped as the
        // item of another Playlist. Rows are appended after any already present. The add button is
        // shown only once this data has arrived.
        List<Playlist> playlists = playlistDetail.getItems();
        for (Playlist playlist : playlists) {
            Playlist userPlaylist = new Playlist();
            userPlaylist.setItem(new Gson().fromJson(new Gson().toJson(playlist), Playlist.class));
            playlists4.add(userPlaylist);
        }
        addPlaylist.setVisibility(View.VISIBLE);
        playlistAdapter.setList(playlists4);
    }
}
