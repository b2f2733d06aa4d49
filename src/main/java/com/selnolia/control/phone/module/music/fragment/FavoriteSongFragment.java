/*
 * Shows the user's favourite songs, loaded from MusicManager in pages of 100. Depending on sort
 * they appear as a flat list in MusicAdapterV2 or grouped by album or artist in MusicAdapterV3.
 * loadMusics and loadMoreMusic send asynchronous requests, and onFavorite feeds each answer into
 * both adapters, so either one can be shown. onStateChanged forwards playback state to both
 * adapters. Registration with MusicManager is redone in onCreateView, onResume and
 * setUserVisibleHint(true), and removed in onPause, onDetach and setUserVisibleHint(false). Taps
 * hand the song, sort and filter lists to PlayHelper.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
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
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.client.fragment.viewmodule.LandFragmentVM;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV3;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * @description: 收藏的歌曲
 */
public class FavoriteSongFragment extends BaseFragment implements View.OnClickListener, OnBackTopListener, BaseRecyclerAdapter.OnItemLongClickListener<Music> {
    //********************************* 定义 *********************************
    private int mTotal = -1;
    /**
     * Flat song list, used for sort 0 and 1.
     */
    private MusicAdapterV2 mAdapter;
    /**
     * Grouped list, used for every other sort value.
     */
    private MusicAdapterV3 musicAdapterV3;
    //********************************* View *********************************
    private View mContentView;
    private RecyclerView mList;
    private LinearLayout mProgress;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Activity-scoped ViewModel; onFavorite writes the song total into its tab 1.
     */
    private LandFragmentVM landFragmentVM;
    //********************************* 排序 *********************************
    private int sort;
    //********************************************* 过滤 *********************************************
    private List<Integer> genresList = new ArrayList<>();
    /**
     * The filter lists are used only when a song is played, by passing them to PlayHelper;
     * setFilterList also reloads the list.
     */
    private List<Integer> categoryList = new ArrayList<>();

    //********************************* 生命周期 *********************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on every view creation, even when the cached view is returned.
        landFragmentVM = new ViewModelProvider(requireActivity()).get(LandFragmentVM.class);
        MusicManager.getInstance().attach(this);
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_song, container, false);
            // The layout's own title bar is hidden in this fragment.
            mContentView.findViewById(R.id.title_layout).setVisibility(View.GONE);
            mProgress = mContentView.findViewById(R.id.song_progress);
            mList = mContentView.findViewById(R.id.list);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mList.setLayoutManager(manager);
            initRefreshLayout();
            mAdapter = new MusicAdapterV2(this);
            mAdapter.setOnItemClickListener(onItemClickListener);
            mAdapter.setOnItemLongClickListener(this);
            //专辑，艺术家Adapter
            musicAdapterV3 = new MusicAdapterV3(this, sort);
            musicAdapterV3.setOnAdapterV3ItemClickListener(v3ItemClickListener);
            // sort must be read before setAdapter so that the adapter matching the saved order is
            // installed.
            sort = SPUtil.getFavoriteSongSort(getContext());
            setAdapter();
            openProgress();
            loadMusics();
        }
        return mContentView;
    }

    /**
     * Builds the header (without the last-refresh time) and a scaled footer. Both listeners finish
     * the spinner right after sending the request, so the spinner stops before the data arrives in
     * onFavorite.
     */
    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setFooterInsetStart(76);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadMusics();
            mRefreshLayout.finishRefresh();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreMusic();
            mRefreshLayout.finishLoadMore();
        });
        // Only onStateChanged does work here, toggling the visibility of the header and footer.
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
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
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // For example, pulling down shows the header, loading more shows the footer, and
                // RefreshFinish, LoadFinish or None hide both again.
                switch (newState) {
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        classicsHeader.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case Loading:
                    case ReleaseToLoad:
                        classicsFooter.setVisibility(View.VISIBLE);
                        break;
                    case RefreshFinish:
                    case LoadFinish:
                    case None:
                        classicsHeader.setVisibility(View.INVISIBLE);
                        classicsFooter.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

        });
    }

    //********************************* 接口数据返回后被调用 *********************************
    @MusicView
    public void onStateChanged(MusicState state) {
        // The state is stored in MusicManager as well as passed on. The adapters are null until
        // onCreateView first runs, hence the checks.
        MusicManager.getInstance().setMusicState(state);
        if (mAdapter != null) {
            mAdapter.setMusicState(state);
        }
        if (musicAdapterV3 != null) musicAdapterV3.setMusicState(state);
    }

    @MusicView
    public void onFavorite(ListResult<Music> result) {
        closeProgress();
        mTotal = result.getTotal();
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
        if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            musicAdapterV3.setMap(result.getList());
        } else {
            mAdapter.addAll(result.getList());
            musicAdapterV3.addMap(result.getList());
        }
        // This reports the total number of favorites.
        landFragmentVM.setTabData(1, mTotal);
        Log.d("fy--", "onFavorite: " + mTotal);
    }
    //********************************* 歌曲接口 *********************************
    private void loadMusics() {
        // The list is not cleared here; it is replaced when the answer with start 0 arrives.
        // mTotal -1 blocks loadMoreMusic until then.
        mTotal = -1;
        MusicManager.getAsync().getSortFavorites(0, 100, sort);
    }

    private void loadMoreMusic() {
        // For example, with 100 of 230 loaded the next page starts at offset 100. While mTotal is
        // -1 no request is sent, because a size is never below -1.
        if (mAdapter.getList().size() < mTotal) {
            MusicManager.getAsync().getSortFavorites(mAdapter.getList().size(), 100, sort);
        }
    }
    //********************************* 排序 *********************************
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        // The adapter is swapped before the reload so that the answer fills the view matching the
        // new order.
        this.sort = sort;
        setAdapter();
        loadMusics();
    }
    //********************************* 过滤 *********************************
    public void setFilterList(List<Integer> genresList, List<Integer> categoryList) {
        // The lists given are kept as they are and replace the previous ones.
        this.genresList = genresList;
        this.categoryList = categoryList;
        loadMusics();
    }
    //********************************* 销毁 *********************************
    @Override
    public void onPause() {
        super.onPause();
         // After this, callbacks stop until onResume, onCreateView or setUserVisibleHint(true)
         // attaches again.
         MusicManager.getInstance().detach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching first means attach always runs on a detached fragment, even when it is already
        // registered.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads from offset 0.
        if(!hidden)loadMusics();
    }

    @Override
    public void onDetach() {
        super.onDetach();
         MusicManager.getInstance().detach(this);
    }

    //********************************* 切换至当前界面 *********************************
    public boolean needRefresh = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // needRefresh is set from outside. When the fragment becomes visible with the flag set,
        // the flag is cleared first, both adapters are emptied and the first page is requested
        // once.
        if (isVisibleToUser) {
            MusicManager.getInstance().detach(this);
            MusicManager.getInstance().attach(this);
            if (needRefresh) {
                needRefresh = false;
                mAdapter.setList(new ArrayList<>());
                musicAdapterV3.clear();
                loadMusics();
            }
        } else {
            MusicManager.getInstance().detach(this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    //********************************* 获取数据过程 *********************************
    @Override
    public void openProgress() {
        // Only the list is hidden while loading; closeProgress shows it again when an answer
        // arrives.
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mList.setVisibility(View.VISIBLE);
    }
    //********************************* 回到顶部（实现接口） *********************************
    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }
    //********************************* 列表监听 *********************************
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<Music>() {
        @Override
        public void onItemClick(View view, List<Music> list, int position) {
            // Builds a PlayHelper request from the tapped song with the current sort and filter
            // lists, then starts playback through playFavorite.
            PlayHelper.helper(list.get(position)).sort(sort).genres(genresList).category(categoryList).playFavorite();
        }
    };

    @Override
    public boolean onItemLongClick(View view, List<Music> list, int position) {
        // Menu type 7 removes the row at the long-pressed position from mAdapter. Returning true
        // consumes the long click.
        MusicMenuDialog dialog = new MusicMenuDialog(getContext(), this, list.get(position))
                .setOnDialogMenuListener(menuInfo -> {
                    // 7: 取消收藏
                    if (menuInfo.getType() == 7) {
                        mAdapter.removeItem(position);
                    }
                });
        // Fragments opened from the dialog are added synchronously to R.id.fragment_container
        // through the parent fragment manager.
        dialog.setFragmentListener(fragment -> getParentFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow());
        dialog.show();
        return true;
    }

    /**
     * 按照专辑、艺术家分组
     */
    MusicAdapterV3.OnAdapterV3ItemClickListener v3ItemClickListener = new MusicAdapterV3.OnAdapterV3ItemClickListener() {
        @Override
        public void onItemClick(Music music) {
            // Same playback request as a flat-list tap, built from the music object the grouped
            // adapter reports.
            PlayHelper.helper(music).sort(sort).genres(genresList).category(categoryList).playFavorite();
        }
    };
    //********************************* 设置Adapter *********************************
    public void setAdapter() {
        // For example, sort 0 or 1 shows the flat list, while sort 2 shows MusicAdapterV3 with
        // type 2.
        if (sort == 0 || sort == 1) {//按照歌曲名字排序
            showMusicNameAdapter();
        } else {//按专辑，艺术家排序
            showAlbumArtistAdapter();
        }
    }

    public void showMusicNameAdapter() {
        while (mList.getItemDecorationCount() > 0) mList.removeItemDecorationAt(0);
        mList.addItemDecoration(new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.gray_line));
        mList.setAdapter(mAdapter);
    }

    public void showAlbumArtistAdapter() {
        musicAdapterV3.setType(sort);
        while (mList.getItemDecorationCount() > 0) mList.removeItemDecorationAt(0);
        // The grouped view has no dividers.
        mList.setAdapter(musicAdapterV3);
    }

    @Override
    public void onClick(View v) {

    }
}
