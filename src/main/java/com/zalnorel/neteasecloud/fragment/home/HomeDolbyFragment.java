/*
 * Shows the Dolby content tab: a vertical list filled from one NeteaseApi request for songs,
 * playlists and albums. On first onCreateView, initData builds the type list, sets up the refresh
 * layout and adapter, and issues the request; pull-to-refresh repeats it with the same JSON.
 * Results reach the adapter through setDolbyContentListData, and a progress bar is shown while the
 * request runs. Playback and favourite callbacks from MusicManager and playlist subscription
 * events are forwarded to the adapter.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.DolbyVoContent;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.DolbyContentEntriesAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomeDolbyBinding;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeDolbyFragment extends NeteaseBaseFragment {

    private DolbyContentEntriesAdapter contentEntriesAdapter;
    private NeteaseFragmentHomeDolbyBinding mBinding;
    /**
     * Filled once in initData; its JSON form is kept in resourceTypeJson for every request.
     */
    private List<String> resourceTypes = new ArrayList<>();
    private String resourceTypeJson;

    public static HomeDolbyFragment newInstance() {
        return new HomeDolbyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData appends to resourceTypes, so it must run only once; the binding guard ensures
        // that for this instance.
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomeDolbyBinding.inflate(inflater, container, false);
            initData();
        }
        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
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
    public void onEvent(NeteaseEvent neteaseEvent) {
        // Both subscription changes update the Dolby playlist entry the same way; other messages
        // are ignored.
        if (neteaseEvent.getMessage().equals("subscribePlaylist")) {
            Playlist playlist = neteaseEvent.getPlaylist();
            contentEntriesAdapter.updateDolbyPlaylist(playlist);
        } else if (neteaseEvent.getMessage().equals("unSubscribePlaylist")) {
            Playlist playlist = neteaseEvent.getPlaylist();
            contentEntriesAdapter.updateDolbyPlaylist(playlist);
        }
    }

    private void initData() {
        resourceTypes.add("song");
        resourceTypes.add("playlist");
        resourceTypes.add("album");
        // Gson serialises the list as the JSON array ["song","playlist","album"], which is the
        // string sent as the resource types.
        resourceTypeJson = new Gson().toJson(resourceTypes);

        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            getDolbyContentList(resourceTypeJson);
            // finishRefresh is called straight after the request is started, not when its result
            // arrives.
            refreshlayout.finishRefresh();
        });
        // Marks the list as having no more data and finishes any load-more at once, since the
        // whole list comes from one request.
        mBinding.refreshLayout.setNoMoreData(true);
        mBinding.refreshLayout.setOnLoadMoreListener(RefreshLayout::finishLoadMore);
        // The adapter must exist before getDolbyContentList, whose callback writes into it.
        contentEntriesAdapter = new DolbyContentEntriesAdapter(requireContext(), getDevice());
        contentEntriesAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        mBinding.dolbyContentList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        contentEntriesAdapter.setItemClickListener(fragment -> {
            switchFragment(fragment);
        });
        mBinding.dolbyContentList.setAdapter(contentEntriesAdapter);
        getDolbyContentList(resourceTypeJson);
    }

    private void setDolbyContentListData(DolbyVoContent voContent) {
        if (voContent != null) {
            List<DolbyVoContent.DolbyVOListDTO> dolbyVoList = voContent.getDolbyVOList();
            // A null or empty result leaves the list already shown unchanged.
            if (dolbyVoList != null && !dolbyVoList.isEmpty()) {
                contentEntriesAdapter.setList(dolbyVoList);
            }
        }
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Records the state in MusicManager, then updates the list if it has been built.
        MusicManager.getInstance().setMusicState(musicState);
        if (contentEntriesAdapter != null) {
            contentEntriesAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String mid, boolean isFavor) {
        if (contentEntriesAdapter != null) {
            contentEntriesAdapter.favorMusicInfo(mid, isFavor);
        }
    }

    /**
     * The parameter is the JSON type list and shadows the field of the same name; the callback
     * shows the progress bar in onStart, hides it in onCompleted, and onNext passes the data on
     * only when the result itself is non-null.
     */
    public void getDolbyContentList(String resourceTypes) {
        NeteaseCloudApiCallback cloudApiCallback = new NeteaseCloudApiCallback<ApiResult<DolbyVoContent>>() {
            @Override
            public void onNext(ApiResult<DolbyVoContent> doblyVoContentApiResult) {
                if (doblyVoContentApiResult != null) {
                    DolbyVoContent doblyVoContent = doblyVoContentApiResult.getData();
                    setDolbyContentListData(doblyVoContent);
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
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context, so this must run while attached.
        NeteaseApi neteaseApi = NeteaseApi.getInstance(requireContext());
        neteaseApi.getSongApiModel().getDolbyContent(cloudApiCallback, resourceTypes, false, 1999, "eac3");
    }
}
