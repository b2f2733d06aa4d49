/*
 * Shows a horizontal strip of playlist tags above a paged grid of playlists, filling the grid from
 * the recommended-playlist API or the per-tag API depending on the selected tag. The view is built
 * once: onCreateView inflates the binding and calls initView, which wires the refresh layout, both
 * lists and their click handlers, then requests the tag list. Only when the tags arrive does
 * setPlaylistTagData prepend the "推荐" entry and fetch the first recommended page. Selecting a tag,
 * from the strip or the tag dialog, goes through initPlaylistByTag, which resets offset and
 * reloads. Each fetch callback updates limit, offset, hasMore and the shared playlists list, and
 * ignores results for a tag that is no longer mTag.
 */
package com.zalnorel.neteasecloud.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.PlayListTag;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.PlaylistsFromTag;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.NeteaseCloudActivity;
import com.zalnorel.neteasecloud.activity.playlist.NeteasePlaylistDetailActivity;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistGridAdapter;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistTagAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentHomePlaylistBinding;
import com.zalnorel.neteasecloud.dialog.NeteasePlaylistTagDialog;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePlaylistDetailFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.CenterLinearLayoutManager;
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

public class HomePlaylistFragment extends NeteaseBaseFragment implements View.OnClickListener {
    private NeteaseFragmentHomePlaylistBinding mBinding;
    private CenterLinearLayoutManager centerLayoutManager;
    private PlaylistGridAdapter playlistGridAdapter;
    private PlaylistTagAdapter playlistTagAdapter;
    /**
     * Page size sent with every request; the setters overwrite it with the value the request was
     * made with.
     */
    private int limit = 50;
    /**
     * Offset of the last page that was applied to the grid, not of the next one; load-more asks
     * for offset + limit.
     */
    private int offset = 0;
    /**
     * Whether load-more should request another page; set only by the two set*Data methods when a
     * response is applied.
     */
    private boolean hasMore = false;
    /**
     * Name of the selected tag; the value "推荐" routes requests to the recommended API instead of
     * the per-tag API.
     */
    private String mTag = "推荐";
    /**
     * Tag index the strip was last scrolled to, used as the start point of the next smooth scroll.
     */
    private int indexPosition;
    /**
     * Backing list for the grid, cleared on a first page and appended to on later pages.
     */
    private List<Playlist> playlists = new ArrayList<>();
    /**
     * Tags shown in the dialog; stays empty until the tag request succeeds, which keeps the dialog
     * from opening.
     */
    private List<PlayListTag> tagList = new ArrayList<>();
    private NeteasePlaylistTagDialog neteasePlaylistTagDialog = null;
    public static HomePlaylistFragment newInstance() {
        return  new HomePlaylistFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so initView and its network requests run only once
        // and the same root view is handed back.
        if (mBinding == null) {
            mBinding = NeteaseFragmentHomePlaylistBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        // Subscribe and unsubscribe events are handled the same way: the adapter is given the
        // changed playlist so its item can be refreshed.
        if (message.equals("subscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            if(playlistGridAdapter != null){
                playlistGridAdapter.updatePlaylist(playlist);
            }
        } else if (message.equals("unSubscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            if(playlistGridAdapter != null){
                playlistGridAdapter.updatePlaylist(playlist);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.openTags) {
            // Does nothing until tags have loaded; the isShowing check stops a second dialog from
            // stacking on an open one.
            if (!tagList.isEmpty()){
                if (neteasePlaylistTagDialog != null && neteasePlaylistTagDialog.isShowing()) {
                    return;
                }
                // A tag picked in the dialog takes the same path as a tap in the strip.
                neteasePlaylistTagDialog = new NeteasePlaylistTagDialog(getActivity(), tagList, (playListTag, position) -> {
                    initPlaylistByTag(playListTag, position);
                });
                neteasePlaylistTagDialog.show();
            }
        }
    }

    private void initView() {
        initPlaylistTag();
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity())
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(classicsFooter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads the first page of whichever tag is selected.
                offset = 0;
                if (mTag.equals("推荐")) {
                    getRecommendPlaylist(limit, offset);
                } else {
                    getPlaylistByTag(mTag, limit, offset);
                }
                // The header is closed at once, without waiting for the request to return.
                refreshLayout.finishRefresh();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    // Requests the next page; offset advances only when its response arrives,
                    // for example 0 → 50 → 100 with limit 50. The footer stays open until then,
                    // so a second load cannot ask for the same page again.
                    if (mTag.equals("推荐")) {
                        getRecommendPlaylist(limit, offset + limit);
                    } else {
                        getPlaylistByTag(mTag, limit, offset + limit);
                    }
                } else {
                    // With nothing more to load, the footer is closed immediately so it does not
                    // stay spinning.
                    refreshLayout.finishLoadMore();
                }
            }
        });

        playlistTagAdapter = new PlaylistTagAdapter(getActivity(), false);
        centerLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.tagList.setLayoutManager(centerLayoutManager);
        // The spacing comes from a dimension resource when OrientationUtil.getOrientation() is
        // true, and from a fixed 10dp otherwise; the same value is reused as the grid's spacing.
        int itemDecorationHeight = OrientationUtil.getOrientation() ?
                Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp) : Utils.getDpSize(getActivity(), 10);
        mBinding.tagList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, itemDecorationHeight));
        mBinding.tagList.setAdapter(playlistTagAdapter);
        playlistTagAdapter.setOnItemClickListener((view, data, position) -> {
            PlayListTag playListTag = data.get(position);
            // Tapping the tag that is already selected is ignored, so no reload is made.
            if (position == playlistTagAdapter.getSelectPosition()) {
                return;
            }
            initPlaylistByTag(playListTag, position);
        });

        playlistGridAdapter = new PlaylistGridAdapter(getActivity(), 1);
        int itemDecorationWidth = OrientationUtil.getOrientation() ?
                Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_15dp) : Utils.getDpSize(getActivity(), 15);
        // The column count follows the same orientation flag: 3 when it is true, otherwise 6 if
        // getPhoneSize reports more than 9 and 5 if not.
        int spanCount = 0;
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        mBinding.musicList.setLayoutManager(new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false));
        mBinding.musicList.addItemDecoration(new SpaceItemDecoration(0, itemDecorationWidth, 0, itemDecorationHeight));
        mBinding.musicList.setAdapter(playlistGridAdapter);
        playlistGridAdapter.setOnItemClickListener((view, data, position) -> {
            Playlist playlist = data.get(position);
            // Inside NeteaseCloudActivity the detail opens as a new activity with the playlist as
            // an extra; in any other host it is pushed as a fragment through this fragment's
            // manager.
            if (requireActivity() instanceof NeteaseCloudActivity) {
                Intent intent = new Intent(getActivity(), NeteasePlaylistDetailActivity.class);
                intent.putExtra("playlist", playlist);
                startActivity(intent);
            } else {
                NeteasePlaylistDetailFragment neteasePlaylistDetailFragment = NeteasePlaylistDetailFragment.newInstance(playlist);
                switchFragment(neteasePlaylistDetailFragment.setFragmentManager(getMFragmentManager()));
            }
        });
        mBinding.openTags.setOnClickListener(this);
    }

    private void setPlaylistTagData(List<PlayListTag> data) {
        // A null or empty tag list leaves tagList empty, so the dialog never opens and no first
        // page is fetched.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Inserting "推荐" at index 0 makes position 0 mean the recommended list, which
        // initPlaylistByTag depends on; this also changes the caller's list in place.
        data.add(0, new PlayListTag("推荐"));
        tagList = data;
        playlistTagAdapter.setList(data);
        playlistTagAdapter.setSelectPosition(0);
        getRecommendPlaylist(limit, offset);
    }

    private void initPlaylistByTag(PlayListTag playListTag, int position){
        // The strip scrolls from the previous index to the new one, and indexPosition is then
        // updated so the next scroll starts from here.
        if (position != indexPosition) {
            centerLayoutManager.smoothScrollToPosition(mBinding.tagList, new RecyclerView.State(), indexPosition, position);
            indexPosition = position;
        }
        // State changes and the fetch run 100 ms later on the main thread. Until then mTag still
        // holds the old tag, so a response for the old tag that arrives in between is still
        // applied.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mTag = playListTag.getName();
                playlistTagAdapter.setSelectPosition(position);
                offset = 0;
                // Position 0 is the inserted "推荐" entry, so it uses the recommended API; every
                // other position is fetched by its tag name.
                if (position == 0) {
                    getRecommendPlaylist(limit, offset);
                } else {
                    getPlaylistByTag(mTag, limit, offset);
                }
            }
        }, 100);
    }

    private void setPlaylistFromTagData(PlaylistsFromTag playlistsFromTag, int limit, int offset) {
        // Stores the paging state of the request that produced this response, so load-more
        // continues from the page just shown.
        this.limit = limit;
        this.offset = offset;
        List<Playlist> playlistsResult = playlistsFromTag.getRecords();
        // Tag pages take hasMore from the server's flag, unlike the recommended list.
        hasMore = playlistsFromTag.isHasMore();
        // Once the page at offset 300 is applied, paging stops; with limit 50 that is 7 pages (0,
        // 50, … 300), or at most 350 playlists.
        if (offset == 300) {
            hasMore = false;
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        // An empty page still updates the no-more-data state but leaves the grid as it was.
        if (playlistsResult == null || playlistsResult.isEmpty()) {
            return;
        }
        // A first page replaces the list and scrolls the grid to the top; a later page is appended
        // and the scroll position is kept.
        if (offset == 0) {
            if (!playlists.isEmpty()) {
                playlists.clear();
            }
            playlists.addAll(playlistsResult);
        } else {
            playlists.addAll(playlistsResult);
        }
        playlistGridAdapter.setList(playlists);
        if (offset == 0) {
            mBinding.musicList.scrollToPosition(0);
        }
    }

    private void initPlaylistTag() {
        NeteaseCloudApiCallback<ApiResult<List<PlayListTag>>> callback = new NeteaseCloudApiCallback<ApiResult<List<PlayListTag>>>() {
            @Override
            public void onNext(ApiResult<List<PlayListTag>> result) {
                if (result != null) {
                    // A null result is ignored, and any data goes through setPlaylistTagData,
                    // which also starts the first playlist load.
                    setPlaylistTagData(result.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
        NeteaseApi.getInstance(getActivity()).getMyPlaylistApiModel().loadPlaylistTags(callback);
    }

    private void getRecommendPlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> result) {
                // The footer is closed before the tag check, so a stale response still ends a
                // pending load-more.
                mBinding.refreshLayout.finishLoadMore();
                // A response is applied only while "推荐" is still selected; a late response after
                // switching tags is dropped.
                if (result != null && "推荐".equals(mTag)) {
                    MultiPlaylists multiPlaylists = result.getData();
                    setRecommendPlaylistData(multiPlaylists, limit, offset);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On failure only the footer is closed; offset and hasMore keep their previous
                // values, so the same page can be requested again.
                mBinding.refreshLayout.finishLoadMore();
            }
        };
        NeteaseApi.getInstance(getActivity()).getRecommendApiModel().loadRecommendPlaylist(callback, limit, offset);
    }

    private void setRecommendPlaylistData(MultiPlaylists multiPlaylists, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Playlist> playlistsResult = multiPlaylists != null ? multiPlaylists.getRecords() : null;
        // The recommended response carries no more-pages flag, so any non-empty page counts as
        // having more; the following empty page is what ends paging.
        hasMore = playlistsResult != null && playlistsResult.size() > 0;
        if (offset == 300) {
            hasMore = false;
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        if (playlistsResult == null || playlistsResult.isEmpty()) {
            return;
        }
        if (offset == 0) {
            if (!playlists.isEmpty()) {
                playlists.clear();
            }
            playlists.addAll(playlistsResult);
        } else {
            playlists.addAll(playlistsResult);
        }
        playlistGridAdapter.setList(playlists);
        if (offset == 0) {
            mBinding.musicList.scrollToPosition(0);
        }
    }

    private void getPlaylistByTag(String tag, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<PlaylistsFromTag>> callback = new NeteaseCloudApiCallback<ApiResult<PlaylistsFromTag>>() {
            @Override
            public void onNext(ApiResult<PlaylistsFromTag> result) {
                mBinding.refreshLayout.finishLoadMore();
                // The tag captured when the request was made must still equal mTag, so results for
                // a tag the user has left are dropped.
                if (result != null && tag.equals(mTag)) {
                    PlaylistsFromTag playlistsFromTag = result.getData();
                    setPlaylistFromTagData(playlistsFromTag, limit, offset);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.refreshLayout.finishLoadMore();
            }
        };
        NeteaseApi.getInstance(getActivity()).getMyPlaylistApiModel().loadPlaylistFromTag(callback, tag, limit, offset);
    }
}
