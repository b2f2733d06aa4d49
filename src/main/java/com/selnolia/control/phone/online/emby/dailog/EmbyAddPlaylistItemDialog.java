/*
 * Shows a dialog for adding one song (musicItem) to an Emby playlist, or for creating a new
 * playlist that contains it. The adapter's first row is an empty placeholder item, and the
 * playlists fetched by getAllPlaylist follow it. A tap on the placeholder opens a name prompt that
 * leads to createPlaylist; a tap on any other row sends an add request for that playlist. Every
 * network call goes through EmbyApi with Retrofit enqueue, so results arrive in callbacks that
 * update the adapter or show a toast. The list starts loading in the constructor, before the
 * dialog is shown.
 */
package com.selnolia.control.phone.online.emby.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.mylibrary.utils.Utils;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.DialogEmbyAddPlaylistBinding;
import com.selnolia.control.phone.online.dialog.EditDialog;
import com.selnolia.control.phone.online.emby.adapter.EmbyPlaylistAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyAddPlaylistItemDialog extends Dialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private Context context;
    private DialogEmbyAddPlaylistBinding playlistBinding;
    private EmbyPlaylistAdapter playlistAdapter;
    /**
     * startIndex and limit are passed as the paging window of the playlist query, so with these
     * values the first 50 playlists are requested.
     */
    private int startIndex = 0;
    private int limit = 50;
    /**
     * The song being added; its id is sent with both the add-to-playlist and the create-playlist
     * requests.
     */
    private EmbyMusicBean.Data.Item musicItem;

    public EmbyAddPlaylistItemDialog(Context context, EmbyMusicBean.Data.Item musicItem) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.musicItem = musicItem;
        // The layout is inflated and bound here rather than in onCreate, so the views exist when
        // initData runs at the end of the constructor.
        playlistBinding = DialogEmbyAddPlaylistBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_emby_add_playlist, null));
        setContentView(playlistBinding.getRoot());
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // When OrientationUtil.getOrientation() returns true the dialog fills the width at the
            // bottom of the screen; otherwise it is centred and sized to its content. This runs in
            // onCreate, so it takes effect on the first show.
            if (OrientationUtil.getOrientation()) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            } else {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            window.setAttributes(layoutParams);
        }
    }

    private void initData() {
        playlistBinding.cancel.setOnClickListener(this);
        setMaxHeight();
        playlistAdapter = new EmbyPlaylistAdapter(context);
        // This data-less item sits at position 0 and stands for the create-playlist row.
        // onItemClick relies on it being first, so real playlists start at index 1.
        EmbyMusicBean.Data.Item dataItem = new EmbyMusicBean.Data.Item();
        playlistAdapter.add(dataItem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        playlistBinding.list.setLayoutManager(linearLayoutManager);
        playlistBinding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        playlistBinding.list.setAdapter(playlistAdapter);
        playlistAdapter.setOnItemClickListener(this);
        getAllPlaylist();
    }

    private void setMaxHeightForRecyclerView(RecyclerView recyclerView, int maxHeightDp) {
        // 将 dp 转换为像素
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding to the nearest pixel; for example, 400 dp at density 3.0
        // gives 1200.5, which is truncated to 1200 px.
        int maxHeightPx = (int) (maxHeightDp * scale + 0.5f);

        // 1. 测量 RecyclerView 内容
        recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeightPx, View.MeasureSpec.AT_MOST)
        );

        // 2. 获取测量后的高度
        int measuredHeight = recyclerView.getMeasuredHeight();

        // 3. 设置 LayoutParams
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // AT_MOST lets the measured height follow the content without passing the cap. Writing
        // that height into the layout params fixes the list at that size: a few rows stay short,
        // while a long list stops at the cap and scrolls.
        layoutParams.height = measuredHeight;
        recyclerView.setLayoutParams(layoutParams);
    }

    private void reFresh() {
        // The list is cleared before the placeholder is re-added and the playlists are fetched
        // again, so existing playlists are not appended twice and the placeholder stays at
        // position 0.
        playlistAdapter.setList(new ArrayList<>());
        EmbyMusicBean.Data.Item dataItem = new EmbyMusicBean.Data.Item();
        playlistAdapter.add(dataItem);
        getAllPlaylist();
    }

    private void getAllPlaylist() {
        SPUtil.getString(context, "config", "emby_current_library_id", "");
        Call<EmbyMusicBean> call = EmbyApi.getInstance(getContext()).getEmbyQueryMusic("", "Playlist", true, startIndex, limit, "DateCreated,SortName", "Descending", "", "", "", "");
        call.enqueue(new Callback<EmbyMusicBean>() {
            @Override
            public void onResponse(Call<EmbyMusicBean> call, Response<EmbyMusicBean> response) {
                EmbyMusicBean bean = response.body();
                // Success is judged by the status field in the body. The body is null when
                // Retrofit gets a non-2xx reply, hence the null check.
                if (bean != null && bean.getStatus() == 200) {
                    playlistAdapter.addAll(bean.getData().getItems());
                    // The height is recomputed after each load because it depends on how many rows
                    // the list now holds.
                    setMaxHeightForRecyclerView(playlistBinding.list, 400);
                }
            }

            @Override
            public void onFailure(Call<EmbyMusicBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(View v, List list, int position) {
        // Position 0 is the placeholder row, so it starts the create flow instead of an add
        // request.
        if (position == 0) {
            createPlaylistDialog();
        } else {
            // The playlist id and the song id are sent together. The dialog closes only on status
            // 200; on any other result it stays open with a failure toast, so another playlist can
            // be picked.
            EmbyMusicBean.Data.Item item = playlistAdapter.getItem(position);
            Call<EmbyBaseBean> call = EmbyApi.getInstance(context).addEmbyPlaylist(item.getId(), musicItem.getId());
            call.enqueue(new Callback<EmbyBaseBean>() {
                @Override
                public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                    EmbyBaseBean bean = response.body();
                    if (bean != null && bean.getStatus() == 200) {
                        ToastUtil.showToast(getContext(), R.string.operate_success);
                        dismiss();
                    } else {
                        ToastUtil.showToast(getContext(), R.string.operate_fail);
                    }
                }

                @Override
                public void onFailure(Call<EmbyBaseBean> call, Throwable t) {
                    ToastUtil.showToast(getContext(), R.string.operate_fail);
                }
            });

        }
    }

    private void createPlaylistDialog() {
        EditDialog<EmbyMusicBean.Data.Item> dialog = new EditDialog<>(getContext(), musicItem);
        dialog.setTitleRes(R.string.song_list_name).setOnEditListener(new EditDialog.OnEditListener<EmbyMusicBean.Data.Item>() {
                    @Override
                    public boolean onEdit(EmbyMusicBean.Data.Item item, String value) {
                        // An empty name is rejected with a toast and false is returned to
                        // EditDialog. A non-empty name starts createPlaylist with the id of the
                        // item handed to EditDialog, which is musicItem, and true is returned.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtil.showToast(getContext(), R.string.msg_song_list_name_empty);
                            return false;
                        } else {
                            createPlaylist(value, item.getId());
                            return true;
                        }
                    }
                })
                .show();
    }

    private void createPlaylist(String name, String itemId) {
        Call<EmbyBaseBean> call = EmbyApi.getInstance(context).createEmbyPlaylist(name, itemId);
        call.enqueue(new Callback<EmbyBaseBean>() {
            @Override
            public void onResponse(Call<EmbyBaseBean> call, Response<EmbyBaseBean> response) {
                EmbyBaseBean bean = response.body();
                if (bean != null && bean.getStatus() == 200) {
                    // On success reFresh reloads the list so the new playlist appears; the dialog
                    // itself stays open.
                    reFresh();
                    ToastUtil.showToast(getContext(), R.string.tidal_msg_add_playlist_suc);
                }
            }

            @Override
            public void onFailure(Call<EmbyBaseBean> call, Throwable t) {

            }
        });
    }

    /**
     * Runs before any playlists are loaded; once data arrives, setMaxHeightForRecyclerView
     * replaces this height with the measured one.
     */
    private void setMaxHeight() {
        int maxHeightDp = 150;
        int maxHeightPx = Utils.dip2px(context, maxHeightDp);

        ViewGroup.LayoutParams layoutParams = playlistBinding.list.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = Math.min(layoutParams.height, maxHeightPx);
        playlistBinding.list.setLayoutParams(layoutParams);
    }
}
