/*
 * Lists Hi-Res content entries. initView sets the title, serializes the resource types into a JSON
 * array, configures pull-to-refresh, attaches the adapter and fetches the content through
 * getHiresContentList. Each fetch shows the progress bar in onStart and hides it in onCompleted.
 * It passes the response to setHiresContentListData, which replaces the adapter list. Playlist
 * subscription events from the event bus and the @MusicView playback and favourite callbacks all
 * update the same adapter.
 */
package com.zalnorel.neteasecloud.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.HiresVoContent;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.HiresContentEntriesAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityHiresContentBinding;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NeteaseHiresContentActivity extends NeteaseBaseAcitivity {
    private NeteaseActivityHiresContentBinding mBinding;
    private HiresContentEntriesAdapter contentEntriesAdapter;
    /**
     * Filled once in initView and then serialized into resourceTypeJson.
     */
    private List<String> resourceTypes = new ArrayList<>();
    private String resourceTypeJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityHiresContentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        MusicManager.getInstance().attach(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        // Subscribe and unsubscribe are handled the same way: the playlist carried by the event is
        // passed to updateHiresPlaylist, and any other message is ignored.
        if(message.equals("subscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            contentEntriesAdapter.updateHiresPlaylist(playlist);
        }else if (message.equals("unSubscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            contentEntriesAdapter.updateHiresPlaylist(playlist);
        }
    }

    @Override
    public void initView() {
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleLayout.title.setText("Hi-Res专区");
        resourceTypes.add("song");
        resourceTypes.add("playlist");
        resourceTypes.add("album");
        // Gson writes the three names as the JSON array ["song","playlist","album"], which is sent
        // as the resourceTypes string on every request, including refreshes.
        resourceTypeJson = new Gson().toJson(resourceTypes);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHiresContentList(resourceTypeJson);
                // finishRefresh runs right after the request is sent, so the refresh header closes
                // without waiting for the response; the progress bar still tracks the request
                // itself.
                refreshLayout.finishRefresh();
            }
        });
        // Load-more is marked as exhausted and its listener only closes the footer, so the list is
        // reloaded only by pulling to refresh.
        mBinding.refreshLayout.setNoMoreData(true);
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        // The adapter must exist before the first request at the end of this method, because
        // setHiresContentListData and onEvent call it without a null check.
        contentEntriesAdapter = new HiresContentEntriesAdapter(this,getDevice());
        mBinding.hiresContentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mBinding.hiresContentList.setAdapter(contentEntriesAdapter);
        getHiresContentList(resourceTypeJson);
    }
    private void setHiresContentListData(HiresVoContent hiresVoContent){
        if(hiresVoContent == null){
            return;
        }

        List<HiresVoContent.HiResVOListDTO> hiresList = hiresVoContent.getHiResVOList();
        // A null or empty entry list leaves the adapter as it is, so a refresh that returns
        // nothing keeps the previous entries on screen.
        if(hiresList != null && !hiresList.isEmpty()){
            contentEntriesAdapter.setList(hiresList);
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // The null check covers a state callback arriving between attach in onCreate and adapter
        // creation in initView.
        MusicManager.getInstance().setMusicState(musicState);
        if (contentEntriesAdapter != null) {
            contentEntriesAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String songId, boolean isFavor) {
        if(contentEntriesAdapter != null ){
            contentEntriesAdapter.favorMusicInfo(songId,isFavor);
        }
    }

    public void getHiresContentList(String resourceTypes){
        NeteaseCloudApiCallback<ApiResult<HiresVoContent>> callback = new NeteaseCloudApiCallback<ApiResult<HiresVoContent>>() {
            @Override
            public void onNext(ApiResult<HiresVoContent> hiresVoContentApiResult) {
                if(hiresVoContentApiResult != null){
                    setHiresContentListData(hiresVoContentApiResult.getData());
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        };
        // The JSON type list is sent together with the fixed arguments false and 1999.
        NeteaseApi.getInstance(this).getSongApiModel().getHiresContent(callback,resourceTypes,false,1999);
    }
}
