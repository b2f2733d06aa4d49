/*
 * Shows the home screen's chart tab. On the first view creation it inflates the layout, sets up
 * the pull-to-refresh container and asks the API for up to 500 playlists. When the response
 * arrives, a few playlists are given a category by their exact name. All playlists are then
 * grouped into lists keyed by category code, with unknown codes pooled under OTHER, and handed to
 * a new adapter along with the fixed category order. Playlist subscribe and unsubscribe events
 * delivered to onEvent are forwarded to that adapter once it exists.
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

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.adapter.MusicTopEntriesAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.Category;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomeToplistBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class HomeTopListFragment extends NeteaseBaseFragment {
    private NeteaseFragmentHomeToplistBinding mBinding;
    private MusicTopEntriesAdapter musicTopEntriesAdapter;
    /**
     * Passed as the paging arguments of loadTopList; offset is never reassigned, so only the first
     * page of up to 500 playlists is ever requested.
     */
    private int limit = 500;
    private int offset = 0;

    public static HomeTopListFragment newInstance() {
        return new HomeTopListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding outlives view recreation, so initView and the network request run once per
        // fragment instance and later calls return the same root view.
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomeToplistBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Load-more is switched off, so the footer and the empty load-more listener below stay
        // inactive.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setRefreshFooter(
                new ClassicsFooter(getActivity())
                        .setSpinnerStyle(SpinnerStyle.Scale)
                        .setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down only closes the header at once; no data is reloaded.
                refreshLayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        getNeteaseTopMusicList();
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent mNeteaseEvent) {
        String message = mNeteaseEvent.getMessage();
        // The adapter is created only after the chart data arrives, so events received before then
        // are dropped.
        if (musicTopEntriesAdapter == null) {
            return;
        }
        // Both messages make the same call, so the adapter has to work out the new state from the
        // playlist it is given.
        if (message.equals("subscribePlaylist")) {
            Playlist playlist = mNeteaseEvent.getPlaylist();
            musicTopEntriesAdapter.updateTopPlaylist(playlist);
        } else if (message.equals("unSubscribePlaylist")) {
            Playlist playlist = mNeteaseEvent.getPlaylist();
            musicTopEntriesAdapter.updateTopPlaylist(playlist);
        }
    }

    //设置榜单数据
    private void setTopPlaylistData(List<Playlist> list) {
        // These exact chart names get a fixed category whatever the server sent, so they land in
        // the MUSIC_STYLE or FEATURE group.
        for (Playlist playlist : list) {
            String topName = playlist.getName();
            if (topName.equals("云音乐说唱榜")) {
                playlist.setCategory("MUSIC_STYLE");
            } else if (topName.equals("黑胶VIP爱搜榜")) {
                playlist.setCategory("FEATURE");
            } else if (topName.equals("黑胶VIP热歌榜")) {
                playlist.setCategory("FEATURE");
            }
        }

        List<Category> toplistCategory = getToplistCategory();
        Map<String, List<Playlist>> mMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Playlist top = list.get(i);
            String category = top.getCategory();
            // Any code not among the seven in getToplistCategory goes to OTHER; for example, a
            // category of "XYZ" or null is filed under OTHER, next to playlists whose code is
            // OTHER itself.
            if (!isContainsCategory(toplistCategory, category)) {
                // Each key's list is created with its first playlist, and playlists keep their
                // server order within it.
                List<Playlist> tops = mMap.get("OTHER");
                if (tops == null) {
                    tops = new ArrayList<>();
                    tops.add(top);
                    mMap.put("OTHER", tops);
                } else {
                    tops.add(top);
                    mMap.put("OTHER", tops);
                }
            } else {
                List<Playlist> tops = mMap.get(category);
                if (tops == null) {
                    tops = new ArrayList<>();
                    tops.add(top);
                    mMap.put(category, tops);
                } else {
                    tops.add(top);
                    mMap.put(category, tops);
                }
            }
        }
        // A new adapter is built on every response and attached to the RecyclerView here, so the
        // list stays empty until data arrives.
        musicTopEntriesAdapter = new MusicTopEntriesAdapter(getActivity());
        musicTopEntriesAdapter.setOnItemClickListener(onFragmentJump -> {
            switchFragment(onFragmentJump);
        });
        mBinding.topList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.topList.setAdapter(musicTopEntriesAdapter);
        // The grouped playlists are handed over before the category list that drives the rows.
        musicTopEntriesAdapter.setTopPlaylistData(mMap);
        musicTopEntriesAdapter.setList(toplistCategory);
    }

    /**
     * Linear match on category codes; a null code matches nothing and returns false.
     */
    private boolean isContainsCategory(List<Category> categories, String category) {
        for (Category item : categories) {
            if (item.getCategory().equals(category)) {
                return true;
            }
        }
        return false;
    }

    //设置榜单权名称
    private List<Category> getToplistCategory() {
        // The order of this list is the order of the categories on screen, and OTHER is the key
        // that setTopPlaylistData uses for unmatched playlists.
        List<Category> categoryList = new ArrayList<>();
        categoryList.add(new Category("OFFICIAL", "官方榜"));
        categoryList.add(new Category("FEATURE", "精选榜"));
        categoryList.add(new Category("MUSIC_STYLE", "曲风榜"));
        categoryList.add(new Category("GLOBAL", "全球榜"));
        categoryList.add(new Category("LANGUAGE", "语种榜"));
        categoryList.add(new Category("MORE", "特色榜"));
        categoryList.add(new Category("OTHER", "其他榜单"));
        return categoryList;
    }

    //获取榜单列表
    private void getNeteaseTopMusicList() {
        // The progress bar is shown in onStart and hidden in onCompleted, and onNext groups the
        // returned playlists; a null result leaves the list empty.
        NeteaseApi.getInstance(getActivity()).getRecommendApiModel().loadTopList(new NeteaseCloudApiCallback<ApiResult<List<Playlist>>>() {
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

            @Override
            public void onNext(ApiResult<List<Playlist>> listApiResult) {
                if (listApiResult != null) {
                    List<Playlist> list = listApiResult.getData();
                    setTopPlaylistData(list);
                }
            }
        }, limit, offset);
    }
}
