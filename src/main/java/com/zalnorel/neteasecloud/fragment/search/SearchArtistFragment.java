/*
 * Lists artist search results in a paged vertical list and opens an artist's detail when a row is
 * tapped. Searches arrive through an EventBus "startSearch" event or the host search fragment's
 * startSearchArtist call, each of which stores the keyword, resets the offset to 0 and increments
 * searchGeneration before calling the search API. Responses pass through setSearchArtistResultData
 * only while their captured generation is still current; first-page results replace the list and
 * later pages extend it. Load-more asks for the next page while hasMore holds.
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
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.activity.NeteaseSearchActivity;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.adapter.search.SearchArtistListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchResultBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistDetailFragment;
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

public class SearchArtistFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Artist>, NeteaseSearchFragment.OnNeteaseSearchArtistListener {
    private NeteaseFragmentSearchResultBinding mBinding;
    /**
     * Page size; setSearchArtistResultData stores the limit of the request it applies.
     */
    private int limit = 50;
    /**
     * Offset of the most recent page; with limit 50, three load-mores go 0, 50, 100, 150.
     */
    private int offset = 0;
    /**
     * Read only by load-more, which sends no request while it is false.
     */
    private boolean hasMore = false;
    private String keyWord = "";
    private List<Artist> artistList = new ArrayList<>();
    /**
     * Compared against each callback's captured copy to discard responses from an earlier keyword.
     */
    private int searchGeneration = 0;

    public static SearchArtistFragment newInstance() {
        return new SearchArtistFragment();
    }

    /**
     * Wires the search fragment in before the view exists, which initView needs to register the
     * artist-search listener.
     */
    public static SearchArtistFragment newInstance(NeteaseSearchFragment searchFragment) {
        SearchArtistFragment fragment = new SearchArtistFragment();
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
        // Inflating only when no binding exists keeps the first view and keeps initView from
        // registering its listeners a second time on recreation.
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
            // Incrementing first means the request below captures the new generation; any
            // in-flight page for the previous keyword is then discarded.
            searchGeneration++;
            offset = 0;
            searchArtistByKeyword(keywords, limit, 0);
        }
    }

    @Override
    public void startSearchArtist(String keywords) {
        keyWord = keywords;
        searchGeneration++;
        offset = 0;
        searchArtistByKeyword(keywords, limit, 0);
    }

    private SearchArtistListAdapter artistListAdapter;

    private void initView() {
        // Skipped when no search fragment was set, e.g. after the no-argument factory.
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchArtistListener(this);
        }
        // 刷新控件
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        // Refresh stays off; the refresh listener only closes the header.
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
                    // E.g. offset 50 with limit 50 becomes 100; the loader is closed right away,
                    // not when the page arrives.
                    offset = limit + offset;
                    searchArtistByKeyword(keyWord, limit, offset);
                }
                refreshlayout.finishLoadMore();
            }
        });
        artistListAdapter = new SearchArtistListAdapter(getActivity());
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.searchResultList.setAdapter(artistListAdapter);
        artistListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View v, List<Artist> mDataList, int position) {
        // The host decides the navigation: NeteaseSearchActivity starts the detail activity with
        // the artist under "artist", other hosts switch to the detail fragment.
        if (requireActivity() instanceof NeteaseSearchActivity) {
            Intent intent = new Intent(getActivity(), NeteaseArtistDetailActivity.class);
            intent.putExtra("artist", mDataList.get(position));
            startActivity(intent);
        } else {
            switchFragment(NeteaseArtistDetailFragment.newInstance(mDataList.get(position)));
        }
    }

    /**
     * Called with the request's own limit and offset and stores them, then empties, replaces or
     * extends artistList before handing it to the adapter.
     */
    private void setSearchArtistResultData(SearchArtistsResult searchArtistsResult, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Artist> artists = searchArtistsResult.getRecords();
        // A missing or empty page turns load-more off; the list is cleared and the no-result view
        // shown only when it was the first page.
        if (null == artists || artists.isEmpty()) {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
                artistList.clear();
                artistListAdapter.setList(artistList);
            }
            return;
        }
        mBinding.searchResultList.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);
        // Always true at this point because empty pages returned above; load-more therefore
        // continues until an empty page.
        hasMore = artists.size() > 0;
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        if (!artists.isEmpty()) {
            // Offset 0 means a fresh search, so earlier artists are dropped before the new ones
            // are added; any other offset appends.
            if (this.offset == 0) {
                if (!artistList.isEmpty()) {
                    artistList.clear();
                }
                artistList.addAll(artists);
            } else {
                artistList.addAll(artists);
            }
            artistListAdapter.setList(artistList);
            // Only a fresh search scrolls back to the first row.
            if (offset == 0) {
                mBinding.searchResultList.scrollToPosition(0);
            }
        }
    }

    public void searchArtistByKeyword(String searchKeyword, int limit, int offset) {
        // Snapshot taken when the request is made; the anonymous callback also captures this
        // call's limit and offset.
        final int generation = searchGeneration;
        NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>> callback = new NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>>() {
            @Override
            public void onNext(ApiResult<SearchArtistsResult> searchArtistsResultApiResult) {
                // A newer search has started since this request, so its page is ignored.
                if (generation != searchGeneration) {
                    return;
                }
                if (null != searchArtistsResultApiResult) {
                    setSearchArtistResultData(searchArtistsResultApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // The spinner shows for the request's lifetime, whether or not its response is
                // applied.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchArtistsByKeyword(callback, searchKeyword, limit, offset);
    }

}
