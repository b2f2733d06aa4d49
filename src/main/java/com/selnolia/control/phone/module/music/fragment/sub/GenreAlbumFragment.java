/*
 * Shows the albums for one genre ID, or for a year ID when type is 3, inside a
 * GenreDetailFragment. They appear as a grid or as a list with dividers, chosen from a saved
 * view-mode preference. refresh and loadMore ask MusicManager for pages of 100 albums. The
 * fragment is attached to MusicManager only between onResume and onPause, and its @MusicView
 * callbacks hand each page to loadData, which replaces or appends the adapter contents. mTotal is
 * shared by loadData, loadMore and the refresh listener to decide whether more pages exist, and
 * tapping an album opens its tracks in AlbumActivity or in a fragment added over the parent.
 */
package com.selnolia.control.phone.module.music.fragment.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.adapter.AlbumAdapter;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.fragment.GenreDetailFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

/**
 * Implements OnBackTopListener so a host can jump the list back to its start through onBackTop.
 */
public class GenreAlbumFragment extends BaseFragment implements OnBackTopListener {
    private View mContentView;
    private LinearLayout mProgress;
    private RecyclerView mList;
    private AlbumAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private ListItemDecoration listItemDecoration;
    private TextView mHint;
    private int sort;
    private FilterTypeInfo info;
    private int genreId;
    private boolean isDialog;
    /**
     * Total album count reported by the last result; -1 means unknown, which refresh sets so that
     * hasMore reports true until the first page arrives.
     */
    private int mTotal = -1;
    /**
     * Host that loadData notifies when a page comes back empty; set by the first constructor or,
     * after re-creation, taken from the parent in onCreate.
     */
    private GenreDetailFragment genreDetailFragment;
    /**
     * 3 switches both the requests and the saved sort preference from genre to year; any other
     * value uses the genre ones.
     */
    private int type = 0;

    public GenreAlbumFragment(GenreDetailFragment artistDetailFragment) {
        super();
        this.genreDetailFragment = artistDetailFragment;
    }

    /**
     * No-argument constructor lets the framework re-create the fragment from its arguments;
     * genreDetailFragment is then recovered from the parent fragment in onCreate.
     */
    public GenreAlbumFragment() {
    }

    public static GenreAlbumFragment newInstance(GenreDetailFragment genreDetailFragment, FilterTypeInfo info, boolean isDialog) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putBoolean("isDialog", isDialog);
        GenreAlbumFragment fragment = new GenreAlbumFragment(genreDetailFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the three-argument factory but also stores type; the other one leaves it out, so
     * onCreate reads the default 0.
     */
    public static GenreAlbumFragment newInstance(GenreDetailFragment genreDetailFragment, FilterTypeInfo info, boolean isDialog, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putSerializable("info", info);
        bundle.putBoolean("isDialog", isDialog);
        GenreAlbumFragment fragment = new GenreAlbumFragment(genreDetailFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation through the empty constructor the host reference is null, so it is
        // taken from the parent fragment when that parent is a GenreDetailFragment.
        if (genreDetailFragment == null && getParentFragment() instanceof GenreDetailFragment) {
            genreDetailFragment = (GenreDetailFragment) getParentFragment();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (FilterTypeInfo) bundle.getSerializable("info");
            // genreId holds the type ID from info, which is passed to the genre requests or, when
            // type is 3, to the year requests.
            genreId = info.getTypeID();
            isDialog = bundle.getBoolean("isDialog", false);
            type = bundle.getInt("type",0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isBig = SPUtil.getAlbumViewMode(getContext());
        // The inflated view is kept in mContentView, so when the view is created again the same
        // view is returned without rebuilding the adapter or fetching again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist_album, container, false);
            mProgress = mContentView.findViewById(R.id.album_progress);
            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            mHint.setText(R.string.msg_empty_album_result);
            listItemDecoration = new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.gray_line);
            // isRefresh is false here because mRefreshLayout is not looked up yet; openProgress
            // and refresh run just below, after it exists.
            setListView(isBig, false);
            mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setOnMultiListener(mMultiPurposeListener);
            setSort();
            openProgress();
            refresh();
        }
        return mContentView;
    }


    /**
     * Switches between grid and list layouts and builds a fresh AlbumAdapter each time, which
     * drops the previous items; pass isRefresh true to show the progress view and reload the first
     * page.
     */
    public void setListView(boolean isBig, boolean isRefresh) {
        if (isBig) {
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            int size = 3;
            // Column count is 3, or 5 when OrientationUtil.getPhoneSize reports more than 9.0.
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9.0) {
                size = 5;
            }
            mList.setLayoutManager(new GridLayoutManager(requireContext(), size, GridLayoutManager.VERTICAL, false));
            // The divider decoration belongs only to the list layout, so grid mode removes it and
            // list mode adds it.
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new AlbumAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if (isRefresh) {
            openProgress();
            refresh();
        }
    }


    /**
     * Opens a SortWindow seeded with the current sort; a chosen option replaces sort, reloads from
     * offset 0 and is saved as the year or genre preference depending on type.
     */
    public void sort(View v) {
        SortWindow window = new SortWindow(getContext(), 7, sort);
        window.setListener(new SortWindow.OnSortListener() {
            @Override
            public void onSort(int sort) {
                GenreAlbumFragment.this.sort = sort;
                refresh();
                saveSort();
            }
        });
        window.showAsDropDown(v);
    }


    /**
     * Year mode (type 3) and genre mode read separate saved sort values, and saveSort writes back
     * to the same one.
     */
    private void setSort() {
        if (type == 3){
            sort = SPUtil.getYearSortMusic(requireContext());
        }else {
            sort = SPUtil.getGenreSortMusic(requireContext());
        }
    }

    private void saveSort() {
        if (type == 3){
            SPUtil.setYearSortMusic(requireContext(), sort);
        }else {
            SPUtil.setGenreSortMusic(requireContext(), sort);
        }

    }

    /**
     * Resetting mTotal to -1 makes hasMore report true until the new first page sets the real
     * total; starting at offset 0 makes loadData replace the list rather than append.
     */
    private void refresh() {
        mTotal = -1;
        if (type != 3){
            MusicManager.getAsync().getGenreAlbum(genreId, 0, 100, sort);
        }else {
            MusicManager.getAsync().getYearAlbumList(genreId, 0, 100, sort);
        }
        MusicManager.getAsync().getSignature();
    }

    /**
     * Requests the next page at the current item count. For example, with mTotal 250 and 200 items
     * loaded it asks for start 200; once all 250 are shown it only ends the load-more animation.
     */
    private void loadMore() {
        if (mAdapter.getItemCount() < mTotal) {
            if (type != 3){
                MusicManager.getAsync().getGenreAlbum(genreId, mAdapter.getItemCount(), 100, sort);
            }else {
                MusicManager.getAsync().getYearAlbumList(genreId, mAdapter.getItemCount(), 100, sort);
            }
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the detach in onPause, so the fragment is registered with MusicManager only
        // while resumed.
        MusicManager.getInstance().attach(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    /**
     * Genre and year results both go through loadData; which one arrives depends on the request
     * that refresh or loadMore made for the current type.
     */
    @MusicView
    public void onGenreAlbum(ListResult<AlbumInfo> result) {
        loadData(result);
    }

    @MusicView
    public void onYearAlbum(ListResult<AlbumInfo> result) {
        loadData(result);
    }

    /**
     * result.getStart() tells a first page from a later one: start 0 replaces the adapter list and
     * finishes pull-to-refresh, and any other start appends and finishes load-more. mTotal is
     * updated on every result.
     */
    private void loadData(ListResult<AlbumInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        // An empty page keeps the empty hint visible and tells the host to switch to its music
        // view; this also happens when a later page comes back empty.
        if (!result.getList().isEmpty()) {
            mHint.setVisibility(View.GONE);
        }else {
            genreDetailFragment.changeToMusic();
        }
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Progress and list are shown one at a time: openProgress hides the list and closeProgress
     * shows it again.
     */
    @Override
    public void openProgress() {
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }


    /**
     * Connects the refresh layout to this fragment: pulling down calls refresh, pulling up calls
     * loadMore, and hasMore gates load-more on mTotal. The remaining overrides are empty.
     */
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // mTotal of -1 means no result has arrived yet, so more is assumed; otherwise more
            // exists while fewer items than the total are shown.
            return mTotal == -1 || mAdapter.getItemCount() < mTotal;
        }

        @Override
        protected void onRefresh() {
            refresh();
        }

        @Override
        protected void onLoadMore() {
            loadMore();
        }

        @Override
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }
    };

    /**
     * When OrientationUtil.getOrientation() is true, starts AlbumActivity with the album, genreId
     * and type; otherwise adds an AlbumMusicFragment over the current screen.
     */
    private BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
        @Override
        public void onItemClick(View v, List<AlbumInfo> list, int position) {
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getContext(), AlbumActivity.class);
                intent.putExtra("album", list.get(position));
                intent.putExtra("genreId",genreId);
                intent.putExtra("type",type);
                intent.putExtra("artistType",type);
                startActivity(intent);
            } else {
                AlbumMusicFragment fragment = AlbumMusicFragment.newInstance(list.get(position), -1, genreId, -1,type,true);
                // The new fragment goes through the parent's parent fragment manager into
                // R.id.fragment_container, and commitAllowingStateLoss avoids the exception a
                // plain commit throws once state has been saved.
                getParentFragment().getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container, fragment, "SongListFragment")
                        .commitAllowingStateLoss();
            }
        }
    };

    @Override
    public void onBackTop() {
        // Jumps straight to the first item without a smooth scroll.
        mList.scrollToPosition(0);
    }
}
