/*
 * Shows the song list in a pull-to-refresh RecyclerView and loads it in pages of up to 100 through
 * MusicManager's async API, with pages coming back through the @MusicView callback onSingleMusics.
 * The current sort and the genre and category lists are shared state: every request sends them as
 * JSON, and item taps pass them to PlayHelper so playback follows the same ordering and filter. A
 * new sort from SortWindow or a new filter from BottomMusicFilterDialog restarts loading at offset
 * 0. The fragment attaches to MusicManager on resume or when made visible to the user, and
 * detaches on pause, on losing user visibility and on detach.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.google.gson.Gson;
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
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;
import com.selnolia.control.phone.module.music.adapter.MusicAdapterV3;
import com.selnolia.control.phone.module.music.dialog.BottomMusicFilterDialog;
import com.selnolia.control.phone.module.music.dialog.MusicMenuDialog;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.module.music.view.SortWindow;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SongFragment extends BaseFragment implements View.OnClickListener, OnBackTopListener, BaseRecyclerAdapter.OnItemLongClickListener<Music>, SortWindow.OnSortListener, BottomMusicFilterDialog.onFilterConfirmListener {
    private View mContentView;
    private SmartRefreshLayout mRefreshLayout;
    private MusicAdapterV2 mAdapter;
    /**
     * -1 means no total is known yet; loadMoreMusic compares the adapter's row count against it,
     * so no further page is requested until a first-page result has set it.
     */
    private int mTotal = -1;
    private LinearLayout mProgress;
    private RecyclerView mList;
    private int sort;
    private List<Integer> genresList = new ArrayList<>();
    private List<Integer> categoryList = new ArrayList<>();
    /**
     * When set from outside, the next time the fragment becomes visible to the user the list is
     * emptied and reloaded from offset 0.
     */
    public boolean needRefresh = false;
    private ImageView mFilter;
    /**
     * Holds the number of rows loaded so far: set by the first page and increased by each later
     * page.
     */
    private int listSize = 0;
    private MusicAdapterV3 musicAdapterV3;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so setup and the first load run only once even if the view
        // is requested again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_song, container, false);
            mProgress = mContentView.findViewById(R.id.song_progress);
            mList = mContentView.findViewById(R.id.list);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mList.setLayoutManager(manager);
            initRefreshLayout();
            mAdapter = new MusicAdapterV2(this);
            mAdapter.setOnItemClickListener(onItemClickListener);
            mAdapter.setOnItemLongClickListener(this);
            // At this point sort still holds its default 0, because the stored value is read
            // further down; showAlbumArtistAdapter passes the current sort to this adapter again
            // through setType.
            musicAdapterV3 = new MusicAdapterV3(this,sort);
            musicAdapterV3.setOnAdapterV3ItemClickListener(v3ItemClickListener);
            if(!OrientationUtil.getOrientation()){
                mContentView.findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                mContentView.findViewById(R.id.song_sort).setVisibility(View.VISIBLE);
                mContentView.findViewById(R.id.song_sort).setOnClickListener(this);
                // The filter button exists only in layouts that contain it, so mFilter stays null
                // otherwise.
                if(mContentView.findViewById(R.id.filter) != null){
                    mFilter = mContentView.findViewById(R.id.filter);
                    mFilter.setVisibility(View.VISIBLE);
                    mFilter.setOnClickListener(this);
                }
            }
            // The stored sort is read before the adapter type is set and before the first load, so
            // the first request already uses it.
            sort = SPUtil.getSongSort(getContext());
            mAdapter.setType(sort);
            setAdapter();
            // The list stays hidden behind the progress view until onSingleMusics calls
            // closeProgress.
            openProgress();
            loadMusics();
        }
        return mContentView;
    }

    //能否显示最上面的标题
    private void setTitle(int size){
        // Uses the server's total, not the number of loaded rows; a total of 250 gives the track
        // label followed by "(250)".
        if(OrientationUtil.getOrientation()) return;
        TextView view = mContentView.findViewById(R.id.title_text_land);
        view.setVisibility(View.VISIBLE);
        view.setText(requireContext().getResources().getText(R.string.track) + "(" + size + ")");
    }

    private void initRefreshLayout() {
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setFooterInsetStart(76);
        // Only onLoadMore, onRefresh and onStateChanged have bodies: pulling down reloads the
        // first page and pulling up asks for the next one.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreMusic();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMusics();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Header and footer are hidden whenever the layout is idle or finished, and each
                // one is shown only while its own pull or load is in progress.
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

    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        // mAdapter is null until onCreateView runs, so a state that arrives earlier is only stored
        // in MusicManager.
        if (mAdapter != null) {
            mAdapter.setMusicState(state);
        }
    }

    @MusicView
    public void onSingleMusics(ListResult<Music> result) {
        closeProgress();
        mTotal = result.getTotal();
        // The empty hint shows whenever the total is 0 or less.
        mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
         // A start of 0 marks a first page, which replaces the rows in both adapters. Any other
         // start appends. For example, with a total of 250, pages start at 0, 100 and 200, and the
         // next load-more finds 250 rows and stops.
         if (result.getStart() == 0) {
            mAdapter.setList(result.getList());
            musicAdapterV3.setMap(result.getList());
            mRefreshLayout.finishRefresh(true);
            listSize = result.getList().size();
        } else {
            mAdapter.addAll(result.getList());
            musicAdapterV3.addMap(result.getList());
            mRefreshLayout.finishLoadMore();
            listSize += result.getList().size();
        }
        setTitle(result.getTotal());
    }


    private void loadMusics() {
        // Resetting the total and the no-more-data flag lets a fresh first page start paging again
        // after an earlier list reached its end.
        mTotal = -1;
        mRefreshLayout.setNoMoreData(false);
        // Gson turns the lists into JSON arrays, for example [1,3], and an empty list into [].
        String genresStr = new Gson().toJson(genresList);
        String catagoryStr = new Gson().toJson(categoryList);
        MusicManager.getAsync().getSingleMusics(0, 100, sort, genresStr,catagoryStr);
    }

    private void loadMoreMusic() {
        // The next offset is the number of rows the adapter already holds; with 200 of 250 loaded,
        // the request is start 200 with count 100.
        int size = mAdapter.getDataSize();
        if (size < mTotal) {
            String genresStr = new Gson().toJson(genresList);
            String catagoryStr = new Gson().toJson(categoryList);
            MusicManager.getAsync().getSingleMusics(size, 100, sort, genresStr,catagoryStr);
        } else {
            // When everything is loaded, the footer is switched to its no-more-data state and the
            // load-more animation is ended instead of sending a request.
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Both click listeners hand the tapped song to PlayHelper together with the list's current
     * sort and filters.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<Music>() {
        @Override
        public void onItemClick(View view, List<Music> datas, int position) {
            PlayHelper.helper(datas.get(position)).sort(sort).genres(genresList).category(categoryList).playMusic();
        }
    };

    MusicAdapterV3.OnAdapterV3ItemClickListener v3ItemClickListener = new MusicAdapterV3.OnAdapterV3ItemClickListener() {
        @Override
        public void onItemClick(Music music) {
            PlayHelper.helper(music).sort(sort).genres(genresList).category(categoryList).playMusic();
        }
    };

    public int getSort() {
        return sort;
    }

    /**
     * setAdapter always puts mAdapter back on the list, and the reload starts again from offset 0
     * with the new sort.
     */
    public void setSort(int sort) {
        this.sort = sort;
        mAdapter.setType(sort);
        setAdapter();
        loadMusics();
    }

    /**
     * The caller's list objects are stored as they are, then the first page is reloaded with them.
     */
    public void setFilterList(List<Integer> genresList,List<Integer> catagoryList){
        this.genresList = genresList;
        this.categoryList = catagoryList;
        loadMusics();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The fragment detaches before attaching, as setUserVisibleHint also does, so it is
        // registered afresh on each resume.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown again reloads the first page with the current sort and filters.
        if (!hidden) {
            loadMusics();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            MusicManager.getInstance().detach(this);
            MusicManager.getInstance().attach(this);
            if (needRefresh) {
                needRefresh = false;
                // Old rows are cleared first so they are not shown while the new request is
                // pending.
                mAdapter.setList(new ArrayList<>());
                loadMusics();
            }
        } else {
            MusicManager.getInstance().detach(this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void openProgress() {
        // The progress view and the list are shown in turn, never together.
        mProgress.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public void closeProgress() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.song_sort){
            // SortWindow receives the current sort, and the chosen value comes back through
            // onSort.
            SortWindow dialog = new SortWindow(requireContext(), 0, sort);
            dialog.setListener(this);
            dialog.showAsDropDown(v);
        }else if(id == R.id.filter){
            ZcpDevice device = getDevice();
            // The filter dialog opens only when a device is available, and it starts from the
            // current genre and category lists.
            if(getDevice() != null){
                new BottomMusicFilterDialog(requireContext(),device,genresList,categoryList,this).show();
            }
        }
    }

    @Override
    public void onBackTop() {
        mList.scrollToPosition(0);
    }

    @Override
    public boolean onItemLongClick(View view, List<Music> datas, int position) {
        MusicMenuDialog dialog = new MusicMenuDialog(getContext(), this, datas.get(position));
        // When the menu reports type 7, only the pressed row is removed from mAdapter;
        // musicAdapterV3 and mTotal are left unchanged.
        dialog.setOnDialogMenuListener(info -> {
            if(info.getType() == 7){
                mAdapter.removeItem(position);
            }
        }).setFragmentListener(fragment -> {
            // Fragments opened from the menu are added to the parent's fragment_container and
            // committed at once with commitNow.
            getParentFragmentManager().beginTransaction().add(R.id.fragment_container,fragment).commitNow();
        }).show();
        return true;
    }

    public void setAdapter() {
        showMusicNameAdapter();
    }

    public void showMusicNameAdapter() {
        // The divider is added only once because the adapters can be swapped many times; without
        // this check, each swap would stack another divider.
        if (mList.getItemDecorationCount() == 0) {
            mList.addItemDecoration(new ListItemDecoration(getContext(), 1, R.color.gray_line));
        }
        mList.setAdapter(mAdapter);
    }

    public void showAlbumArtistAdapter() {
        musicAdapterV3.setType(sort);
        mList.setAdapter(musicAdapterV3);
    }

    @Override
    public void onSort(int type) {
        // The progress view is shown, then the new sort is applied and reloaded, then it is saved
        // so the next onCreateView starts from it.
        openProgress();
        setSort(type);
        SPUtil.setSongSort(requireContext(),type);
    }

    @Override
    public void onFilterConfirm(List<Integer> genresList, List<Integer> categoryList) {
        // The filter icon shows the normal image only when both lists are empty, and the
        // highlighted image when any genre or category is selected.
        if(genresList.isEmpty() && categoryList.isEmpty()){
            mFilter.setImageResource(R.drawable.st_filter);
        }else{
            mFilter.setImageResource(R.drawable.music_icon_shaixuan_pressed);
        }
        this.genresList = genresList;
        this.categoryList = categoryList;
        setFilterList(genresList,categoryList);
    }
}
