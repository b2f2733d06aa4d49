/*
 * Shows the albums of one artist or composer as a paged, pull-to-refresh list that can be a grid
 * or a plain list. onCreateView builds the view once, reads the stored sort for the current
 * artistType and asks MusicManager's async side for the first page of 100. The fragment registers
 * with MusicManager.getInstance() from onResume to onPause, and results arrive in the
 * @MusicView-annotated methods. Each result sets mTotal, replaces or appends adapter rows
 * depending on whether its start is 0, and ends the matching refresh or load-more gesture.
 * artistType (0 artist, 1 composer) must be set before the view is built, because it picks both
 * the request and the stored sort.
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
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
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
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.ListMultiPurposeListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.List;

public class ArtistAlbumFragment extends BaseFragment implements OnBackTopListener {
    private AlbumAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mList;
    private TextView mHint;
    private ArtistInfo mArtistInfo;
    /**
     * -1 means no total is known yet: hasMore then reports more rows, while loadMore's count check
     * fails (a count is never below -1), so it just ends the gesture.
     */
    private int mTotal = -1;
    private LinearLayout mProgress;
    private View mContentView;
    private boolean isDialog;
    private int artistType;
    /**
     * Stays -1 until the arguments in onCreate or setArtist supply the artist's id.
     */
    private int artistId = -1;
    private ListItemDecoration listItemDecoration;
    /**
     * -1 until setSort reads the stored choice; it stays -1 when artistType is neither 0 nor 1.
     */
    private int sort=-1;

    private ArtistDetailFragment artistDetailFragment;

    /**
     * Keeps the parent so an empty result can call changeToMusic on it.
     */
    public ArtistAlbumFragment(ArtistDetailFragment fragment) {
        this.artistDetailFragment = fragment;
    }

    /**
     * Used when the system recreates the fragment; onCreate then recovers the parent from
     * getParentFragment.
     */
    public ArtistAlbumFragment() {
    }


    public static ArtistAlbumFragment newInstance(ArtistDetailFragment artistDetailFragment, ArtistInfo artistInfo, boolean isDialog) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable("artistInfo", artistInfo);
        arguments.putBoolean("isDialog", isDialog);
        ArtistAlbumFragment fragment = new ArtistAlbumFragment(artistDetailFragment);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // artistType is not in the arguments, so after recreation it comes only from the value
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            artistType = savedInstanceState.getInt("artistType", artistType);
        }
        if (artistDetailFragment == null && getParentFragment() instanceof ArtistDetailFragment) {
            artistDetailFragment = (ArtistDetailFragment) getParentFragment();
        }
        Bundle extras = getArguments();
        if (extras != null) {
            mArtistInfo = (ArtistInfo) extras.getSerializable("artistInfo");
            isDialog = extras.getBoolean("isDialog", false);
            artistId = mArtistInfo.getId();
        }
    }

    public ArtistAlbumFragment setArtist(ArtistInfo artist) {
        this.artistId = artist.getId();
        this.mArtistInfo = artist;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isBig = SPUtil.getAlbumViewMode(getContext());
        // The inflated view is kept across onCreateView calls, so only the first call builds the
        // list and starts loading; later calls return the same view and ignore isBig.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist_album, container, false);
            mProgress = mContentView.findViewById(R.id.album_progress);
            mList = mContentView.findViewById(R.id.list);
            mHint = mContentView.findViewById(R.id.hint);
            mHint.setText(R.string.msg_empty_album_result);
            listItemDecoration = new ListItemDecoration(this.getContext(), RecyclerView.VERTICAL, R.color.gray_line);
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
     * Replaces the adapter each time, so rows already shown are dropped; with refresh false the
     * caller must load data itself. The grid has 3 columns, or 5 when getPhoneSize reports more
     * than 9, and uses no divider; the linear list adds the divider.
     */
    public void setListView(boolean isBig, boolean refresh) {
        if (isBig) {
            mAdapter = new AlbumAdapter(this, true, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            int spanCount = 3;
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 5;
            }
            GridLayoutManager gm = new GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false);
            mList.setLayoutManager(gm);
            mList.removeItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter = new AlbumAdapter(this, false, mList);
            mAdapter.setOnItemClickListener(mOnItemClickListener);

            mList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            mList.addItemDecoration(listItemDecoration);
            mList.setAdapter(mAdapter);
        }
        if (refresh) {
            openProgress();
            refresh();
        }
    }

    // artistType 0 is an artist, anything else a composer
    private void refresh() {
        // Resetting the total makes hasMore report more rows until the first page arrives and sets
        // it again.
        mTotal = -1;
        if (artistType == 0) {
            MusicManager.getAsync().getArtistAlbums(artistId, 0, 100, sort);
        } else {
            MusicManager.getAsync().getComposerAlbum(artistId, 0, 100, sort);
        }
    }

    private void loadMore() {
        // Asks for the next 100 from the current row count: with a total of 250 and 200 rows the
        // request starts at 200; with 250 rows nothing is requested and the footer is closed at
        // once.
        if (mAdapter.getItemCount() < mTotal) {
            if (artistType == 0) {
                MusicManager.getAsync().getArtistAlbums(artistId, mAdapter.getItemCount(), 100, sort);
            } else {
                MusicManager.getAsync().getComposerAlbum(artistId, mAdapter.getItemCount(), 100, sort);
            }
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    private final ListMultiPurposeListener mMultiPurposeListener = new ListMultiPurposeListener() {
        @Override
        protected boolean hasMore() {
            // True before any result (total -1) or while fewer rows are loaded than the total.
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
        public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                int footerHeight, int maxDragHeight) {
        }

        @Override
        public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        }

        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                int headerHeight, int maxDragHeight) {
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
     * Reloads the stored sort first so the window opens on the current choice; 7 is passed to
     * SortWindow unchanged. A new choice is kept in the field, reloads from the first page and is
     * saved for this artist type.
     */
    public void sort(View v) {
        setSort();

        SortWindow window = new SortWindow(getContext(), 7, sort);
        window.setListener(new SortWindow.OnSortListener() {
            @Override
            public void onSort(int sort) {
                ArtistAlbumFragment.this.sort = sort;
                refresh();
                saveSort();
            }
        });
        window.showAsDropDown(v);
    }

    /**
     * Only types 0 and 1 have a stored sort; any other type leaves sort as it is.
     */
    private void setSort() {
        if (artistType == 0){
            sort = SPUtil.getArtistSortAlbum(requireContext());
        }
        if (artistType == 1){
            sort = SPUtil.getComposerSortAlbum(requireContext());
        }
    }

    private void saveSort() {
        if (artistType == 0){
            SPUtil.setArtistSortAlbum(requireContext(), sort);
        }
        if (artistType == 1){
            SPUtil.setComposerSortAlbum(requireContext(), sort);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("artistType", artistType);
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

    @MusicView
    public void onArtistAlbums(ListResult<AlbumInfo> result) {
        // Only artist results are handled here; when the fragment shows a composer (type 1) they
        // are ignored.
        if (artistType == 1) {
            return;
        }
        closeProgress();
        mTotal = result.getTotal();

        if (result.getList().isEmpty()) {
            // Any empty result list, even on a later page, makes the parent switch to its track
            // view.
            artistDetailFragment.changeToMusic();
        } else {
            mHint.setVisibility(View.GONE);
        }
        // A start of 0 answers refresh, so rows are replaced and the header closes; any other
        // start answers loadMore, so rows are appended and the footer closes.
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
    }


    @MusicView
    public void onComPoserAlbum(ListResult<AlbumInfo> result) {
        // Mirrors onArtistAlbums for composer results, skipping them when artistType is 0.
        if (artistType == 0) {
            return;
        }
        closeProgress();
        mTotal = result.getTotal();

        if (result.getList().isEmpty()) {
            artistDetailFragment.changeToMusic();
        } else {
            mHint.setVisibility(View.GONE);
        }
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(result.getList());
            mRefreshLayout.finishLoadMore();
        }
    }

    private final BaseRecyclerAdapter.OnItemClickListener<AlbumInfo> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<AlbumInfo>() {
        @Override
        public void onItemClick(View v, List<AlbumInfo> list, int position) {
            // When getOrientation is true the album opens in AlbumActivity, otherwise
            // AlbumMusicFragment is shown in place through switchFragment. For a composer (type 1)
            // artistId is also sent as composerId; for an artist the composer id and the type are
            // both sent as -1.
            if (OrientationUtil.getOrientation()) {
                final Intent intent = new Intent(getContext(), AlbumActivity.class);
                intent.putExtra("album", list.get(position));
                intent.putExtra("artistId", artistId);
                intent.putExtra("composerId", artistType == 1 ? artistId : -1);
                intent.putExtra("artistType", artistType != 0 ? artistType : -1);
                ArtistAlbumFragment.this.startActivity(intent);
            } else {
                AlbumMusicFragment fragment = AlbumMusicFragment.newInstance(list.get(position), artistId, -1,
                        artistType == 1 ? artistId : -1,
                        artistType != 0 ? artistType : -1, true);
                switchFragment(fragment);
            }
        }
    };

    @Override
    public void openProgress() {
        // Hides the list while the progress view shows, and closeProgress reverses both.
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    /**
     * Must be called before the view is built; the value survives recreation through
     * onSaveInstanceState, not through the arguments.
     */
    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }

}
