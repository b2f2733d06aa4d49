/*
 * Shows a paged list of artists, or of composers when artistType is 1, with pull-to-refresh and
 * load-more through a SmartRefreshLayout. refresh() and loadMore() ask MusicManager for pages of
 * 99 items starting at an offset, and the results come back through the @MusicView callbacks
 * onArtists and onComposerList, which replace the list on the first page and append on later
 * pages. mTotal holds the server total, and loadMore uses it to decide whether another page
 * exists. A tap on an item opens the artist's detail, and an ArtistInfo posted on EventBus
 * replaces the tapped item if its id still matches. The fragment is attached to MusicManager while
 * resumed or visible, and it is registered on EventBus between onAttach and onDetach.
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

import androidx.annotation.NonNull;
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
 * 艺术家
 *
 */
public class ArtistFragment extends BaseFragment implements OnBackTopListener, SortWindow.OnSortListener {
    private RecyclerView mList;
    private View mContentView;
    private ArtistAdapter mAdapter;
    /**
     * Total reported by the last result; -1 means no result has arrived since the last refresh, so
     * the total is unknown.
     */
    private int mTotal = -1;
    private LinearLayout mProgress;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 列表分类
     * 0:艺术家
     * 1:作曲家
     */
    private int artistType = 0;
    /**
     * Set from outside; the next time the fragment becomes visible, setUserVisibleHint clears the
     * list, reloads it and resets this flag.
     */
    public boolean needRefresh = false;
    private ListItemDecoration listItemDecoration;
    /**
     * Current sort code; onCreateView reads it from the saved artist or composer sort, and it is
     * sent with every page request.
     */
    private int sort;
    /**
     * Index of the last tapped item, which onArtistRefresh uses to find the row to update.
     */
    private int currentPosition = 0;
    private ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // While the total is unknown more data is assumed; otherwise, for example, 99 loaded
            // of 250 gives true and 250 of 250 gives false.
            if (mTotal == -1) return true;
            return mAdapter.getItemCount() < mTotal;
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
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        }

        @Override
        public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        }
    };


    public ArtistFragment() {
    }

    /**
     * The type must be set before onCreateView runs, because the sort key, the request method and
     * the accepted callback all depend on it.
     */
    public ArtistFragment(int artistType) {
        this.artistType = artistType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArtistRefresh(ArtistInfo artistInfo) {
        if (artistInfo != null && mAdapter != null) {
            // The update is applied only if the remembered position is still in range and the item
            // there has the same id, so a list that was reloaded or shortened since the tap is
            // left unchanged.
            if (currentPosition < mAdapter.getItemCount() && mAdapter.getItem(currentPosition).getId() == artistInfo.getId()) {
                mAdapter.getList().set(currentPosition, artistInfo);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    private void setTitle(int t) {
        // Shows the title and appends the total in brackets; a total of 120 gives the artist label
        // followed by "(120)".
        TextView title = (TextView) mContentView.findViewById(R.id.title_text_land);
        title.setVisibility(View.VISIBLE);
        title.setText(requireContext().getResources().getText(R.string.artist) + "(" + t + ")");
    }

    /**
     * Remembers the tapped position, then opens either ArtistActivity or an ArtistDetailFragment,
     * passing the artist and the list type in both cases.
     */
    private BaseRecyclerAdapter.OnItemClickListener<ArtistInfo> mOnItemClickListener = (view, list, position) -> {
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
            // The detail fragment is added on top of R.id.fragment_container through the parent
            // fragment's own manager, tagged "ArtistDetailFragment"; commitAllowingStateLoss lets
            // the commit go through even after state has been saved.
            getParentFragment().getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .add(R.id.fragment_container, new ArtistDetailFragment().setArtist(list.get(position)).setArtistType(artistType), "ArtistDetailFragment").commitAllowingStateLoss();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Saved view mode: true selects the grid of large items and false selects the linear list,
        // as applied by setListView.
        boolean isBig = SPUtil.getArtistViewMode(getContext());
        // The view is built only once and then cached; later calls return the same view and
        // request no new data.
        if (mContentView == null) {
            // When OrientationUtil.getOrientation() is true the fragment_artist layout is used;
            // otherwise fragment_artist_land is used, which also has the title and sort button.
            if (OrientationUtil.getOrientation()) {
                mContentView = inflater.inflate(R.layout.fragment_artist, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_artist_land, container, false);
            }
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mList = mContentView.findViewById(R.id.list);
            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
            listItemDecoration = new ListItemDecoration(getContext(), 1, R.color.gray_line);
            // setListView replaces the adapter created just above with one that matches the saved
            // view mode. Because that adapter is still empty, no items are carried over.
            setListView(isBig, false);
            initRefreshLayout();
            // The progress view covers the list until the first result arrives and closeProgress
            // runs.
            openProgress();
            sort = artistType == 0 ? SPUtil.getArtistSort(getContext()) : SPUtil.getComposerSort(getContext());
            if (!OrientationUtil.getOrientation()) {
                mContentView.findViewById(R.id.sort).setOnClickListener(v -> {
                    // The sort window is given a mode of 1 for artists and 11 for composers
                    // together with the current sort; its choice comes back through onSort.
                    SortWindow window = new SortWindow(requireContext(), artistType == 0 ? 1 : 11, sort);
                    window.setListener(this);
                    window.showAsDropDown(v);
                });
            }
            // The first request is sent only after the refresh layout exists, because refresh()
            // resets the layout's no-more-data state.
            refresh();
        }
        return mContentView;
    }

    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // Turns off the header's last-refresh-time line.
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        if (OrientationUtil.getOrientation()) {
            mRefreshLayout.setFooterInsetStart(76);
        }
        // finishRefresh and finishLoadMore are called straight after the request is sent, so the
        // header and footer close without waiting for the asynchronous result.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // The header and footer stay invisible while idle or finished, and each one is
                // shown only during its own pull, release or loading states.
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
                }
            }
        });
    }


    private void initLand() {
        try {
            TextView topTitle = mContentView.findViewById(R.id.tv_top_title);
            String num = "(" + mAdapter.getList() + ")";
            topTitle.setText("艺术家" + num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration is paired with the unregister in onDetach, and it lets onArtistRefresh
        // receive ArtistInfo events on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Rebuilds the layout manager and adapter for the chosen mode and moves the current items into
     * the new adapter. It needs mList to be set, so it may only run after onCreateView has found
     * the views. The refresh parameter is not read.
     */
    public void setListView(boolean isBig, boolean refresh) {
        List<ArtistInfo> list = null;
        if (mAdapter != null) {
            list = mAdapter.getList();
        }
        if (isBig) {
            // Grid width depends on OrientationUtil.getPhoneSize: a value below 9 gives 3 columns,
            // and anything else gives 6.
            if (OrientationUtil.getPhoneSize(requireActivity()) < 9) {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));
            } else {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false));
            }
            // The divider is taken off in grid mode and added back in list mode.
            mList.removeItemDecoration(listItemDecoration);
            mAdapter = new ArtistAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
        } else {
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mAdapter = new ArtistAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setAdapter(mAdapter);
        }
        // The list is null only when no adapter existed before, so the new adapter then starts
        // empty.
        if (list != null) {
            mAdapter.setList(list);
        }
    }

    private void refresh() {
        // Resetting the total and the no-more-data flag lets load-more work again after a reload;
        // the request starts at offset 0, so its result replaces the whole list.
        mTotal = -1;
        mRefreshLayout.setNoMoreData(false);
        if (artistType == 0) {
            MusicManager.getAsync().getArtists(0, 99,sort);
        } else {
            MusicManager.getAsync().getComposerList(0, 99,sort);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown again, the list reloads from the first page.
        if (!hidden) {
            refresh();
        }
    }

    private void loadMore() {
        // The item count is the offset for the next page. For example, with 99 items loaded and a
        // total of 250, the next request starts at 99. If this runs before any result has arrived,
        // mTotal is -1 and nothing is requested or flagged.
        if (mAdapter.getItemCount() < mTotal) {
            if (artistType == 0) {
                MusicManager.getAsync().getArtists(mAdapter.getItemCount(), 99,sort);
            } else {
                MusicManager.getAsync().getComposerList(mAdapter.getItemCount(), 99,sort);
            }
        } else if (mTotal != -1) {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @MusicView
    public void onArtists(ListResult<ArtistInfo> result) {
        // Each instance handles only the result type it requested, so an artist list ignores
        // composer results and the reverse.
        if (artistType == 1) {//列表分类 0艺术家 1作曲家
            return;
        }
        closeProgress();
        mTotal = result.getTotal();
        // The empty reminder is shown when the total is 0 or less and hidden otherwise.
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        // A result with start 0 answers refresh() and replaces the list; any other start answers
        // loadMore() and is appended. For example, start 99 adds items 99 to 197.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
        } else {
            mAdapter.addAll(result.getList());
        }
        if (!OrientationUtil.getOrientation()) {
            setTitle(result.getTotal());
        }
    }

    @MusicView
    public void onComposerList(ListResult<ArtistInfo> result) {
        if (artistType == 0) {
            return;
        }
        // Before any rows are filled, the adapter is told that the list is of the composer type.
        mAdapter.setArtistType(artistType);
        closeProgress();
        mTotal = result.getTotal();
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
        } else {
            mAdapter.addAll(result.getList());
        }
        if (!OrientationUtil.getOrientation()) {
            setTitle(result.getTotal());
        }
    }

    @Override
    public void openProgress() {
        // The progress view and the list swap visibility, so only one of them shows at a time;
        // closeProgress reverses this.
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
        // MusicManager delivers @MusicView callbacks to this fragment only between attach here and
        // detach in onPause, onDetach or setUserVisibleHint.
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
        // Detaches from MusicManager a second time in case onPause did not run, and ends the
        // EventBus registration made in onAttach.
        MusicManager.getInstance().detach(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible, the fragment is detached from MusicManager and attached again, then
        // reloads if needRefresh is set. The flag is cleared first so that the reload runs once,
        // and the list is emptied so that stale rows do not show while it loads.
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
        // Jumps straight to the first item without scrolling through the rows in between.
        mList.scrollToPosition(0);
    }

    @Override
    public void onSort(int type) {
        // Artists and composers each save the chosen sort under their own key, and it is applied.
        if (artistType == 0) {
            SPUtil.setArtistSort(requireContext(), type);
        } else {
            SPUtil.setComposerSort(requireContext(), type);
        }
        setSort(type);
    }

    /**
     * Changes only the value used in memory and reloads from the first page; onSort is the path
     * that also saves the choice.
     */
    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    /**
     * This value is used only on later calls, for example by the next refresh and by the callback
     * filters. A sort already read in onCreateView is not read again from the other type's saved
     * setting.
     */
    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }
}
