/*
 * Shows the discover tab as a vertical list of three entries (type 0 with an empty title,
 * recommended playlists as type 1, daily recommendations as type 2) and routes taps on them to
 * other screens. The binding is inflated once per instance; initView sets up the refresh layout
 * and calls initData, which recreates the adapter, and pull-to-refresh calls initData again.
 * Navigation goes through the inherited switchFragment, or through the host activity when it is a
 * NeteaseCloudActivity. Playback and favourite changes arrive from MusicManager while resumed,
 * playlist subscription events through onEvent, and both are forwarded to the current adapter.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.content.Intent;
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
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.bean.DiscoverItemBean;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.NeteaseDailyTrackDetailActivity;
import com.zalnorel.neteasecloud.adapter.DiscoverEntriesAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomeDiscoverBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseDailyTrackDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseHiresContentFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastAllCategoryFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseScenceRadioFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HomeDiscoverFragment extends NeteaseBaseFragment {

    /**
     * Replaced by a new instance on every initData call; null until onCreateView first runs, which
     * is why the music callbacks check it.
     */
    private DiscoverEntriesAdapter discoverEntriesAdapter;
    private NeteaseFragmentHomeDiscoverBinding mBinding;
    /**
     * Fallback for the recommended-playlist more action when the host is not a
     * NeteaseCloudActivity; if it stays null that action does nothing.
     */
    private MoreListener moreListener;

    public static HomeDiscoverFragment newInstance() {
        return new HomeDiscoverFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view, so a returning fragment reuses the same root and initView
        // runs only once per instance.
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomeDiscoverBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detaching first means attach starts from a detached state each time the fragment
        // resumes.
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
        // Subscribing and unsubscribing both hand the changed playlist to the same adapter update;
        // any other message is ignored.
        if (neteaseEvent.getMessage().equals("subscribePlaylist")) {
            Playlist playlist = neteaseEvent.getPlaylist();
            discoverEntriesAdapter.updateRecommendPlaylist(playlist);
        } else if (neteaseEvent.getMessage().equals("unSubscribePlaylist")) {
            Playlist playlist = neteaseEvent.getPlaylist();
            discoverEntriesAdapter.updateRecommendPlaylist(playlist);
        }
    }

    private void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Load-more is disabled, so the footer and the empty load-more listener below have no
        // effect.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // initData rebuilds the adapter and its list synchronously, so the spinner can be
                // finished right after.
                initData();
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                                                         @Override
                                                         public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                                                         }
                                                     }
        );
        initData();
    }

    private void initData() {
        // Item spacing in pixels: when getOrientation returns true it comes from the sw_8dp
        // resource, otherwise from converting 8 dp.
        int space =  OrientationUtil.getOrientation() ? Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_8dp) : Utils.getDpSize(getActivity(),8);
        discoverEntriesAdapter = new DiscoverEntriesAdapter(requireContext(), getDevice());
        discoverEntriesAdapter.setFragmentListener(fragment -> switchFragment(fragment));
        mBinding.musicList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // initData runs again on every refresh; add the spacing only once
        if (mBinding.musicList.getItemDecorationCount() == 0) {
            mBinding.musicList.addItemDecoration(new SpaceItemDecoration(0, space, 0, 0));
        }
        mBinding.musicList.setAdapter(discoverEntriesAdapter);

        List<DiscoverItemBean> discoverBeans = new ArrayList<>();
        // The types set here drive the more-click handling below: 1 and 2 have actions, 0 has
        // none.
        discoverBeans.add(new DiscoverItemBean(0, ""));
        discoverBeans.add(new DiscoverItemBean(1, getString(R.string.netease_recommend_playlist)));
        discoverBeans.add(new DiscoverItemBean(2, getString(R.string.netease_daily_recommend)));

        discoverEntriesAdapter.setList(discoverBeans);

        discoverEntriesAdapter.setOnDiscoverEntriesMoreClickListener(bean -> {
            int type = bean.getType();
            if (type == 1) {
                // Inside NeteaseCloudActivity the more action switches its pager to page 1; in any
                // other host it is delegated to moreListener.
                if (requireActivity() instanceof NeteaseCloudActivity) {
                    ((NeteaseCloudActivity) requireActivity()).setSelectViewPagerItem(1);
                } else {
                    if (moreListener != null) {
                        moreListener.more();
                    }
                }
            } else if (type == 2) {

                // Daily recommendations open as a separate activity inside NeteaseCloudActivity
                // and as a stacked fragment anywhere else.
                if (requireActivity() instanceof NeteaseCloudActivity) {
                    Intent intent = new Intent(requireActivity(), NeteaseDailyTrackDetailActivity.class);
                    startActivity(intent);
                } else {
                    switchFragment(new NeteaseDailyTrackDetailFragment());
                }
            }
        });
        // ty selects the target: 0 opens the given playlist and is ignored when playlist is null,
        // 1 to 4 open fixed screens, and other values do nothing. Each target gets this fragment's
        // own manager, possibly null, so its later navigation uses the same manager.
        discoverEntriesAdapter.setPlaylistGridClickListener((playlist, ty) -> {
            if (ty == 0 && playlist != null) {
                switchFragment(NeteasePlaylistDetailFragment.newInstance(playlist).setFragmentManager(getMFragmentManager()));
            } else if (ty == 1) {
                switchFragment(new NeteaseScenceRadioFragment().setFragmentManager(getMFragmentManager()));
            } else if (ty == 2) {
                switchFragment(new NeteaseArtistFragment().setFragmentManager(getMFragmentManager()));
            } else if (ty == 3) {
                switchFragment(NeteasePodcastAllCategoryFragment.newInstance(2).setFragmentManager(getMFragmentManager()));
            } else if (ty == 4) {
                switchFragment(new NeteaseHiresContentFragment().setFragmentManager(getMFragmentManager()));
            }
        });
    }

    public void setMoreListener(MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @MusicView
    public void onStateChanged(MusicState musicState) {
        // Stores the new state in MusicManager before updating the list.
        MusicManager.getInstance().setMusicState(musicState);

        if (discoverEntriesAdapter != null) {
            discoverEntriesAdapter.setMusicState(musicState);
        }
    }

    @MusicView
    public void onNeteaseCloudMusicFavorChange(String mid, boolean isFavor) {
        // Forwards a favourite change for song id mid to the list; skipped until the adapter
        // exists.
        if (discoverEntriesAdapter != null) {
            discoverEntriesAdapter.favorMusicInfo(mid, isFavor);
        }
    }

    public interface MoreListener {
        void more();
    }
}
