/*
 * Shows one kind of Emby music listing (songs, artists, album artists, albums, genres, playlists,
 * items for an artist, or search results) chosen by an integer type code, and pages it from the
 * server through EmbyApi. onCreateView builds the view, sets up pull-to-refresh and load-more, and
 * then initData picks the adapter and starts the first request. Every list response flows through
 * pullData into whichever adapters exist. Refresh, search, sort and filter changes bump a shared
 * request generation and reset the page offset, so late replies to superseded requests are
 * dropped. Sort and filter state lives in fields that the host reads and writes through the public
 * setters and getters.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteasecloud.fragment.home.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbyMusicBinding;
import com.selnolia.control.phone.online.emby.adapter.EmbyAlbumAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyArtistAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyGenreAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyMusicAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyFilterBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.GridItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyMusicFragment extends Fragment {
    /**
     * Library id sent with every browse, filter and by-artist request; for types 101 and 102 the
     * same field is passed to the by-artist call.
     */
    private String libraryId = "";
    private String contentType = "";
    /**
     * Passed unchanged to every browse query; nothing in this class reassigns it.
     */
    private boolean recursive = true;
    /**
     * Offset of the next page; reset to 0 by reFresh and reSearch and advanced by limit on each
     * load-more, so with limit 50 the pages start at 0, 50, 100 and so on.
     */
    private int startIndex = 0;
    /**
     * Incremented on every refresh or new search; each request captures the value at send time and
     * its callback returns early if the value has moved on, so a slow reply from an earlier query
     * can't append to a cleared list.
     */
    private int requestGeneration = 0;
    /**
     * Page size; a reply with fewer items than this is taken as the last page.
     */
    private int limit = 50;
    private String sortBy = "SortName";
    private String sortOrder = "Ascending";
    /**
     * Comma-joined filter strings built by setFilter and sent with browse queries; empty means no
     * filter.
     */
    private String filters = "";
    private String styles = "";
    private String years = "";
    private String studios = "";
    private String searchText = "";
    /**
     * Index of the chosen sort option, kept only so the host can read it back through
     * getSortPosition.
     */
    private int sortPosition = 0;
    /**
     * Column count for the album and artist grids, set in initView before any adapter is created.
     */
    private int gridSize;
    /**
     * Selects what is listed: 1 to 6 browse the library, 101 and 102 list by artist id, 200 to 203
     * are searches; any other value, including the 0 left by the no-argument constructor, creates
     * no adapter and makes no request.
     */
    private int type;
    /**
     * Filter choices last received from the server, filled by getEmbyScreen and indexed by the
     * selection lists below.
     */
    private List<EmbyFilterBean.Data.Item> styleList = new ArrayList<>();
    private List<EmbyFilterBean.Data.Item> yearList = new ArrayList<>();
    private List<EmbyFilterBean.Data.Item> studioList = new ArrayList<>();
    /**
     * Positions into the matching choice lists, replaced as a whole by setFilter.
     */
    private List<Integer> styleSelectList = new ArrayList<>();
    private List<Integer> yearSelectList = new ArrayList<>();
    private List<Integer> studioSelectList = new ArrayList<>();

    private FragmentEmbyMusicBinding musicBinding;
    private EmbyMusicAdapter musicAdapter;
    private EmbyArtistAdapter artistAdapter;
    private EmbyAlbumAdapter albumAdapter;
    private EmbyGenreAdapter genreAdapter;

    /**
     * Manager used to push detail screens; when null, switchFragment falls back to the parent
     * fragment manager.
     */
    private FragmentManager fragmentManager;

    /**
     * Returns this so the call can be chained after construction; it also reaches the artist
     * adapter only if set before setArtistAdapter runs.
     */
    public EmbyMusicFragment setFragmentManager(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EmbyMusicFragment() {

    }

    public EmbyMusicFragment(String libraryId, int type) {
        this.libraryId = libraryId;
        this.type = type;
    }

    /**
     * Switches to another library and reloads from the first page; musicBinding is used without a
     * null check, so this must be called after onCreateView. Only types 1 and 4 fetch filters, so
     * only they have their filter state and choice lists reset here.
     */
    public void setLibraryId(String libraryId) {
        this.libraryId = libraryId;
        musicBinding.songProgress.setVisibility(View.VISIBLE);
        if (type == 1 || type == 4) {
            reSetFilter();
        }
        reSetSort();
        reFresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        musicBinding = FragmentEmbyMusicBinding.inflate(getLayoutInflater());

        initView();

        return musicBinding.getRoot();
    }

    private void initView() {
        // If getOrientation returns true the grids use 3 columns; otherwise 6 when getPhoneSize
        // exceeds 9, else 5.
        gridSize = OrientationUtil.getOrientation() ? 3:OrientationUtil.getPhoneSize(requireActivity()) > 9 ? 6:5;

        musicBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reruns the active search when there is search text, otherwise
                // reloads the browse list from the first page.
                if (!TextUtils.isEmpty(searchText)) {
                    reSearch(searchText);
                } else {
                    reFresh();
                }
            }
        });

        musicBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset is advanced before the request is made, so the callback appends the
                // next page; the request generation is left alone, so a load-more does not cancel
                // one already running.
                startIndex += limit;
                if (TextUtils.isEmpty(searchText)) {
                    getMusicData();
                } else {
                    getSearchData();
                }
            }
        });
        musicBinding.songProgress.setVisibility(View.VISIBLE);

        initData();
    }


    /**
     * Sets contentType and the matching adapter, then starts loading; the search types 200 to 203
     * only prepare the adapter and wait for reSearch to supply text.
     */
    private void initData() {
        switch (type) {
            case 1: // all songs
                contentType = "Audio";
                setMusicAdapter();
                getMusicData();
                getFilter();
                break;
            case 2:  // artist
                contentType = "Artist";
                setArtistAdapter();
                getMusicData();
                break;
            case 3:  // album artist
                contentType = "AlbumArtist";
                setArtistAdapter();
                getMusicData();
                break;
            case 4:  // album
                contentType = "MusicAlbum";
                setAlbumAdapter();
                getMusicData();
                getFilter();
                break;
            case 5:  // genre
                contentType = "Genre";
                setGenreAdapter();
                getMusicData();
                break;
            case 6:  // playlist
                contentType = "Playlist";
                setAlbumAdapter();
                getMusicData();
                break;

            case 101: // find songs by artistId
                // Pull-to-refresh is turned off for by-artist lists, but load-more stays on.
                musicBinding.refreshLayout.setEnableRefresh(false);
                contentType = "Audio";
                setMusicAdapter();
                getMusicDataForArtistId();
                break;
            case 102: // find album by artistId
                musicBinding.refreshLayout.setEnableRefresh(false);
                contentType = "MusicAlbum";
                setAlbumAdapter();
                getMusicDataForArtistId();
                break;

            case 200: //  search song
                contentType = "Audio";
                setMusicAdapter();
                break;
            case 201://  search artist
                contentType = "MusicArtist";
                setArtistAdapter();
                break;
            case 202://  search album
                contentType = "MusicAlbum";
                setAlbumAdapter();
                break;
            case 203://  search playlist
                contentType = "Playlist";
                setAlbumAdapter();
                break;
        }
    }

    /**
     * Creates the genre grid once; later calls return without adding another decoration or layout
     * manager. Unlike the other grids it always has 2 columns.
     */
    private void setGenreAdapter() {
        if (genreAdapter == null) {
            genreAdapter = new EmbyGenreAdapter(getContext());

            // Any fragment the adapter wants to open is shown, with the navigation manager passed
            // on first when it is one of the two known fragment types.
            genreAdapter.setPadClickListener(fragment -> {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setFragmentManager(fragmentManager);
                }else if (fragment instanceof JellyStyleFragment) {
                    ((JellyStyleFragment) fragment).setFragmentManager(fragmentManager);
                }
                switchFragment(fragment);
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
            musicBinding.list.setLayoutManager(gridLayoutManager);
            GridItemDecoration itemDecoration = new GridItemDecoration(2, 5.0F, 10.0F, 5.0F, 0.0F, 5.0F, 5.0F);
            musicBinding.list.addItemDecoration(itemDecoration);
            musicBinding.list.setAdapter(genreAdapter);
        }
    }

    /**
     * Album and playlist types share this grid; clicks are handled only for BaseFragment results,
     * other fragments are ignored.
     */
    private void setAlbumAdapter() {
        if (albumAdapter == null) {
            albumAdapter = new EmbyAlbumAdapter(getContext());
            albumAdapter.setPadClickListener(fragment -> {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setFragmentManager(fragmentManager);
                    switchFragment(fragment);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), gridSize, RecyclerView.VERTICAL, false);
            musicBinding.list.setLayoutManager(gridLayoutManager);
            ListItemDecoration listItemDecoration = new ListItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.gray_line);
            musicBinding.list.addItemDecoration(listItemDecoration);
            musicBinding.list.setAdapter(albumAdapter);
        }
    }

    private void setArtistAdapter() {
        if (artistAdapter == null) {
            // The artist adapter also receives the manager directly, which is whatever
            // fragmentManager holds at this moment.
            artistAdapter = new EmbyArtistAdapter(getContext());
            artistAdapter.setFragmentManager(fragmentManager);
            artistAdapter.setPadClickListener(fragment -> {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setFragmentManager(fragmentManager);
                    switchFragment(fragment);
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), gridSize, RecyclerView.VERTICAL, false);
            musicBinding.list.setLayoutManager(gridLayoutManager);
            ListItemDecoration listItemDecoration = new ListItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.gray_line);
            musicBinding.list.addItemDecoration(listItemDecoration);
            musicBinding.list.setAdapter(artistAdapter);
        }
    }

    private void setMusicAdapter() {
        if (musicAdapter == null) {
            musicAdapter = new EmbyMusicAdapter(getContext());
            // The adapter is told the page size.
            musicAdapter.setLimit(limit);
            // Unlike the album and artist listeners, every fragment from the song list is shown,
            // whatever its type.
            musicAdapter.setPadClickListener(fragment -> {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setFragmentManager(fragmentManager);
                }
                switchFragment(fragment);
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            musicBinding.list.setLayoutManager(layoutManager);
            ListItemDecoration listItemDecoration = new ListItemDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.gray_line);
            musicBinding.list.addItemDecoration(listItemDecoration);
            musicBinding.list.setAdapter(musicAdapter);
        }
    }

    /**
     * Fills contentType from the search type when it is empty, then requests the current page of
     * results for searchText.
     */
    private void getSearchData() {
        if (TextUtils.isEmpty(contentType)) {
            if (type == 200) {
                contentType = "Audio";
            }
            if (type == 201) {
                contentType = "MusicArtist";
            }
            if (type == 202){
                contentType = "MusicAlbum";
            }
            if (type == 203) {
                contentType = "Playlist";
            }
        }


        // Hides a previous "no results" message before the new query so it doesn't stay on screen
        // during loading.
        if (musicBinding != null) {
            musicBinding.tvEmpty.setVisibility(View.GONE);
        }

        final int generation = requestGeneration;
        EmbyApi.getInstance(getContext()).searchEmbyItem(searchText, contentType, startIndex, limit).enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                if (generation != requestGeneration) {
                    return;
                }
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                // The finished call is handed to the song adapter after the items have been added;
                // other adapters don't receive it.
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                loadDataFail();
            }
        });
    }

    /**
     * Adds the next screen on top of the current one inside fragment_container_inner with the
     * right-slide animations, using the injected manager or else the parent manager; any exception
     * from the transaction is printed and the screen is not shown.
     */
    private void switchFragment(Fragment nextFragment) {
        try {
            if (fragmentManager != null) {
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container_inner, nextFragment)
                        .commit();
            } else {
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container_inner, nextFragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of the library with the current type, paging, sort and filter strings;
     * results are ignored if a refresh or search started after this request was sent.
     */
    private void getMusicData() {
        final int generation = requestGeneration;
        EmbyApi.getInstance(getContext()).getEmbyQueryMusic(libraryId,
                contentType, recursive, startIndex, limit, sortBy,
                sortOrder, filters, styles, years, studios).enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                if (generation != requestGeneration) {
                    return;
                }
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                loadDataFail();
            }
        });
    }

    /**
     * Same flow as getMusicData, but through the by-artist request, which takes no filter strings.
     */
    private void getMusicDataForArtistId() {
        final int generation = requestGeneration;
        EmbyApi.getInstance(getContext()).getEmbyMusicByArtistId(libraryId, contentType,
                sortBy, sortOrder, startIndex, limit).enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                if (generation != requestGeneration) {
                    return;
                }
                EmbyMusicBean musicBean = response.body();
                pullData(musicBean);
                if (musicAdapter != null) {
                    musicAdapter.setMusicCall(call);
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {
                if (generation != requestGeneration) {
                    return;
                }
                loadDataFail();
            }
        });
    }

    /**
     * Applies one page of results: hides the spinner, ends any refresh or load-more animation, and
     * appends the items. A null body or missing data ends the animations and leaves the list as it
     * was.
     */
    private void pullData(EmbyMusicBean musicBean) {
        try {
            musicBinding.songProgress.setVisibility(View.GONE);
            if (musicBean == null || musicBean.getData() == null) {
                musicBinding.refreshLayout.finishRefresh();
                musicBinding.refreshLayout.finishLoadMore();
                return;
            }
            List<EmbyMusicBean.Data.Item> items = musicBean.getData().getItems();
            int itemSize = items.size();
            // A short page ends paging: with limit 50, a reply of 37 items turns load-more off
            // until reFresh or reSearch turns it back on.
            if (itemSize < limit) {
                musicBinding.refreshLayout.setEnableLoadMore(false);
            }
            // The empty message appears only when the very first page is empty; an empty later
            // page just stops paging.
            if (itemSize == 0 && startIndex == 0) {
                // Search types get a type-specific text in tvEmpty, all other types show the
                // generic emptyReminds view.
                if (type == 200) {
                    musicBinding.tvEmpty.setVisibility(View.VISIBLE);
                    musicBinding.tvEmpty.setText(R.string.emby_empty_song_result);
                } else if (type == 201) {
                    musicBinding.tvEmpty.setVisibility(View.VISIBLE);
                    musicBinding.tvEmpty.setText(R.string.emby_empty_artist_result);
                } else if (type == 202) {
                    musicBinding.tvEmpty.setVisibility(View.VISIBLE);
                    musicBinding.tvEmpty.setText(R.string.emby_empty_album_result);
                } else if (type == 203) {
                    musicBinding.tvEmpty.setVisibility(View.VISIBLE);
                    musicBinding.tvEmpty.setText(R.string.emby_empty_playlist_result);
                } else {
                    musicBinding.emptyReminds.setVisibility(View.VISIBLE);
                }
            }
            // Items go to every adapter that has been created; in each branch of initData only one
            // adapter is made, so that one receives them.
            addAdapterList(items);
            if (musicBinding != null) {
                musicBinding.refreshLayout.finishRefresh();
                musicBinding.refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list with the empty placeholder and hides the spinner; reFresh is what makes
     * the list visible again.
     */
    public void loadDataFail() {
        try {
            musicBinding.emptyReminds.setVisibility(View.VISIBLE);
            musicBinding.refreshLayout.setVisibility(View.GONE);
            musicBinding.songProgress.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAdapterList(List<EmbyMusicBean.Data.Item> items) {
        if (musicAdapter != null) {
            musicAdapter.addAll(items);
            // Reset after each page is added.
            musicAdapter.setLastSongId("");
        }
        if (artistAdapter != null) {
            artistAdapter.addAll(items);
        }
        if (albumAdapter != null) {
            albumAdapter.addAll(items);
        }
        if (genreAdapter != null) {
            genreAdapter.addAll(items);
        }
    }

    /**
     * Gives each existing adapter a fresh empty list so the next reply starts a new list instead
     * of being appended to the old one.
     */
    private void clearAdapter() {
        if (musicAdapter != null) {
            musicAdapter.setList(new ArrayList<>());
        }
        if (artistAdapter != null) {
            artistAdapter.setList(new ArrayList<>());
        }
        if (albumAdapter != null) {
            albumAdapter.setList(new ArrayList<>());
        }
        if (genreAdapter != null) {
            genreAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * Restarts the browse list: re-enables load-more, undoes the failure state, invalidates
     * pending replies, returns to offset 0 and empties the adapters. Search types fall through the
     * switch, so for them this only clears the screen.
     */
    public void reFresh() {
        if (musicBinding != null) {
            musicBinding.refreshLayout.setEnableLoadMore(true);
            musicBinding.emptyReminds.setVisibility(View.GONE);
            musicBinding.refreshLayout.setVisibility(View.VISIBLE);
        }
        // Must come before the new request is sent; otherwise a reply from the old query would
        // still match and be appended to the cleared list.
        requestGeneration++;
        startIndex = 0;
        clearAdapter();

        switch (type) {
            case 101:
            case 102:
                getMusicDataForArtistId();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                getMusicData();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a new search from offset 0 with the given text; the stored text also decides what
     * later pull-downs and load-mores do.
     */
    public void reSearch(String searchText) {
        this.searchText = searchText;
        if (musicBinding != null) {
            musicBinding.refreshLayout.setEnableLoadMore(true);
        }
        requestGeneration++;
        startIndex = 0;
        clearAdapter();

        getSearchData();
    }

    /**
     * Clears the filter strings, the selections and the choice lists, then fetches fresh choices
     * for the current library.
     */
    private void reSetFilter() {
        clearFilter();
        styleSelectList.clear();
        studioSelectList.clear();
        yearSelectList.clear();
        styleList.clear();
        studioList.clear();
        yearList.clear();
        getFilter();
    }

    private void reSetSort() {
        // The default sort field depends on isJellyfit: "Name" when true, "SortName" otherwise;
        // the order goes back to ascending.
        if (EmbyApi.getInstance(getContext()).isJellyfit()) {
            sortBy = "Name";
        } else {
            sortBy = "SortName";
        }
        sortOrder = "Ascending";
        sortPosition = 0;
    }

    /**
     * Stores the chosen sort and reloads from the first page, so a new order never mixes with
     * pages fetched under the old one.
     */
    public void setSort(int position, String sortBy, String sortOrder) {
        sortPosition = position;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        reFresh();
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void getFilter() {
        getEmbyScreen();
    }

    /**
     * Loads the available filter values for this library and type; entries are matched by key, and
     * each of "styles", "studios" and "years" replaces its list only when present. Failures are
     * ignored, so the lists keep their old contents.
     */
    private void getEmbyScreen() {
        EmbyApi.getInstance(getContext()).getEmbyScreen(libraryId, contentType).enqueue(new Callback<EmbyFilterBean>() {
            @Override
            public void onResponse(Call<EmbyFilterBean> call, Response<EmbyFilterBean> response) {
                EmbyFilterBean filterBean = response.body();
                if (filterBean != null && filterBean.getData() != null) {
                    for (EmbyFilterBean.Data data : filterBean.getData()) {
                        if (TextUtils.equals(data.getKey(), "styles")) {
                            styleList.clear();
                            styleList.addAll(data.getItems());
                        }
                        if (TextUtils.equals(data.getKey(), "studios")) {
                            studioList.clear();
                            studioList.addAll(data.getItems());
                        }
                        if (TextUtils.equals(data.getKey(), "years")) {
                            yearList.clear();
                            yearList.addAll(data.getItems());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EmbyFilterBean> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the live list, not a copy; a later filter fetch changes what the caller holds.
     */
    public List<EmbyFilterBean.Data.Item> getYearList() {
        return yearList;
    }

    public List<EmbyFilterBean.Data.Item> getStyleList() {
        return styleList;
    }

    public List<EmbyFilterBean.Data.Item> getStudioList() {
        return studioList;
    }

    public List<Integer> getStyleSelectList() {
        return styleSelectList;
    }

    public List<Integer> getYearSelectList() {
        return yearSelectList;
    }

    public List<Integer> getStudioSelectList() {
        return studioSelectList;
    }

    /**
     * Stores the given selection lists by reference, rebuilds the three filter strings from them
     * and reloads. Styles and studios send item ids, years send item names, each joined with
     * commas: selecting positions 0 and 2 of styles with ids "a", "b" and "c" gives "a,c".
     * Positions must be valid for the current choice lists.
     */
    public void setFilter(List<Integer> styleSelectList, List<Integer> yearSelectList, List<Integer> studioSelectList) {
        this.styleSelectList = styleSelectList;
        this.yearSelectList = yearSelectList;
        this.studioSelectList = studioSelectList;

        // The strings are built with +=, so they are emptied first; without this a second call
        // would append to the first call's values.
        clearFilter();
        for (int i = 0; i < styleSelectList.size(); i++) {
            if (i == styleSelectList.size() - 1) {
                styles += styleList.get(styleSelectList.get(i)).getId();
            } else {
                styles += styleList.get(styleSelectList.get(i)).getId() + ",";
            }
        }
        for (int i = 0; i < studioSelectList.size(); i++) {
            if (i == studioSelectList.size() - 1) {
                studios += studioList.get(studioSelectList.get(i)).getId();
            } else {
                studios += studioList.get(studioSelectList.get(i)).getId() + ",";
            }
        }

        for (int i = 0; i < yearSelectList.size(); i++) {
            if (i == yearSelectList.size() - 1) {
                years += yearList.get(yearSelectList.get(i)).getName();
            } else {
                years += yearList.get(yearSelectList.get(i)).getName() + ",";
            }
        }
        reFresh();
    }

    /**
     * Empties only the strings sent to the server; the selection lists are kept.
     */
    public void clearFilter() {
        styles = "";
        studios = "";
        years = "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with the shared MusicManager while attached and removed again in onDetach, so
        // state updates only come in between.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Receives playback state through the MusicView annotation, stores it in MusicManager and
     * passes it to the song adapter if one exists; other list types ignore it.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (musicAdapter != null) {
            musicAdapter.setPlayState(musicState);
        }
    }

}
