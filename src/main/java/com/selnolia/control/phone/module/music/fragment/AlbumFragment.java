/*
 * Shows a paged list of albums, as a grid or a plain list, fed by MusicManager's async getAlbums
 * and answered through onAlbums. refresh clears the adapter and asks for the first page. loadMore
 * asks for the next page from the current item count while fewer than mTotal items are shown.
 * onAlbums replaces or appends rows depending on the result's start offset, then tells the
 * SmartRefreshLayout whether more data remains. The fragment stays attached to MusicManager only
 * while resumed or visible, and it listens on EventBus for an updated AlbumInfo to patch the row
 * last tapped.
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

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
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
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.adapter.AlbumAdapter;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment implements OnBackTopListener, SortWindow.OnSortListener {
    private View mContentView;
    private RecyclerView mList;
    /**
     * Gives mAdapter a non-null value before onCreateView runs; both onCreateView and setListView
     * replace it with an adapter bound to the list.
     */
    private AlbumAdapter mAdapter = new AlbumAdapter(this, true, null);
    /**
     * -1 means no response has given a total yet; loadMore relies on this to tell "unknown" apart
     * from "everything loaded".
     */
    private int mTotal = -1;
    private LinearLayout mProgress;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Set from outside; setUserVisibleHint(true) consumes it once to clear and reload the list.
     */
    public boolean needRefresh = false;

    /**
     * Sort code passed to getAlbums and SortWindow; read from SPUtil on first view creation and
     * saved again in onSort.
     */
    private int sort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final boolean viewMode = SPUtil.getAlbumViewMode(getContext());
        // The view is built once and returned again on later calls, so the loaded rows survive
        // view recreation and the initial refresh runs only the first time.
        if (mContentView == null) {
            if (OrientationUtil.getOrientation()) {
                mContentView = inflater.inflate(R.layout.fragment_album, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_album_land, container, false);
            }
            initRefreshLayout();
            mProgress = mContentView.findViewById(R.id.album_progress);
            // This adapter is short-lived: setListView below swaps in a new one for the saved view
            // mode and copies this one's list into it.
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            // Kept in a field so setListView can drop the divider in grid mode and add it in list
            // mode.
            listItemDecoration = new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.gray_line);
            setListView(viewMode, false);
            // Hides the list until the first onAlbums response calls closeProgress.
            openProgress();

            sort = SPUtil.getAlbumSort(getContext());
            // The sort button appears only when getOrientation is false; its choice comes back
            // through onSort.
            if (!OrientationUtil.getOrientation()) {
                mContentView.findViewById(R.id.sort).setVisibility(View.VISIBLE);
                mContentView.findViewById(R.id.sort).setOnClickListener(view -> {
                    SortWindow sortWindow = new SortWindow(requireContext(), 2, sort);
                    sortWindow.setListener(this);
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    sortWindow.showAsDropDown(view, -view.getMeasuredWidth() + view.getWidth(), 0);
                });
            }
            refresh();
        }
        return mContentView;
    }

    /**
     * Wires pull-to-refresh to refresh and pull-up to loadMore, and shows the header or footer
     * only while its own gesture is in progress.
     */
    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        if (OrientationUtil.getOrientation()) {
            mRefreshLayout.setFooterInsetStart(76);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The header is closed immediately because getAlbums is asynchronous; the rows
                // arrive later in onAlbums.
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Idle and finished states hide both indicators. Dragging or loading shows only
                // the matching one, so an empty footer never lingers under the list.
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

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Rebuilds the adapter and layout manager for the chosen mode and carries the current rows
     * over, so switching modes needs no new fetch. Grid columns follow getPhoneSize: above 12
     * gives 6, above 7 gives 5, otherwise 3; for example, a size of 10 gives 5 columns.
     */
    public void setListView(boolean isBig, boolean needRefresh) {
        List<AlbumInfo> albumInfoList = null;
        if (mAdapter != null) {
            albumInfoList = mAdapter.getList();
        }
        if (isBig) {
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            if (OrientationUtil.getPhoneSize(requireActivity()) > 7) {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), OrientationUtil.getPhoneSize(requireActivity()) > 12 ? 6 : 5, RecyclerView.VERTICAL, false));
            } else {
                mList.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));
            }
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new AlbumAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);

        }
        if (albumInfoList != null) {
            mAdapter.setList(albumInfoList);
        }
    }

    /**
     * Starts over from offset 0 with pages of 99. It resets the total to unknown and re-enables
     * load-more, which an earlier "no more data" would otherwise block.
     */
    private void refresh() {
        mTotal = -1;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        mAdapter.setList(new ArrayList<>());
        MusicManager.getAsync().getAlbums(0, 99, sort);
    }

    /**
     * For example, with 99 rows shown and a total of 250, this requests offset 99. With 250 of 250
     * shown, it marks no more data. While the total is still -1, neither branch runs.
     */
    private void loadMore() {
        if (mAdapter.getItemCount() < mTotal) {
            MusicManager.getAsync().getAlbums(mAdapter.getItemCount(), 99, sort);
        } else if (mTotal != -1) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detach comes before attach here and in setUserVisibleHint, so whichever path runs starts
        // from a detached state.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered from attach to detach so onAlbumRefresh receives AlbumInfo posts for that
        // whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumRefresh(AlbumInfo albumInfo) {
        if (albumInfo != null && mAdapter != null) {
            if (currentPosition < mAdapter.getItemCount() && mAdapter.getItem(currentPosition).getId() == albumInfo.getId()){
                mAdapter.getList().set(currentPosition, albumInfo);
                mAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    /**
     * Attaches to MusicManager only while visible, so a hidden page does not consume album
     * results; a pending needRefresh is served on the next show.
     */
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

    @MusicView
    public void onAlbums(ListResult<AlbumInfo> result) {
        closeProgress();
        mTotal = result.getTotal();
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
        } else {
            mAdapter.addAll(result.getList());
        }
        if (mRefreshLayout != null) {
            // Counts through the adapter attached to mList, which setListView keeps equal to
            // mAdapter.
            if (Objects.requireNonNull(mList.getAdapter()).getItemCount() < mTotal) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setNoMoreData(true);
            }
        }
        if (!OrientationUtil.getOrientation()) {
            setTitle(result.getTotal());
        }
    }

    /**
     * Index of the last tapped album, read by onAlbumRefresh to apply updates coming back from the
     * detail screen.
     */
    private int currentPosition = 0;
    /**
     * When getOrientation is true, opens AlbumActivity with the album in extras. Otherwise it adds
     * an AlbumMusicFragment to fragment_container in the parent fragment's own manager; commitNow
     * applies that synchronously.
     */
    private BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = (view, data, position) -> {
        if (requireActivity() instanceof MusicActivity) {
            ((MusicActivity) requireActivity()).removeProgress();
        }
        currentPosition = position;
        if (OrientationUtil.getOrientation()) {
            Intent intent = new Intent(getContext(), AlbumActivity.class);
            intent.putExtra("album", data.get(position));
            intent.putExtra("isAlbumList", true);
            startActivity(intent);
        }else {
            AlbumMusicFragment newFragment = AlbumMusicFragment.newInstance(data.get(position), -1, true);
            getParentFragment().getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                    .add(R.id.fragment_container, newFragment, "album").commitNow();

        }
    };

    @Override
    public void openProgress() {
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mList.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls straight to the first item without animation.
     */
    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    /**
     * Shows the album label followed by the total in parentheses; a total of 42 gives the label
     * then "(42)".
     */
    private void setTitle(int total) {
        final TextView titleLand = mContentView.findViewById(R.id.title_text_land);
        titleLand.setVisibility(View.VISIBLE);
        titleLand.setText(requireContext().getResources().getText(R.string.album) + "(" + total + ")");
    }

    /**
     * Changing the sort reloads from offset 0, because previously loaded pages were ordered
     * differently.
     */
    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    private ListItemDecoration listItemDecoration;

    /**
     * Applies the choice from SortWindow and saves it, so the next first view creation reads the
     * same sort.
     */
    @Override
    public void onSort(int sort) {
        setSort(sort);
        SPUtil.setAlbumSort(requireContext(), sort);
    }
}
