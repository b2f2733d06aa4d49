/*
 * Shows paged podcast search results in a list and opens a podcast's detail when a row is tapped.
 * A search starts either from an event-bus "startSearch" message or from the search fragment's
 * listener call. Both store the keyword, reset the offset to zero and fetch the first page.
 * Replies come back through an API callback that drops answers for an outdated keyword.
 * setSearchPodcastResultData then replaces or appends rows in podcastList and hands the list to
 * the adapter. Load-more on the refresh layout advances the offset by one page while hasMore is
 * set, and subscribe or unsubscribe events refresh a single row.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.SearchPodcastResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.activity.NeteaseSearchActivity;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastDetailActivity;
import com.zalnorel.neteasecloud.adapter.search.SearchPodcastListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchResultBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastDetailFragment;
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

public class SearchPodcastFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Podcast>, NeteaseSearchFragment.OnNeteaseSearchPodcastListener {

    private NeteaseFragmentSearchResultBinding mBinding;

    public static SearchPodcastFragment newInstance() {
        SearchPodcastFragment fragment = new SearchPodcastFragment();
        return fragment;
    }

    private NeteaseSearchFragment searchFragment;

    /**
     * Stores the search fragment before any view exists. initView later registers this fragment as
     * its podcast-search listener; without it, only "startSearch" events start a search.
     */
    public static SearchPodcastFragment newInstance(NeteaseSearchFragment searchFragment) {
        SearchPodcastFragment fragment = new SearchPodcastFragment();
        fragment.setSearchFragment(searchFragment);
        return fragment;
    }

    public void setSearchFragment(NeteaseSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and kept, so a later onCreateView returns the same view tree
        // and initView never runs a second time.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }

        return mBinding.getRoot();
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent mainEvent) {
        String eventMessage = mainEvent.getMessage();
        // A new search always restarts at offset 0. The keyword is stored before the request so
        // that the callback's keyword check accepts this reply.
        if (eventMessage.equals("startSearch")) {
            String searchKey = mainEvent.getContent();
            this.keyWord = searchKey;
            this.offset = 0;
            searchPodcastByKeyword(searchKey, limit, offset);
        } else if (eventMessage.equals("subscribePodcast")) {
            // Subscribe and unsubscribe are handled the same way: the changed podcast goes to the
            // adapter. The null check covers events that arrive before initView has created it.
            Podcast podcast = mainEvent.getPodcast();
            if (searchPodcastListAdapter != null) {
                searchPodcastListAdapter.updatePodcast(podcast);
            }
        } else if (eventMessage.equals("unSubscribePodcast")) {
            Podcast podcast = mainEvent.getPodcast();
            if (searchPodcastListAdapter != null) {
                searchPodcastListAdapter.updatePodcast(podcast);
            }
        }
    }

    /**
     * Page size and start index of the page last requested. With limit 50, pages start at 0, 50,
     * 100 and so on.
     */
    private int limit = 50;
    private int offset = 0;
    /**
     * Read by the load-more listener to decide whether another page is requested.
     */
    private boolean hasMore = false;
    private SearchPodcastListAdapter searchPodcastListAdapter;
    /**
     * Keyword of the newest search; replies for any other keyword are ignored.
     */
    private String keyWord = "";
    /**
     * Rows gathered across pages. The same list object is handed to the adapter after every page.
     */
    private List<Podcast> podcastList = new ArrayList<>();

    @Override
    public void startSearchPodcast(String key) {
        this.keyWord = key;
        this.offset = 0;
        searchPodcastByKeyword(key, limit, offset);
    }

    private void initView() {
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchPodcastListener(this);
        }

        ClassicsHeader mHeader = new ClassicsHeader(getActivity());
        mHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mHeader);
        // Pull-to-refresh is switched off, so only the footer's load-more is active; the refresh
        // listener merely closes the header.
        mBinding.refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));//设置footer
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新监听
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after the first page (offset 0), a load-more requests offset 50 with
                // limit 50. When hasMore is false, no request is sent, but the footer is still
                // closed.
                if (hasMore) {
                    offset = limit + offset;
                    searchPodcastByKeyword(keyWord, limit, offset);
                }
                // Runs at once rather than when the reply arrives; the callback's progress bar
                // marks the request while it is in flight.
                refreshlayout.finishLoadMore();
            }
        });

        searchPodcastListAdapter = new SearchPodcastListAdapter(getActivity());
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.searchResultList.setAdapter(searchPodcastListAdapter);
        searchPodcastListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<Podcast> data, int position) {
        Podcast neteasePodcast = data.get(position);
        // Inside the search activity, the detail opens as its own activity with the podcast in the
        // "podcast" extra. In any other host, a detail fragment tied to this fragment's manager
        // goes to switchFragment.
        if (requireActivity() instanceof NeteaseSearchActivity) {
            Intent intent = new Intent(getContext(), NeteasePodcastDetailActivity.class);
            intent.putExtra("podcast", neteasePodcast);
            startActivity(intent);
        } else {
            switchFragment(NeteasePodcastDetailFragment.newInstance(neteasePodcast).setFragmentManager(getMFragmentManager()));
        }
    }

    private void setSearchPodcastResultData(SearchPodcastResult searchPodcastResult, int limit, int offset) {
        // limit and offset are the values the request was sent with, so the fields describe the
        // page now being shown.
        this.limit = limit;
        this.offset = offset;
        List<Podcast> podcasts = searchPodcastResult.getList();
        // An empty first page shows the no-result view and clears the old rows. An empty later
        // page leaves the list unchanged. Either ends paging.
        if (podcasts == null || podcasts.isEmpty()) {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);

                podcastList.clear();
                searchPodcastListAdapter.setList(podcastList);
            }
            return;
        }

        mBinding.searchResultList.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);

        // At this point podcasts is non-empty, so hasMore is set to true and paging stops only
        // when a later page comes back empty.
        hasMore = podcasts.size() > 0;
        mBinding.refreshLayout.setNoMoreData(!hasMore);

        if (!podcasts.isEmpty()) {
            // A first page replaces the old rows and a later page is appended. Example: 50 rows
            // are shown and a page at offset 50 brings 20 more, giving 70.
            if (this.offset == 0) {
                if (!podcastList.isEmpty()) {
                    podcastList.clear();
                }
                podcastList.addAll(podcasts);
            } else {
                podcastList.addAll(podcasts);
            }

            searchPodcastListAdapter.setList(podcastList);
            if (offset == 0) {
                // Returns to the top so that a new search does not open at the previous scroll
                // position.
                mBinding.searchResultList.scrollToPosition(0);
            }
        }
    }

    private void searchPodcastByKeyword(final String searchKeyword, final int limit, final int offset) {
        final NeteaseCloudApiCallback<ApiResult<SearchPodcastResult>> callback = new NeteaseCloudApiCallback<ApiResult<SearchPodcastResult>>() {
            @Override
            public void onNext(ApiResult<SearchPodcastResult> result) {
                // The captured keyword is compared with the current one, so a late reply for an
                // earlier search cannot overwrite newer results. limit and offset passed on are
                // the values of this request.
                if (result != null && TextUtils.equals(searchKeyword, keyWord)) {
                    setSearchPodcastResultData(result.getData(), limit, offset);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchPodcastByKeyword(callback, searchKeyword, limit, offset);
    }
}
