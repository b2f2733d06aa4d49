/*
 * Shows one of two playlist grids for the user, chosen by the "type" argument: 1 lists created
 * playlists and 2 lists subscribed ones. The "count" argument seeds the title. initView reads the
 * arguments, wires pull-to-refresh and load-more, sends the first request through the loader for
 * that type and builds the adapter with a matching listType. Responses arrive through
 * setUserCreatePlaylistData or setUserFavoritePlaylist. Each stores limit and offset, replaces or
 * appends to the shared playlists list, and toggles the empty view and footer. Event-bus events
 * patch the subscribed grid in place, and the MusicView callbacks reload the created list from
 * offset 0.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentUserPlaylistBinding;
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
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseUserPlaylistFragment extends NeteaseBaseFragment {
    /**
     * Computed differently per type: the created list counts a full page as "more", while the
     * subscribed list compares against the total record count.
     */
    private boolean hasMore = false;
    private int limit = 50;
    private int offset = 0;
    /**
     * Read from the arguments in initView and defaults to 0. With 0, no loader is called and the
     * refresh and load-more listeners request nothing.
     */
    private int type;
    /**
     * Seeded from the "count" argument and afterwards changed only by subscribe and unsubscribe
     * events.
     */
    private long count;
    /**
     * Set to 2 for type 1 and 3 for type 2 before the adapter is built; for any other type it
     * stays 2.
     */
    private int listType = 2;//歌单列表。1 歌单列表只有图标，名称；2 歌单列表显示图标，名称，描述3 歌单列表显示图标，名称,描述,创建人

    private PlaylistGridAdapter playlistGridAdapter;
    private NeteaseFragmentUserPlaylistBinding mBinding;
    private List<Playlist> playlists = new ArrayList<>();

    /**
     * Both values travel in the fragment arguments under the keys "type" and "count", which
     * initView reads back.
     */
    public static NeteaseUserPlaylistFragment newInstance(int type, long count) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("count", count);
        NeteaseUserPlaylistFragment fragment = new NeteaseUserPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentUserPlaylistBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    /**
     * Keeps the subscribed-playlists grid (type 2) and its title count in step with subscribe and
     * unsubscribe events without reloading; the created-playlists screen (type 1) ignores them.
     * Events are ignored until the adapter exists.
     */
    @Override
    @Subscribe
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        if (message.equals("subscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            if (playlistGridAdapter != null && type == 2) {
                playlistGridAdapter.addPlaylist(playlist);
                // The count is incremented before the title is formatted, so the title shows the
                // new total.
                count++;
                mBinding.titleLayout.title.setText(String.format(getString(type == 2
                        ? R.string.netease_favor_playlist_title : R.string.netease_create_playlist_title), count));
            }
        } else if (message.equals("unSubscribePlaylist")) {
            Playlist playlist = event.getPlaylist();
            if (playlistGridAdapter != null && type == 2) {
                playlistGridAdapter.deletePlaylist(playlist);
                // The guard keeps the count from dropping below 0, and the title is rewritten only
                // when the count actually changes.
                if (count > 0) {
                    count--;
                    mBinding.titleLayout.title.setText(String.format(getString(type == 2
                            ? R.string.netease_favor_playlist_title : R.string.netease_create_playlist_title), count));
                }
            }
        }
    }

    private void initView() {
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove();
            }
        });
        // Without arguments, no listener, adapter or request is set up and only the back button
        // works.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
            classicsHeader.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(classicsHeader);
            mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
            // These listeners read type when they fire, so they see the value assigned further
            // down even though they are registered first.
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    offset = 0;
                    if (type == 1) {
                        getUserCreatePlaylist(limit, offset);
                    } else if (type == 2) {
                        getUserFavoritePlaylist(limit, offset);
                    }
                    refreshlayout.finishRefresh();
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // Unlike the artist screen, the field is advanced here before the request, for
                    // example 0 to 50. When hasMore is false, the same offset is requested again.
                    // The response handler then overwrites offset with the requested value.
                    if (hasMore) offset += limit;
                    if (type == 1) {
                        getUserCreatePlaylist(limit, offset);
                    } else if (type == 2) {
                        getUserFavoritePlaylist(limit, offset);
                    }
                    refreshlayout.finishLoadMore();
                }
            });
            // Both keys fall back to 0 when absent.
            type = bundle.getInt("type", 0);
            count = bundle.getLong("count", 0);
            if (type == 1) {
                mBinding.titleLayout.title.setText(String.format(getString(R.string.netease_create_playlist_title), count));
                getUserCreatePlaylist(limit, offset);
                listType = 2;
            } else if (type == 2) {
                mBinding.titleLayout.title.setText(String.format(getString(R.string.netease_favor_playlist_title), count));
                getUserFavoritePlaylist(limit, offset);
                listType = 3;
            }

            // The adapter is built only after the first request has been sent.
            playlistGridAdapter = new PlaylistGridAdapter(requireContext(), listType);
            int padding;
            // Same sizing rules as the grid on the subscribed-artists screen: a dimension resource
            // or 10dp for padding, and 3, 5 or 6 columns.
            if (OrientationUtil.getOrientation()) {
                padding = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
            } else {
                padding = Utils.getDpSize(getActivity(), 10);
            }
            int spanCount;
            if (OrientationUtil.getOrientation()) {
                spanCount = 3;
            } else {
                if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                    spanCount = 6;
                } else {
                    spanCount = 5;
                }
            }
            mBinding.playlistList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
            mBinding.playlistList.addItemDecoration(new SpaceItemDecoration(0, padding, 0, padding));
            mBinding.playlistList.setAdapter(playlistGridAdapter);

            playlistGridAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Playlist>() {
                @Override
                public void onItemClick(View view, List<Playlist> list, int position) {
                    Playlist playlist = list.get(position);
                    // The detail fragment receives this screen's type, along with null and false
                    // for its remaining parameters.
                    switchFragment(NeteasePlaylistDetailFragment.newInstance(playlist, type, null, false));
                }
            });
        }
    }

    /**
     * hasMore is true only when a full page came back: 50 records with a limit of 50 gives true,
     * 37 gives false. It is computed before the filter below, so a full page stays "more" even if
     * some entries are dropped.
     */
    private void setUserCreatePlaylistData(MultiPlaylists multiPlaylists, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Playlist> records = multiPlaylists.getRecords();
        if (records == null || records.isEmpty()) {
            if (offset == 0) {
                mBinding.playlistList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
            hasMore = false;
        } else {
            mBinding.playlistList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            hasMore = records.size() == limit;
            List<Playlist> playlistList = new ArrayList<>();
            // Only playlists whose special type is not 5 are kept for display.
            for (Playlist playlist : records) {
                //歌单类型，0默认，5垃圾桶
                if (playlist.getSpecialType() != 5) {
                    playlistList.add(playlist);
                }
            }

            if (offset == 0) {
                // If the first page holds nothing but type-5 entries, the no-result view is shown,
                // and the list is still cleared and handed to the adapter empty.
                if (playlistList.isEmpty()) {
                    mBinding.playlistList.setVisibility(View.GONE);
                    mBinding.noResult.setVisibility(View.VISIBLE);
                }
                if (!this.playlists.isEmpty()) {
                    this.playlists.clear();
                }
                this.playlists.addAll(playlistList);
            } else {
                this.playlists.addAll(playlistList);
            }
            playlistGridAdapter.setList(this.playlists);
        }
        // The footer is updated on every response, including empty ones.
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * For subscribed playlists, hasMore comes from the total record count. With a total of 80 and
     * a limit of 50, offset 0 gives true and 50 gives false.
     */
    private void setUserFavoritePlaylist(MultiPlaylists multiPlaylists, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Playlist> records = multiPlaylists.getRecords();
        // This value is overridden to false below when the page is empty, whatever the record
        // count says.
        hasMore = offset + limit < multiPlaylists.getRecordCount();
        if (records == null || records.isEmpty()) {
            if (offset == 0) {
                mBinding.playlistList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
            hasMore = false;
        } else {
            mBinding.playlistList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            if (offset == 0) {
                if (!this.playlists.isEmpty()) {
                    this.playlists.clear();
                }
                // Records are added unfiltered here, unlike the created list.
                this.playlists.addAll(records);
            } else {
                this.playlists.addAll(records);
            }
            playlistGridAdapter.setList(this.playlists);
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * 将音乐从歌单删除
     */
    @MusicView
    public void onSongRemoveFromNeteasePlaylist(String playlistId, String songId) {
        // Only the created list reloads. Starting again from offset 0 makes the response replace
        // all accumulated pages.
        if (type == 1) {
            offset = 0;
            getUserCreatePlaylist(limit, 0);
        }
    }

    /**
     * 将音乐添加到歌单
     */
    @MusicView
    public void onSongAddToNeteasePlaylist(String playlistId, String songId) {
        // Same reload as for removal: a fresh first page for the created list only.
        if (type == 1) {
            offset = 0;
            getUserCreatePlaylist(limit, 0);
        }
    }

    private void getUserCreatePlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> apiSubscriber = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> multiPlaylistsApiResult) {
                if (multiPlaylistsApiResult != null) {
                    // limit and offset are the parameters captured by this callback, so the
                    // handler records exactly the page that was requested.
                    setUserCreatePlaylistData(multiPlaylistsApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Loads the user's created playlists; there is no onStart or onCompleted hook here, so no
        // progress bar is shown.
        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().loadMyCreatePlaylist(apiSubscriber, limit, offset);
    }

    private void getUserFavoritePlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> apiSubscriber = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> multiPlaylistsApiResult) {
                if (multiPlaylistsApiResult != null) {
                    // The data is passed on as returned; setUserFavoritePlaylist dereferences it
                    // directly.
                    setUserFavoritePlaylist(multiPlaylistsApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // Loads the user's subscribed playlists with the same paging parameters.
        NeteaseApi.getInstance(requireContext()).getMyPlaylistApiModel().loadMySubedPlaylist(apiSubscriber, limit, offset);
    }

}
