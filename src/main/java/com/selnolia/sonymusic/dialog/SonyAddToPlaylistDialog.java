/*
 * Shows the user's playlists in a dialog so a track can be added to one. Row 0 is a synthetic
 * create-playlist row. Construction inflates the binding and runs initView, which wires
 * pull-to-refresh and load-more, sets up the adapter and starts the first fetch. getData adds the
 * create row and then getUserPlaylist appends one page from SonyApi. pageNo is shared by refresh,
 * load-more, error rollback and create-confirm resets. Tapping row 0 opens the create dialog,
 * whose confirm reloads the list; tapping any other row sends that playlist's track IDs plus
 * trackId to updatePlaylist. setTrackId should be called before a playlist row is tapped, since
 * trackId starts at 0.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.adapter.SonyPlaylistAdapter;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.DialogSonyAddToPlaylistBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyMyPlaylistPage;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistBean;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistPage;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Response;

public class SonyAddToPlaylistDialog extends Dialog implements View.OnClickListener {

    private DialogSonyAddToPlaylistBinding mBinding;
    /**
     * Zero-based page index sent to showMyPlaylist: reset to 0 on refresh and after a playlist is
     * created, incremented on load-more, and decremented when a request fails.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    /**
     * Track to append to the chosen playlist; it stays 0 until setTrackId is called.
     */
    private int trackId;
    private SonyPlaylistAdapter sonyPlaylistAdapter;
    private Context context;

    public SonyAddToPlaylistDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    public SonyAddToPlaylistDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Binding and initView run in the constructor, so the first playlist request is sent as
        // soon as the dialog is constructed, before show.
        mBinding = DialogSonyAddToPlaylistBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams mParams = window.getAttributes();
            // When OrientationUtil.getOrientation() is true the window docks at the bottom at full
            // width; otherwise it is centered at content size. Both cases wrap the height.
            if (OrientationUtil.getOrientation()) {
                mParams.gravity = Gravity.BOTTOM;
                mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                mParams.gravity = Gravity.CENTER;
                mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(mParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.bottom_dialog);
        }
    }

    private void initView() {
        mBinding.tvClose.setOnClickListener(this);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(context)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setTextSizeTitle(14);
        mBinding.refreshLayout.setRefreshFooter(footer);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 0: it clears the no-more-data flag and the list,
                // and getData puts the create row back before fetching.
                pageNo = 0;
                mBinding.refreshLayout.setNoMoreData(false);
                if(sonyPlaylistAdapter != null) {
                    sonyPlaylistAdapter.setList(new ArrayList<>());
                    getData();
                }
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is bumped before the request; onError rolls it back so a later load-more
                // asks for the same page. This calls getUserPlaylist rather than getData, so no
                // second create row is added.
                pageNo++;
                getUserPlaylist();
            }
        });

        LinearLayoutManager mlayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mBinding.playlistList.setLayoutManager(mlayoutManager);

        sonyPlaylistAdapter = new SonyPlaylistAdapter(context);
        sonyPlaylistAdapter.setLayoutRes(R.layout.item_sony_dialog_playlist);
        mBinding.playlistList.setAdapter(sonyPlaylistAdapter);
        sonyPlaylistAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyPlaylistBean>() {
            @Override
            public void itemClick(SonyPlaylistBean data, int position) {
                // The first row is the "create playlist" entry
                if(position == 0) {
                    showCreatePlaylistDialog();
                }else {
                    addTrackToPlaylist(data);
                }
            }
        });
        getData();
    }

    public SonyAddToPlaylistDialog setTrackId(int id) {
        this.trackId = id;
        return this;
    }

    private void getData() {
        if (sonyPlaylistAdapter != null) {
            // A placeholder bean whose only meaningful value is the create_playlist title. It is
            // added before any fetched playlists, so it lands at position 0, which itemClick
            // treats as the create entry.
            SonyPlaylistBean sonyPlaylistBean = new SonyPlaylistBean(Collections.emptyList(), "", false, "", null, null, 0, 0, context.getString(R.string.create_playlist), "", "", Collections.emptyList());
            sonyPlaylistAdapter.addItem(sonyPlaylistBean);
            getUserPlaylist();
        }
    }

    public void addTrackToPlaylist(SonyPlaylistBean playlistBean) {
        if (playlistBean == null) {
            return;
        }
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        // Builds a comma-separated ID list: each existing track followed by a comma, then trackId
        // last. For example, tracks [5, 9] and trackId 12 give "5,9,12", and a null or empty list
        // gives "12". An ID already present is appended again.
        StringBuilder stringBuilder = new StringBuilder();
        if (playlistBean.getTrackList() != null) {
            for (Integer trackId:playlistBean.getTrackList()) {
                stringBuilder.append(trackId.intValue());
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(trackId);
        SonyApi.getInstance(context).updatePlaylist(this, String.valueOf(playlistBean.getId()), playlistBean.getTitle(),stringBuilder.toString(), new AbsCallback<SonyBaseBean>() {
                    @Override
                    public void onSuccess(SonyBaseBean data, Call call, Response response) {
                        // Success requires header code "1"; the dialog closes only then, and on
                        // any other code it stays open so another playlist can be chosen.
                        if(data != null && TextUtils.equals(data.getHeader().getCode(), "1")) {
                            updateTip(true);
                            dismiss();
                        }else {
                            updateTip(false);
                        }
                    }
                    @Override
                    public SonyBaseBean convertSuccess(Response response) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic type so Gson can
                        // deserialize the body into SonyBaseBean.
                        TypeToken<SonyBaseBean> type = new TypeToken<SonyBaseBean>(){};
                        String string = response.body().string();
                        return new Gson().fromJson(string, type.getType());
                    }
                });
    }

    private void getUserPlaylist() {
        mBinding.pbLoad.setVisibility(View.VISIBLE);
        SonyApi.getInstance(context).showMyPlaylist(this, pageNo, pageSize, new AbsCallback<SonyBaseBean<SonyMyPlaylistPage>>() {
            @Override
            public void onSuccess(SonyBaseBean<SonyMyPlaylistPage> data, Call call, Response response) {
             if(data != null && data.getBody() != null) {
                 SonyPlaylistPage sonyPlaylistPage = data.getBody().getUserPlaylistPage();
                 if(sonyPlaylistPage != null) {
                     // Only a non-empty page is appended and updates the no-more-data flag from
                     // isLast; an empty or missing page leaves the list and the flag unchanged.
                     if(sonyPlaylistPage.getContent() != null && sonyPlaylistPage.getContent().size() >0) {
                         sonyPlaylistAdapter.addList(sonyPlaylistPage.getContent());
                         mBinding.refreshLayout.setNoMoreData(sonyPlaylistPage.isLast());
                     }
                 }
             }
             // Runs on every success path, including empty data, so the refresh or load-more
             // spinner and the progress bar always stop.
             finishFreshLayout();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The guard keeps pageNo at 0 or above when the first page fails.
                if (pageNo > 0) {
                    pageNo--;
                }
                finishFreshLayout();
            }

            @Override
            public SonyBaseBean<SonyMyPlaylistPage> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyMyPlaylistPage>> type = new TypeToken<SonyBaseBean<SonyMyPlaylistPage>>(){};
                String string = response.body().string();
                return new Gson().fromJson(string, type.getType());
            }
        });
    }


    /**
     * Ends both the refresh and the load-more animations, whichever one is active, and hides the
     * progress bar.
     */
    private void finishFreshLayout() {
        if(mBinding != null) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            mBinding.pbLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_close) {
            dismiss();
        }
    }

    public void updateTip(boolean isOk) {
        // Also hides the progress bar that addTrackToPlaylist showed, since that request does not
        // go through finishFreshLayout.
        ToastUtils.toastLong(context, isOk? R.string.add_success: R.string.add_fail);
        mBinding.pbLoad.setVisibility(View.GONE);
    }

    private void showCreatePlaylistDialog() {
        SonyCreatePlaylistDialog dialog = new SonyCreatePlaylistDialog(context);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, String... params) {
            // Only a confirmed create reloads: pageNo is reset, the list is cleared, and getData
            // re-adds the create row and fetches page 0 again.
            if(confirm && sonyPlaylistAdapter != null) {
                pageNo = 0;
                sonyPlaylistAdapter.setList(new ArrayList<>());
                getData();
            }
            }
        }).show();
    }
}
