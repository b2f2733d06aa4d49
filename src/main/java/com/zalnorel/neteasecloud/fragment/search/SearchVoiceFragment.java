/*
 * Shows paged search results for podcast voice items and, when one is tapped, asks a playback
 * device over HTTP to play it. Searches start from a "startSearch" event or from the search
 * fragment's listener call. Each resets the offset and requests the first page, and the callback
 * keeps only replies for the current keyword. setSearchVoiceResultData replaces or appends rows
 * and treats a full page as a sign that more rows exist. While resumed, the fragment is attached
 * to MusicManager, which lets onStateChanged pass playback state on to the adapter.
 */
package com.zalnorel.neteasecloud.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.SearchVoiceResult;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.search.SearchVoiceListAdapter;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchVoiceFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<VoiceVO>, NeteaseSearchFragment.OnNeteaseSearchVoiceListener {

    private NeteaseFragmentSearchResultBinding mBinding;

    public static SearchVoiceFragment newInstance() {
        SearchVoiceFragment fragment = new SearchVoiceFragment();
        return fragment;
    }

    private NeteaseSearchFragment searchFragment;

    /**
     * Stores the search fragment before any view exists. initView later registers this fragment as
     * its voice-search listener; without it, only "startSearch" events start a search.
     */
    public static SearchVoiceFragment newInstance(NeteaseSearchFragment searchFragment) {
        SearchVoiceFragment fragment = new SearchVoiceFragment();
        fragment.setSearchFragment(searchFragment);
        return fragment;
    }

    public void setSearchFragment(NeteaseSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and kept, so a later onCreateView returns the same view tree
        // and initView runs only once.
        if (mBinding == null) {
            mBinding = NeteaseFragmentSearchResultBinding.inflate(inflater, container, false);
            initView();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is detached first and then attached, so each resume starts from a fresh
        // registration.
        MusicManager.getInstance().detach(this);
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both onPause and onDetach detach, so the fragment is registered with MusicManager only
        // between onResume and onPause.
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent mainEvent) {
        String eventMessage = mainEvent.getMessage();
        // Only "startSearch" is handled here; other messages are ignored. The keyword is stored
        // before the request so that the callback's keyword check accepts the reply.
        if (eventMessage.equals("startSearch")) {
            String searchKey = mainEvent.getContent();
            this.keyWord = searchKey;
            this.offset = 0;
            searchVoiceByKeyword(searchKey, limit, offset);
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
    private SearchVoiceListAdapter voiceListAdapter;
    /**
     * Keyword of the newest search; replies for any other keyword are dropped.
     */
    private String keyWord = "";
    /**
     * Rows gathered across pages. The same list object is handed to the adapter each time.
     */
    private List<VoiceVO> voiceVOList = new ArrayList<>();

    @Override
    public void startSearchVoice(String key) {
        this.keyWord = key;
        this.offset = 0;
        searchVoiceByKeyword(key, limit, offset);
    }

    private void initView() {
        if (searchFragment != null) {
            searchFragment.setOnNeteaseSearchVoiceListener(this);
        }

        ClassicsHeader mHeader = new ClassicsHeader(getActivity());
        mHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mHeader);
        // Pull-to-refresh is switched off, so only the footer's load-more is active; the refresh
        // listener just closes the header.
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
                // limit 50. When hasMore is false, nothing is requested, but the footer is still
                // closed.
                if (hasMore) {
                    offset = limit + offset;
                    searchVoiceByKeyword(keyWord, limit, offset);
                }
                // Runs at once rather than when the reply arrives; the callback's progress bar
                // shows the request instead.
                refreshlayout.finishLoadMore();
            }
        });

        voiceListAdapter = new SearchVoiceListAdapter(getActivity());
        mBinding.searchResultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.searchResultList.setAdapter(voiceListAdapter);
        voiceListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, List<VoiceVO> data, int position) {
        VoiceVO voiceVO = data.get(position);
        // The radio id becomes the list id and the tapped item is sent whole as JSON. Playback is
        // requested from list offset 0 with isAsc false.
        String id = voiceVO.getRadioId() + "";
        String json = new Gson().toJson(voiceVO);
        playNeteasePodcastVoice(id, json, 0, false);
    }

    private void playNeteasePodcastVoice(String listId, String listJson, long listOffset, boolean asc) {
        try {
            // The voice JSON is URL-encoded as UTF-8 because it travels inside a query parameter;
            // the other values are appended as they are. encode declares
            // UnsupportedEncodingException, which is only printed.
            String path = "/SelnoliaMusicControl/v2/playNeteaseCloudMusicList?playType=7&" + "listId=" + listId + "&listOffset=" + listOffset + "&voiceJson="
                + URLEncoder.encode(listJson, "UTF-8") + "&isAsc=" + asc + "&isOpenDetail=true";
            // Utils.toUrl turns the path into a full URL for the device returned by getDevice, and
            // the request is sent as a GET.
            OkGo.get(Utils.toUrl(getDevice(), path)).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int oldCode = jsonObject.getInt("status");
                        // Only status -2 leads to visible feedback, a toast with the reply's
                        // message. Other statuses and replies that fail to parse show nothing.
                        if (oldCode == -2) {
                            String content = jsonObject.getString("message");
                            ToastUtil.showToast(getActivity(), content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void setSearchVoiceResultData(SearchVoiceResult searchVoiceResult, int limit, int offset) {
        // limit and offset are the values the request was sent with, so the fields match the page
        // now shown.
        this.limit = limit;
        this.offset = offset;
        List<VoiceVO> voiceVOS = searchVoiceResult.getList();
        // An empty first page shows the no-result view and clears the old rows. An empty later
        // page leaves the list unchanged. Either ends paging.
        if (voiceVOS == null || voiceVOS.isEmpty()) {
            hasMore = false;
            mBinding.refreshLayout.setNoMoreData(true);
            if (offset == 0) {
                mBinding.searchResultList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);

                voiceVOList.clear();
                voiceListAdapter.setList(voiceVOList);
            }
            return;
        }

        mBinding.searchResultList.setVisibility(View.VISIBLE);
        mBinding.noResult.setVisibility(View.GONE);

        // A full page suggests more rows exist. Example with limit 50: a page of 50 rows keeps
        // load-more on, while 30 rows marks no more data.
        hasMore = voiceVOS.size() >= limit;
        mBinding.refreshLayout.setNoMoreData(!hasMore);

        if (!voiceVOS.isEmpty()) {
            // A first page replaces the old rows and a later page is appended. Example: 50 rows
            // are shown and a page at offset 50 brings 10, giving 60.
            if (this.offset == 0) {
                if (!voiceVOList.isEmpty()) {
                    voiceVOList.clear();
                }
                voiceVOList.addAll(voiceVOS);
            } else {
                voiceVOList.addAll(voiceVOS);
            }

            voiceListAdapter.setList(voiceVOList);
            if (offset == 0) {
                // Returns to the top so that a new search does not open at the old scroll
                // position.
                mBinding.searchResultList.scrollToPosition(0);
            }
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The state is stored in MusicManager and then passed to the adapter. The null check
        // covers a callback that arrives before the view has been created.
        MusicManager.getInstance().setMusicState(musicState);
        if (voiceListAdapter != null) {
            voiceListAdapter.setMusicState(musicState);
        }
    }

    private void searchVoiceByKeyword(final String searchKeyword, final int limit, final int offset) {
        final NeteaseCloudApiCallback<ApiResult<SearchVoiceResult>> callback = new NeteaseCloudApiCallback<ApiResult<SearchVoiceResult>>() {
            @Override
            public void onNext(ApiResult<SearchVoiceResult> result) {
                // The captured keyword is compared with the current one, so a late reply for an
                // earlier search cannot replace newer results. The limit and offset passed on are
                // those of this request.
                if (result != null && TextUtils.equals(searchKeyword, keyWord)) {
                    setSearchVoiceResultData(result.getData(), limit, offset);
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
        NeteaseApi.getInstance(getActivity()).getSearchApiModel().searchVoiceByKeyword(callback, searchKeyword, limit, offset);
    }
}
