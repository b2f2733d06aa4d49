/*
 * Fetches the list of music genres from the connected device and shows them in a grid with
 * pull-to-refresh. onCreateView builds everything once, in this order: adapter, item decoration,
 * layout manager, refresh layout, progress indicator, then the first request. refresh calls
 * getSingleFilterList, keeps only the group keyed "genres", fills the adapter and updates the
 * count title and the empty hint. Tapping a genre opens GenreDetailFragment, either through
 * MusicActivity.enterSublist or by adding it to fragment_container, depending on
 * OrientationUtil.getOrientation(). MusicManager registration follows visibility:
 * setUserVisibleHint attaches when the fragment becomes visible, and hiding, onPause or onDetach
 * detaches it.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.selnolia.control.phone.module.music.bean.MusicFilterBean;
import com.selnolia.control.phone.module.music.utils.OnBackTopListener;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.garrotec.tool.recycle.GridItemDecoration;

/**
 * 音乐
 *
 */
public class GenreFragment extends BaseFragment implements OnBackTopListener {
    private RecyclerView mList;
    private GenreAdapter mAdapter;
    private TextView titleView;
    private LinearLayout mProgress;
    /**
     * -1 means no result yet and is reset by every refresh; after a successful response it holds
     * the number of genres.
     */
    private int mTotal = -1;
    /**
     * Read from SPUtil.getArtistSort at creation and replaced by setSort, which also reloads.
     */
    private int sort;
    /**
     * Set from outside; the next time the fragment becomes visible the list is cleared and
     * reloaded once, and the flag is reset.
     */
    public boolean needRefresh = false;
    private View mContentView;
    private SmartRefreshLayout mRefreshLayout;
    private GridItemDecoration listItemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only passed on to setListView.
        boolean isBig = SPUtil.getArtistViewMode(getContext());
        // Runs only for the first view; later calls return the cached view without fetching again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_artist, container, false);
            mProgress = mContentView.findViewById(R.id.artist_progress);
            mAdapter = new GenreAdapter(getDevice(), this, true);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mList = mContentView.findViewById(R.id.list);
            mList.setAdapter(mAdapter);
            // Spacing is 5 when getOrientation() is true and 10 otherwise, with 2 or 3 grid
            // columns the same way. The decoration must exist before setListView, which adds it to
            // the list.
            int dp = OrientationUtil.getOrientation() ? 5 : 10;
            listItemDecoration = new GridItemDecoration(OrientationUtil.getOrientation() ? 2 : 3, 5f, 10f, 5f, 0f, dp, dp);
            setListView(isBig, false);
            initRefreshLayout();
            // The progress stays up until the first successful response calls closeProgress.
            openProgress();
            sort = SPUtil.getArtistSort(getContext());
            refresh();
        }
        return mContentView;
    }

    /**
     * Sets up a header without last-refresh time and a scaling footer, then wires refresh,
     * load-more and state listeners that control their visibility.
     */
    private void initRefreshLayout(){
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        footer.setTextSizeTitle(14f);
        mRefreshLayout.setRefreshFooter(footer);
        if(OrientationUtil.getOrientation()){
            // Inset only when getOrientation() is true.
            mRefreshLayout.setFooterInsetStart(76f);
        }
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // refresh only starts an asynchronous request, so this call ends the header
                // animation at once instead of waiting for the response.
                refresh();
                mRefreshLayout.finishRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Every genre arrives in one response, so load-more has nothing to fetch.
                loadMore();
            }
        });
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
                // Idle and finished states hide both indicators, pull or refresh states show only
                // the header, and pull-up or loading states show only the footer.
                switch (newState){
                    case None:
                    case RefreshFinish:
                    case LoadFinish:
                        header.setVisibility(View.INVISIBLE);
                        footer.setVisibility(View.INVISIBLE);
                        break;
                    case PullDownToRefresh:
                    case ReleaseToRefresh:
                    case Refreshing:
                        header.setVisibility(View.VISIBLE);
                        break;
                    case PullUpToLoad:
                    case ReleaseToLoad:
                    case Loading:
                        footer.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * Keeps the items of the current adapter, builds a new adapter with the same click listener,
     * and hands the old items to it. Columns are 2 when getPhoneSize is below 9 (for example 6)
     * and 3 otherwise (for example 10). listItemDecoration is added on every call.
     */
    public void setListView(boolean isBig, boolean needRefresh) {
        List<FilterTypeInfo> putAll = mAdapter != null ? mAdapter.getList() : null;
        mAdapter = new GenreAdapter(getDevice(), this, true);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        mList.setLayoutManager(new GridLayoutManager(requireContext(), OrientationUtil.getPhoneSize(requireActivity()) < 9 ? 2 : 3, RecyclerView.VERTICAL, false));
        mList.addItemDecoration(listItemDecoration);
        mList.setAdapter(mAdapter);
        if (putAll != null) {
            mAdapter.setList(putAll);
        }
    }

    private void refresh() {
        // Allows loading more again, since loadMore may have marked the list as complete.
        mTotal = -1;
        mRefreshLayout.setNoMoreData(false);
        OkGo.get(Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getSingleFilterList"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call progress, Response response) {
                        // The response can arrive after the fragment is detached; getString and
                        // the view lookups below need an attached fragment.
                        if (!isAdded()) return;
                        closeProgress();
                        // An empty body leaves the current list as it is, with the progress
                        // hidden.
                        if(!TextUtils.isEmpty(data)){
                            try {
                                // The body is a JSON array of filter groups; only the first group
                                // whose key is "genres" is used, and the loop stops there.
                                List<MusicFilterBean> list = new Gson().fromJson(data, new TypeToken<List<MusicFilterBean>>() {
                                }.getType());
                                if (!list.isEmpty()) {
                                    for (MusicFilterBean bean : list) {
                                        if (bean.getKey().equals("genres")) {
                                            List<FilterTypeInfo> genres = bean.getData();
                                            mAdapter.setList(genres);
                                            mRefreshLayout.finishRefresh();
                                            mTotal = genres.size();
                                            // The landscape title view exists only in some
                                            // layouts, and it shows the genres string followed by
                                            // the count, for example "(12)".
                                            if (mContentView.findViewById(R.id.title_text_land) != null) {
                                                titleView = mContentView.findViewById(R.id.title_text_land);
                                                titleView.setText(getString(R.string.plex_detail_genres)+
                                                        "("+mTotal+")");
                                            }
                                            // With 0 genres the list stays empty and the empty
                                            // hint is shown.
                                            mContentView.findViewById(R.id.empty_reminds).setVisibility(mTotal > 0 ? View.GONE : View.VISIBLE);
                                            break;
                                        }
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                                // Malformed JSON is only printed; the list and title keep their
                                // previous state.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void loadMore(){
        // Marks the list complete and ends the footer animation right away.
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Progress and list are shown in turn, never both.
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
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches on pause; only setUserVisibleHint attaches again.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            MusicManager.getInstance().attach(this);
            if (needRefresh) {
                needRefresh = false;
                // Clears the old genres first so they don't stay on screen while the new request
                // runs.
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
     * The item view's tag must hold an Integer, which is passed on as imgId; a tag of another type
     * fails the cast.
     */
    private BaseRecyclerAdapter.OnItemClickListener<FilterTypeInfo> mOnItemClickListener = (view, data, position) -> {
        if (OrientationUtil.getOrientation()) {
            ((MusicActivity) requireActivity()).enterSublist(GenreDetailFragment.newInstance(data.get(position), ((int) view.getTag())));
        } else {
            switchFragment(GenreDetailFragment.newInstance(data.get(position), ((int) view.getTag())));
        }
    };

    /**
     * Stores the sort, then reloads the list from scratch.
     */
    public void setSort(int sort) {
        this.sort = sort;
        refresh();
    }

    @Override
    protected void switchFragment(Fragment to) {
        // Adds the detail fragment on top of the container with commitNow, so it is attached
        // before this method returns; the current fragment isn't hidden here.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, to).commitNow();
    }
}
