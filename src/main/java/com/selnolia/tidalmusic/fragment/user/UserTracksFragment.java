/*
 * Shows the user's saved tracks in a paged, pull-to-refresh list and starts playback from them. A
 * single request, loadPlaylistSongsPage, serves two purposes chosen by its last argument: an empty
 * string loads a page for display, while a track id asks for up to 9999 tracks from offset 0.
 * onPlaylistSongsPageLoaded then either appends the page to userTracks, which backs the adapter,
 * or passes the tracks to playTrack starting at that id. Tracks removed from the library are taken
 * out of the list in onTrackLibraryChanged, which also updates the play-all row and the empty
 * placeholder.
 */
package com.selnolia.tidalmusic.fragment.user;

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

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.adapter.user.UserTrackListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserTracksFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Track> {
    @BindView(R2.id.playAll)
    LinearLayout playAll;
    @BindView(R2.id.trackList)
    RecyclerView trackList;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.noResult)
    LinearLayout noSearchResult;
    private UserTrackListAdapter trackListAdapter;
    /**
     * Only display loads change these: refresh resets them to 50 and 0, and a loaded page stores
     * the response's limit and offset; play requests leave them alone.
     */
    private int pageSize = 50, pageOffset = 0;
    private List<Track> userTracks = new ArrayList<>();

    private View rootView = null;

    public static UserTracksFragment newInstance() {
        return new UserTracksFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        // The empty fourth argument selects display mode, so the result is appended to the list
        // rather than played.
        loadPlaylistSongsPage("DESC", pageSize, pageOffset, "");
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14.0F));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first prevents the first page from being appended a second time on
                // refresh.
                userTracks.clear();
                pageSize = 50;
                pageOffset = 0;
                loadPlaylistSongsPage("DESC", pageSize, pageOffset, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With limit 50 and offset 50 from the last response, this requests offset 100.
                pageOffset += pageSize;
                loadPlaylistSongsPage("DESC", pageSize, pageOffset, "");
            }
        });
        trackListAdapter = new UserTrackListAdapter(activity, false);
        trackList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        trackList.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        trackList.setAdapter(trackListAdapter);
        trackListAdapter.setOnItemClickListener(this);
    }

    @OnClick(R2.id.playAll)
    public void onClick(View view) {
        // With nothing loaded only a toast is shown; otherwise the whole collection is fetched,
        // not just the loaded pages, and playback starts at the first displayed track.
        if (userTracks.isEmpty()) {
            toast(R.string.tidal_no_tracks_to_play);
        } else {
            loadPlaylistSongsPage("DESC", 9999, 0, userTracks.get(0).getItem().getId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the first load happen only once per fragment instance; later
        // calls reuse the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_user_tracks, container, false);
            initView(rootView);
        }
        // Registers for AnyEventType messages and then posts this page's title and mode flags on
        // each view creation.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_user_tracks)));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        if (event.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (event.getMessage().equals("clickMore")) {
            showMenuDialog(event);
        }
        if (event.getMessage().equals("removeCollection")) {
            // The track id to remove from the library travels in the event's content field.
            removeTrackFromLibrary(event.getContent());
        }
    }

    @Override
    public void onItemClick(View view, List<Track> list, int position) {
        // A tap fetches up to 9999 tracks from the start and plays from the tapped id, so the play
        // queue can reach beyond the pages loaded so far.
        loadPlaylistSongsPage("DESC", 9999, 0, list.get(position).getItem().getId());
    }

    @Override
    protected void onTrackLibraryChanged(String uuid, boolean added) {
        super.onTrackLibraryChanged(uuid, added);
        // The inherited playlists collection is updated with the id, and the matching track row
        // below is removed whichever way the flag points.
        if (added) {
            playlists.add(uuid);
        } else {
            playlists.remove(uuid);
        }
        // Rows are matched by the inner item's id; only the first match is removed, and its index
        // is reused for notifyItemRemoved.
        for (int i = 0; i < userTracks.size(); i++) {
            if (userTracks.get(i).getItem().getId().equals(uuid)) {
                userTracks.remove(i);
                trackListAdapter.notifyItemRemoved(i);
                break;
            }
        }
        // Once the list is empty the play-all row is hidden and the no-result view takes its
        // place.
        playAll.setVisibility(userTracks.isEmpty() ? View.GONE : View.VISIBLE);
        noSearchResult.setVisibility(userTracks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlaylistSongsPageLoaded(TrackPage result, String uuid) {
        super.onPlaylistSongsPageLoaded(result, uuid);
        // Each returned track is marked collected before either branch uses it.
        List<Track> items = result.getItems();
        for (Track item : items) {
            item.getItem().setCollected(true);
        }
        // a non-empty uuid means the page was requested to start playback from that track
        if (!"".equals(uuid)) {
            // In play mode the displayed list and paging window stay unchanged.
            playTrack(TrackUtils.convert(items, true), uuid);
        } else {
            pageSize = result.getLimit();
            pageOffset = result.getOffset();
            if (!items.isEmpty()) {
                userTracks.addAll(items);
            }
            playAll.setVisibility(userTracks.isEmpty() ? View.GONE : View.VISIBLE);
            noSearchResult.setVisibility(userTracks.isEmpty() ? View.VISIBLE : View.GONE);
            trackListAdapter.setList(userTracks);
        }
    }
}
