/*
 * Shows one scrollable list whose kind is picked by the integer type: tracks, albums, playlists,
 * artists or column tiles. initView sets up the pull-to-refresh layout and calls setAdapter, which
 * picks a layout manager and adapter for the type. It then starts the first load through
 * initRequestData, reFresh and getData, which routes to an API call or to data passed in. Each
 * onSuccess hands its page to a show*Data helper, which replaces the list on page 0 and appends
 * later pages, then ends with checkAdapterIsEmpty and finishLoading. pageNo, binding and the one
 * adapter field set for the type are shared by all these paths. Setters for search text, sort and
 * filters reload only once binding exists; playback starts from play, shufflePlay or a track
 * click, and MusicManager pushes play state to the track rows.
 */
package com.selnolia.sonymusic.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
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
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyAlbumActivity;
import com.selnolia.sonymusic.activity.SonyPlaylistActivity;
import com.selnolia.sonymusic.adapter.SonyAlbumAdapter;
import com.selnolia.sonymusic.adapter.SonyArtistAdapter;
import com.selnolia.sonymusic.adapter.SonyColumnAdapter;
import com.selnolia.sonymusic.adapter.SonyPlaylistAdapter;
import com.selnolia.sonymusic.adapter.SonyTrackAdapter;
import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.FragmentSonyListBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusic.dialog.SonyTrackMenuDialog;
import com.selnolia.sonymusic.pad.SonyAlbumFragment;
import com.selnolia.sonymusic.pad.SonyPlayListAcFragment;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusic.viewmodel.HomeVM;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.Content;
import com.selnolia.sonymusiclibrary.bean.ResourcePage;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.bean.SonyArtistPage;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyChartBean;
import com.selnolia.sonymusiclibrary.bean.SonyFavoriteQuery;
import com.selnolia.sonymusiclibrary.bean.SonyMyPlaylistDetail;
import com.selnolia.sonymusiclibrary.bean.SonyMyPlaylistPage;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistDetail;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistPage;
import com.selnolia.sonymusiclibrary.bean.SonyRecommendBean;
import com.selnolia.sonymusiclibrary.bean.SonyRecommendTrackBean;
import com.selnolia.sonymusiclibrary.bean.SonySearchQuery;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackPage;
import com.selnolia.sonymusiclibrary.config.SonyContract;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 列表
 */
public class SonyListFragment extends SonyBaseFragment<FragmentSonyListBinding> {
    private final String TAG = "ListFragment";
    /**
     * Selects both the adapter built in setAdapter and the request made in getData, so both
     * switches must be kept in step when a type is added.
     */
    private int type;
    private FragmentSonyListBinding binding;
    private ClassicsHeader classicsHeader;
    private ClassicsFooter classicsFooter;
    private SonyTrackAdapter sonyTrackAdapter;
    private SonyAlbumAdapter sonyAlbumAdapter;
    private SonyArtistAdapter sonyArtistAdapter;
    private SonyColumnAdapter sonyColumnAdapter;
    private SonyPlaylistAdapter sonyPlaylistAdapter;
    /**
     * Page index sent with every request: reFresh puts it back to 0 and each load-more adds one,
     * so after two load-mores the request asks for page 2 with pageSize rows.
     */
    private int pageNo = 0;
    /**
     * Rows asked for per request; every paged call in this class passes the same value.
     */
    private int pageSize = 50;
    /**
     * Channel id for getRecommendAlbum and the first id passed to queryAlbum in
     * getCategoryAlbumList.
     */
    private int topId;
    /**
     * Meaning depends on type: playlist id for the playlist detail calls and removal, channel id
     * in getRecommendTrack, the category id matched in getChartData, and the second id for
     * queryAlbum; play and the click handler also pass it to playMusic.
     */
    private int itemId;
    /**
     * Query text for the search types; while it is null or empty getSearchData sends nothing.
     */
    private String searchText;
    /**
     * Read from the "column" argument in initView and used only by getColumn for SONY_HOME_COLUMN.
     */
    private Content content;
    /**
     * Sort value passed unchanged to queryAlbum; getSort and setSort expose it.
     */
    private String sortOrder = "DS";
    /**
     * Album filters for queryAlbum: entries 0 and 3 go through Integer.parseInt and so must hold
     * integer strings, while entries 1 and 2 pass as strings and may be null.
     */
    private String[] filters = new String[]{"-1", null, null, "-1"};
    /**
     * Returned by getFM; it stays null unless the four-argument constructor or setMfragmentManager
     * supplied it.
     */
    private FragmentManager mfragmentManager;

    /**
     * Has to be called before getFM is used when the fragment was built with a constructor that
     * takes no manager.
     */
    public void setMfragmentManager(FragmentManager fragmentManager) {
        mfragmentManager = fragmentManager;
    }


    /**
     * Callback for a header that shows the list's item count and a cover picture; getTrackImage
     * has an empty default, so an implementation only has to provide getTotal.
     */
    public interface TrackDataListener {
        /**
         * Receives the server's total in callTrackAdapter and getTracksByMyPlaylistId, but the
         * loaded row count in getRecommendTrack and initTrack.
         */
        void getTotal(int total);

        default void getTrackImage(String url) {
        }
    }

    /**
     * Android re-creates fragments through a public no-argument constructor; the other
     * constructors store nothing in arguments, so a fragment made this way starts with type 0, no
     * ids and no preloaded page.
     */
    public SonyListFragment() {

    }

    /**
     * Optional; every call site checks it for null before use.
     */
    private TrackDataListener trackListener;
    /**
     * Preloaded page handed in by the constructor and only read by initTrack for
     * SONY_HOME_TOP_TRACK, which needs no request.
     */
    private ResourcePage sonyTrackBeans;

    public SonyListFragment(int type) {
        this.type = type;
    }

    public SonyListFragment(int type, int itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    public SonyListFragment(int type, int topId, int itemId) {
        this.type = type;
        this.topId = topId;
        this.itemId = itemId;
    }

    /**
     * The only constructor that also stores the manager returned by getFM.
     */
    public SonyListFragment(int type, int topId, int itemId, FragmentManager mfragmentManager) {
        this.type = type;
        this.topId = topId;
        this.itemId = itemId;
        this.mfragmentManager = mfragmentManager;
    }

    /**
     * Used with SONY_HOME_TOP_TRACK, whose rows come from this page and not from the network.
     */
    public SonyListFragment(int type, ResourcePage sonyTrackBeans) {
        this.type = type;
        this.sonyTrackBeans = sonyTrackBeans;
    }

    /**
     * Starts playback from the first track in list order that passes the grade checks, with false
     * as the fourth playMusic argument. Nothing happens unless the login check passes and the
     * track adapter holds rows.
     */
    public void play() {
        if (CheckGradeUtil.isLoginAndDialog(getContext()) && sonyTrackAdapter != null && sonyTrackAdapter.getItemCount() > 0) {
            for (int i = 0; i < sonyTrackAdapter.getItemCount(); i++) {
                SonyTrackBean sonyTrackBean = sonyTrackAdapter.getItem(i);
                // Index of the last row; with three rows it is 2, so rows 0 and 1 go through
                // checkGrade3 and only row 2 through checkGrade.
                int dataSize = sonyTrackAdapter.getItemCount() - 1;
                // The last row is checked with checkGrade and every earlier row with checkGrade3;
                // the first row that passes is played and the loop stops.
                if (i == dataSize ? CheckGradeUtil.checkGrade(requireContext(), sonyTrackBean) : CheckGradeUtil.checkGrade3(requireContext(), sonyTrackBean)) {
                    playMusic(type, itemId, true, false, sonyTrackBean.getId());
                    break;
                }
            }

        }
    }

    /**
     * Same search for a playable track as play, but passes true as the fourth playMusic argument.
     */
    public void shufflePlay() {
        if (CheckGradeUtil.isLoginAndDialog(getContext()) && sonyTrackAdapter != null && sonyTrackAdapter.getItemCount() > 0) {
            for (int i = 0; i < sonyTrackAdapter.getItemCount(); i++) {
                SonyTrackBean sonyTrackBean = sonyTrackAdapter.getItem(i);
                int dataSize = sonyTrackAdapter.getItemCount() - 1;
                if (i == dataSize ? CheckGradeUtil.checkGrade(requireContext(), sonyTrackBean) : CheckGradeUtil.checkGrade3(requireContext(), sonyTrackBean)) {
                    playMusic(type, itemId, true, true, sonyTrackBean.getId());
                    break;
                }
            }
        }
    }

    /**
     * Stores the new state in MusicManager and, for track lists, lets the adapter mark the playing
     * row; other list kinds leave the adapter untouched.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (sonyTrackAdapter != null) {
            sonyTrackAdapter.setPlayState(musicState);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so setting the same text again sends no request.
     * Text set before initView is only stored, and the first load in setAdapter uses it.
     */
    public void setSearchText(String searchText) {
        if (!TextUtils.equals(searchText, this.searchText)) {
            this.searchText = searchText;
            if (binding != null) {
                initRequestData();
            }
        }
    }

    /**
     * Refreshes only when the event id equals this fragment's type and a playlist adapter exists,
     * so only the playlist list kinds react.
     */
    public void setEventHandle(int id) {
        if (id == type && sonyPlaylistAdapter != null) {
            reFresh();
        }
    }

    public String getSort() {
        return sortOrder;
    }

    /**
     * Reloads from page 0 on every call once the view is bound, even when the value has not
     * changed.
     */
    public void setSort(String sort) {
        this.sortOrder = sort;
        if (binding != null) {
            initRequestData();
        }
    }

    public String[] getFilters() {
        return filters;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array reach the next queryAlbum
     * call; it reloads at once when the view is bound.
     */
    public void setFilters(String[] filter) {
        this.filters = filter;
        if (binding != null) {
            initRequestData();
        }
    }

    /**
     * Registration with MusicManager lasts from attach to detach, which brackets the calls to
     * onStateChanged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public FragmentSonyListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSonyListBinding.inflate(inflater, container, false);
    }

    /**
     * May return null; see mfragmentManager.
     */
    @Override
    public FragmentManager getFM() {
        return mfragmentManager;
    }

    /**
     * Reads the column argument before setAdapter, because the first getColumn call in the load
     * that setAdapter starts needs content.
     */
    @Override
    protected void initView() {
        // The key is checked for null before the cast, so a fragment without the argument keeps
        // content null.
        if (getArguments() != null && getArguments().getSerializable("column") != null) {
            content = (Content) getArguments().getSerializable("column");
        }
        // Kept in a field because the setters use it being non-null as the sign that the view
        // exists.
        binding = getBinding();
        classicsHeader = new ClassicsHeader(getContext());
        // Hides the header's last-refresh time line.
        classicsHeader.setEnableLastTime(false);
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        classicsFooter = new ClassicsFooter(getContext());
        // Footer uses the scale spinner style with a title text size of 14.
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        binding.refreshLayout.setRefreshFooter(classicsFooter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMore();
            }
        });
        // Only onStateChanged does work here; all other callbacks are empty.
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Hides header and footer whenever the layout is idle or has just finished, and
                // shows only the one the user is dragging.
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
                    // Pull-down states show the header only; the footer keeps its visibility.
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        if (classicsHeader != null) {
                            classicsHeader.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Pull-up states show the footer only.
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        if (classicsFooter != null) {
                            classicsFooter.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // Must come after binding is set, because every adapter setup writes to
        // binding.recyclerView.
        setAdapter();
    }


    /**
     * Builds exactly one adapter for each type branch, so only that one adapter field is ever
     * non-null; a span count of -1 means a one-column linear list. The method then starts the
     * first load.
     */
    private void setAdapter() {
        switch (type) {
            case SonyContract.SONY_SEARCH_TRACK:
            case SonyContract.SONY_FAVORITE_TRACK:
            case SonyContract.SONY_PLAYLIST_ID:
            case SonyContract.SONY_MY_PLAYLIST_ID:
            case SonyContract.SONY_RECOMMEND_PLAYLIST_ID:
            case SonyContract.SONY_BANNER_PLAYLIST_ID:
            case SonyContract.SONY_CHART_DAY:
            case SonyContract.SONY_CHART_WEEK:
            case SonyContract.SONY_CHART_MONTH:
            case SonyContract.SONY_HOME_TRACK:
            case SonyContract.SONY_HOME_TOP_TRACK:
                setTrackAdapter();
                break;

            case SonyContract.SONY_FAVORITE_ALBUM:
            case SonyContract.SONY_SEARCH_ALBUM:
                setAlbumAdapter(-1);
                break;
            case SonyContract.SONY_FAVORITE_PLAYLIST:
            case SonyContract.SONY_MY_PLAYLIST:
                // Linear list when OrientationUtil.getOrientation() is true; otherwise a grid
                // whose column count depends on getPhoneSize, for example 12 gives 6 columns and
                // 10 gives 5.
                setPlaylistAdapter(OrientationUtil.getOrientation() ? -1 : (OrientationUtil.getPhoneSize(requireActivity()) > 11d ? 6 : 5));
                break;
            case SonyContract.SONY_SEARCH_PLAYLIST:
                setPlaylistAdapter(-1);
                break;
            case SonyContract.SONY_SEARCH_ARTIST:
                setArtistAdapter();
                break;
            case SonyContract.SONY_ARTIST_ALBUM_LIST:
                setRecyclerViewPadding2();
                // falls through to the grid album layout
            case SonyContract.SONY_ALBUM_LIST:
            case SonyContract.SONY_HOME_ALBUM:
                // Three columns when getOrientation is true; otherwise 6 columns when getPhoneSize
                // is above 11 and 5 when it is not.
                setAlbumAdapter(OrientationUtil.getOrientation() ? 3 : (OrientationUtil.getPhoneSize(requireActivity()) > 11d ? 6 : 5));
                break;
            case SonyContract.SONY_HOME_COLUMN:
                setRecyclerViewPadding();
                setColumnAdapter();
                break;
        }
        // Runs for every type, including ones no case matched, in which case no adapter exists and
        // getData does nothing for it either.
        initRequestData();
    }

    /**
     * -1 gives a linear list with the search row layout; any other value gives a grid with that
     * many columns, the tighter right padding and the adapter's default row layout.
     */
    private void setPlaylistAdapter(int spanCount) {
        sonyPlaylistAdapter = new SonyPlaylistAdapter(getContext());
        // The layout change has to happen before the adapter is attached so the first bind uses
        // the search row.
        if (spanCount == -1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            sonyPlaylistAdapter.setLayoutRes(R.layout.item_sony_search_playlist);
        } else {
            // Grid mode changes the padding here, so callers need not set it.
            setRecyclerViewPadding2();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }
        sonyPlaylistAdapter.setType(type);
        // Only the fragment is forwarded; the id argument is not used.
        sonyPlaylistAdapter.setFragmentClickListener((fragment, id) -> {
            switchFragment(fragment);

        });
        binding.recyclerView.setAdapter(sonyPlaylistAdapter);
    }

    /**
     * Left 15, top 10, right 10 and bottom 0 in scaled dp; used for the column grid.
     */
    private void setRecyclerViewPadding() {
        binding.recyclerView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.sw_15dp),
                getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                0);
    }

    /**
     * Same as setRecyclerViewPadding except the right edge is 6 and not 10.
     */
    private void setRecyclerViewPadding2() {
        binding.recyclerView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.sw_15dp),
                getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                getResources().getDimensionPixelSize(R.dimen.sw_6dp),
                0);
    }

    /**
     * Artists always use a linear list, and a tap swaps in the fragment the adapter supplies.
     */
    private void setArtistAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        sonyArtistAdapter = new SonyArtistAdapter(getContext());
        sonyArtistAdapter.setFragmentClickListener((fragment, id) -> {
            switchFragment(fragment);
        });
        binding.recyclerView.setAdapter(sonyArtistAdapter);
    }

    /**
     * -1 gives a linear list with the search album row; any other value gives a grid with that
     * many columns.
     */
    private void setAlbumAdapter(int spanCount) {
        sonyAlbumAdapter = new SonyAlbumAdapter(getContext());
        sonyAlbumAdapter.setType(type);
        // The click listener is attached only when getOrientation is false, so on the other
        // orientation the adapter's own default click handling applies.
        if (!OrientationUtil.getOrientation()) {
            sonyAlbumAdapter.setClickListener((fragment, id) -> {
                switchFragment(fragment);
            });
        }
        if (spanCount == -1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            sonyAlbumAdapter.setLayoutId(R.layout.item_sony_search_album);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }
        binding.recyclerView.setAdapter(sonyAlbumAdapter);
    }

    /**
     * Tracks always use a linear list; row taps play the track and the more button opens the menu
     * dialog.
     */
    private void setTrackAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        sonyTrackAdapter = new SonyTrackAdapter(getContext());
        sonyTrackAdapter.setType(type);
        binding.recyclerView.setAdapter(sonyTrackAdapter);
        // Plays from the tapped track, passing false for both playMusic flags, once the grade
        // check lets it.
        sonyTrackAdapter.setItemClickListener((data, position) -> {
            // With getOrientation true the plain checkGrade is used; otherwise the check also gets
            // a callback that routes any fragment it produces to switchFragment.
            if (OrientationUtil.getOrientation()) {
                if (CheckGradeUtil.checkGrade(getContext(), data))
                    playMusic(type, itemId, false, false, data.getId());
            } else {
                if (CheckGradeUtil.checkGrade(getContext(), data, (fragment, id) -> {
                    switchFragment(fragment);

                }))
                    playMusic(type, itemId, false, false, data.getId());
            }
        });
        // The more button opens the track menu for that row.
        sonyTrackAdapter.setItemMoreListener(new SonyBaseRecyclerAdapter.ItemMoreListener<SonyTrackBean>() {
            @Override
            public void itemMore(SonyTrackBean sonyTrackBean, int position) {
                showMenuDialog(sonyTrackBean);
            }
        });
    }

    /**
     * The menu reports its choice as strings: data[0] is an action code and data[1], when present,
     * a track id. A non-numeric code or bad id throws inside the try and is only printed.
     */
    private void showMenuDialog(SonyTrackBean item) {
        new SonyTrackMenuDialog(getContext())
                .setSonyTrack(item, type)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isPositiveButtonClick, String... data) {
                        try {
                            // Codes other than 8 and 2 match no case and do nothing.
                            switch (Integer.parseInt(data[0])) {
                                case 8:
                                    // Without a track id no confirmation is shown; the playlist
                                    // removal request is sent only after the user confirms.
                                    if (data.length > 1) {
                                        String trackId = data[1];
                                        new SonyQuestionDialog(getContext())
                                                .setTitleRes(R.string.sony_tip)
                                                .setContentRes(R.string.sony_remove_track_tip)
                                                .setOnDialogClickListener(new OnDialogClickListener() {
                                                    @Override
                                                    public void onClick(boolean isPositiveButtonClick, String... data) {
                                                        if (isPositiveButtonClick) {
                                                            removeTrackFormPlaylist(trackId);
                                                        }
                                                    }
                                                })
                                                .show();
                                    }
                                case 2:
                                    if (data.length > 1) {
                                        String id = data[1];
                                        // Rows are dropped from the list only in the
                                        // favourite-track list; other types keep their rows.
                                        if (sonyTrackAdapter != null && type == SonyContract.SONY_FAVORITE_TRACK) {
                                            // getPlayingPosition is used to turn the track id into
                                            // the row index before removal.
                                            int position = sonyTrackAdapter.getPlayingPosition(Integer.parseInt(id));
                                            sonyTrackAdapter.removeItem(position);
                                            // Rebinds every row after the removed one; with 10
                                            // rows and position 3 removed, 9 rows remain and rows
                                            // 3 to 8 (count 6) are refreshed.
                                            sonyTrackAdapter.notifyItemRangeChanged(position, sonyTrackAdapter.getItemCount() - position);
                                        }
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    /**
     * Two columns with a gap between them when getOrientation is true. Otherwise 5 columns when
     * getPhoneSize is above 10, else 4; the threshold here is 10, while the other grids use 11.
     */
    private void setColumnAdapter() {
        int columnCount;
        if (OrientationUtil.getOrientation()) {
            columnCount = 2;
        } else {
            columnCount = OrientationUtil.getPhoneSize(requireActivity()) > 10d ? 5 : 4;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        sonyColumnAdapter = new SonyColumnAdapter(requireContext());
        sonyColumnAdapter.setType(type);
        // The decoration is added only in two-column mode, where even adapter positions form the
        // left column.
        if (OrientationUtil.getOrientation()) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Positions 0, 2, 4 sit in the left column of a two-span grid, so only those
                    // items get a right offset.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        // 偶数项添加分割线
                        // 设置偏移量,确定分割线的宽度
                        outRect.right = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
                    }
                }
            });
        }
        binding.recyclerView.setAdapter(sonyColumnAdapter);
        // Builds an Intent and a fragment for the same tile; the orientation test at the end
        // decides which one is used.
        sonyColumnAdapter.setItemClickListener((data, pos) -> {
            Intent intent = new Intent();
            intent.putExtra("id", data.getResourceId());
            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getResourceId());
            Fragment fragment;
            // "playlist" opens a playlist view with type SONY_BANNER_PLAYLIST_ID, "album" opens an
            // album view by resource id, and any other resource type gets an empty Fragment with
            // no class on the Intent.
            switch (data.getResourceType()) {
                case "playlist":
                    intent.setClass(requireContext(), SonyPlaylistActivity.class);
                    intent.putExtra("type", SonyContract.SONY_BANNER_PLAYLIST_ID);
                    intent.putExtra("sonyBean", data);
                    bundle.putInt("type", SonyContract.SONY_BANNER_PLAYLIST_ID);
                    bundle.putSerializable("sonyBean", data);
                    fragment = new SonyPlayListAcFragment();
                    fragment.setArguments(bundle);
                    break;
                case "album":
                    intent.setClass(requireContext(), SonyAlbumActivity.class);
                    intent.putExtra("albumId", data.getResourceId());
                    intent.putExtra("sonyBean", data);
                    bundle.putInt("albumId", data.getResourceId());
                    bundle.putSerializable("sonyBean", data);
                    // The album fragment gets its id and bean through newInstance, not through the
                    // bundle filled above.
                    fragment = SonyAlbumFragment.Companion.newInstance(null, null, data.getResourceId(), data);
                    break;

                default:
                    fragment = new Fragment();
                    break;
            }
            // getOrientation true launches an activity; false swaps the fragment in place.
            if (OrientationUtil.getOrientation()) {
                requireContext().startActivity(intent);
            } else {
                switchFragment(fragment);
            }
        });
    }

    /**
     * Shows the centre progress bar, which only finishLoading hides, then reloads from page 0.
     */
    private void initRequestData() {
        binding.pbLoad.setVisibility(View.VISIBLE);
        reFresh();
    }

    /**
     * Picks the data source for the current page from type; every branch ends in a show or set
     * call on the one adapter made by setAdapter.
     */
    private void getData() {
        switch (type) {
            case SonyContract.SONY_SEARCH_TRACK:
                getSearchData("track");
                break;
            case SonyContract.SONY_FAVORITE_TRACK:
                getFavoriteItems("track");
                break;
            case SonyContract.SONY_PLAYLIST_ID:
            case SonyContract.SONY_BANNER_PLAYLIST_ID:
                getTracksByPlaylistId();
                break;
            case SonyContract.SONY_MY_PLAYLIST_ID:
                getTracksByMyPlaylistId();
                break;
            // The three chart types differ only in the ranking code string passed to getChartData.
            case SonyContract.SONY_CHART_DAY:
                getChartData("D");
                break;
            case SonyContract.SONY_CHART_WEEK:
                getChartData("W");
                break;
            case SonyContract.SONY_CHART_MONTH:
                getChartData("M");
                break;
            case SonyContract.SONY_FAVORITE_ALBUM:
                getFavoriteItems("album");
                break;
            case SonyContract.SONY_FAVORITE_PLAYLIST:
                getFavoriteItems("playlist");
                break;
            case SonyContract.SONY_MY_PLAYLIST:
                getMyPlaylists();
                break;
            case SonyContract.SONY_SEARCH_ALBUM:
            // Artist album lists reuse album search, so they depend on searchText being set.
            case SonyContract.SONY_ARTIST_ALBUM_LIST:
                getSearchData("album");
                break;
            case SonyContract.SONY_SEARCH_PLAYLIST:
                getSearchData("playlist");
                break;
            case SonyContract.SONY_SEARCH_ARTIST:
                getSearchData("artist");
                break;
            case SonyContract.SONY_ALBUM_LIST:
                getCategoryAlbumList();
                break;
            case SonyContract.SONY_HOME_ALBUM:
                getRecommendAlbum();
                break;
            case SonyContract.SONY_HOME_TRACK:
                getRecommendTrack();
                break;
            case SonyContract.SONY_HOME_COLUMN:
                getColumn();
                break;
            // No request; the rows come from the page given to the constructor.
            case SonyContract.SONY_HOME_TOP_TRACK:
                initTrack();
                break;
        }
    }

    /**
     * Loads one of the user's own playlists. The response is parsed in convertSuccess through a
     * TypeToken so Gson keeps the generic body type.
     */
    private void getTracksByMyPlaylistId() {
        SonyApi.getInstance(getContext()).showPlaylistDetail(this, itemId, pageNo, pageSize, new AbsCallback<SonyBaseBean<SonyMyPlaylistDetail>>() {
            @Override
            public SonyBaseBean<SonyMyPlaylistDetail> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyMyPlaylistDetail>> type = new TypeToken<SonyBaseBean<SonyMyPlaylistDetail>>() {
                };
                String responseData = response.body().string();
                SonyBaseBean<SonyMyPlaylistDetail> bean = new Gson().fromJson(responseData, type.getType());
                return bean;
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyMyPlaylistDetail> sonyBaseBean, Call call, Response response) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getPlaylist() != null) {
                    SonyMyPlaylistDetail.Playlist playlist = sonyBaseBean.getBody().getPlaylist();
                    if (playlist != null) {
                        // The list is replaced whatever pageNo is, and load-more is switched off
                        // below, so this playlist is shown from a single response.
                        sonyTrackAdapter.setList(playlist.getTracks());
                        if (trackListener != null) {
                            trackListener.getTotal(playlist.getTrackCount());
                            trackListener.getTrackImage(playlist.getIconUrl());
                        }
                    }
                    // Set only when a playlist came back; with no playlist, load-more stays
                    // enabled.
                    binding.refreshLayout.setNoMoreData(true);
                }
                checkAdapterIsEmpty();
                finishLoading();
            }
        });
    }

    /**
     * Loads a public or banner playlist page by itemId; paging is handled by showTrackData.
     */
    private void getTracksByPlaylistId() {
        SonyApi.getInstance(getContext()).getPlaylistDetail(this, itemId, pageNo, pageSize, new AbsCallback<SonyBaseBean<SonyPlaylistDetail>>() {
            @Override
            public SonyBaseBean<SonyPlaylistDetail> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyPlaylistDetail>> type = new TypeToken<SonyBaseBean<SonyPlaylistDetail>>() {
                };
                String responseData = response.body().string();
                SonyBaseBean<SonyPlaylistDetail> bean = new Gson().fromJson(responseData, type.getType());
                return bean;
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyPlaylistDetail> sonyBaseBean, Call call, Response response) {
                // Any missing level in the response skips the rows, but the empty check and
                // loading end still run.
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getResource() != null) {
                    showTrackData(sonyBaseBean.getBody().getResource().getTrackResourcePage());
                    // Only a SonyPlaylistActivity host gets the playlist resource for its
                    // description; other hosts ignore it.
                    if (requireActivity() instanceof SonyPlaylistActivity) {
                        ((SonyPlaylistActivity) requireActivity()).setDescription(sonyBaseBean.getBody().getResource());
                    }
                }
                checkAdapterIsEmpty();
                finishLoading();
            }
        });
    }

    /**
     * Loads the user's playlist list page; rows and the no-more flag come from showPlaylistData.
     */
    private void getMyPlaylists() {
        SonyApi.getInstance(getContext()).showMyPlaylist(this, pageNo, pageSize, new AbsCallback<SonyBaseBean<SonyMyPlaylistPage>>() {
            @Override
            public SonyBaseBean<SonyMyPlaylistPage> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyMyPlaylistPage>> type = new TypeToken<SonyBaseBean<SonyMyPlaylistPage>>() {
                };
                String responseData = response.body().string();
                SonyBaseBean<SonyMyPlaylistPage> bean = new Gson().fromJson(responseData, type.getType());
                return bean;
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyMyPlaylistPage> sonyBaseBean, Call call, Response response) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null) {
                    showPlaylistData(sonyBaseBean.getBody().getUserPlaylistPage());
                }
                checkAdapterIsEmpty();
                finishLoading();
            }
        });
    }

    /**
     * All three favourite kinds share favoriteCallback, which uses type to pick the matching page
     * from the response.
     */
    private void getFavoriteItems(String searchType) {
        SonyApi.getInstance(getContext()).getMembershipUserFavorite(this, searchType, pageNo, pageSize, false, favoriteCallback);
    }

    /**
     * Recommended albums come from the channel given by topId; the body is parsed untyped and then
     * mapped by HomeVM.convertBean.
     */
    private void getRecommendAlbum() {
        SonyApi.getInstance(requireContext()).getChannelItems(requireContext(), pageNo, pageSize, topId, new AbsCallback<SonyBaseBean>() {
            @Override
            public void onSuccess(SonyBaseBean sonyBaseBean, Call call, Response response) {
                // A null response or body leaves recommendBean null, so no rows are added.
                SonyRecommendBean recommendBean = sonyBaseBean != null && sonyBaseBean.getBody() != null
                        ? HomeVM.Companion.convertBean(sonyBaseBean.getBody(), SonyRecommendBean.class) : null;
                if (recommendBean != null && recommendBean.getChannelItemPage() != null) {
                    // Page 0 replaces the list and later pages append; the no-more flag is not
                    // changed here.
                    if (pageNo == 0) {
                        sonyAlbumAdapter.setList(recommendBean.getChannelItemPage().getContent());
                    } else {
                        sonyAlbumAdapter.addList(recommendBean.getChannelItemPage().getContent());
                    }
                }
                checkAdapterIsEmpty();
                finishLoading();
            }

            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean> type = new TypeToken<SonyBaseBean>() {
                };
                String responseData = response.body().string();
                SonyBaseBean sonyBaseBean = new Gson().fromJson(responseData, type.getType());
                return sonyBaseBean;
            }
        });
    }

    private void getRecommendTrack() {
        // Uses itemId as the channel, while getRecommendAlbum uses topId.
        SonyApi.getInstance(requireContext()).getChannelItems(requireContext(), pageNo, pageSize, itemId, new AbsCallback<SonyBaseBean>() {
            @Override
            public void onSuccess(SonyBaseBean sonyBaseBean, Call call, Response response) {
                try {
                    // All of this is inside a try block, so a failure while mapping the body or
                    // reading the first item skips the rest. The catch block then ends loading
                    // and reports the loaded count to the listener.
                    SonyRecommendTrackBean recommendBean = HomeVM.Companion.convertBean(sonyBaseBean.getBody(), SonyRecommendTrackBean.class);
                    if (pageNo == 0) {
                        sonyTrackAdapter.setList(recommendBean.getChannelItemPage().getContent());
                    } else {
                        sonyTrackAdapter.addList(recommendBean.getChannelItemPage().getContent());
                    }
                    checkAdapterIsEmpty();
                    finishLoading();
                    if (trackListener != null) {
                        trackListener.getTotal(sonyTrackAdapter.getItemCount());
                        // The header image is the first track's own icon, or the album's normal
                        // icon when that icon is empty.
                        if (sonyTrackAdapter.getItemCount() > 0 && !TextUtils.isEmpty(sonyTrackAdapter.getItem(0).getIcon())) {
                            trackListener.getTrackImage(sonyTrackAdapter.getItem(0).getIcon());
                        } else {
                            trackListener.getTrackImage(sonyTrackAdapter.getItem(0).getAlbum().getIcons().getNormal());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    checkAdapterIsEmpty();
                    finishLoading();
                    if (trackListener != null) {
                        trackListener.getTotal(sonyTrackAdapter.getItemCount());
                    }
                }
            }

            @Override
            public SonyBaseBean convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean> type = new TypeToken<SonyBaseBean>() {
                };
                String responseData = response.body().string();
                SonyBaseBean sonyBaseBean = new Gson().fromJson(responseData, type.getType());
                return sonyBaseBean;
            }
        });
    }

    /**
     * Converts each raw item of the preloaded page into a SonyTrackBean and shows them. pageNo is
     * not read, so a refresh or load-more builds the same list again.
     */
    private void initTrack() {
        try {
            List<SonyTrackBean> list = new ArrayList<>();
            // The conversion runs only on API 24 (Build.VERSION_CODES.N) or higher; below that the
            // list stays empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sonyTrackBeans.getContent().forEach(res ->
                        list.add(HomeVM.Companion.convertBean(res, SonyTrackBean.class))
                );
            }
            sonyTrackAdapter.setList(list);
            checkAdapterIsEmpty();
            if (trackListener != null) {
                trackListener.getTotal(sonyTrackAdapter.getItemCount());
                // Uses the first track's icon, falling back to its album's normal icon when an
                // album is set; with an empty list get(0) throws and the catch handles it.
                if (!TextUtils.isEmpty(list.get(0).getIcon())) {
                    trackListener.getTrackImage(list.get(0).getIcon());
                } else if (list.get(0).getAlbum() != null) {
                    trackListener.getTrackImage(list.get(0).getAlbum().getIcons().getNormal());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally so the progress bar and refresh animations end even when conversion or
            // the listener throws.
            finishLoading();
        }
    }

    /**
     * Column tiles come from the content argument with no request, so a reload shows the same
     * tiles.
     */
    private void getColumn() {
        sonyColumnAdapter.setList(content.getResourceList());
        checkAdapterIsEmpty();
        finishLoading();
    }

    /**
     * Only a page with at least one row does anything; an empty or null page leaves rows and the
     * no-more flag as they were.
     */
    private void showTrackData(SonyTrackPage sonyTrackPage) {
        // getContent is called without a null check, so a page with a null content list throws
        // here.
        if (sonyTrackPage != null && sonyTrackPage.getContent().size() > 0) {
            if (pageNo == 0) {
                sonyTrackAdapter.setList(sonyTrackPage.getContent());
                // Only the first page reports the total and cover to the listener.
                callTrackAdapter(sonyTrackPage);
            } else {
                sonyTrackAdapter.addList(sonyTrackPage.getContent());
            }
            // A last page turns load-more off, and reFresh turns it back on.
            binding.refreshLayout.setNoMoreData(sonyTrackPage.isLast());
        }
    }

    /**
     * queryAlbum gets topId and itemId, then the filters in the order 0, 1, 3, 2, and the sort.
     * With the default filters that is -1, null, -1, null.
     */
    private void getCategoryAlbumList() {
        SonyApi.getInstance(getContext()).queryAlbum(this,
                pageNo, pageSize, topId, itemId, Integer.parseInt(filters[0]),
                filters[1], Integer.parseInt(filters[3]), filters[2], sortOrder, albumListCallback);
    }

    /**
     * Same paging rule as showTrackData, using isLastPage to end load-more.
     */
    private void showAlbumData(SonyAlbumBean.AlbumPage albumPage) {
        if (albumPage != null && albumPage.getContent().size() > 0) {
            if (pageNo == 0) {
                sonyAlbumAdapter.setList(albumPage.getContent());
            } else {
                sonyAlbumAdapter.addList(albumPage.getContent());
            }
            binding.refreshLayout.setNoMoreData(albumPage.isLastPage());
        }
    }

    /**
     * Same paging rule, with an extra null check on the content list.
     */
    private void showPlaylistData(SonyPlaylistPage sonyPlaylistPage) {
        if (sonyPlaylistPage != null && sonyPlaylistPage.getContent() != null && sonyPlaylistPage.getContent().size() > 0) {
            if (pageNo == 0) {
                sonyPlaylistAdapter.setList(sonyPlaylistPage.getContent());
            } else {
                sonyPlaylistAdapter.addList(sonyPlaylistPage.getContent());
            }
            binding.refreshLayout.setNoMoreData(sonyPlaylistPage.isLast());
        }
    }

    /**
     * Fetches the chart for the ranking code and shows the tracks of the category whose album
     * category id equals itemId.
     */
    private void getChartData(String trackRankingType) {
        SonyApi.getInstance(getContext()).getTrackRankingPlus(this, trackRankingType, pageNo, pageSize, new AbsCallback<SonyBaseBean<SonyChartBean>>() {
            @Override
            public SonyBaseBean<SonyChartBean> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyChartBean>> type = new TypeToken<SonyBaseBean<SonyChartBean>>() {
                };
                String responseData = response.body().string();
                SonyBaseBean<SonyChartBean> bean = new Gson().fromJson(responseData, type.getType());
                return bean;
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyChartBean> sonyBaseBean, Call call, Response response) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getRanking() != null && sonyBaseBean.getBody().getRanking().size() > 0) {
                    // Only the first ranking entry is read; the others are ignored.
                    List<SonyChartBean.Category> list = sonyBaseBean.getBody().getRanking().get(0).getCategoryList();
                    for (SonyChartBean.Category category : list) {
                        // Every matching category is passed on; on page 0 each one replaces the
                        // list, so the last match is what stays on screen.
                        if (category.getAlbumCatetory().getId() == itemId) {
                            showTrackData(category.getTrackPage());
                        }
                    }
                }
                // The empty-view check is not called here, so the empty layout keeps its last
                // state for charts.
                finishLoading();
            }
        });
    }

    /**
     * Sends a search for one result kind; searchCallback picks the matching page by type.
     */
    private void getSearchData(String searchType) {
        // With no text nothing is sent; the rows stay as reFresh cleared them.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // Tagged with getTag() and not this, unlike the other requests; the fixed -1 and null
        // arguments leave the extra search filters unset.
        SonyApi.getInstance(getContext()).searchContent(getTag(), searchText, searchType, pageNo, pageSize,
                -1, null, null, null, -1, searchCallback);
    }

    /**
     * Same paging rule as the other show methods, using isLastPage.
     */
    private void showArtistData(SonyArtistPage artistPage) {
        if (artistPage != null && !artistPage.getContent().isEmpty()) {
            if (pageNo == 0) {
                sonyArtistAdapter.setList(artistPage.getContent());
            } else {
                sonyArtistAdapter.addList(artistPage.getContent());
            }
            binding.refreshLayout.setNoMoreData(artistPage.isLastPage());
        }
    }

    /**
     * Shared by all favourite kinds; the switch on type decides which follow page is read, so a
     * type outside the three leaves the rows untouched.
     */
    private AbsCallback<SonyBaseBean<SonyFavoriteQuery>> favoriteCallback = new AbsCallback<SonyBaseBean<SonyFavoriteQuery>>() {

        @Override
        public SonyBaseBean<SonyFavoriteQuery> convertSuccess(Response response) throws Exception {
            // The anonymous TypeToken subclass keeps the full generic type at runtime so Gson can
            // build the nested body.
            TypeToken<SonyBaseBean<SonyFavoriteQuery>> type = new TypeToken<SonyBaseBean<SonyFavoriteQuery>>() {
            };
            String responseData = response.body().string();
            SonyBaseBean<SonyFavoriteQuery> bean = new Gson().fromJson(responseData, type.getType());
            return bean;
        }

        @Override
        public void onSuccess(SonyBaseBean<SonyFavoriteQuery> sonyBaseBean, Call call, Response response) {
            // Only one branch runs, matching the type whose adapter setAdapter built.
            if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getFollowPage() != null) {
                switch (type) {
                    case SonyContract.SONY_FAVORITE_ALBUM:
                        showAlbumData(sonyBaseBean.getBody().getFollowPage().getAlbumFollowPage());
                        break;
                    case SonyContract.SONY_FAVORITE_PLAYLIST:
                        showPlaylistData(sonyBaseBean.getBody().getFollowPage().getPlaylistFollowPage());
                        break;
                    case SonyContract.SONY_FAVORITE_TRACK:
                        showTrackData(sonyBaseBean.getBody().getFollowPage().getTrackFollowPage());
                        break;
                }
            }
            checkAdapterIsEmpty();
            finishLoading();
        }
    };

    /**
     * Handles category album pages from queryAlbum.
     */
    private AbsCallback<SonyBaseBean<SonyAlbumBean>> albumListCallback = new AbsCallback<SonyBaseBean<SonyAlbumBean>>() {
        @Override
        public SonyBaseBean<SonyAlbumBean> convertSuccess(Response response) throws Exception {
            TypeToken<SonyBaseBean<SonyAlbumBean>> type = new TypeToken<SonyBaseBean<SonyAlbumBean>>() {
            };
            String responseData = response.body().string();
            SonyBaseBean<SonyAlbumBean> bean = new Gson().fromJson(responseData, type.getType());
            return bean;
        }

        @Override
        public void onSuccess(SonyBaseBean<SonyAlbumBean> sonyBaseBean, Call call, Response response) {
            if (sonyBaseBean != null && sonyBaseBean.getBody() != null) {
                showAlbumData(sonyBaseBean.getBody().getAlbumPage());
            } else {
                // Shown at once when the body is missing; checkAdapterIsEmpty right after sets it
                // again from the album adapter count, so it stays only when that adapter is empty.
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
            checkAdapterIsEmpty();
            finishLoading();
        }
    };

    /**
     * Handles every search kind, including artist album lists.
     */
    private AbsCallback<SonyBaseBean<SonySearchQuery>> searchCallback = new AbsCallback<SonyBaseBean<SonySearchQuery>>() {
        @Override
        public SonyBaseBean<SonySearchQuery> convertSuccess(Response response) throws Exception {
            TypeToken<SonyBaseBean<SonySearchQuery>> type = new TypeToken<SonyBaseBean<SonySearchQuery>>() {
            };
            String responseData = response.body().string();
            SonyBaseBean<SonySearchQuery> bean = new Gson().fromJson(responseData, type.getType());
            return bean;
        }

        @Override
        public void onSuccess(SonyBaseBean<SonySearchQuery> sonyBaseBean, Call call, Response response) {
            if (sonyBaseBean != null && sonyBaseBean.getBody() != null) {
                // Types with no case here leave the rows untouched but still end loading.
                switch (type) {
                    case SonyContract.SONY_SEARCH_ALBUM:
                    case SonyContract.SONY_ARTIST_ALBUM_LIST:
                        showAlbumData(sonyBaseBean.getBody().getAlbumPage());
                        break;
                    case SonyContract.SONY_SEARCH_ARTIST:
                        showArtistData(sonyBaseBean.getBody().getArtistPage());
                        break;
                    case SonyContract.SONY_SEARCH_PLAYLIST:
                        showPlaylistData(sonyBaseBean.getBody().getPlaylistPage());
                        break;
                    case SonyContract.SONY_SEARCH_TRACK:
                        showTrackData(sonyBaseBean.getBody().getTrackPage());
                        break;
                }
            }
            checkAdapterIsEmpty();
            finishLoading();
        }
    };

    /**
     * Starts over from page 0: pageNo is reset, load-more is re-enabled, the rows are cleared,
     * then the data is requested. binding must already be set, so this can only run after
     * initView.
     */
    public void reFresh() {
        pageNo = 0;
        // Needed because a last page earlier disabled load-more for this list.
        binding.refreshLayout.setNoMoreData(false);
        // Cleared first so a slow or empty response shows an empty list and not stale rows.
        setAdapterEmpty();
        getData();
    }

    /**
     * Called by the refresh layout's load-more listener; the response appends because pageNo is
     * now above 0.
     */
    private void getMore() {
        ++pageNo;
        getData();
    }

    /**
     * Public form of getMore for callers outside the refresh layout.
     */
    public void loadMore() {
        ++pageNo;
        getData();
    }

    /**
     * Empties every adapter that exists; only the one built for the type is non-null.
     */
    public void setAdapterEmpty() {
        if (sonyTrackAdapter != null) {
            sonyTrackAdapter.setList(new ArrayList<>());
            // The track adapter also resets its own state through refreshInit after being emptied.
            sonyTrackAdapter.refreshInit();
        }
        if (sonyAlbumAdapter != null) {
            sonyAlbumAdapter.setList(new ArrayList<>());
        }
        if (sonyArtistAdapter != null) {
            sonyArtistAdapter.setList(new ArrayList<>());
        }
        if (sonyColumnAdapter != null) {
            sonyColumnAdapter.setList(new ArrayList<>());
        }
        if (sonyPlaylistAdapter != null) {
            sonyPlaylistAdapter.setList(new ArrayList<>());
        }
    }

    /**
     * Ends both the refresh and the load-more animation, since the caller does not track which one
     * started the request.
     */
    private void finishLoading() {
        binding.pbLoad.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Each non-null adapter overwrites the empty layout's visibility; since setAdapter builds one
     * adapter per type, the result follows that adapter's row count.
     */
    private void checkAdapterIsEmpty() {
        if (sonyTrackAdapter != null) {
            binding.emptyLayout.setVisibility(sonyTrackAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (sonyAlbumAdapter != null) {
            binding.emptyLayout.setVisibility(sonyAlbumAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (sonyPlaylistAdapter != null) {
            binding.emptyLayout.setVisibility(sonyPlaylistAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (sonyArtistAdapter != null) {
            binding.emptyLayout.setVisibility(sonyArtistAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        if (sonyColumnAdapter != null) {
            binding.emptyLayout.setVisibility(sonyColumnAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the server to remove a track from the playlist given by itemId and, on success, drops
     * its row and shows a toast either way.
     */
    private void removeTrackFormPlaylist(final String trackId) {
        // The playlist id is sent as a string made from itemId.
        SonyApi.getInstance(getContext()).removeTracksByPlaylist(this, String.valueOf(itemId), trackId,
                new AbsCallback<SonyBaseBean>() {
                    @Override
                    public SonyBaseBean convertSuccess(Response response) throws Exception {
                        TypeToken<SonyBaseBean> type = new TypeToken<SonyBaseBean>() {
                        };
                        String responseData = response.body().string();
                        SonyBaseBean sonyBaseBean = new Gson().fromJson(responseData, type.getType());
                        return sonyBaseBean;
                    }

                    @Override
                    public void onSuccess(SonyBaseBean sonyBaseBean, Call call, Response response) {
                        boolean success = false;
                        try {
                            // Only a header code of "1" counts as success; a null response or
                            // header throws, which the catch turns into the fail toast.
                            if (TextUtils.equals(sonyBaseBean.getHeader().getCode(), "1") && sonyTrackAdapter != null) {
                                // The row index is looked up by track id, so a non-numeric id
                                // throws and reports failure.
                                int position = sonyTrackAdapter.getPlayingPosition(Integer.parseInt(trackId));
                                sonyTrackAdapter.removeItem(position);
                                success = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Shows a long toast for both outcomes.
                        ToastUtils.toastLong(getContext(), success ? R.string.remove_success : R.string.remove_fail);
                    }
                });
    }

    /**
     * Can be set at any time; later loads report to the new listener.
     */
    public void setTrackDataListener(TrackDataListener trackListener) {
        this.trackListener = trackListener;
    }

    /**
     * Reports the page's totalElements, not the loaded count, so a first page of 50 rows with 120
     * in total reports 120; the image is the first track's album normal icon.
     */
    private void callTrackAdapter(SonyTrackPage sonyTrackPage) {
        try {
            if (trackListener != null) {
                // Any exception from the page or listener is printed and ignored, so the rows
                // already shown stay.
                trackListener.getTotal(sonyTrackPage.getTotalElements());
                if (sonyTrackPage.getContent() != null && sonyTrackPage.getContent().size() != 0) {
                    SonyTrackBean data = sonyTrackPage.getContent().get(0);
                    // No image is sent when the first track lacks an album or icons.
                    if (data.getAlbum() != null && data.getAlbum().getIcons() != null) {
                        trackListener.getTrackImage(data.getAlbum().getIcons().getNormal());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
