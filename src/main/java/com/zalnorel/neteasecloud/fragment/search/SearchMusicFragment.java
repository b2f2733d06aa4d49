/*
 * Shows song results for a keyword search in pages of 50 and plays a tapped song on the device. A
 * search starts from the parent search fragment's listener or from a startSearch event. Both store
 * the keyword, reset offset to 0 and call searchMusicByKeyword, whose callback feeds
 * setSearchMusicResultData. Load-more raises offset by limit and appends the next page to
 * musicInfoList, which the adapter shows. While resumed the fragment is attached to MusicManager,
 * whose @MusicView callbacks push playback state and favourite changes into the adapter.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.SearchMusicResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.search.SearchMusicListAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSearchResultBinding;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchMusicFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<MusicInfo>, NeteaseSearchFragment.OnNeteaseSearchMusicListener {

    /**
     * Page size sent with each search; setSearchMusicResultData writes back the value the finished
     * request used.
     */
    private int limit = 50;
    /**
     * Start of the most recently requested page; reset to 0 on a new search and raised by limit on
     * each load-more.
     */
    private int offset = 0;
    /**
     * Whether the load-more footer may request another page; starts false so nothing loads before
     * a first result arrives.
     */
    private boolean hasMore = false;

    /**
     * Rows from every loaded page for the current keyword, in page order; this list is what the
     * adapter is given.
     */
    private List<MusicInfo> musicInfoList = new ArrayList<>();

    private NeteaseFragmentSearchResultBinding mBinding;

    private SearchMusicListAdapter musicListAdapter;

    private NeteaseSearchFragment searchFragment;

    /**
     * Keyword of the newest search; responses for any other keyword are dropped in
     * searchMusicByKeyword.
     */
    private String keyWord = "";

    public static SearchMusicFragment newInstance() {
        SearchMusicFragment searchMusicFragment = new SearchMusicFragment();
        return searchMusicFragment;
    }

    /**
     * The parent is needed before initView runs, which registers this fragment as its music search
     * listener; without it, searches arrive only through onEvent.
     */
    public static SearchMusicFragment newInstance(NeteaseSearchFragment fragment) {
        SearchMusicFragment searchMusicFragment = new SearchMusicFragment();
        searchMusicFragment.setSearchFragment(fragment);
        return searchMusicFragment;
    }

    public void setSearchFragment(NeteaseSearchFragment fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view re-creation, so initView runs once and the same root, adapter
        // and loaded rows are reused.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching first makes each resume end with one fresh attach; onPause and onDetach both
        // detach so callbacks stop while hidden.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        if (message.equals("startSearch")) {
            String content = event.getContent();
            this.keyWord = content;
            // Offset is reset so a later load-more counts from the first page, and the reply's
            // offset of 0 replaces the rows instead of appending.
            offset = 0;
            searchMusicByKeyword(content, limit, 0);
        }
    }

    /**
     * Called directly by the parent search fragment, with the same effect as a startSearch event.
     */
    @Override
    public void startSearchMusic(String keyword) {
        this.keyWord = keyword;
        offset = 0;
        searchMusicByKeyword(keyword, limit, 0);
    }

    private void initView() {
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchMusicListener(this);
        }

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh is off; the listener below only closes the header if it is ever shown.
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
                // Example: after the first page, offset 0 becomes 50 and the second page is
                // requested at 50; the next load-more asks for 100.
                if (hasMore) {
                    offset = limit + offset;
                    searchMusicByKeyword(keyWord, limit, offset);
                }
                // The footer closes at once rather than when the reply arrives; the request's
                // progress bar shows the wait.
                refreshlayout.finishLoadMore();
            }
        });

        musicListAdapter = new SearchMusicListAdapter(getActivity(), getDevice());
        // Lets adapter rows ask this fragment to swap in another fragment.
        musicListAdapter.setFragmentListener(this::switchFragment);
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.searchResultList.setAdapter(musicListAdapter);
        musicListAdapter.setOnItemClickListener(this);
    }

    /**
     * Receives the limit and offset the request was sent with, so the fields match the page that
     * actually arrived.
     */
    private void setSearchMusicResultData(SearchMusicResult result, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;

        List<MusicInfo> list = result.getRecords();
        if (list != null && !list.isEmpty()) {
            mBinding.searchResultList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // The list is non-empty inside this branch, so hasMore becomes true and the footer
            // keeps offering pages until an empty page comes back.
            hasMore = list.size() > 0;
            mBinding.refreshLayout.setNoMoreData(!hasMore);

            if (!list.isEmpty()) {
                // Offset 0 means a new search, so old rows are dropped first; any other offset
                // appends, e.g. 50 rows plus a 50-row page at offset 50 gives 100.
                if (this.offset == 0) {
                    if (!musicInfoList.isEmpty()) {
                        musicInfoList.clear();
                    }

                    musicInfoList.addAll(list);
                } else {
                    musicInfoList.addAll(list);
                }
                musicListAdapter.setList(musicInfoList);
                // Only a new search jumps back to the top; appended pages keep the scroll
                // position.
                if (offset == 0) {
                    mBinding.searchResultList.scrollToPosition(0);
                }
            }
        } else {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            // An empty first page hides the list, shows the no-result view and gives the adapter
            // an empty list; an empty later page keeps the shown rows.
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
                musicListAdapter.setList(Collections.emptyList());
            }
        }
    }

    @Override
    public void onItemClick(View view, List<MusicInfo> list, int position) {
        MusicInfo musicInfo = list.get(position);
        // Unplayable songs only show a reason: a song fee of 4 gets its own message, then
        // VIP-playable songs, then a generic one. Playable songs are sent to the device as a
        // one-song list.
        if (!musicInfo.isCanPlay()) {
            if (musicInfo.getSongFee() == 4) {
                ToastUtil.showToast(getContext(), getString(R.string.no_pay_digital_album));
            } else {
                if (musicInfo.isCanVipPlay()) {
                    ToastUtil.showToast(getContext(), getString(R.string.netease_vip_canplay));
                } else {
                    showToast(getString(R.string.netease_msg_not_play));
                }
            }
        } else {
            String plLevel = musicInfo.getPlLevel();
            String musicId = musicInfo.getId();
            List<String> musicIdList = Collections.singletonList(musicId);
            playNeteaseSearchTracks(musicIdList, musicId, plLevel, false);
        }
    }

    private void playNeteaseSearchTracks(List<String> musicIdList, String musicId, String plLevel, boolean isShufflePlay) {
        Gson gson = new Gson();
        // Gson turns the list into JSON array text, e.g. a single id "123" becomes ["123"], and
        // that text is placed in the query string.
        String musicIds = gson.toJson(musicIdList);
        String url = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?" +
                "playType=9" +
                "&musicIds=" + musicIds +
                "&songId=" + musicId +
                "&plLevel=" + plLevel +
                "&isShufflePlay=" + isShufflePlay +
                "&isOpenDetail=true";
        // Utils.toUrl combines the device with this relative path; only a reply that reaches
        // onSuccess is inspected.
        OkGo.<String>get(Utils.toUrl(getDevice(), url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Status -2 carries a message that is shown to the user; other statuses give
                    // no feedback, and an unparsable body only prints a stack trace.
                    if (status == -2) {
                        String message = jsonObject.getString("message");
                        ToastUtil.showToast(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Records the state in the shared MusicManager before updating rows; the null check covers
        // a callback that arrives before initView has built the adapter.
        MusicManager.getInstance().setMusicState(musicState);
        if (musicListAdapter != null) {
            musicListAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String musicId, boolean isFavor) {
        // Forwards a favourite change by song id; skipped if the list has not been built yet.
        if (musicListAdapter != null) {
            musicListAdapter.favorMusicInfo(musicId, isFavor);
        }
    }

    public void searchMusicByKeyword(String keyword, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<SearchMusicResult>> subscriber = new NeteaseCloudApiCallback<ApiResult<SearchMusicResult>>() {
            @Override
            public void onNext(ApiResult<SearchMusicResult> musicResultApiResult) {
                // A reply is used only if its keyword still equals keyWord, so a slow reply for an
                // earlier search cannot overwrite newer results; e.g. searching "a" then "ab"
                // drops the late "a" reply. Pages of the same keyword are not told apart here.
                if (musicResultApiResult != null && TextUtils.equals(keyword, keyWord)) {
                    setSearchMusicResultData(musicResultApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown for the request's lifetime and hidden again in onCompleted.
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }
        };
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchSongByKeyword(subscriber, keyword, limit, offset);
    }

}
