/*
 * Shows the user's created playlists (type 1) or subscribed playlists (type 2) in a three-column
 * grid, with pull-to-refresh and load-more paging. The launch intent gives the type and the
 * starting count, and initView wires the refresh layout, requests the first page and builds the
 * adapter. Each request sends limit and offset to the API model. Its callback passes the page to a
 * setter, which writes limit and offset back, replaces or extends the shared playlists list,
 * switches between the grid and the empty view, and sets hasMore, which drives the footer.
 * Event-bus and MusicManager callbacks keep the grid and the title count in step with later
 * changes.
 */
package com.zalnorel.neteasecloud.activity.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.playlist.PlaylistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityUserPlaylistBinding;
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

public class NeteaseUserPlaylistActivity extends NeteaseBaseAcitivity {
    private NeteaseActivityUserPlaylistBinding mBinding;
    /**
     * 1 means created playlists and 2 means subscribed ones; a missing extra gives 0, so no
     * request is sent and listType keeps its default.
     */
    private int type;
    private PlaylistGridAdapter playlistGridAdapter;
    private boolean hasMore = false;
    /**
     * Page size and start index of the page last loaded; the setters overwrite both with the
     * values that page was requested with.
     */
    private int limit = 50;
    private int offset = 0;
    /**
     * Number shown in the title, taken from the intent and then adjusted by subscribe and
     * unsubscribe events.
     */
    private long count;

    /**
     * View mode handed to the adapter: 2 for created lists and 3 for subscribed lists.
     */
    private int listType = 2;
    /**
     * Rows from every page loaded so far, shared by both setters and handed to the adapter whole
     * after each result.
     */
    private List<Playlist> playlists = new ArrayList<Playlist>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityUserPlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Attaching registers this activity for the @MusicView callbacks below; onDestroy detaches
        // it again.
        MusicManager.getInstance().attach(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event) {
        String msg = event.getMessage();
        if(msg.equals("subscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            // A subscription is added only while the subscribed list is on screen.
            if(playlistGridAdapter != null && type == 2){
                playlistGridAdapter.addPlaylist(playlist);
                count++;
                mBinding.titleLayout.title.setText(String.format(getString(R.string.netease_favor_playlist_title), count));
            }
        }else if(msg.equals("unSubscribePlaylist")){
            Playlist playlist = event.getPlaylist();
            if(playlistGridAdapter != null){
                playlistGridAdapter.deletePlaylist(playlist);
                // The guard keeps the title count from going below zero.
                if(count > 0) {
                    count--;
                    mBinding.titleLayout.title.setText(String.format(getString(type == 2 ? R.string.netease_favor_playlist_title : R.string.netease_create_playlist_title), count));
                }
            }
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
        Intent intent = getIntent();
        if(intent != null){
            ClassicsHeader header = new ClassicsHeader(this);
            header.setEnableLastTime(false);
            mBinding.refreshLayout.setRefreshHeader(header);
            mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Resetting to 0 makes the setter clear the list and replace it rather than
                    // append.
                    offset = 0;
                    if (type == 1) {
                        getUserCreatePlaylist(limit, offset);
                    } else if (type == 2) {
                        getUserFavoritePlaylist(limit, offset);
                    }
                    // The request is asynchronous, so the header closes without waiting for its
                    // result.
                    refreshlayout.finishRefresh();
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // The offset moves forward only while more pages are expected; for example,
                    // limit 50 moves offset from 0 to 50.
                    if (hasMore) {
                        offset += limit;
                    }
                    if (type == 1) {
                        getUserCreatePlaylist(limit, offset);
                    } else if (type == 2) {
                        getUserFavoritePlaylist(limit, offset);
                    }
                    refreshlayout.finishLoadMore();
                }
            });
            // The listeners above read type only when they fire, so it is safe to set it after
            // registering them.
            type = intent.getIntExtra("type", 0);
            count = intent.getLongExtra("count", 0);
            if(type == 1){
                mBinding.titleLayout.title.setText(String.format(getString(R.string.netease_create_playlist_title), count));
                getUserCreatePlaylist(limit, offset);
                listType = 2;
            }else if(type == 2){
                mBinding.titleLayout.title.setText(String.format(getString(R.string.netease_favor_playlist_title), count));
                getUserFavoritePlaylist(limit, offset);
                listType = 3;
            }

            // The adapter is built after the first request is sent; that request's result arrives
            // later on the callback, which uses this adapter.
            playlistGridAdapter = new PlaylistGridAdapter(this, listType);

            int div = 10;
            int spec = 0;
            // The spacing comes from a dimension resource when getOrientation() returns true, and
            // otherwise from 10 converted with getDpSize.
            if(OrientationUtil.getOrientation()){
                spec = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
            }else {
                spec = Utils.getDpSize(this, div);
            }
            mBinding.playlistList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
            mBinding.playlistList.addItemDecoration(new SpaceItemDecoration(0, spec, 0, spec));
            mBinding.playlistList.setAdapter(playlistGridAdapter);
            playlistGridAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Playlist>() {
                @Override
                public void onItemClick(View view, List<Playlist> datas, int position) {
                    Playlist playlist = datas.get(position);
                    Intent intent = new Intent(NeteaseUserPlaylistActivity.this, NeteasePlaylistDetailActivity.class);
                    intent.putExtra("playlist", playlist);
                    // The detail screen gets the same type so it knows which kind of list it came
                    // from.
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Applies one page of created playlists. Offset 0 replaces the accumulated list and any other
     * offset appends to it; the empty view appears only for a first page with nothing to show.
     */
    private void setUserCreatePlaylistData(MultiPlaylists playlistApiResult, int limit, int offset){
        this.limit = limit;
        this.offset = offset;
        List<Playlist> myPlaylistResponse = playlistApiResult.getRecords();
        if(myPlaylistResponse != null && !myPlaylistResponse.isEmpty()){
            mBinding.playlistList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // This is measured before filtering; for example, 50 records with limit 50 give true
            // even if some are dropped below.
            hasMore = myPlaylistResponse.size() == limit;
            List<Playlist> playlistList = new ArrayList<>();
            // Skip playlists of special type 5
            for(Playlist playlist : myPlaylistResponse){
                if(playlist.getSpecialType() != 5){
                    playlistList.add(playlist);
                }
            }
            if (offset == 0) {
                // Every record in the first page may be filtered out, so the empty view is shown
                // even though records arrived.
                if (playlistList.isEmpty()) {
                    mBinding.playlistList.setVisibility(View.GONE);
                    mBinding.noResult.setVisibility(View.VISIBLE);
                }
                if(!playlists.isEmpty())
                    playlists.clear();
                playlists.addAll(playlistList);
            } else {
                playlists.addAll(playlistList);
            }
            playlistGridAdapter.setList(playlists);
        }else {
            // An empty later page leaves the rows already shown in place.
            if (offset == 0) {
                mBinding.playlistList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
            hasMore = false;
        }
        // With no more data, the footer stops offering load-more.
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    private void setUserFavoritePlaylist(MultiPlaylists playlistApiResult, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Playlist> myPlaylistResponse = playlistApiResult.getRecords();
        // More pages are assumed while the end of the requested page is below the server's total
        // record count. An empty page still forces hasMore to false below.
        hasMore = offset + limit < playlistApiResult.getRecordCount();
        if(myPlaylistResponse != null && !myPlaylistResponse.isEmpty()){
            mBinding.playlistList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // As with created lists, offset 0 replaces the list and any other offset appends.
            if (offset == 0) {
                if(!playlists.isEmpty())
                    playlists.clear();
                playlists.addAll(myPlaylistResponse);
            } else {
                playlists.addAll(myPlaylistResponse);
            }
            playlistGridAdapter.setList(playlists);
        }else {
            if (offset == 0) {
                mBinding.playlistList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
            hasMore = false;
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    @MusicView
    public void onSongRemoveFromNeteasePlaylist(String playlistId, String songId) {
        // Only the created-playlist view reloads, going back to the first page so the list is
        // replaced.
        if(type == 1){
            offset = 0;
            getUserCreatePlaylist(limit, offset);
        }
    }

    @MusicView
    public void onSongAddToNeteasePlaylist(String playlistId, String songId) {
        // Same first-page reload as on removal.
        if(type == 1){
            offset = 0;
            getUserCreatePlaylist(limit, offset);
        }
    }

    /**
     * Sends an asynchronous request for one page of created playlists and routes the result to
     * setUserCreatePlaylistData.
     */
    private void getUserCreatePlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>(){
            @Override
            public void onNext(ApiResult<MultiPlaylists> playlistResult) {
                if(playlistResult != null){
                    // limit and offset are this method's parameters captured by the callback, so
                    // the setter gets the values this request used even if the fields changed
                    // meanwhile.
                    setUserCreatePlaylistData(playlistResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base callback, so the list, hasMore and the offset fields
                // stay as they were.
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().loadMyCreatePlaylist(callback, limit, offset);
    }

    /**
     * Same flow as getUserCreatePlaylist, but for subscribed playlists and routed to
     * setUserFavoritePlaylist.
     */
    private void getUserFavoritePlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>(){
            @Override
            public void onNext(ApiResult<MultiPlaylists> playlistResult) {
                if(playlistResult != null){
                    setUserFavoritePlaylist(playlistResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(this).getMyPlaylistApiModel().loadMySubedPlaylist(callback, limit, offset);
    }
}
