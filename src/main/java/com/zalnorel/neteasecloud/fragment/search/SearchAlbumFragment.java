/*
 * Shows album search results as a paged vertical list and opens an album's detail on tap. A search
 * starts from an EventBus "startSearch" event or from the host search fragment calling
 * startSearchAlbum; both reset paging and bump a generation counter before querying the search
 * API. Each request's callback captures that counter and drops its response once a newer search
 * has begun. While hasMore is set, load-more requests the page at offset plus limit, and a result
 * either replaces the list (offset 0) or is appended to it.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.SearchAlbumsResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.activity.NeteaseSearchActivity;
import com.zalnorel.neteasecloud.activity.album.NeteaseAlbumDetailActivity;
import com.zalnorel.neteasecloud.adapter.search.SearchAlbumListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchResultBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseAlbumDetailFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchAlbumFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Album>, NeteaseSearchFragment.OnNeteaseSearchAlbumListener {
    private NeteaseFragmentSearchResultBinding mBinding;
    /**
     * Page size sent with each request; each applied result writes back the limit it was requested
     * with.
     */
    private int limit = 50;
    /**
     * Start index of the latest page; load-more steps it by limit, e.g. 0, 50, 100.
     */
    private int offset = 0;
    /**
     * Gates load-more; true after a non-empty page, false after an empty or missing one.
     */
    private boolean hasMore = false;
    private String keyWord = "";
    /**
     * Bumped per new search; a callback whose captured value differs ignores its response.
     */
    private int searchGeneration = 0;
    private List<Album> albumList = new ArrayList<>();

    public static SearchAlbumFragment newInstance() {
        return new SearchAlbumFragment();
    }

    /**
     * Links to the search fragment so initView can register this fragment as its album-search
     * listener.
     */
    public static SearchAlbumFragment newInstance(NeteaseSearchFragment searchFragment) {
        SearchAlbumFragment fragment = new SearchAlbumFragment();
        fragment.setSearchFragment(searchFragment);
        return fragment;
    }

    private NeteaseSearchFragment searchFragment;

    public void setSearchFragment(NeteaseSearchFragment fragment) {
        this.searchFragment = fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView runs once per fragment instance.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        if (event.getMessage().equals("startSearch")) {
            String keywords = event.getContent();
            keyWord = keywords;
            offset = 0;
            // Bumped before the request so this search's callback captures the new value and
            // pending callbacks from the old keyword go stale.
            searchGeneration++;
            searchAlbumByKeyword(keywords, limit, 0);
        }
    }

    @Override
    public void startSearchAlbum(String keywords) {
        keyWord = keywords;
        offset = 0;
        searchGeneration++;
        searchAlbumByKeyword(keywords, limit, 0);
    }

    private SearchAlbumListAdapter albumListAdapter;

    private void initView() {
        // Needs setSearchFragment before the view is created; with the no-argument factory this
        // registration is skipped.
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchAlbumListener(this);
        }

        // 刷新控件
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh is disabled; only load-more triggers requests.
        mBinding.refreshLayout.setEnableRefresh(false);
        ClassicsFooter footer = new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(footer);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasMore) {
                    // The offset moves before the request goes out, and the loader closes
                    // immediately instead of waiting for the response; the progress bar covers the
                    // wait.
                    offset = limit + offset;
                    searchAlbumByKeyword(keyWord, limit, offset);
                }
                refreshlayout.finishLoadMore();
            }
        });

        albumListAdapter = new SearchAlbumListAdapter(getActivity());
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.searchResultList.setAdapter(albumListAdapter);
        albumListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View itemView, List<Album> mDataList, int position) {
        Album album = mDataList.get(position);
        // Inside NeteaseSearchActivity the detail opens as a new activity with the album in the
        // "album" extra; other hosts get NeteaseAlbumDetailFragment through switchFragment.
        if (requireActivity() instanceof NeteaseSearchActivity) {
            Intent intent = new Intent(getActivity(), NeteaseAlbumDetailActivity.class);
            intent.putExtra("album", album);
            startActivity(intent);
        } else {
            switchFragment(NeteaseAlbumDetailFragment.newInstance(album));
        }
    }


    private void setSearchAlbumResultData(SearchAlbumsResult searchAlbumsResult, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Album> albums = searchAlbumsResult.getRecords();
        // An empty or null page ends paging; only a first page also clears old results and shows
        // the no-result view, so an empty later page keeps what is shown.
        if (null == albums || albums.isEmpty()) {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
                albumList.clear();
                albumListAdapter.setList(albumList);
            }
            return;
        }
        mBinding.searchResultList.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        // Only non-empty pages reach here, so hasMore is true and paging stops only when a later
        // page comes back empty.
        hasMore = albums.size() > 0;
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        if (!albums.isEmpty()) {
            // E.g. a new keyword's first 50 albums replace the previous list, while a page
            // requested at offset 50 is appended after it.
            if (this.offset == 0) {
                if (!albumList.isEmpty()) {
                    albumList.clear();
                }
                albumList.addAll(albums);
            } else {
                albumList.addAll(albums);
            }
            albumListAdapter.setList(albumList);
            if (offset == 0) {
                mBinding.searchResultList.scrollToPosition(0);
            }
        }
    }

    public void searchAlbumByKeyword(String searchKeyword, int limit, int offset) {
        // Captured with limit and offset at call time, so a response is applied with the paging
        // values it was requested with.
        final int generation = searchGeneration;
        NeteaseCloudApiCallback<ApiResult<SearchAlbumsResult>> callback = new NeteaseCloudApiCallback<ApiResult<SearchAlbumsResult>>() {
            @Override
            public void onNext(ApiResult<SearchAlbumsResult> searchAlbumsResultApiResult) {
                if (null != searchAlbumsResultApiResult && generation == searchGeneration) {
                    setSearchAlbumResultData(searchAlbumsResultApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Toggled for every request, including responses later dropped as stale.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }

        };
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchAlbumsByKeyword(callback, searchKeyword, limit, offset);
    }

}
