/*
 * Shows a category list while the search box is empty and, once text is typed, a tabbed set of
 * search results for top hits, tracks, albums, artists and playlists. Typing reaches
 * afterTextChanged, which empties the result lists and calls the inherited loadArtistAlbums; the
 * reply arrives in onArtistAlbumsLoaded, which appends to the five lists, builds the tabs on the
 * first page and shows top hits. A tab click goes through onItemClick, which puts a new adapter on
 * searchList and records searchType, so a later page refreshes the adapter on screen. The
 * library-changed callbacks keep favourite flags on shown items in step with the inherited id
 * lists, and EventBus events end refresh spinners and route menu and collection actions.
 */
package com.selnolia.tidalmusic.fragment.list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.SearchResultType;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.ArtistAlbums;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.adapter.list.TidalCategoryMusicAdapter;
import com.selnolia.tidalmusic.adapter.search.SearchResultTypeAdapter;
import com.selnolia.tidalmusic.adapter.search.TidalSearchAdapter;
import com.selnolia.tidalmusic.adapter.user.UserAlbumListAdapter;
import com.selnolia.tidalmusic.adapter.user.UserArtistListAdapter;
import com.selnolia.tidalmusic.adapter.user.UserPlayListAdapter;
import com.selnolia.tidalmusic.adapter.user.UserTrackListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Acts as its own editor-action, text-change and tab-click listener; views and listeners are set
 * up once in initViews and reused, because onCreateView keeps the first inflated root.
 */
public class TidalSearchFragment extends BaseFragment implements
        TextView.OnEditorActionListener, TextWatcher,
        BaseRecyclerAdapter.OnItemClickListener<SearchResultType> {
    @BindView(R2.id.categoryList)
    RecyclerView categoryList;
    @BindView(R2.id.content)
    EditText content;
    @BindView(R2.id.clear)
    ImageView clear;
    @BindView(R2.id.searchTitleList)
    RecyclerView searchTitleList;
    @BindView(R2.id.searchList)
    RecyclerView searchList;
    @BindView(R2.id.searchBar)
    LinearLayout searchBar;
    @BindView(R2.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R2.id.noResult)
    LinearLayout noSearchResult;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.refreshCategoryLayout)
    SmartRefreshLayout refreshCategoryLayout;
    private TidalCategoryMusicAdapter categoryAdapter;

    /**
     * Feeds the horizontal tab strip from resultTypes after each search reply.
     */
    private SearchResultTypeAdapter resultTypeAdapter;

    private TidalSearchAdapter searchAdapter;

    /**
     * Each of these four is rebuilt on every switch to its tab, so only the one for the tab on
     * screen is attached to searchList.
     */
    private UserTrackListAdapter trackAdapter;
    private UserAlbumListAdapter albumAdapter;
    private UserArtistListAdapter artistAdapter;
    private UserPlayListAdapter playlistAdapter;

    /**
     * Cached root, so inflation and initViews run only on the first onCreateView.
     */
    private View rootView = null;

    /**
     * Tabs are added in the fixed order top hits, tracks, albums, artists, playlists. onItemClick
     * picks the result list from the clicked tab's title, since empty categories add no tab.
     */
    private List<SearchResultType> resultTypes = new ArrayList<>();

    /**
     * Appended to by onUserPlaylistsLoaded and emptied only by the category pull-to-refresh.
     */
    private List<CategoryListResponse.CategorySection> categories = new ArrayList<>();

    /**
     * Results gathered across pages; each show method hands one of these to its adapter, and
     * clearResults empties them before a new search or refresh.
     */
    private List<ArtistAlbums.SearchResult> topHits = new ArrayList<>();
    private List<Album> albums3 = new ArrayList<>();
    private List<Track> tracks6 = new ArrayList<>();
    private List<Artist> artists3 = new ArrayList<>();
    private List<Playlist> playlists3 = new ArrayList<>();

    /**
     * Last term sent; refresh and load more reuse it, and afterTextChanged skips text equal to it.
     */
    private String keyword = "";
    /**
     * Both are replaced by the limit and offset of the reply's tracks section; load more adds the
     * limit to the offset, e.g. 0, then 50, then 100.
     */
    private int pageLimit = 50;
    private int pageOffset = 0;
    /**
     * Tab on screen, 0 top hits through 4 playlists in the order of tabIndex; onArtistAlbumsLoaded
     * uses it to refresh the matching adapter after a later page.
     */
    private int searchType = 0;

    /**
     * The result list a tab title stands for, in the order of searchType; -1 for an unknown title.
     */
    private int tabIndex(String title) {
        // Titles come from the same string resources addResultType uses, so a clicked tab's title
        // matches exactly one entry here.
        String[] titles = {getString(R.string.tidal_top_result), getString(R.string.tidal_user_tracks),
                getString(R.string.tidal_user_albums), getString(R.string.tidal_user_artists),
                getString(R.string.tidal_user_playlists)};
        for (int i = 0; i < titles.length; i++) {
            if (titles[i].equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tab order is set by the order of calls in onArtistAlbumsLoaded.
     */
    private void addResultType(String title, boolean checked) {
        SearchResultType type = new SearchResultType();
        type.setTitle(title);
        type.setSelected(checked);
        resultTypes.add(type);
    }

    /**
     * Empties the tabs as well as the five result lists, but leaves categories untouched.
     */
    private void clearResults() {
        resultTypes.clear();
        topHits.clear();
        tracks6.clear();
        albums3.clear();
        artists3.clear();
        playlists3.clear();
    }

    public static TidalSearchFragment newInstance() {
        return new TidalSearchFragment();
    }

    /**
     * show album search results
     */
    private void showAlbumResults() {
        // Set before the adapter swap so a later page reply updates albumAdapter rather than
        // another list.
        searchType = 2;
        // List tabs allow paging by load more but not pull-to-refresh.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        // The previous tab's adapter is detached before the new one is attached.
        if (searchList.getAdapter() != null) {
            searchList.setAdapter(null);
        }
        albumAdapter = new UserAlbumListAdapter(activity, true);
        searchList.setAdapter(albumAdapter);
        albumAdapter.setList(albums3);
        // A click posts openDetailPage with the kind and the clicked album for any EventBus
        // listener to open.
        albumAdapter.setOnItemClickListener((view, list, position) ->
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Album", list.get(position))));
    }

    /**
     * show artist search results
     */
    private void showArtistResults() {
        searchType = 3;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        if (searchList.getAdapter() != null) {
            searchList.setAdapter(null);
        }
        artistAdapter = new UserArtistListAdapter(activity, true);
        searchList.setAdapter(artistAdapter);
        artistAdapter.setList(artists3);
        artistAdapter.setOnItemClickListener((view, list, position) ->
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Artist", list.get(position))));
    }

    /**
     * show playlist search results
     */
    private void showPlaylistResults() {
        searchType = 4;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        if (searchList.getAdapter() != null) {
            searchList.setAdapter(null);
        }
        playlistAdapter = new UserPlayListAdapter(activity, true);
        searchList.setAdapter(playlistAdapter);
        playlistAdapter.setList(playlists3);
        playlistAdapter.setOnItemClickListener((view, list, position) ->
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Playlist", list.get(position))));
    }

    /**
     * show top hit search results
     */
    private void showTopHitResults() {
        searchType = 0;
        // With both pull actions off, this tab never starts a page request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        if (searchList.getAdapter() != null) {
            searchList.setAdapter(null);
        }
        searchAdapter = new TidalSearchAdapter(activity);
        searchList.setAdapter(searchAdapter);
        searchAdapter.setList(topHits);
        searchAdapter.setOnItemClickListener((view, list, position) ->
                onTopHitClick(view, list, position));
    }

    /**
     * show track search results
     */
    private void showTrackResults() {
        searchType = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        if (searchList.getAdapter() != null) {
            searchList.setAdapter(null);
        }
        trackAdapter = new UserTrackListAdapter(activity, true);
        searchList.setAdapter(trackAdapter);
        trackAdapter.setList(tracks6);
        trackAdapter.setOnItemClickListener((view, list, position) ->
                onTrackClick(view, list, position));
    }

    private void onTopHitClick(View view, List list, int position) {
        // The hit's type string picks the action; any other type does nothing.
        String type = ((ArtistAlbums.SearchResult) list.get(position)).getType();
        switch (type) {
            case "ARTISTS":
                // The hit value is a generic item, so it is turned into JSON and read back as the
                // model class the detail page gets.
                String artistJson = new Gson().toJson(((ArtistAlbums.SearchResult) list.get(position)).getValue());
                Artist artist = new Gson().fromJson(artistJson, Artist.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Artist", artist));
                break;
            case "ALBUMS":
                String albumJson = new Gson().toJson(((ArtistAlbums.SearchResult) list.get(position)).getValue());
                Album album = new Gson().fromJson(albumJson, Album.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Album", album));
                break;
            case "PLAYLISTS":
                String playlistJson = new Gson().toJson(((ArtistAlbums.SearchResult) list.get(position)).getValue());
                Playlist playlist = new Gson().fromJson(playlistJson, Playlist.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Playlist", playlist));
                break;
            // A track hit is played on its own: a one-item list converted by TrackUtils and
            // started at that track's id.
            case "TRACKS":
                List<CategoryItem2> trackList = new ArrayList<>();
                trackList.add(((ArtistAlbums.SearchResult) list.get(position)).getValue());
                String id = ((ArtistAlbums.SearchResult) list.get(position)).getValue().getId();
                playTrack(TrackUtils.convertItems(trackList, false), id);
                break;
            default:
                break;
        }
    }

    /**
     * Plays only the clicked track, as a one-item queue starting at its id.
     */
    private void onTrackClick(View view, List list, int position) {
        List<Track> items = new ArrayList<>();
        items.add((Track) list.get(position));
        String id = ((Track) list.get(position)).getId();
        playTrack(TrackUtils.convertTracks(items, false), id);
    }

    public void initViews(View root) {
        // Binding must come first; every later call here uses the bound fields.
        ButterKnife.bind(this, root);
        //load category data
        loadFavorites(false);
        // The user-playlists reply arrives in onUserPlaylistsLoaded, which fills categories and
        // shows the list.
        loadUserPlaylists();
        refreshCategoryLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshCategoryLayout.setRefreshFooter(new ClassicsFooter(activity)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14));
        refreshCategoryLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Cleared first because onUserPlaylistsLoaded appends; without this a refresh
                // would list every section twice.
                categories.clear();
                loadFavorites(false);
                loadUserPlaylists();
            }
        });
        // Categories come as one load, so only pull-to-refresh is offered there.
        refreshCategoryLayout.setEnableLoadMore(false);
        //加载分页数据的layout
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at offset 0 makes onArtistAlbumsLoaded rebuild the tabs and return to
                // top hits.
                clearResults();
                pageLimit = 50;
                pageOffset = 0;
                loadArtistAlbums(keyword, pageLimit, pageOffset);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // E.g. limit 50 and offset 50 ask for offset 100; the reply's own values then
                // overwrite both fields.
                pageOffset += pageLimit;
                loadArtistAlbums(keyword, pageLimit, pageOffset);
            }
        });
        categoryAdapter = new TidalCategoryMusicAdapter(activity);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoryList.addItemDecoration(new SpaceItemDecoration(activity, 15, 15, 15, 0, 0));
        categoryList.setAdapter(categoryAdapter);
        resultTypeAdapter = new SearchResultTypeAdapter(activity);
        // One row laid out horizontally, so the tabs scroll sideways.
        searchTitleList.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        searchTitleList.setAdapter(resultTypeAdapter);
        // Tab clicks come back to onItemClick here.
        resultTypeAdapter.setOnItemClickListener(this);
        searchList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchList.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        // Searching is driven by text changes; the editor listener consumes nothing.
        content.setOnEditorActionListener(this);
        content.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text shows categories; any other text that differs from keyword starts a new
        // search.
        String key = editable.toString();
        if (StringUtils.isEmpty(key)) {
            //show the category data
            keyword = key;
            this.searchLayout.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
            noSearchResult.setVisibility(View.GONE);
            // If categories never arrived, the list stays hidden and is asked for again;
            // onUserPlaylistsLoaded makes it visible.
            if (categories.isEmpty()) {
                categoryList.setVisibility(View.GONE);
                loadUserPlaylists();
            } else {
                categoryList.setVisibility(View.VISIBLE);
            }
        } else {
            // Text equal to the last term sends no new request, so the same value set again does
            // not reload.
            if (!key.equals(keyword)) {
                //start a new search
                clearResults();
                clear.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                categoryList.setVisibility(View.GONE);
                noSearchResult.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                pageLimit = 50;
                pageOffset = 0;
                // The request uses key; keyword is set afterwards so refresh and load more reuse
                // this term.
                loadArtistAlbums(key, pageLimit, pageOffset);
                keyword = key;
            }
        }
    }

    @Override
    protected void onAlbumLibraryChanged(String id, boolean isAdd) {
        // Keeps the inherited albums id list and the flags on shown items in step; in each list
        // only the first item with that id is changed.
        super.onAlbumLibraryChanged(id, isAdd);
        if (isAdd) {
            albums.add(id);
        } else {
            albums.remove(id);
        }
        for (Album album : albums3) {
            if (album.getId().equals(id)) {
                album.setFavorite(isAdd);
                break;
            }
        }
        // Top hits of any kind are matched by id alone.
        for (ArtistAlbums.SearchResult searchResult : topHits) {
            if (searchResult.getValue().getId().equals(id)) {
                searchResult.getValue().setFavorite(isAdd);
                break;
            }
        }
    }

    @Override
    protected void onArtistLibraryChanged(String id, boolean isAdd) {
        super.onArtistLibraryChanged(id, isAdd);
        if (isAdd) {
            artists.add(id);
        } else {
            artists.remove(id);
        }
        for (Artist artist : artists3) {
            if (artist.getId().equals(id)) {
                artist.setFavorite(isAdd);
                break;
            }
        }
        for (ArtistAlbums.SearchResult searchResult : topHits) {
            if (searchResult.getValue().getId().equals(id)) {
                searchResult.getValue().setFavorite(isAdd);
                break;
            }
        }
    }

    @Override
    protected void onPlaylistLibraryChanged(String id, boolean status) {
        super.onPlaylistLibraryChanged(id, status);
        // Playlist ids live in the inherited tracks list, the same list onArtistAlbumsLoaded reads
        // for playlist flags.
        if (status) {
            tracks.add(id);
        } else {
            tracks.remove(id);
        }
        for (Playlist playlist : playlists3) {
            if (playlist.getId().equals(id)) {
                playlist.setFavorite(status);
                break;
            }
        }
        for (ArtistAlbums.SearchResult searchResult : topHits) {
            if (searchResult.getValue().getId().equals(id)) {
                searchResult.getValue().setFavorite(status);
                break;
            }
        }
    }

    @OnClick({R2.id.clear})
    public void onClick(View view) {
        // Emptying the text fires afterTextChanged, which hides the results and brings back the
        // categories.
        content.setText("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is built once and returned again on later calls, so the state of earlier
        // searches survives.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_search, container, false);
            initViews(rootView);
        }
        // Registers on every call, including those that reuse the cached root.
        EventBus.getDefault().register(this);
        // Sets the screen title and marks this page as neither a child nor a detail page for
        // listeners elsewhere.
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_search)));
        EventBus.getDefault().post(new AnyEventType("isChild", false));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // finishLoad stops the spinners of both layouts, whichever of them started the load.
        if (event.getMessage().equals("finishLoad")) {
            refreshCategoryLayout.finishRefresh();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Each message is checked on its own, so one event runs only the branch whose text it
        // matches.
        if (event.getMessage().equals("clickMore")) {
            showMenuDialog(event);
        }

        if (event.getMessage().equals("addCollection")) {
            onAddListEvent(event);
        }

        if (event.getMessage().equals("removeCollection")) {
            onRemoveListEvent(event);
        }
    }

    @Override
    public void onItemClick(View view, List<SearchResultType> list, int position) {
        // Selection follows the title, so exactly one tab with that title is marked. The result
        // list shown is chosen by that title below.
        String type = list.get(position).getTitle();
        for (SearchResultType result : resultTypes) {
            if (result.getTitle().equals(type)) {
                result.setSelected(true);
            } else {
                result.setSelected(false);
            }
        }
        // Redraws the strip so the new selection shows.
        resultTypeAdapter.notifyDataSetChanged();
        // E.g. tapping the tracks title gives 1 and shows tracks6 even when top hits had no tab
        // and tracks sits at position 0.
        switch (tabIndex(type)) {
            case 0:
                showTopHitResults();
                break;
            case 1:
                showTrackResults();
                break;
            case 2:
                showAlbumResults();
                break;
            case 3:
                showArtistResults();
                break;
            case 4:
                showPlaylistResults();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the keyboard action to default handling.
        return false;

    }

    @Override
    protected void onTrackLibraryChanged(String id, boolean isAdd) {
        super.onTrackLibraryChanged(id, isAdd);
        // Track ids live in the inherited playlists list, matching the track lookups in
        // onArtistAlbumsLoaded.
        if (isAdd) {
            playlists.add(id);
        } else {
            playlists.remove(id);
        }
        for (Track track : tracks6) {
            if (track.getId().equals(id)) {
                track.setFavorite(isAdd);
                break;
            }
        }
        for (ArtistAlbums.SearchResult searchResult : topHits) {
            if (searchResult.getValue().getId().equals(id)) {
                searchResult.getValue().setFavorite(isAdd);
                break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void onUserPlaylistsLoaded(CategoryListResponse response) {
        super.onUserPlaylistsLoaded(response);
        // The first item of each section decides for the whole section: it is kept only if that
        // item's type is one of the five list kinds and its title does not contain Video.
        for (CategoryListResponse.CategorySection section : response.getSections()) {
            String clickType = section.getItems().get(0).getType();
            String title = section.getItems().get(0).getTitle();
            if (clickType.equals("PAGE_LINKS_CLOUD")
                    || clickType.equals("ALBUM_LIST")
                    || clickType.equals("PLAYLIST_LIST")
                    || clickType.equals("TRACK_LIST")
                    || clickType.equals("ARTIST_LIST")
                ) {
                if (!title.contains("Video")) {
                    categories.add(section);
                }
            }
        }
        // The search bar is made visible here as well, once categories have arrived.
        categoryAdapter.setList(categories);
        categoryList.setVisibility(View.VISIBLE);
        searchBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onArtistAlbumsLoaded(ArtistAlbums result) {
        super.onArtistAlbumsLoaded(result);
        // Paging state comes from the tracks section of the reply, e.g. limit 50 and offset 100
        // become the base for the next load more.
        pageLimit = result.getTracks().getLimit();
        pageOffset = result.getTracks().getOffset();
        // Offset 0 marks a first page, so the tabs are rebuilt; later pages only append to the
        // lists.
        if (pageOffset == 0) {
            resultTypes.clear();
        }
        // These locals hold this page only; the fields, written with this., hold all pages so far.
        List<ArtistAlbums.SearchResult> topHits = result.getTopHits();
        List<Album> albums3 = result.getAlbums().getItems();
        List<Track> tracks6 = result.getTracks().getItems();
        List<Artist> artists3 = result.getArtists().getItems();
        List<Playlist> playlists3 = result.getPlaylists().getItems();
        // A kind that is null or empty adds no tab, so tab positions shift, which is why
        // onItemClick goes by title.
        if (topHits != null && !topHits.isEmpty()) {
            if (pageOffset == 0) {
                // Top hits start selected, to match the showTopHitResults call below.
                addResultType(getString(R.string.tidal_top_result), true);
            }
            // Each hit takes its favourite state from the id list of its own kind.
            for (ArtistAlbums.SearchResult item2 : topHits) {
                String id = item2.getValue().getId();
                String type = item2.getType();
                if ("TRACKS".equals(type)) item2.getValue().setFavorite(playlists.contains(id));
                else if ("ALBUMS".equals(type)) item2.getValue().setFavorite(albums.contains(id));
                else if ("ARTISTS".equals(type)) item2.getValue().setFavorite(artists.contains(id));
                else if ("PLAYLISTS".equals(type)) item2.getValue().setFavorite(tracks.contains(id));
            }
            this.topHits.addAll(topHits);
        }
        if (tracks6 != null && !tracks6.isEmpty()) {
            if (pageOffset == 0) {
                addResultType(getString(R.string.tidal_user_tracks), false);
            }
            for (Track track : tracks6) {
                String id = track.getId();
                // A track's flag is read from the inherited playlists id list.
                track.setFavorite(playlists.contains(id));
            }
            this.tracks6.addAll(tracks6);
        }
        if (albums3 != null && !albums3.isEmpty()) {
            if (pageOffset == 0) {
                addResultType(getString(R.string.tidal_user_albums), false);
            }
            for (Album album : albums3) {
                String id = album.getId();
                album.setFavorite(albums.contains(id));
            }
            this.albums3.addAll(albums3);
        }
        if (artists3 != null && !artists3.isEmpty()) {
            if (pageOffset == 0) {
                addResultType(getString(R.string.tidal_user_artists), false);
            }
            for (Artist artist : artists3) {
                String id = artist.getId();
                artist.setFavorite(artists.contains(id));
            }
            this.artists3.addAll(artists3);
        }
        if (playlists3 != null && !playlists3.isEmpty()) {
            if (pageOffset == 0) {
                addResultType(getString(R.string.tidal_user_playlists), false);
            }
            for (Playlist playlist : playlists3) {
                String id = playlist.getId();
                // A playlist's flag is read from the inherited tracks id list.
                playlist.setFavorite(tracks.contains(id));
            }
            this.playlists3.addAll(playlists3);
        }
        // No tabs means no kind returned anything.
        if (resultTypes.isEmpty()) {
            noSearchResult.setVisibility(View.VISIBLE);
        } else {
            noSearchResult.setVisibility(View.GONE);
        }
        resultTypeAdapter.setList(resultTypes);
        // A first page always returns to top hits; a later page only refreshes the adapter of the
        // tab on screen, chosen by searchType.
        if(pageOffset==0){
            showTopHitResults();
        }else {
            switch (searchType) {
                case 0:
                    searchAdapter.setList(this.topHits);
                    break;
                case 1:
                    trackAdapter.setList(this.tracks6);
                    break;
                case 2:
                    albumAdapter.setList(this.albums3);
                    break;
                case 3:
                    artistAdapter.setList(this.artists3);
                    break;
                case 4:
                    playlistAdapter.setList(this.playlists3);
                    break;
                default:
                    break;
            }
        }
        // The spinner shown when the search started is hidden once results are in.
        progressBar.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
