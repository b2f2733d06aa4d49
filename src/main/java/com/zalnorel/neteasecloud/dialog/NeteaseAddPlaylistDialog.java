/*
 * Shows the user's own playlists in a paged list so the given song can be added to one of them.
 * initView sets up the list and the pull-to-refresh layout, then starts the first request.
 * getUserCreatePlaylist fetches a page through NeteaseApi, and its callback hands the result to
 * setUserCreatePlaylistData. That method stores the page window, rebuilds or extends the shared
 * playlists list and updates the no-more-data state. Tapping a row asks MusicManager to add the
 * song to that playlist and closes the dialog.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.playlist.ChoosePlaylistListAdapter;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogAddPlaylistBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseAddPlaylistDialog extends Dialog {
    private Context context;
    private ZcpDevice device;
    private NeteaseDialogAddPlaylistBinding mBinding;
    private ChoosePlaylistListAdapter choosePlaylistListAdapter;
    /**
     * Set only in setUserCreatePlaylistData and true only after a full page. Load-more moves the
     * offset forward only while this is true.
     */
    private boolean hasMore = false;
    /**
     * Page window for requests. Both fields are overwritten with the values each finished request
     * was made with.
     */
    private int limit = 100;
    private int offset = 0;
    /**
     * Holds the items of every page loaded so far. The same list instance is handed to the adapter
     * after each page.
     */
    private List<Playlist> playlists = new ArrayList<>();

    /**
     * Only its id is used, when a playlist row is tapped.
     */
    private MusicInfo mMusicInfo;

    public NeteaseAddPlaylistDialog(Context context, ZcpDevice device, MusicInfo musicInfo) {
        super(context, R.style.DefaultBottomDialog);
        this.context = context;
        this.device = device;
        this.mMusicInfo = musicInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseDialogAddPlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // When getOrientation() is true the window is a full-width sheet at the bottom.
            // Otherwise it wraps its content and is centred.
            if (OrientationUtil.getOrientation()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
            window.setAttributes(attributes);
        }
        // Must follow setContentView, because initView reads views from mBinding.
        initView();
    }

    private void initView() {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = mBinding.rootView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixed height of 520 dp converted to pixels. For example, a density of 2.0 gives 1040 px.
        layoutParams.height = (int) (density * 520);
        mBinding.rootView.setLayoutParams(layoutParams);
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the offset to 0 makes the response replace the list instead of adding
                // to it. finishRefresh is called at once, so the spinner stops before the async
                // response arrives.
                offset = 0;
                getUserCreatePlaylist(limit, offset);
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The offset advances by one page only if the last page was full. For example,
                // limit 100 and offset 0 becomes offset 100.
                if (hasMore) {
                    offset = limit + offset;
                }
                getUserCreatePlaylist(limit, offset);
                refreshlayout.finishLoadMore();
            }
        });

        choosePlaylistListAdapter = new ChoosePlaylistListAdapter(context);
        RecyclerView playlistList = mBinding.playlistList;
        playlistList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        playlistList.setAdapter(choosePlaylistListAdapter);
        choosePlaylistListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Playlist>() {
            @Override
            public void onItemClick(View view, List<Playlist> data, int position) {
                Playlist playlist = data.get(position);
                // Sends the chosen playlist id and the song id, then dismisses without waiting for
                // any result.
                MusicManager.getAsync().addNeteaseCloudSongToMyPlaylist(context, playlist.getId(), mMusicInfo.getId());
                dismiss();
            }
        });
        // The first load uses offset 0, so the result fills an empty list.
        getUserCreatePlaylist(limit, offset);
    }

    /**
     * Runs with the limit and offset the request was made with, which keeps the fields in step
     * with the data shown.
     */
    private void setUserCreatePlaylistData(MultiPlaylists data, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        List<Playlist> records = data.getRecords();
        if (records == null || records.isEmpty()) {
            // The empty-result view appears only on the first page. An empty later page just stops
            // paging and keeps the items already shown.
            if (offset == 0) {
                mBinding.playlistList.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
            hasMore = false;
        } else {
            mBinding.playlistList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // A full page may have more after it. With limit 100, 100 records set hasMore to true,
            // while 37 records set it to false.
            hasMore = records.size() == limit;
            // Offset 0 means a first load or a refresh, so the old items are dropped before the
            // new page is added.
            if (offset == 0 && !playlists.isEmpty()) {
                playlists.clear();
            }

            //特殊类型为5的歌单排在最前
            List<Playlist> filterPlaylists = new ArrayList<>();
            for (Playlist playlist : records) {
                if (playlist.getSpecialType() == 5) {
                    // The move to the front happens within this page only. If a page holds several
                    // such playlists, the later one ends up first, and on later pages they lead
                    // only that page's block.
                    filterPlaylists.add(0, playlist);
                } else {
                    filterPlaylists.add(playlist);
                }
            }

            playlists.addAll(filterPlaylists);
            choosePlaylistListAdapter.setList(playlists);
        }

        // Tells the footer whether more pages exist, so it follows hasMore after every response.
        mBinding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * The callback captures the limit and offset parameters, not the fields. The response is
     * therefore applied with the window that was actually requested.
     */
    private void getUserCreatePlaylist(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<MultiPlaylists>> callback = new NeteaseCloudApiCallback<ApiResult<MultiPlaylists>>() {
            @Override
            public void onNext(ApiResult<MultiPlaylists> playlistsMyCollectApiResponseApiResult) {
                // A null result leaves the list and the paging state unchanged.
                if (playlistsMyCollectApiResponseApiResult != null) {
                    setUserCreatePlaylistData(playlistsMyCollectApiResponseApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base callback. The list, offset and hasMore stay as they
                // were.
                super.onError(e);
            }
        };
        NeteaseApi.getInstance(getContext()).getMyPlaylistApiModel().loadMyCreatePlaylist(callback, limit, offset);
    }
}
