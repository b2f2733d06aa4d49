/*
 * Shows playlist results for a keyword search in pages of 50 and opens a tapped playlist's detail.
 * A search starts from the parent search fragment's listener or a startSearch event; either one
 * resets offset to 0 and goes through searchPlaylistByKeyword to setSearchPlaylistResultData,
 * which replaces or extends playlistList. Load-more raises offset by limit, and replies for an
 * outdated keyword are dropped. Subscribe and unsubscribe events refresh the matching row in the
 * adapter.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.activity.NeteaseSearchActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.adapter.search.SearchPlaylistListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchResultBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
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

public class SearchPlaylistFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Playlist>, NeteaseSearchFragment.OnNeteaseSearchPlaylistListener {

    /**
     * Page size, start of the latest requested page, whether another page may load, and the
     * keyword replies must match; the result handler writes limit and offset back from the
     * finished request.
     */
    private int limit = 50;
    private int offset = 0;
    private boolean hasMore = false;
    private String keyWord = "";

    /**
     * Playlists from all loaded pages for the current keyword, handed to the adapter.
     */
    private List<Playlist> playlistList = new ArrayList<>();

    private NeteaseFragmentSearchResultBinding mBinding;

    private SearchPlaylistListAdapter playlistListAdapter;

    private NeteaseSearchFragment searchFragment;

    public static SearchPlaylistFragment newInstance() {
        SearchPlaylistFragment searchPlaylistFragment = new SearchPlaylistFragment();
        return searchPlaylistFragment;
    }

    /**
     * Supplying the parent lets initView register this fragment as its playlist search listener;
     * otherwise only startSearch events start a search.
     */
    public static SearchPlaylistFragment newInstance(NeteaseSearchFragment fragment) {
        SearchPlaylistFragment searchPlaylistFragment = new SearchPlaylistFragment();
        searchPlaylistFragment.setSearchFragment(fragment);
        return searchPlaylistFragment;
    }

    public void setSearchFragment(NeteaseSearchFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept across view re-creation, so setup runs once and loaded playlists stay.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        // Both subscription events pass the changed playlist to the adapter to refresh its row;
        // startSearch begins a new search from offset 0.
        if (message.equals("subscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            playlistListAdapter.updatePlaylist(playlist);
        } else if (message.equals("unSubscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            playlistListAdapter.updatePlaylist(playlist);
        } else if (message.equals("startSearch")) {
            String content = event.getContent();
            this.keyWord = content;
            offset = 0;
            searchPlaylistByKeyword(content, limit, 0);
        }
    }

    /**
     * Called directly by the parent search fragment, with the same effect as a startSearch event.
     */
    @Override
    public void startSearchPlaylist(String keyword) {
        this.keyWord = keyword;
        offset = 0;
        searchPlaylistByKeyword(keyword, limit, 0);
    }

    private void initView() {
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchPlaylistListener(this);
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Refresh is disabled; only load-more through the footer is used.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more asks for the next page (offset 0, then 50, then 100) and closes
                // the footer without waiting for the reply.
                if (hasMore) {
                    offset = limit + offset;
                    searchPlaylistByKeyword(keyWord, limit, offset);
                }
                refreshlayout.finishLoadMore();
            }
        });

        playlistListAdapter = new SearchPlaylistListAdapter(getActivity());
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.searchResultList.setAdapter(playlistListAdapter);
        playlistListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<Playlist> list, int position) {
        Playlist playlist = list.get(position);
        // Inside NeteaseSearchActivity a detail activity is started with the playlist as an extra;
        // in any other host the detail fragment is shown through switchFragment.
        if (requireActivity() instanceof NeteaseSearchActivity) {
            Intent intent = new Intent(getActivity(), NeteasePlaylistDetailActivity.class);
            // putExtra accepts the Playlist only as a Parcelable or Serializable value.
            intent.putExtra("playlist", playlist);
            startActivity(intent);
        } else {
            switchFragment(NeteasePlaylistDetailFragment.newInstance(playlist));
        }
    }

    /**
     * Limit and offset come from the finished request, so the fields match the page that arrived.
     */
    private void setSearchPlaylistResultData(MultiPlaylists result, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;

        List<Playlist> list = result.getRecords();
        if (list != null && !list.isEmpty()) {
            mBinding.searchResultList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // The list is non-empty here, so paging stays enabled until an empty page comes back.
            hasMore = list.size() > 0;
            mBinding.refreshLayout.setNoMoreData(!hasMore);

            if (!list.isEmpty()) {
                // Offset 0 starts over for a new keyword; later pages append, e.g. 50 rows become
                // 100 after the page at offset 50.
                if (this.offset == 0) {
                    if (!playlistList.isEmpty()) {
                        playlistList.clear();
                    }

                    playlistList.addAll(list);
                } else {
                    playlistList.addAll(list);
                }
                playlistListAdapter.setList(playlistList);
                // Only a new search scrolls back to the top.
                if (offset == 0) {
                    mBinding.searchResultList.scrollToPosition(0);
                }
            }
        } else {
            // An empty later page leaves the list as it is. An empty first page clears the backing
            // list and shows the no-result view. Either ends paging.
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
                playlistList.clear();
                playlistListAdapter.setList(playlistList);
            }
        }
    }

    public void searchPlaylistByKeyword(String keyword, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> subscriber = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> searchPlaylistResultApiResult) {
                // Replies for any keyword other than the latest are dropped, so a slow earlier
                // search cannot replace newer results.
                if (searchPlaylistResultApiResult != null && TextUtils.equals(keyword, keyWord)) {
                    setSearchPlaylistResultData(searchPlaylistResultApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown while the request runs and hidden again in onCompleted.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchPlayListByKeyword(subscriber, keyword, limit, offset);
    }

}
