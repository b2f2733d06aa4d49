/*
 * Shows the Hi-Res section as a refreshable list of entries built from one content request for
 * songs, playlists and albums. initView serializes the three resource types to JSON once, sets up
 * the refresh header and footer and the adapter, then makes the first request. Pull-to-refresh
 * repeats the same request, while the progress bar follows the callback's start and completion.
 * Playlist subscribe and unsubscribe events from the event bus, and playback and favourite
 * callbacks from MusicManager, are passed to the adapter so existing entries update in place.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.HiresVoContent;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.HiresContentEntriesAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHiresContentBinding;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NeteaseHiresContentFragment extends NeteaseBaseFragment{
    private NeteaseFragmentHiresContentBinding mBinding;
    private HiresContentEntriesAdapter contentEntriesAdapter;
    /**
     * Filled in initView and turned into `resourceTypeJson`, which is reused for every refresh.
     */
    private List<String> resourceTypes = new ArrayList<>();
    private String resourceTypeJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentHiresContentBinding.inflate(inflater, container, false);
        // Attach runs before initView, so the @MusicView methods null-check the adapter in case a
        // callback arrives before it exists.
        MusicManager.getInstance().attach(this);
        initView();
        return mBinding.getRoot();
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        if (message.equals("subscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            contentEntriesAdapter.updateHiresPlaylist(playlist);
        }else if (message.equals("unSubscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            contentEntriesAdapter.updateHiresPlaylist(playlist);
        }
    }

    private void initView() {
        mBinding.titleLayout.back.setOnClickListener(v -> {
            remove();
        });
        mBinding.titleLayout.title.setText("Hi-Res专区");
        resourceTypes.add("song");
        resourceTypes.add("playlist");
        resourceTypes.add("album");
        Gson gson = new Gson();
        // Gson produces the array string ["song","playlist","album"].
        resourceTypeJson = gson.toJson(resourceTypes);

        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        // Hides the last-refresh time text in the pull header.
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(requireContext())
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHiresContentList(resourceTypeJson);
            // The refresh animation is closed right after the request starts rather than when the
            // reply arrives; the progress bar driven by the callback shows the loading instead.
            refreshLayout.finishRefresh();
        });
        // The footer starts in the no-more-data state, and load more only closes its animation, so
        // this list has no paging.
        mBinding.refreshLayout.setNoMoreData(true);
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore();
        });

        contentEntriesAdapter = new HiresContentEntriesAdapter(requireContext(),getDevice());
        contentEntriesAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        mBinding.hiresContentList.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
        // Both the fragment listener and the item click listener open their target through
        // switchFragment.
        contentEntriesAdapter.setItemClickListener(fragment -> switchFragment(fragment));
        mBinding.hiresContentList.setAdapter(contentEntriesAdapter);

        getHiresContentList(resourceTypeJson);

    }

    private void setHiresContentListData(HiresVoContent hiresVoContent){
        if (hiresVoContent!=null){
            List<HiresVoContent.HiResVOListDTO> hiResVOList = hiresVoContent.getHiResVOList();
            // An empty or missing list leaves the adapter's current entries unchanged.
            if (hiResVOList==null||hiResVOList.isEmpty()) return;
            contentEntriesAdapter.setList(hiResVOList);
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager.getInstance().setMusicState(musicState);
        if (contentEntriesAdapter != null) {
            contentEntriesAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String musicId, boolean isFavor) {
        if (contentEntriesAdapter!=null){
            contentEntriesAdapter.favorMusicInfo(musicId,isFavor);
        }
    }

    public void getHiresContentList(String resourceTypeJson){
        final NeteaseCloudApiCallback<ApiResult<HiresVoContent>> callback = new NeteaseCloudApiCallback<ApiResult<HiresVoContent>>() {
            @Override
            public void onNext(ApiResult<HiresVoContent> result) {
                if (result!=null){
                    HiresVoContent data = result.getData();
                    setHiresContentListData(data);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the progress bar that onStart showed when the request began.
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
        // Sends the JSON type list along with the fixed arguments false and 1999.
        NeteaseApi.getInstance(requireContext()).getSongApiModel().getHiresContent(callback,resourceTypeJson,false,1999);
    }

}
