/*
 * Shows the sections of one category page and plays a track chosen from it. initView asks
 * loadArtistInfo for the page at apiPath, and onArtistInfoLoaded keeps the album, playlist, track
 * and artist list sections whose title has no "Video", then hands them to the adapter. A
 * playCategoryTrack event starts a paged fetch through loadTrackInfo. onItemsLoaded gathers the
 * pages in loadedTracks and plays from the chosen track once paging ends.
 */
package com.selnolia.tidalmusic.fragment.detail;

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

import com.selnolia.tidalmusic.R;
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

public class TidalCategoryMusicFragment extends BaseFragment {
    @BindView(R.id.tidalCategoryList)
    RecyclerView tidalCategoryList;
    private String title;
    private String apiPath;
    /**
     * Sections kept for display, in server order; the adapter is given this list.
     */
    private List<CategoryListResponse.CategorySection> categorySections = new ArrayList<>();
    private TidalCategoryMusicAdapter adapter;
    private View rootView = null;
    /**
     * Pages gathered for one playback request; cleared when a page with offset 0 arrives.
     */
    private List<Track> loadedTracks = new ArrayList<>();

    /**
     * Title and path go into both the arguments and the fields; onCreate reads them back from the
     * arguments when the fragment is recreated.
     */
    public static TidalCategoryMusicFragment newInstance(String title, String apiPath) {
        Bundle args = new Bundle();
        args.putString("category_title", title);
        args.putString("category_api_path", apiPath);
        TidalCategoryMusicFragment fragment = new TidalCategoryMusicFragment();
        fragment.setArguments(args);
        fragment.setCategoryTitle(title);
        fragment.setApiPath(apiPath);
        return fragment;
    }

    /**
     * Only calls with a trackId do anything here. For example, limit 50 and total 120 request
     * offsets 50, 100 and 150; the page at 150 fails offset < total and starts playback of
     * everything gathered.
     */
    @Override
    protected void onItemsLoaded(TrackPage trackPage, String dataApiPath, String trackId) {
        super.onItemsLoaded(trackPage, dataApiPath, trackId);
        List<Track> list = trackPage.getItems();
        if (!"".equals(trackId)) {
            int limit = trackPage.getLimit();
            int offset = trackPage.getOffset();
            int total = trackPage.getTotal();
            if (offset == 0) {
                loadedTracks.clear();
            }
            if (null != list && !list.isEmpty()) {
                loadedTracks.addAll(list);
            }
            if ((offset < total) && (limit < total)) {
                loadTrackInfo(dataApiPath, limit, offset + limit, trackId);
            } else {
                playTrack(TrackUtils.buildTrackList(loadedTracks, false), trackId);
            }
        }
    }

    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Favorite state is requested before the category page is loaded.
        loadFavorites(false);
        loadArtistInfo(apiPath);
        adapter = new TidalCategoryMusicAdapter(activity);
        tidalCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        tidalCategoryList.addItemDecoration(new SpaceItemDecoration(activity, 15, 15, 15, 0, 0));
        tidalCategoryList.setAdapter(adapter);
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setCategoryTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("category_title");
            apiPath = getArguments().getString("category_api_path");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and runs initView; later calls reuse the cached
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_detail_category, container, false);
            initView(rootView);
        }
        EventBus.getDefault().register(this);
        // The category title is sent as the screen title, with isDetail false, unlike the playlist
        // detail screen.
        EventBus.getDefault().post(new AnyEventType("updateTitle", title));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType eventType) {
        // Playback starts at offset 0 with pages of 50, from the data path and track id the event
        // names.
        if (eventType.getMessage().equals("playCategoryTrack")) {
            String apiPath = eventType.getDataApiPath();
            String trackId = eventType.getTrackId();
            loadTrackInfo(apiPath, 50, 0, trackId);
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

    /**
     * Keeps the inherited tracks collection in step with the change.
     */
    @Override
    protected void onTrackLibraryChanged(String trackId, boolean isAdd) {
        super.onTrackLibraryChanged(trackId, isAdd);
        if (isAdd) {
            tracks.add(trackId);
        } else {
            tracks.remove(trackId);
        }
        for (CategoryListResponse.CategorySection categorySection : categorySections) {
            String type = categorySection.getItems().get(0).getType();
            String title = categorySection.getItems().get(0).getTitle();
            if (type.equals("TRACK_LIST") && !title.contains("Video")) {
                categorySection.getItems().get(0).getContent().getItems();
            }
        }
    }

    /**
     * Each section is judged by its first item's type and title. It is kept only when its type is
     * one of the four list types and its title has no "Video". Kept sections are appended, so a
     * second load adds to the ones already shown.
     */
    @Override
    protected void onArtistInfoLoaded(CategoryListResponse categoryListResponse) {
        super.onArtistInfoLoaded(categoryListResponse);
        List<CategoryListResponse.CategorySection> sections = categoryListResponse.getSections();
        for (CategoryListResponse.CategorySection section : sections) {
            String type = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            if (type.equals("TRACK_LIST") && !title.contains("Video")) {
                section.getItems().get(0).getContent().getItems();
            }
            if (type.equals("ALBUM_LIST") || type.equals("PLAYLIST_LIST") || type.equals("TRACK_LIST") || type.equals("ARTIST_LIST")) {
                if (!title.contains("Video")) {
                    categorySections.add(section);
                }
            }
        }
        adapter.setList(categorySections);
    }
}
