/*
 * Shows a paged list of artists or composers fetched through MusicManager, as a grid or a plain
 * list, with pull-to-refresh and load-more. onCreateView builds the view only once, then sets up
 * the adapter, the refresh layout and the sort code, and calls refresh() to request the first 99
 * rows. Results come back through the @MusicView callbacks onArtists or onComposerList, picked by
 * artistType. These replace or append rows and record the server total that loadMore() pages
 * against. The fragment attaches to MusicManager while resumed or visible, and listens on EventBus
 * between onAttach and onDetach for an updated ArtistInfo of the row last clicked.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.content.Context;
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

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.ArtistAdapter;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作曲家
 */
public class ComposerFragment extends BaseFragment implements OnBackTopListener, SortWindow.OnSortListener {

    private RecyclerView mList;
    private SmartRefreshLayout mRefreshLayout;
    private ArtistAdapter mAdapter;
    /**
     * Total row count reported by the last response; -1 means no response has arrived since the
     * last refresh(), which makes loadMore() do nothing.
     */
    private int mTotal = -1;
    private View mContentView;
    private LinearLayout mProgress;
    /**
     * Checked when the fragment becomes visible in setUserVisibleHint; if set, it is cleared, the
     * adapter is emptied and the first page is fetched again.
     */
    public boolean needRefresh = false;
    /**
     * Position of the last clicked row, so onArtistRefresh knows which row to update once the
     * detail screen posts a changed item.
     */
    private int currentPosition = 0;
    /**
     * 0 requests artists; any other value requests composers. Each result callback ignores
     * responses for the other kind.
     */
    private int artistType = 1;

    /**
     * Runs on the main thread. It replaces the row only when the row at the last clicked position
     * still has the same id as the posted item; any other item is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArtistRefresh(ArtistInfo item) {
        if (item != null) {
            if (mAdapter != null && mAdapter.getItem(currentPosition).getId() == item.getId()) {
                mAdapter.getList().set(currentPosition, item);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    public ComposerFragment() {
    }

    public ComposerFragment(int artistType) {
        this.artistType = artistType;
    }

    /**
     * Used only when getOrientation() is false, the layout path with title_text_land. For example,
     * a count of 42 shows the artist string followed by "(42)".
     */
    private void setTitle(int count) {
        TextView name = mContentView.findViewById(R.id.title_text_land);
        name.setVisibility(View.VISIBLE);
        name.setText(requireContext().getResources().getText(R.string.artist) + "(" + count + ")");
    }

    /**
     * The inflated view is cached in mContentView, so a recreated view hierarchy reuses it and
     * does not fetch again. The order matters: listItemDecoration must exist before setListView
     * adds it in list mode, and initRefreshLayout must run before refresh(), which calls
     * setNoMoreData on mRefreshLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored view mode is passed to setListView as isGrid, so true means grid.
        boolean listMode = SPUtil.getArtistViewMode(getContext());
        if (mContentView == null) {
            if (OrientationUtil.getOrientation()) {
                mContentView = inflater.inflate(R.layout.fragment_artist, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_artist_land, container, false);

            }
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mList = mContentView.findViewById(R.id.list);
            // setListView replaces this adapter a few lines later, but carries its list over.
            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.gray_line);
            setListView(listMode, false);
            initRefreshLayout();
            openProgress();
            // Artists and composers keep separate saved sort codes; the chosen one is sent with
            // every request and shown in SortWindow.
            sort = artistType == 0 ? SPUtil.getArtistSort(getContext()) : SPUtil.getComposerSort(getContext());

            if (!OrientationUtil.getOrientation()) {
                mContentView.findViewById(R.id.sort).setOnClickListener(v -> {
                    SortWindow sortWindow;
                    // The chosen order comes back through onSort on this fragment.
                    sortWindow = new SortWindow(requireContext(), 11, sort);
                    sortWindow.setListener(ComposerFragment.this);
                    sortWindow.showAsDropDown(v);
                });
            }
            refresh();
        }
        return mContentView;
    }

    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        if (OrientationUtil.getOrientation()) {
            // Footer inset applied only on the getOrientation() true layout.
            mRefreshLayout.setFooterInsetStart(76);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
                mRefreshLayout.finishLoadMore();
            }
        });
        // Only onStateChanged acts. Header and footer are hidden when idle or finished, the header
        // is shown while pulling down or refreshing, and the footer while pulling up or loading.
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent
                    , int offset, int headerHeight, int extendHeight) {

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
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent
                    , int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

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
                switch (newState) {
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        classicsHeader.setVisibility(View.INVISIBLE);
                        classicsFooter.setVisibility(View.INVISIBLE);
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        classicsHeader.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        classicsFooter.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initLand() {
        try {
            TextView tv = mContentView.findViewById(R.id.tv_top_title);
            tv.setText("艺术家(" + mAdapter.getList() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registration here is paired with the unregister in onDetach, so onArtistRefresh receives
     * events for the whole attached lifetime.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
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
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        }
    };
    private ListItemDecoration listItemDecoration;
    /**
     * Current sort code, loaded in onCreateView and changed by setSort.
     */
    private int sort;

    /**
     * A new ArtistAdapter is built for each mode, so the click listener is set again and the rows
     * of the previous adapter are copied into it. Grid mode uses 3 columns when getPhoneSize is
     * below 9 and 6 otherwise, and drops the divider decoration; list mode adds it.
     */
    public void setListView(boolean isGrid, boolean needRefresh) {
        List<ArtistInfo> list = null;
        if (mAdapter != null) {
            list = mAdapter.getList();
        }
        if (isGrid) {
            if (OrientationUtil.getPhoneSize(requireActivity()) < 9) {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));
            } else {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false));
            }
            mList.removeItemDecoration(listItemDecoration);

            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setArtistType(1);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
        } else {
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mAdapter = new ArtistAdapter(this, false, mList);
            mAdapter.setArtistType(1);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
        }
        if (list != null) {
            mAdapter.setList(list);
        }
    }

    /**
     * Resetting mTotal to -1 and clearing no-more-data lets paging start over. The request asks
     * for offset 0, and a response with start 0 replaces the adapter contents instead of appending
     * to them.
     */
    private void refresh() {
        mTotal = -1;
        mRefreshLayout.setNoMoreData(false);

        if (artistType == 0) {
            MusicManager.getAsync().getArtists(0, 99, sort);
        } else {
            MusicManager.getAsync().getComposerList(0, 99, sort);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * The next offset is the current item count. For example, with 99 rows shown out of 150 it
     * requests from 99; with 150 of 150 it marks no more data. If no total is known yet (-1),
     * nothing happens.
     */
    private void loadMore() {
        if (mAdapter.getItemCount() < mTotal) {
            if (artistType == 0) {
                MusicManager.getAsync().getArtists(mAdapter.getItemCount(), 99, sort);
            } else {
                MusicManager.getAsync().getComposerList(mAdapter.getItemCount(), 99, sort);
            }
        } else if (mTotal != -1) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Skips the response when artistType is 1. A total of 0 or less shows the empty_reminds view.
     * A start of 0 replaces the rows, and any other start appends them.
     */
    @MusicView
    public void onArtists(ListResult<ArtistInfo> list) {
        if (artistType == 1) {
            return;
        }
        closeProgress();
        mTotal = list.getTotal();
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (list.getStart() == 0) {
            mAdapter.setList(list.getList());
        } else {
            mAdapter.addAll(list.getList());
        }

        if (!OrientationUtil.getOrientation()) {
            setTitle(list.getTotal());
        }

    }

    /**
     * Skips the response when artistType is 0. Before filling, it passes the current artistType to
     * the adapter, since setListView always sets it to 1.
     */
    @MusicView
    public void onComposerList(ListResult<ArtistInfo> list) {
        if (artistType == 0) {
            return;
        }
        mAdapter.setArtistType(artistType);
        closeProgress();
        mTotal = list.getTotal();
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (list.getStart() == 0) {
            mAdapter.setList(list.getList());
        } else {
            mAdapter.addAll(list.getList());
        }

        if (!OrientationUtil.getOrientation()) {
            setTitle(list.getTotal());
        }
    }

    /**
     * Records the clicked position for onArtistRefresh. On the getOrientation() true path it opens
     * ArtistActivity with the "artist" and "artistType" extras. Otherwise it adds an
     * ArtistDetailFragment to fragment_container through the parent fragment's parent manager.
     * commitAllowingStateLoss avoids an exception if the state has already been saved.
     */
    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<ArtistInfo>() {
        @Override
        public void onItemClick(View view, List<ArtistInfo> list, int position) {

            if (requireActivity() instanceof MusicActivity) {
                ((MusicActivity) requireActivity()).removeProgress();
            }

            currentPosition = position;
            if (OrientationUtil.getOrientation()) {
                Intent intent = new Intent(getContext(), ArtistActivity.class);
                intent.putExtra("artist", list.get(position));
                intent.putExtra("artistType", artistType);
                startActivity(intent);
            } else {
                getParentFragment().getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container, new ArtistDetailFragment().setArtist(list.get(position)).setArtistType(artistType), "ArtistDetailFragment")
                        .commitAllowingStateLoss();
            }
        }
    };

    /**
     * Hides the list while the spinner shows; closeProgress reverses this when a response arrives.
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

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Becoming visible detaches and then attaches again; becoming hidden detaches, so a hidden
     * page of a pager stops receiving list responses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            MusicManager.getInstance().detach(this);
            MusicManager.getInstance().attach(this);

            if (needRefresh) {
                needRefresh = false;
                mAdapter.setList(new ArrayList<>());
                refresh();
            }
        } else {
            MusicManager.getInstance().detach(this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }


    /**
     * Does not save the sort code; it only stores it and fetches the first page again.
     */
    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    @Override
    public void onSort(int sort) {
        if (artistType == 0) {
            return;
        }
        SPUtil.setComposerSort(requireContext() ,sort);
        setSort(sort);
    }

    /**
     * Only changes the field; the kind shown changes at the next refresh() and the callbacks that
     * follow it.
     */
    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }
}
