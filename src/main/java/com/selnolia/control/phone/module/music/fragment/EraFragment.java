/*
 * Shows year entries fetched through MusicManager as a grid, and opens a GenreDetailFragment for
 * the tapped entry. onCreateView builds the view once and starts the first request. refresh asks
 * the async manager for the year list, and the answer reaches onYearList only while this fragment
 * is attached to the MusicManager singleton. The attach and detach calls in onCreateView,
 * onResume, onPause, onDetach and setUserVisibleHint therefore decide whether a result is applied.
 * Pull-down reruns refresh, while pull-up only marks that nothing more exists.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.YearBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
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
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.GenreAdapter;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.GridItemDecoration;

/**
 * Implements OnBackTopListener so a host can jump the grid back to its first item.
 */
public class EraFragment extends BaseFragment implements OnBackTopListener {

    /**
     * Cached root view, so that later onCreateView calls return the same view with its adapter and
     * items intact.
     */
    private View mContentView;
    private int sort;
    /**
     * -1 until a year list arrives; after that, the number of converted entries shown.
     */
    private int mTotal = -1;
    private SmartRefreshLayout mRefreshLayout;
    private TextView titleView;
    private RecyclerView mList;
    private GenreAdapter mAdapter;
    private LinearLayout mProgress;
    private GridItemDecoration listItemDecoration;
    /**
     * Set from outside; when true, the next setUserVisibleHint(true) clears the grid and reloads
     * once, then resets the flag.
     */
    public boolean needRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean showViewVertical = SPUtil.getArtistViewMode(getContext());
        // Attached on every view creation, because onPause detaches and onResume reattaches
        // only the visible page.
        MusicManager.getInstance().attach(this);
        // Only the first call inflates and loads; later calls skip straight to returning the
        // cached view.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist, container, false);
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mList = mContentView.findViewById(R.id.list);
            int padding = OrientationUtil.getOrientation() ? 5 : 10;
            // When getOrientation() is true the decoration gets 2 columns and padding 5; otherwise
            // it gets 3 columns and padding 10.
            listItemDecoration = new GridItemDecoration(OrientationUtil.getOrientation() ? 2 : 3,5,10,5,0,padding,padding);
            // Must come after mList and listItemDecoration are assigned, because setListView uses
            // both.
            setListView(showViewVertical, false);
            initRefreshLayout();
            // The progress bar stays up and the grid stays hidden until onYearList calls
            // closeProgress.
            openProgress();
            sort = SPUtil.getArtistSort(getContext());
            // refresh touches mRefreshLayout, so initRefreshLayout has to run first.
            refresh();
        }
        return mContentView;
    }

    /**
     * Installs header and footer, wires pull-down to refresh and pull-up to loadMore, and toggles
     * their visibility by refresh state.
     */
    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        final ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // Hides the last-update time line in the header.
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        final ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        if (OrientationUtil.getOrientation()){
            mRefreshLayout.setFooterInsetStart(76);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The request is asynchronous, so the header closes before data arrives;
                // onYearList calls finishRefresh again when the list lands.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Of these callbacks only onStateChanged has a body; all others are empty overrides
        // required by the interface.
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                                       int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderReleased(@NonNull RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderStartAnimator(@NonNull RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderFinish(@NonNull RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                                       int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterReleased(@NonNull RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterStartAnimator(@NonNull RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterFinish(@NonNull RefreshFooter footer, boolean success) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Idle and finished states hide both indicators, pull-down states show the header,
                // and pull-up states show the footer.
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

    /**
     * Builds a fresh adapter and layout manager for the grid, carrying over the previous adapter's
     * items.
     */
    public void setListView(boolean isBig, boolean needRefresh) {
        List<FilterTypeInfo> old = null;
        if (mAdapter != null) {
            old = mAdapter.getList();
        }
        mAdapter = new GenreAdapter(getDevice(), this, true);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // Span is 2 when getPhoneSize is below 9, else 3; for example a size of 8 gives 2 columns.
        mList.setLayoutManager(new GridLayoutManager(requireContext(), OrientationUtil.getPhoneSize(requireActivity()) < 9 ? 2 : 3, GridLayoutManager.VERTICAL, false));
        // Removing before adding keeps repeated calls from stacking the same decoration.
        mList.removeItemDecoration(listItemDecoration);
        mList.addItemDecoration(listItemDecoration);
        mList.setAdapter(mAdapter);
        // Null on the first call; later calls copy the old items so a rebuild does not empty the
        // grid.
        if (old != null){
            mAdapter.setList(old);
        }
    }


    /**
     * Resets the count and re-enables load-more, which loadMore switches off; the result arrives
     * later in onYearList.
     */
    private void refresh() {
        mTotal = -1;
        mRefreshLayout.setNoMoreData(false);
        MusicManager.getAsync().getYearList();
    }

    @MusicView
    public void onYearList(ListResult<YearBean> info){
        // A null result is ignored, leaving the progress bar and the previous count as they were.
        if (info != null){
            Log.d("23111", "onYearList: "+ info.getList().size());
            List<FilterTypeInfo> mList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                info.getList().forEach(bean -> mList.add(covert(bean)));
            }
            closeProgress();
            // Replaces the whole list, since the year list comes in a single response.
            mAdapter.setList(mList);
            mRefreshLayout.finishRefresh();
            mTotal = mList.size();
            // The title is only set when the layout has title_text_land; with 12 entries the text
            // ends in "(12)".
            if (mContentView.findViewById(R.id.title_text_land) != null){
                titleView = mContentView.findViewById(R.id.title_text_land);
                titleView.setText(getString(R.string.plex_detail_genres) + "" + "(" + mTotal + ")");
            }
            // The empty hint shows only when no entries arrived.
            mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Copies title to name, subtitle to real name and id to type id.
     */
    private FilterTypeInfo covert(YearBean bean){
        FilterTypeInfo info = new FilterTypeInfo();
        info.setName(bean.getTitle());
        info.setRealName(bean.getSubtitle());
        info.setTypeID(bean.getId());
        return info;
    }

    // The year list is loaded in one request, so there is never more to load.
    private void loadMore() {
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void openProgress() {
        // Hides the grid while loading so stale items are not shown under the spinner.
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        // Counterpart of openProgress: shows the grid and hides the spinner.
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Detached first, as onCreateView may already have attached it.
            MusicManager.getInstance().detach(this);
            MusicManager.getInstance().attach(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, results are not delivered. Reattach happens in onCreateView, onResume or
        // setUserVisibleHint(true).
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches once the fragment leaves its activity, so results stop arriving for a fragment
        // with no host.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            MusicManager.getInstance().attach(this);
            if (needRefresh){
                needRefresh = false;
                mAdapter.setList(new ArrayList<>());
                refresh();
            }
        }else{
            MusicManager.getInstance().detach(this);
        }
        // The base implementation is called last, after the attach state has already been updated.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    /**
     * The clicked view's tag must hold an Integer, since it is unboxed to int and passed with the
     * item and the value 3 to GenreDetailFragment.newInstance.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FilterTypeInfo> mOnItemClickListener = (v, data, pos) -> {
        if (OrientationUtil.getOrientation()) {
            final MusicActivity activity = (MusicActivity) requireActivity();
            activity.enterSublist(GenreDetailFragment.newInstance(data.get(pos), (int) v.getTag(),3));
        } else {
            final GenreDetailFragment detailFragment = GenreDetailFragment.newInstance(data.get(pos), (int) v.getTag(),3);
            switchFragment(detailFragment);
        }
    };

    @Override
    protected void switchFragment(Fragment targetFragment) {
        final FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // add keeps this fragment beneath the new one, and commitNow applies the transaction
        // before returning.
        fragmentTransaction.add(R.id.fragment_container,targetFragment).commitNow();
    }

    public void setSort(int sort) {
        // Stores the sort and reloads right away.
        this.sort = sort;
        refresh();
    }
}
