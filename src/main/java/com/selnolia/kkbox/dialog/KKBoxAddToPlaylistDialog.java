/*
 * Bottom dialog that lists the user's playlists under a fixed first row for creating a new
 * playlist, and adds a given track to whichever playlist is tapped. setTrackId starts the loading:
 * getData inserts the create row, getUserPlaylist fetches one page, showContent appends it and
 * finishFreshLayout stops the spinners. Pull-to-refresh rebuilds the list from offset zero, and
 * load-more advances offset by limit, so offset is shared by both gestures and the request
 * callbacks. Tapping the create row opens KKBoxCreatePlaylistDialog, whose confirmation triggers a
 * refresh; tapping any other row posts addTrackToPlaylist and reports the outcome through
 * updateTip.
 */
package com.selnolia.kkbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.kkbox.R;
import com.selnolia.kkbox.adapter.BoxChartAdapter;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.DialogBoxAddToPlaylistBinding;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.bean.BoxBase;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description：歌曲加入歌单的弹窗
 */
public class KKBoxAddToPlaylistDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the create row at position 0 followed by the fetched playlists; it is built in
     * initView, so it already exists when setTrackId calls getData.
     */
    private BoxChartAdapter playlistAdapter;
    /**
     * Page size sent to getMyPlaylists and also the step added to offset on each load-more.
     */
    private int limit = 20;
    /**
     * Start index of the next page request; reset to 0 on refresh, raised by limit on load-more,
     * and lowered again when that request fails.
     */
    private int offset = 0;
    /**
     * Track added to the chosen playlist; it has to be set through setTrackId before a row is
     * tapped.
     */
    private String trackId;
    private Context context;
    private DialogBoxAddToPlaylistBinding mBinding;

    public KKBoxAddToPlaylistDialog(@NonNull Context context) {
        this(context, R.style.BottomDialog);
    }

    /**
     * initView runs here in the constructor, before onCreate, so the list, adapter and listeners
     * exist as soon as the dialog object does.
     */
    public KKBoxAddToPlaylistDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        mBinding = DialogBoxAddToPlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When OrientationUtil.getOrientation() returns true the dialog is full width and pinned
        // to the bottom; otherwise it wraps its content and is centred.
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (OrientationUtil.getOrientation()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        // The progress bar stays visible until finishFreshLayout or updateTip hides it.
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        mBinding.tvClose.setOnClickListener(this);
        mBinding.rLayout.setOnClickListener(this);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(context);
        mClassicsFooter.setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(mClassicsFooter);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list and calling getData restarts from the first page and re-adds
                // the create row, so it is again at position 0.
                offset = 0;
                mBinding.refreshLayout.setNoMoreData(false);
                if (playlistAdapter != null) {
                    playlistAdapter.setList(new ArrayList<>());
                    getData();
                }
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offset moves before the request; if it fails, getUserPlaylist's callback moves
                // it back, e.g. 20 returns to 0, so the next load-more asks for the same page
                // again.
                offset += limit;
                getUserPlaylist();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (context, LinearLayoutManager.VERTICAL, false);
        mBinding.playlistList.setLayoutManager(linearLayoutManager);
        playlistAdapter = new BoxChartAdapter(context);
        playlistAdapter.setLayoutId(R.layout.item_box_playlist_dailog);
        mBinding.playlistList.setAdapter(playlistAdapter);
        playlistAdapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener<BoxPlaylist>() {
            @Override
            public void itemClick(BoxPlaylist data, int position) {
                // Position 0 is the create row added by getData ahead of the fetched playlists, so
                // it opens the create dialog instead of adding the track.
                if (position == 0) {
                    showCreatePlaylistDialog();
                } else {
                    addTrackToPlaylist(data);
                }
            }
        });
    }

    /**
     * Returns this so it can be chained with show(); each call appends another create row and
     * starts another fetch at the current offset.
     */
    public KKBoxAddToPlaylistDialog setTrackId(String trackId) {
        this.trackId = trackId;
        getData();
        return this;
    }

    //添加到歌单
    public void addTrackToPlaylist(BoxPlaylist item) {
        // Success needs a body whose message equals "Ok" exactly, case included; a null body, any
        // other message or a network failure all show the failure toast.
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        Call<BoxBase> call = KKBoxDataApi.getInstance(context).addTrackToPlaylist(item.getId(), trackId);
        call.enqueue(new Callback<BoxBase>() {
            @Override
            public void onResponse(Call<BoxBase> call, Response<BoxBase> response) {
                BoxBase base = response.body();
                if (base != null && TextUtils.equals(base.getMessage(), "Ok")) {
                    updateTip(true);
                } else {
                    updateTip(false);
                }
            }

            @Override
            public void onFailure(Call<BoxBase> call, Throwable t) {
                updateTip(false);
            }
        });
    }

    /**
     * The only place the create row is inserted; it is added before the page request so it stays
     * first in the list.
     */
    private void getData() {
        if (playlistAdapter != null) {
            BoxPlaylist playlist = new BoxPlaylist();
            playlist.setTitle(context.getString(R.string.box_create_playlist));
            playlist.setId("-1");
            playlistAdapter.addItem(playlist);
            getUserPlaylist();
        }
    }

    private void getUserPlaylist() {
        KKBoxDataApi.getInstance(getContext()).getMyPlaylists(offset, limit).enqueue(new Callback<BoxPlaylistQuery>() {
            @Override
            public void onResponse(Call<BoxPlaylistQuery> call, Response<BoxPlaylistQuery> response) {
                showContent(response);
            }

            @Override
            public void onFailure(Call<BoxPlaylistQuery> call, Throwable t) {
                // Undoes the load-more increment; the check keeps offset from going negative when
                // the first page, at offset 0, fails.
                if (offset >= limit) {
                    offset -= limit;
                }
                finishFreshLayout();
            }
        });
    }

    /**
     * Appends the page and marks no more data when fewer than limit items came back, e.g. 13 of 20
     * turns load-more off; any exception, such as a null data list, still ends the spinners.
     */
    private void showContent(Response<BoxPlaylistQuery> response) {
        try {
            BoxPlaylistQuery playlistQuery = response.body();
            if (playlistQuery != null) {
                playlistAdapter.addList(playlistQuery.getData());
                mBinding.refreshLayout.setNoMoreData(playlistQuery.getData().size() < limit);
            }
            finishFreshLayout();
        } catch (Exception e) {
            e.printStackTrace();
            finishFreshLayout();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever was running, and hides the
     * progress bar.
     */
    private void finishFreshLayout() {
        if (mBinding != null) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            mBinding.pbLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on either the close text or rLayout dismisses the dialog.
        if (id == R.id.tv_close || id == R.id.r_layout) {
            dismiss();
        }
    }

    /**
     * Runs after addTrackToPlaylist completes either way; the dialog stays open afterwards.
     */
    public void updateTip(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToast(context, R.string.box_add_success);
        } else {
            ToastUtil.showToast(context, R.string.box_add_fail);
        }
        mBinding.pbLoad.setVisibility(View.GONE);
    }

    /**
     * autoRefresh fires the onRefresh listener above, reloading from offset 0 so the new playlist
     * appears; without confirmation the list is left as it is.
     */
    private void showCreatePlaylistDialog() {
        new KKBoxCreatePlaylistDialog(context).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, int position) {
                if (confirm) {
                    mBinding.refreshLayout.autoRefresh();
                }
            }
        }).show();
    }
}
