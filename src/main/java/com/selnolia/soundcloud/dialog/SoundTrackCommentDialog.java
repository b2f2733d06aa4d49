/*
 * Displays a track's comments in a paged list inside a refresh layout, fetched from SoundCloudApi
 * with an offset and limit. setTrackInfo fills the header, stores the track id and duration, and
 * starts the first fetch. Pull-to-refresh resets offset to 0 and replaces the list, while
 * load-more advances offset by limit and appends. The shared offset field is moved before each
 * request and stepped back when a load-more page returns no body or fails, so the next attempt
 * asks for the same page again. The write button opens SoundEditTextDialog and refreshes after a
 * confirmed comment.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.adapter.SoundCommentAdapter;
import com.selnolia.soundcloud.databinding.DialogSoundTrackCommentBinding;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundTrackComment;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundTrackCommentDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogSoundTrackCommentBinding commentBinding;
    /**
     * Start index of the page in flight: reset to 0 by refresh, raised by limit on load-more, and
     * lowered again when that page brings nothing back.
     */
    private int offset = 0;
    /**
     * Page size, and also the threshold that decides whether more pages exist.
     */
    private int limit = 45;
    private String trackId;
    private SoundCommentAdapter commentAdapter;
    private int duration;

    public SoundTrackCommentDialog(Context context) {
        this(context, R.style.BottomDialog);
    }

    public SoundTrackCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        commentBinding = DialogSoundTrackCommentBinding.inflate(getLayoutInflater());
        setContentView(commentBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Landscape turns the dialog into a full-height panel on the end edge; portrait makes
            // it a full-width sheet at the bottom.
            if (ScreenUtils.isLand(context)) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.END;
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            window.setAttributes(lp);
        }
    }

    private void initView() {
        commentBinding.cancel.setOnClickListener(this);
        commentBinding.tvWrite.setOnClickListener(this);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        commentBinding.refreshLayout.setRefreshHeader(header);
        commentBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        commentBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes onResponse replace the adapter's list instead of appending
                // to it.
                offset = 0;
                getTrackComment();
            }
        });
        commentBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With limit 45 the second page requests offset 45, the third offset 90.
                offset = offset + limit;
                getTrackComment();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        commentBinding.playlistList.setLayoutManager(layoutManager);
        commentBinding.playlistList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        commentAdapter = new SoundCommentAdapter(context, new ArrayList<>());
        commentBinding.playlistList.setAdapter(commentAdapter);
    }

    public SoundTrackCommentDialog setTrackInfo(SoundTrackInfo soundTrackInfo) {
        commentBinding.title.setText(soundTrackInfo.getTitle());
        commentBinding.subInfo.setText(soundTrackInfo.getUser().getUsername());
        Glide.with(context)
                .load(soundTrackInfo.getArtworkUrl())
                .error(R.drawable.sound_empty_track)
                .centerCrop()
                .into(commentBinding.icon);
        // The numeric id becomes a string for the API call; trackId and duration are also handed
        // on to the write dialog.
        trackId = "" + soundTrackInfo.getId();
        duration = soundTrackInfo.getDuration();
        // The progress bar covers the first load; finishFreshLayout hides it again on both success
        // and failure.
        commentBinding.pbLoad.setVisibility(View.VISIBLE);
        getTrackComment();
        return this;
    }

    private void getTrackComment() {
        SoundCloudApi.getInstance(context).getTrackComments(trackId, offset, limit).enqueue(new Callback<List<SoundTrackComment>>() {
            @Override
            public void onResponse(@NonNull Call<List<SoundTrackComment>> call, @NonNull Response<List<SoundTrackComment>> response) {
                List<SoundTrackComment> body = response.body();
                if (body != null) {
                    int size = body.size();
                    // Offset 0 means a first load or a refresh, so the list is replaced; any other
                    // offset appends the new page.
                    if (offset == 0) {
                        commentAdapter.setList(body);
                    } else {
                        commentAdapter.addList(body);
                    }
                    // A short page ends paging: with limit 45, a page of 30 comments disables
                    // load-more, while a full page of 45 leaves it on even if nothing follows.
                    commentBinding.refreshLayout.setNoMoreData(size < limit);
                } else if (offset > 0) {
                    offset = offset - limit;
                }
                finishFreshLayout();
                // The empty label is recomputed from the adapter after every response, including
                // one with no body.
                if (commentAdapter == null || commentAdapter.getItemCount() == 0) {
                    commentBinding.tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    commentBinding.tvEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SoundTrackComment>> call, @NonNull Throwable t) {
                // A failure stops the spinners and steps a load-more offset back. The list and the
                // empty label stay as they were.
                if (offset > 0) {
                    offset = offset - limit;
                }
                finishFreshLayout();
            }
        });
    }

    private void finishFreshLayout() {
        // Stops both the refresh and the load-more spinner, since getTrackComment does not know
        // which of them started the request.
        if (commentBinding != null) {
            commentBinding.refreshLayout.finishRefresh();
            commentBinding.refreshLayout.finishLoadMore();
            commentBinding.pbLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_write) {
            showWriteDialog();
        }
    }

    private void showWriteDialog() {
        new SoundEditTextDialog(context).setTrackId(trackId)
                .setDuration(duration)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isOk, int event) {
                        if (isOk) {
                            // autoRefresh runs the refresh listener, so offset returns to 0 and
                            // the list is reloaded from the first page.
                            commentBinding.refreshLayout.autoRefresh();
                        }
                    }
                }).show();
    }
}
