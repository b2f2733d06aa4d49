/*
 * Drives the home screen: a vertical list of sections from the "pages/home" data, a
 * pull-to-refresh that reloads them, and playback of a track list reached through events. initView
 * starts the favourites and page loads, and onArtistInfoLoaded filters the returned sections into
 * homeSections for the adapter. A playCategoryTrack event starts loadTrackInfo at offset 0 with 50
 * per page, and onItemsLoaded keeps gathering pages into homeItems until a page reports the end,
 * then plays the whole list. homeSections and homeItems are the state these callbacks share.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.adapter.list.TidalCategoryMusicAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TidalHomeFragment extends BaseFragment {
    @BindView(R2.id.homeList)
    RecyclerView homeList;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TidalCategoryMusicAdapter homeAdapter;
    /**
     * onArtistInfoLoaded appends to this without clearing; only the refresh listener empties it
     * before reloading.
     */
    private List<CategoryListResponse.CategorySection> homeSections = new ArrayList<>();
    /**
     * Tracks gathered across pages for one play request; emptied when a page reporting offset 0
     * arrives, or on refresh.
     */
    private List<Track> homeItems = new ArrayList<>();
    private View rootView = null;

    public static TidalHomeFragment newInstance() {
        return new TidalHomeFragment();
    }

    @Override
    protected void onItemsLoaded(TrackPage result, String path, String uuid) {
        super.onItemsLoaded(result, path, uuid);
        List<Track> tracks = result.getItems();
        // A reply with an empty uuid gets only the base-class handling; nothing is collected or
        // played here.
        if (!"".equals(uuid)) {
            int limit = result.getLimit();
            int offset = result.getOffset();
            int total = result.getTotal();
            // Offset 0 marks the first page of a new request, so tracks left from an earlier
            // request are dropped before appending.
            if (offset == 0) {
                homeItems.clear();
            }
            if (tracks != null && !tracks.isEmpty()) {
                homeItems.addAll(tracks);
            }
            // A page reporting offset 0, limit 50, total 120 leads to a request at offset 50, and
            // paging goes on the same way. Playback starts once a page reports offset at or past
            // total, or when one page's limit already covers the total (say limit 50, total 30).
            // Then all of homeItems is built into a play list for uuid.
            if (offset < total && limit < total) {
                offset = offset + limit;
                loadTrackInfo(path, limit, offset, uuid);
            } else {
                playTrack(TrackUtils.buildPlayList(homeItems, false), uuid);
            }
        }
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        loadFavorites(false);
        loadArtistInfo("pages/home");
        homeAdapter = new TidalCategoryMusicAdapter(activity);
        homeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        SpaceItemDecoration decoration = new SpaceItemDecoration(activity, 15, 15, 15, 0, 0);
        homeList.addItemDecoration(decoration);
        homeList.setAdapter(homeAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14.0F));
        // Both lists are cleared first so the reload starts from empty, because onArtistInfoLoaded
        // appends rather than replaces.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                homeSections.clear();
                homeItems.clear();
                loadFavorites(false);
                loadArtistInfo("pages/home");
            }
        });
        // Only pull-down refresh is used; a footer is set, but loading more from the bottom is
        // turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_home, container, false);
            initView(rootView);
        }
        // Registration is what lets onEvent receive finishLoad, playCategoryTrack and the
        // collection messages.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_menu_home)));
        EventBus.getDefault().post(new AnyEventType("isChild", false));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType eventType) {
        // Each message is tested on its own; finishLoad ends the spinner started by the
        // pull-to-refresh gesture.
        if (eventType.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();
        }
        if (eventType.getMessage().equals("playCategoryTrack")) {
            String path = eventType.getDataApiPath();
            String trackid = eventType.getTrackId();
            // Requests from offset 0 with 50 per page, passing the track id in the same position
            // as the uuid that onItemsLoaded passes back to loadTrackInfo.
            loadTrackInfo(path, 50, 0, trackid);
        }
        if (eventType.getMessage().equals("clickMore")) {
            showMenuDialog(eventType);
        }
        if (eventType.getMessage().equals("addCollection")) {
            onAddListEvent(eventType);
        }
        if (eventType.getMessage().equals("removeCollection")) {
            onRemoveListEvent(eventType);
        }
    }

    @Override
    protected void onTrackLibraryChanged(String trackid, boolean status) {
        super.onTrackLibraryChanged(trackid, status);
        // Keeps the inherited playlists collection in step with the change: added when status is
        // true, removed otherwise.
        if (status) {
            playlists.add(trackid);
        } else {
            playlists.remove(trackid);
        }
        // Only each section's first item is inspected, so every section needs at least one item or
        // get(0) throws. Children of non-video TRACK_LIST sections are refreshed so their rows can
        // reflect the change.
        for (CategoryListResponse.CategorySection homeSection : homeSections) {
            String type = homeSection.getItems().get(0).getType();
            String path = homeSection.getItems().get(0).getPath();
            if (type.equals("TRACK_LIST") && !path.contains("Video")) {
                homeSection.getItems().get(0).getChildren().refresh();
            }
        }
    }

    @Override
    protected void onArtistInfoLoaded(CategoryListResponse result) {
        super.onArtistInfoLoaded(result);
        // For each section only the first item decides: its type must be one of the four list
        // types and its path must not contain "Video". For example, a TRACK_LIST whose path
        // contains Video is neither refreshed nor kept. Kept sections are appended to
        // homeSections, which the adapter then shows.
        List<CategoryListResponse.CategorySection> items = result.getSections();
        for (int i = 0; i < items.size(); i++) {
            String type = items.get(i).getItems().get(0).getType();
            String path = items.get(i).getItems().get(0).getPath();
            if (type.equals("TRACK_LIST") && !path.contains("Video")) {
                items.get(i).getItems().get(0).getChildren().refresh();
            }
            if (type.equals("ALBUM_LIST") || type.equals("PLAYLIST_LIST") || type.equals("TRACK_LIST") || type.equals("ARTIST_LIST")) {
                if (path.contains("Video")) {
                    continue;
                }
                homeSections.add(items.get(i));
            }
        }
        homeAdapter.setList(homeSections);
    }
}
