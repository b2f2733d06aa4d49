/*
 * Shows one paged list (tracks, playlists, genre or mood categories, albums or artists) chosen by
 * the int type given to the constructor, and loads its items from KKBoxDataApi with Retrofit. On
 * the first onCreateView, initView picks a layout manager and one adapter for that type, then
 * initRequestData runs reFresh, and getData sends the request that matches the type. Each callback
 * passes the body to a show method, which replaces the adapter list at offset 0 or appends it
 * otherwise and may set the no-more-data flag; setFreshOrMoreGone then ends the refresh animations
 * and toggles the empty view. Pull-down refresh resets offset to 0, pull-up load-more advances it
 * by limit, and a failed request moves it back. EventBus and MusicManager registration is paired
 * across onAttach and onDetach, taps send play requests through KKBoxDeviceApi, and playback state
 * reaches the track adapter through onStateChanged.
 */
package com.selnolia.kkbox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SpaceItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.activity.KKBoxPlayListActivity;
import com.selnolia.kkbox.adapter.BoxAlbumAdapter;
import com.selnolia.kkbox.adapter.BoxArtistAdapter;
import com.selnolia.kkbox.adapter.BoxChartAdapter;
import com.selnolia.kkbox.adapter.BoxGenreAdapter;
import com.selnolia.kkbox.adapter.BoxTrackAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.base.KKBoxBaseFragment;
import com.selnolia.kkbox.databinding.FragmentBoxListBinding;
import com.selnolia.kkbox.dialog.KKBoxTrackMenuDialog;
import com.selnolia.kkbox.dialog.OnDialogClickListener;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxAlbumQuery;
import com.selnolia.kkboxapi.bean.BoxArtistQuery;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxGenreQuery;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;
import com.selnolia.kkboxapi.bean.BoxRecommendedTrack;
import com.selnolia.kkboxapi.bean.BoxSearchQuery;
import com.selnolia.kkboxapi.bean.BoxThemeInfo;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.config.KKBoxDataContract;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxListFragment extends KKBoxBaseFragment {
    /**
     * Decides both which adapter initView builds and which request getData sends; only the
     * constructors set it, so the no-argument constructor leaves it at 0.
     */
    private int type;
    /**
     * Index of the first item of the page being requested: reFresh sets it to 0, getMore adds
     * limit, and each failure callback subtracts limit with a floor of 0. For example, after two
     * load-mores it is 100, and a failure on that page brings it back to 50.
     */
    private int offset = 0;
    /**
     * Page size sent with every paged request and used in the show methods' no-more-data test
     * (offset + limit compared with the reported total).
     */
    private int limit = 50;
    /**
     * Inflated once in onCreateView and kept for the fragment's lifetime; initRequestData checks
     * it for null, so calls made before the view exists only store state.
     */
    private FragmentBoxListBinding mBinding;
    /**
     * Identifier forwarded to most API calls, to playMusic and to the track menu dialog; it stays
     * null when the one-argument constructor is used.
     */
    private String itemId;
    private ClassicsHeader classicsHeader;
    private ClassicsFooter classicsFooter;
    private BoxTrackAdapter trackAdapter;
    private BoxChartAdapter playlistAdapter;
    private BoxGenreAdapter genreAdapter;
    private BoxAlbumAdapter albumAdapter;
    private BoxArtistAdapter artistAdapter;
    /**
     * Album handed to the track adapter by getAlbumTracks when the host activity is not a
     * KKBoxPlayListActivity; set through setAlbum.
     */
    private BoxAlbum album;
    /**
     * Starts empty, so searchData sends nothing until setSearchText supplies text that differs
     * from this value.
     */
    private String searchText = "";
    /**
     * Derived from type in searchData, and read again in the search response to choose which part
     * of BoxSearchQuery is shown.
     */
    private String searchType = "";
    /**
     * Optional receiver of the total item count and of a cover image URL, both taken from each
     * track page in showTrackData.
     */
    private SummaryListener summaryListener;
    /**
     * Most recent search request, kept so the next searchData call can cancel it before sending a
     * new one.
     */
    private Call<BoxSearchQuery> searchCall;

    /**
     * Leaves type at 0 and itemId null.
     */
    public BoxListFragment() {
    }

    /**
     * Used for lists that belong to one item, such as a playlist, album, artist or station, whose
     * id is sent with each request.
     */
    public BoxListFragment(int type, String itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    /**
     * Used for lists that need no item id, such as favorites, search or categories; itemId stays
     * null.
     */
    public BoxListFragment(int type) {
        this.type = type;
    }

    /**
     * Called on the main thread for every String posted to the default EventBus while the fragment
     * is attached. It only acts in the my-playlist list and only for a non-empty id, removing the
     * matching playlist row locally without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myPlaylistAdapterRefresh(String id) {
        if (type == KKBoxDataContract.KKBOX_MY_PLAYLIST && !TextUtils.isEmpty(id)) {
            deletePlaylistItemAndRefresh(id);
        }
    }

    /**
     * Reloads only when the text actually changes; TextUtils.equals treats two nulls as equal.
     * Setting "rock" twice sends one search. If the view is not built yet, initRequestData does
     * nothing and the stored text is used when initView issues the first request.
     */
    public void setSearchText(String searchText) {
        if (!TextUtils.equals(searchText, this.searchText)) {
            this.searchText = searchText;
            initRequestData();
        }
    }

    /**
     * Starts playback from the first loaded track with isInsert true and isRandom false; does
     * nothing when no track adapter exists or it has no rows.
     */
    public void playAll() {
        if (trackAdapter != null && trackAdapter.getItemCount() > 0) {
            BoxTrack boxTrack = trackAdapter.getItem(0);
            if (boxTrack != null) {
                playMusic(type, itemId, true, false, boxTrack.getId());
            }
        }
    }

    /**
     * Picks a uniform start row in [0, itemCount): with 50 loaded rows the index is 0 to 49. Only
     * loaded rows can be chosen, and isRandom is sent as true.
     */
    public void shufflePlayAll() {
        if (trackAdapter != null && trackAdapter.getItemCount() > 0) {
            int index = new Random().nextInt(trackAdapter.getItemCount());
            BoxTrack boxTrack = trackAdapter.getItem(index);
            if (boxTrack != null) {
                playMusic(type, itemId, true, true, boxTrack.getId());
            }
        }
    }

    /**
     * Removes the playlist row from the adapter only; no request is sent, so the next reFresh
     * reloads from the server.
     */
    public void deletePlaylistItemAndRefresh(String id) {
        if (type == KKBoxDataContract.KKBOX_MY_PLAYLIST) {
            if (playlistAdapter != null) {
                playlistAdapter.removeByPlaylistId(id);
            }
        }
    }

    /**
     * Registration happens before the view exists, so events can arrive while every adapter is
     * still null; myPlaylistAdapterRefresh and onStateChanged both tolerate that.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        MusicManager.getInstance().attach(this);
    }

    /**
     * Undoes both registrations from onAttach; skipping this would keep the detached fragment
     * receiving EventBus and MusicManager calls.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        MusicManager.getInstance().detach(this);
    }

    /**
     * The binding is built only on the first call, and later calls return the same root, so
     * initView and the first request run once per fragment instance and the loaded rows survive
     * view recreation.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = FragmentBoxListBinding.inflate(getLayoutInflater());
            initView();
        }
        return mBinding.getRoot();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Header and footer are kept in fields so the state listener below can toggle their
        // visibility.
        classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);
        mBinding.refreshLayout.setFooterInsetStart(85);
        // Pull-down refresh is off by default; the type switch below turns it back on for the
        // search, favorite album, favorite playlist and my-playlist types.
        mBinding.refreshLayout.setEnableRefresh(false);
        // Pull-down reloads from offset 0, clearing the current rows first.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        // Pull-up requests the next page after the rows already shown.
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
        // Only onStateChanged does any work here; the other callbacks are empty.
        mBinding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Header and footer are hidden once the layout is idle or has finished, the header
                // is shown while pulling down or refreshing, and the footer is shown while pulling
                // up or loading, so each indicator is visible only during its own gesture.
                switch (newState) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        if (classicsHeader != null) {
                            classicsHeader.setVisibility(View.INVISIBLE);
                        }
                        if (classicsFooter != null) {
                            classicsFooter.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case Refreshing:
                    case ReleaseToRefresh:
                    case PullDownToRefresh:
                        if (classicsHeader != null) {
                            classicsHeader.setVisibility(View.VISIBLE);
                        }
                        break;
                    case Loading:
                    case ReleaseToLoad:
                    case PullUpToLoad:
                        if (classicsFooter != null) {
                            classicsFooter.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Each case builds exactly one adapter and leaves the others null, which checkAdapter and
        // setAdapterEmpty rely on when they test every adapter field. The two fall-throughs enable
        // refresh for a search type and then share the setup of the matching browse list.
        switch (type) {
            case KKBoxDataContract.KKBOX_SEARCH_TRACK:
                mBinding.refreshLayout.setEnableRefresh(true);
                // fall through: track search uses the track list
            case KKBoxDataContract.KKBOX_PLAYLIST_DAILY:
            case KKBoxDataContract.KKBOX_PLAYLIST_ID:
            case KKBoxDataContract.KKBOX_ALBUM_ID:
            case KKBoxDataContract.KKBOX_ARTIST_TRACK:
            case KKBoxDataContract.KKBOX_FAVORITE_TRACK:
            case KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID:
            case KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID:
            case KKBoxDataContract.KKBOX_RADIO_STYLE_ID:
            case KKBoxDataContract.KKBOX_ALL_TRACK:
            case KKBoxDataContract.KKBOX_PLAY_HISTORY:
                freshHeadTop();
                setTrackAdapter();
                break;
            case KKBoxDataContract.KKBOX_PLAYLIST_LIST:
                // A layoutId of 0 selects the grid layout with side padding.
                setPlayListAdapter(0);
                break;
            case KKBoxDataContract.KKBOX_GENRE_LIST:
            case KKBoxDataContract.KKBOX_MOOD_LIST:
                setGenreListAdapter();
                break;
            case KKBoxDataContract.KKBOX_AlBUM_LIST:
                setAlbumListAdapter(0);
                break;
            case KKBoxDataContract.KKBOX_SEARCH_ALBUM:
            case KKBoxDataContract.KKBOX_FAVORITE_ALBUM:
                mBinding.refreshLayout.setEnableRefresh(true);
                // Passing a row layout selects a vertical list that uses that layout for each row.
                setAlbumListAdapter(R.layout.item_box_playlist_line);
                break;
            case KKBoxDataContract.KKBOX_SEARCH_PLAYLIST:
            case KKBoxDataContract.KKBOX_FAVORITE_PLAYLIST:
            case KKBoxDataContract.KKBOX_MY_PLAYLIST:
                mBinding.refreshLayout.setEnableRefresh(true);
                setPlayListAdapter(R.layout.item_box_playlist_line);
                break;
            case KKBoxDataContract.KKBOX_SEARCH_ARTIST:
                mBinding.refreshLayout.setEnableRefresh(true);
                // fall through: artist search uses the artist list
            case KKBoxDataContract.KKBOX_ARTIST_ARTIST:
                // The artist list only gets the empty-view padding; unlike the track lists, it
                // does not change the drag rate.
                setEmptyTop();
                setArtistAdapter();
                break;
            case KKBoxDataContract.KKBOX_ARTIST_ALBUM:
                setAlbumListAdapter(R.layout.item_box_playlist_line);
                break;
        }
        // Runs after the adapter is created, because the show methods call the adapter that
        // matches type without checking it for null.
        initRequestData();
    }

    /**
     * Used for the track lists: sets the refresh drag rate to 1 and applies the empty-view top
     * padding.
     */
    public void freshHeadTop() {
        mBinding.refreshLayout.setDragRate(1);
        setEmptyTop();
    }

    public void setEmptyTop() {
        // Calls getContext without a null check, so it has to run while the fragment is attached;
        // in this class only initView calls it.
        mBinding.emptyLayout.setPadding(0, (int) getContext().getResources().getDimension(R.dimen.sw_45dp), 0, 0);
    }

    /**
     * 初始化请求数据
     */
    public void initRequestData() {
        if (mBinding != null) {
            mBinding.pbLoad.setVisibility(View.VISIBLE);
            reFresh();
        }
    }

    /**
     * 设置曲目列表Adapter
     */
    private void setTrackAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        trackAdapter = new BoxTrackAdapter(getContext());
        trackAdapter.setType(type);
        mBinding.recyclerView.setAdapter(trackAdapter);
        trackAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxTrack>() {
            @Override
            public void itemClick(BoxTrack data, int position) {
                playMusic(type, itemId, false, false, data.getId());
            }
        });
        trackAdapter.setItemMoreListener(new BaseRecyclerAdapter.ItemMoreListener<BoxTrack>() {
            @Override
            public void itemMore(BoxTrack data, int position) {
                showTrackMenuDialog(data, position);
            }
        });
    }

    /**
     * 设置列表Adapter
     */
    private void setPlayListAdapter(int layoutId) {
        playlistAdapter = new BoxChartAdapter(getContext());
        if (layoutId == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, GridLayoutManager.VERTICAL, false);
            mBinding.recyclerView.setLayoutManager(gridLayoutManager);
            mBinding.recyclerView.setPadding((int) getContext().getResources().getDimension(R.dimen.sw_15dp),
                    0, (int) getContext().getResources().getDimension(R.dimen.sw_6dp), 0);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            mBinding.recyclerView.setLayoutManager(linearLayoutManager);
            playlistAdapter.setLayoutId(layoutId);
        }
        playlistAdapter.setType(type);
        playlistAdapter.setListener(this::switchFragment);
        mBinding.recyclerView.setAdapter(playlistAdapter);
    }

    /**
     * 设置专辑Adapter
     */
    private void setAlbumListAdapter(int layoutId) {
        albumAdapter = new BoxAlbumAdapter(getContext());
        if (layoutId == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, GridLayoutManager.VERTICAL, false);
            mBinding.recyclerView.setLayoutManager(gridLayoutManager);
            mBinding.recyclerView.setPadding((int) getContext().getResources().getDimension(R.dimen.sw_15dp),
                    0, (int) getContext().getResources().getDimension(R.dimen.sw_6dp), 0);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            mBinding.recyclerView.setLayoutManager(linearLayoutManager);
            albumAdapter.setLayoutId(layoutId);
        }
        albumAdapter.setType(type);
        albumAdapter.setListener(this::switchFragment);
        mBinding.recyclerView.setAdapter(albumAdapter);
    }

    /**
     * 设置Genre Adapter
     */
    private void setGenreListAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), OrientationUtil.getOrientation() ? 3 : 6, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        genreAdapter = new BoxGenreAdapter(getContext());
        genreAdapter.setFragmentListener(this::switchFragment);
        genreAdapter.setType(type);
        mBinding.recyclerView.setAdapter(genreAdapter);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 5, 0,
                10, 1));
    }

    /**
     * 设置Artist Adapter
     */
    private void setArtistAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        artistAdapter = new BoxArtistAdapter(getContext());
        artistAdapter.setType(type);
        artistAdapter.setListener(this::switchFragment);
        mBinding.recyclerView.setAdapter(artistAdapter);
    }

    /**
     * 重新刷新
     */
    private void reFresh() {
        offset = 0;
        mBinding.refreshLayout.setNoMoreData(false);
        setAdapterEmpty();
        getData();
    }

    /**
     * 上拉加载更多
     */
    private void getMore() {
        offset = offset + limit;
        getData();
    }

    /**
     * 清空所有Adapter
     */
    private void setAdapterEmpty() {
        if (trackAdapter != null) {
            trackAdapter.setList(new ArrayList<>());
            trackAdapter.refreshInit();
        }
        if (playlistAdapter != null) {
            playlistAdapter.setList(new ArrayList<>());
        }
        if (genreAdapter != null) {
            genreAdapter.setList(new ArrayList<>());
        }
        if (albumAdapter != null) {
            albumAdapter.setList(new ArrayList<>());
        }
        if (artistAdapter != null) {
            artistAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * 根据规定的type来获取数据
     */
    private void getData() {
        switch (type) {
            case KKBoxDataContract.KKBOX_SEARCH_TRACK:
            case KKBoxDataContract.KKBOX_SEARCH_ALBUM:
            case KKBoxDataContract.KKBOX_SEARCH_PLAYLIST:
            case KKBoxDataContract.KKBOX_SEARCH_ARTIST:
                searchData();
                break;
            case KKBoxDataContract.KKBOX_PLAYLIST_DAILY:
                getDailyRecommended();
                break;
            case KKBoxDataContract.KKBOX_PLAYLIST_ID:
                getPlaylistTracks();
                break;
            case KKBoxDataContract.KKBOX_ALBUM_ID:
                getAlbumTracks();
                break;
            case KKBoxDataContract.KKBOX_ARTIST_TRACK:
                getArtistTracks();
                break;
            case KKBoxDataContract.KKBOX_FAVORITE_TRACK:
                getFavoriteTracks();
                break;
            case KKBoxDataContract.KKBOX_PRIVATE_PLAYLIST_ID:
                getMyPlaylistTracks();
                break;
            case KKBoxDataContract.KKBOX_HISTORY_PLAYLIST_ID:
                getRecommendedSeedTracksByTrackId();
                break;
            case KKBoxDataContract.KKBOX_RADIO_STYLE_ID:
                getStyleStationTracks();
                break;
            case KKBoxDataContract.KKBOX_PLAYLIST_LIST:
                getPlaylistList();
                break;
            case KKBoxDataContract.KKBOX_GENRE_LIST:
                getGenreList();
                break;
            case KKBoxDataContract.KKBOX_MOOD_LIST:
                getMoodList();
                break;
            case KKBoxDataContract.KKBOX_AlBUM_LIST:
                getAlbumList();
                break;
            case KKBoxDataContract.KKBOX_ARTIST_ALBUM:
                getArtistAlbums();
                break;
            case KKBoxDataContract.KKBOX_ARTIST_ARTIST:
                getArtistArtists();
                break;
            case KKBoxDataContract.KKBOX_ALL_TRACK:
                getFavoriteTracks();
                break;
            case KKBoxDataContract.KKBOX_FAVORITE_ALBUM:
                getFavoriteAlbums();
                break;
            case KKBoxDataContract.KKBOX_FAVORITE_PLAYLIST:
                getFavoritePlaylists();
                break;
            case KKBoxDataContract.KKBOX_MY_PLAYLIST:
                getMyPlaylists();
                break;
        }
    }

    /**
     * 获取Track请求
     */
    private void requestTrackData(Call<BoxTrackQuery> call) {
        call.enqueue(new Callback<BoxTrackQuery>() {
            @Override
            public void onResponse(Call<BoxTrackQuery> call, Response<BoxTrackQuery> response) {
                BoxTrackQuery trackQuery = response.body();
                if (trackQuery != null) {
                    showTrackData(trackQuery);
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxTrackQuery> call, Throwable t) {
                // Moves offset back to the page that failed, with a floor of 0: a failure at
                // offset 100 leaves 50, so the next getMore asks for 100 again.
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 展示获取的Track数据
     */
    private void showTrackData(BoxTrackQuery boxTrackQuery) {
        // At offset 0 the adapter list is replaced, otherwise the page is appended. Any exception,
        // for example from a missing summary, is printed and then ignored, and the caller still
        // runs setFreshOrMoreGone afterwards.
        try {
            if (offset == 0) {
                trackAdapter.setList(boxTrackQuery.getData());
            } else {
                trackAdapter.addList(boxTrackQuery.getData());
            }
            // Paging ends once this page reaches the total reported for the query, or
            // once a page arrives with no items; reFresh clears this flag again.
            if (offset + limit >= boxTrackQuery.getSummary().getTotal() || boxTrackQuery.getData().size() == 0) {
                mBinding.refreshLayout.setNoMoreData(true);
            }
            // The listener receives the query total and the cover of the first track's album. The
            // image index depends on how many images there are: 1 image gives index 0, 2 give 1, 3
            // give 2, and 4 or more fall back to 0.
            if (summaryListener != null) {
                summaryListener.getSummary(boxTrackQuery.getSummary().getTotal());
                if (boxTrackQuery.getData() != null && boxTrackQuery.getData().size() > 0) {
                    BoxTrack boxTrack = boxTrackQuery.getData().get(0);
                    if (boxTrack != null && boxTrack.getAlbum() != null && boxTrack.getAlbum().getImages() != null && boxTrack.getAlbum().getImages().size() > 0) {
                        int size = boxTrack.getAlbum().getImages().size();
                        int index = 0;
                        switch (size) {
                            case 2:
                                index = 1;
                                break;
                            case 3:
                                index = 2;
                                break;
                        }
                        // URL taken from the chosen entry; the chain above has already checked
                        // that the track, its album and a non-empty image list exist.
                        summaryListener.getTrackImage(boxTrack.getAlbum().getImages().get(index).getUrl());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取playlist请求
     */
    private void requestPlaylistData(Call<BoxPlaylistQuery> call) {
        call.enqueue(new Callback<BoxPlaylistQuery>() {
            @Override
            public void onResponse(Call<BoxPlaylistQuery> call, Response<BoxPlaylistQuery> response) {
                BoxPlaylistQuery playlistQuery = response.body();
                if (playlistQuery != null) {
                    showPlaylistData(playlistQuery);
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxPlaylistQuery> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 展示获取的playlist数据
     */
    private void showPlaylistData(BoxPlaylistQuery boxPlaylistQuery) {
        // Same paging rule as showTrackData. With offset 50, limit 50 and total 80, 100 >= 80, so
        // the no-more-data flag is set and the footer stops offering more.
        try {
            if (offset == 0) {
                playlistAdapter.setList(boxPlaylistQuery.getData());
            } else {
                playlistAdapter.addList(boxPlaylistQuery.getData());
            }
            if (offset + limit >= boxPlaylistQuery.getSummary().getTotal() || boxPlaylistQuery.getData().size() == 0) {
                mBinding.refreshLayout.setNoMoreData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示获取的artist数据
     */
    private void showArtistData(BoxArtistQuery boxArtistQuery) {
        // Unlike the other show methods, this one calls setFreshOrMoreGone itself on both the
        // normal and the exception path. The response callback in getArtistArtists calls nothing
        // else when the body is present.
        try {
            if (offset == 0) {
                artistAdapter.setList(boxArtistQuery.getData());
            } else {
                artistAdapter.addList(boxArtistQuery.getData());
            }
            if (offset + limit >= boxArtistQuery.getSummary().getTotal() || boxArtistQuery.getData().size() == 0) {
                mBinding.refreshLayout.setNoMoreData(true);
            }
            setFreshOrMoreGone();
        } catch (Exception e) {
            e.printStackTrace();
            setFreshOrMoreGone();
        }
    }

    /**
     * 获取分类请求
     */
    private void requestGenreData(Call<BoxGenreQuery> call) {
        call.enqueue(new Callback<BoxGenreQuery>() {
            @Override
            public void onResponse(Call<BoxGenreQuery> call, Response<BoxGenreQuery> response) {
                BoxGenreQuery genreQuery = response.body();
                if (genreQuery != null) {
                    showGenreData(genreQuery);
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxGenreQuery> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 展示获取的分类数据
     */
    private void showGenreData(BoxGenreQuery boxGenreQuery) {
        // Replaces the list at offset 0 and appends otherwise; the no-more-data test compares
        // offset + limit with the total.
        try {
            if (offset == 0) {
                genreAdapter.setList(boxGenreQuery.getData());
            } else {
                genreAdapter.addList(boxGenreQuery.getData());
            }
            if (offset + limit >= boxGenreQuery.getSummary().getTotal() || boxGenreQuery.getData().size() == 0) {
                mBinding.refreshLayout.setNoMoreData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取专辑列表请求
     */
    private void requestAlbumData(Call<BoxAlbumQuery> call) {
        call.enqueue(new Callback<BoxAlbumQuery>() {
            @Override
            public void onResponse(Call<BoxAlbumQuery> call, Response<BoxAlbumQuery> response) {
                BoxAlbumQuery albumQuery = response.body();
                if (albumQuery != null) {
                    showAlbumData(albumQuery);
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxAlbumQuery> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 展示获取的专辑数据
     */
    private void showAlbumData(BoxAlbumQuery boxAlbumQuery) {
        // Same replace-or-append and end-of-data logic as the other show methods, with exceptions
        // printed and ignored.
        try {
            if (offset == 0) {
                albumAdapter.setList(boxAlbumQuery.getData());
            } else {
                albumAdapter.addList(boxAlbumQuery.getData());
            }
            if (offset + limit >= boxAlbumQuery.getSummary().getTotal() || boxAlbumQuery.getData().size() == 0) {
                mBinding.refreshLayout.setNoMoreData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据请求完成后，停止刷新，停止加载更多,检测显示空布局
     */
    private void setFreshOrMoreGone() {
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        mBinding.pbLoad.setVisibility(View.GONE);
        checkAdapter();
    }

    /**
     * 检测显示空布局
     */
    private void checkAdapter() {
        if (trackAdapter != null) {
            mBinding.emptyLayout.setVisibility(trackAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
        if (playlistAdapter != null) {
            mBinding.emptyLayout.setVisibility(playlistAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
        if (genreAdapter != null) {
            mBinding.emptyLayout.setVisibility(genreAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
        if (albumAdapter != null) {
            mBinding.emptyLayout.setVisibility(albumAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
        if (artistAdapter != null) {
            mBinding.emptyLayout.setVisibility(artistAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    /******************************Service请求数据*********************************/

    /**
     * 获取风格电台的列表
     */
    private void getStyleStationTracks() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getStyleStationTracks(itemId, offset, limit));
    }

    /**
     * 获取Daily Recommended歌曲列表
     */
    private void getDailyRecommended() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getDailyRecommendedTracks(offset, limit));
    }

    /**
     * 获取播放列表的歌曲
     */
    private void getPlaylistTracks() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getTrackListByPlaylistId(itemId, offset, limit));
    }

    /**
     * 获取我喜爱的Track列表
     */
    private void getFavoriteTracks() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getFavoriteTracks(offset, limit));
    }

    /**
     * 获取我喜爱的专辑
     */
    private void getFavoriteAlbums() {
        requestAlbumData(KKBoxDataApi.getInstance(getContext()).getFavoriteAlbums(offset, limit));
    }

    /**
     * 获取我喜爱的Playlist
     */
    private void getFavoritePlaylists() {
        requestPlaylistData(KKBoxDataApi.getInstance(getContext()).getFavoritePlaylists(offset, limit));
    }

    /**
     * 获取我的Playlist
     */
    private void getMyPlaylists() {
        requestPlaylistData(KKBoxDataApi.getInstance(getContext()).getMyPlaylists(offset, limit));
    }

    /**
     * 获取我的Playlist的歌曲
     */
    private void getMyPlaylistTracks() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getTracksByPrivatePlaylistId(itemId, offset, limit));
    }

    /**
     * 获取根据此Track的推荐列表
     */
    private void getRecommendedSeedTracksByTrackId() {
        // The recommendation response wraps a BoxTrackQuery, which is unwrapped and passed to
        // showTrackData when present, so paging follows the track rules.
        KKBoxDataApi.getInstance(getContext()).getRecommendedSeedTracksByTrackId(itemId, offset, limit).enqueue(new Callback<BoxRecommendedTrack>() {
            @Override
            public void onResponse(Call<BoxRecommendedTrack> call, Response<BoxRecommendedTrack> response) {
                BoxRecommendedTrack recommendedTrack = response.body();
                if (recommendedTrack != null && recommendedTrack.getTracks() != null) {
                    showTrackData(recommendedTrack.getTracks());
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxRecommendedTrack> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 获取专辑列表歌曲
     */
    private void getAlbumTracks() {
        // The album is given to the track adapter before every page request: from the host
        // activity when it is a KKBoxPlayListActivity, otherwise from setAlbum. requireActivity
        // throws IllegalStateException when the fragment is not attached.
        if (requireActivity() instanceof KKBoxPlayListActivity) {
            trackAdapter.setAlbum(((KKBoxPlayListActivity) requireActivity()).getBoxAlbum());
        } else {
            trackAdapter.setAlbum(album);
        }
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getTrackListByAlbumId(itemId, offset, limit));
    }

    /**
     * 获取主题列表
     */
    private void getPlaylistList() {
        // The theme response wraps a BoxPlaylistQuery, which feeds showPlaylistData, so this grid
        // pages like the playlist lists.
        KKBoxDataApi.getInstance(getContext()).getFeaturedPlaylistCategoryInfo(itemId, offset, limit).enqueue(new Callback<BoxThemeInfo>() {
            @Override
            public void onResponse(Call<BoxThemeInfo> call, Response<BoxThemeInfo> response) {
                BoxThemeInfo themeInfo = response.body();
                if (themeInfo != null && themeInfo.getPlaylists() != null) {
                    showPlaylistData(themeInfo.getPlaylists());
                }
                setFreshOrMoreGone();
            }

            @Override
            public void onFailure(Call<BoxThemeInfo> call, Throwable t) {
                offset = Math.max(0, offset - limit);
                setFreshOrMoreGone();
            }
        });
    }

    /**
     * 获取分类信息
     */
    public void getGenreList() {
        // Genre categories and mood categories (getMoodList) come from different endpoints but
        // fill the same BoxGenreAdapter.
        requestGenreData(KKBoxDataApi.getInstance(getContext()).getFeaturedPlaylistCategories(offset, limit));
    }

    /**
     * 获取情绪分类信息
     */
    public void getMoodList() {
        requestGenreData(KKBoxDataApi.getInstance(getContext()).getCategories(offset, limit));
    }

    /**
     * 获取专辑列表信息
     */
    public void getAlbumList() {
        // Albums of the category given by itemId, shown in the grid built by
        // setAlbumListAdapter(0).
        requestAlbumData(KKBoxDataApi.getInstance(getContext()).getAlbumListByCategoryId(itemId, offset, limit));
    }

    /**
     * 初始化搜索数据
     */
    private void searchData() {
        // Cancelling the previous call keeps a slow, older response from overwriting results for
        // newer text. The cancelled call's onFailure returns early, so it changes neither offset
        // nor the loading state.
        if (searchCall != null) {
            searchCall.cancel();
        }
        if (TextUtils.isEmpty(searchText)) {
            // Empty text sends no request; reFresh has already cleared the rows, so only the
            // spinner needs hiding.
            mBinding.pbLoad.setVisibility(View.GONE);
        } else {
            // Maps the type to the search category string; the response switch below uses the same
            // four strings.
            if (type == KKBoxDataContract.KKBOX_SEARCH_TRACK) {
                searchType = "track";
            } else if (type == KKBoxDataContract.KKBOX_SEARCH_ALBUM) {
                searchType = "album";
            } else if (type == KKBoxDataContract.KKBOX_SEARCH_PLAYLIST) {
                searchType = "playlist";
            } else if (type == KKBoxDataContract.KKBOX_SEARCH_ARTIST) {
                searchType = "artist";
            }
            searchCall = KKBoxDataApi.getInstance(getContext()).getSearchQuery(searchText, offset, limit, searchType, false);
            searchCall.enqueue(new Callback<BoxSearchQuery>() {
                @Override
                public void onResponse(Call<BoxSearchQuery> call, Response<BoxSearchQuery> response) {
                    BoxSearchQuery searchQuery = response.body();
                    if (searchQuery != null) {
                        // Only the part of the response that matches searchType is shown, because
                        // only the adapter for that category exists.
                        switch (searchType) {
                            case "track":
                                if (searchQuery.getTracks() != null) {
                                    showTrackData(searchQuery.getTracks());
                                }
                                break;
                            case "album":
                                if (searchQuery.getAlbums() != null) {
                                    showAlbumData(searchQuery.getAlbums());
                                }
                                break;
                            case "playlist":
                                if (searchQuery.getPlaylists() != null) {
                                    showPlaylistData(searchQuery.getPlaylists());
                                }
                                break;
                            case "artist":
                                if (searchQuery.getArtists() != null) {
                                    showArtistData(searchQuery.getArtists());
                                }
                                break;
                        }
                    }
                    setFreshOrMoreGone();
                }

                @Override
                public void onFailure(Call<BoxSearchQuery> call, Throwable t) {
                    // A cancelled call means a newer search replaced it, and that search now owns
                    // offset and the loading UI, so nothing is undone here.
                    if (call.isCanceled()) {
                        return;
                    }
                    offset = Math.max(0, offset - limit);
                    setFreshOrMoreGone();
                }
            });
        }
    }

    /**
     * 获取艺术家列表歌曲
     */
    private void getArtistTracks() {
        requestTrackData(KKBoxDataApi.getInstance(getContext()).getTrackListByArtistId(itemId, offset, limit));
    }

    /**
     * 获取艺术家专辑
     */
    private void getArtistAlbums() {
        requestAlbumData(KKBoxDataApi.getInstance(getContext()).getAlbumListByArtistId(itemId, offset, limit));
    }

    /**
     * 获取艺术家的艺术家列表
     */
    private void getArtistArtists() {
        // Always requests the fixed range offset 0, 20 items, ignoring offset and limit. When the
        // body is null, showArtistData is skipped, so the else branch ends loading instead.
        KKBoxDataApi.getInstance(getContext()).getArtistListByArtistId(itemId, 0, 20).enqueue(new Callback<BoxArtistQuery>() {
            @Override
            public void onResponse(Call<BoxArtistQuery> call, Response<BoxArtistQuery> response) {
                BoxArtistQuery artistQuery = response.body();
                if (artistQuery != null) {
                    showArtistData(artistQuery);
                } else {
                    setFreshOrMoreGone();
                }
            }

            @Override
            public void onFailure(Call<BoxArtistQuery> call, Throwable t) {
                setFreshOrMoreGone();
            }
        });
        // Set right after enqueueing, so the footer never offers another page for this single-page
        // list.
        mBinding.refreshLayout.setNoMoreData(true);
    }

    /******************************Dialog展示列表*********************************/

    /**
     * 展示歌曲的menu dialog
     */
    public void showTrackMenuDialog(BoxTrack boxTrack, int position) {
        // The dialog receives the track, the list type, the current item id and the row position.
        // Its callback reports a code and a flag that this fragment applies to the row and to the
        // track object.
        KKBoxTrackMenuDialog trackMenuDialog = new KKBoxTrackMenuDialog(getContext());
        trackMenuDialog.setBoxTrack(boxTrack, type).setCurrentPlaylistId(itemId).setRemovePosition(position).setFragmentListener(this::switchFragment)
                .setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean isTrue, int type) {
                if (type == 2) {
                    // Code 2 removes the row only in the favorite-tracks list and clears
                    // explicitness on the track in every list; code 1 sets it.
                    if (BoxListFragment.this.type == KKBoxDataContract.KKBOX_FAVORITE_TRACK) {
                        trackAdapter.removeItem(position);
                    }
                    boxTrack.setExplicitness(false);
                } else if (type == 1) {
                    boxTrack.setExplicitness(true);
                } else if (type == 4) {
                    if (isTrue) {
                        // Code 4 with a true flag removes the row at the position captured when
                        // the dialog opened.
                        trackAdapter.removeItem(position);
                        // Rebinds every row from the removed position to the end. After removing
                        // row 3 of 10, 9 rows remain and 6 rows (3 to 8) are bound again with
                        // their new positions.
                        trackAdapter.notifyItemRangeChanged(position, trackAdapter.getItemCount() - position);
                    }
                }
            }
        }).show();
    }

    /**
     * Used only when the host activity is not a KKBoxPlayListActivity; it must be called before
     * the first album-track request, which initView sends.
     */
    public void setAlbum(BoxAlbum album) {
        this.album = album;
    }

    public void setSummaryListener(SummaryListener summaryListener) {
        this.summaryListener = summaryListener;
    }

    /**
     * getTrackImage has an empty default, so an implementation may supply only getSummary.
     */
    public interface SummaryListener {
        void getSummary(int count);

        default void getTrackImage(String url) {
        }
    }

    /**
     * Sends the play request and ignores both the response and any failure; the list's playing
     * state changes only through onStateChanged.
     */
    @Override
    public void playMusic(int type, String itemId, boolean isInsert, boolean isRandom, String id) {
        KKBoxDeviceApi.getInstance(getContext()).playKKBoxMusic(type, itemId, isInsert, isRandom, id).enqueue(new Callback<BoxDeviceBase>() {
            @Override
            public void onResponse(Call<BoxDeviceBase> call, Response<BoxDeviceBase> response) {

            }

            @Override
            public void onFailure(Call<BoxDeviceBase> call, Throwable t) {

            }
        });
    }

    /**
     * Marked with MusicView, and the fragment attaches itself to MusicManager in onAttach. The
     * state is stored back into MusicManager and forwarded to the track adapter when one exists;
     * other list types ignore it.
     */
    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (trackAdapter != null) {
            trackAdapter.setPlayState(state);
        }
    }
}
