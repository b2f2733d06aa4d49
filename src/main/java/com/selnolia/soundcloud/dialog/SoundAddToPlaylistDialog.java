/*
 * Lists the playlists returned by getUserPlaylists in a bottom dialog, pages through them, and
 * adds one track to the playlist the user taps. Loading starts only when setTrackId is called, so
 * the track must be set for the list to fill. The first page comes from a limit-based request and
 * later pages from the nextPageUrl the server returned; that same field decides whether a response
 * replaces the rows or extends them. A tap fetches the chosen playlist's current tracks, puts the
 * stored track in front, and sends the whole list back as an update, then toasts the outcome and
 * closes on success.
 */
package com.selnolia.soundcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.adapter.SoundPlaylistAdapter;
import com.selnolia.soundcloud.databinding.DialogSoundAddPlaylistBinding;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundUpdatePlaylist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundAddToPlaylistDialog extends Dialog implements View.OnClickListener{

    private Context context;
    /**
     * Id of the track to add. It is set by setTrackId and read when updatePlaylist builds the
     * request body.
     */
    private String trackId;
    /**
     * Next-page link from the last playlist response. Empty or null means the next load fetches
     * the first page and replaces the list instead of appending to it.
     */
    private String nextPageUrl;
    /**
     * Page size, sent only with the first-page request. Later pages follow the server's link as
     * given.
     */
    private int limit = 20;
    private DialogSoundAddPlaylistBinding playlistBinding;
    private SoundPlaylistAdapter playlistAdapter;
    
    public SoundAddToPlaylistDialog(Context context) {
        this(context, R.style.BottomDialog);
    }
    
    /**
     * Views are inflated and wired here rather than in onCreate, so setTrackId can load into the
     * adapter before the dialog is shown.
     */
    public SoundAddToPlaylistDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        playlistBinding = DialogSoundAddPlaylistBinding.inflate(getLayoutInflater());
        setContentView(playlistBinding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Landscape keeps the dialog at its content size in the middle of the screen. Portrait
            // stretches it to full width and pins it to the bottom edge.
            if (ScreenUtils.isLand(context)) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
            else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            window.setAttributes(layoutParams);
        }
    }

    private void initView(){
        playlistBinding.cancel.setOnClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setEnableLastTime(false);
        playlistBinding.refreshLayout.setRefreshHeader(classicsHeader);
        playlistBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        playlistBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the link sends getUserPlaylist down the first-page branch and makes
                // showContent replace the list rather than append to it.
                nextPageUrl = "";
                getUserPlaylist();
            }
        });
        playlistBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps nextPageUrl, so this fetches the page after the ones shown. Load-more is
                // switched off by setNoMoreData once no link remains.
                getUserPlaylist();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        playlistBinding.playlistList.setLayoutManager(manager);
        playlistBinding.playlistList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        
        playlistAdapter = new SoundPlaylistAdapter(context, new ArrayList<>());
        playlistAdapter.setLayoutId(R.layout.item_sound_playlist_dialog);
        playlistBinding.playlistList.setAdapter(playlistAdapter);
        // The adapter hands back each row as a SoundTrackInfo, and its id is used as the playlist
        // id for the update.
        playlistAdapter.setOnItemOnClickListener(new OnItemOnClickListener<SoundTrackInfo>() {
            @Override
            public void onClick(SoundTrackInfo info, int position) {
                getUpdatePlaylist(info);
            }
        });
    }
    
    /**
     * Stores the track and immediately starts the first playlist load. Returns this so calls can
     * be chained before show.
     */
    public SoundAddToPlaylistDialog setTrackId(String id){
        this.trackId = id;
        getUserPlaylist();
        return this;
    }

    /**
     * Builds the update body from the tapped playlist's title, description and sharing plus its
     * track list, so the request carries the complete list and not only the new track.
     */
    private void updatePlaylist(SoundTrackInfo playlistInfo, List<SoundCreatePlaylist.Playlist.Track> tracks){
        try {
            SoundCreatePlaylist createPlaylist = new SoundCreatePlaylist();
            SoundCreatePlaylist.Playlist playlist = new SoundCreatePlaylist.Playlist();
            playlist.setTitle(playlistInfo.getTitle());
            playlist.setDescription(playlistInfo.getDescription());
            playlist.setSharing(playlistInfo.getSharing());
            SoundCreatePlaylist.Playlist.Track track = new SoundCreatePlaylist.Playlist.Track();
            track.setId(trackId);
            // Inserting at index 0 puts the new track ahead of the existing ones. The list passed
            // in is the one from the fetched playlist and is changed in place.
            tracks.add(0, track);
            playlist.setTracks(tracks);
            createPlaylist.setPlaylist(playlist);
            SoundCloudApi.getInstance(context).updatePlaylist(playlistInfo.getId() + "", createPlaylist).enqueue(new Callback<SoundPlaylistInfo>() {
                @Override
                public void onResponse(Call<SoundPlaylistInfo> call, Response<SoundPlaylistInfo> response) {
                    SoundPlaylistInfo body = response.body();
                    if (body != null) {
                        // A non-null body counts as success. An error status leaves body null and
                        // reports failure with the dialog still open, so another playlist can be
                        // tried.
                        updateTip(true);
                        dismiss();
                    } else {
                        updateTip(false);
                    }
                }

                @Override
                public void onFailure(Call<SoundPlaylistInfo> call, Throwable t) {
                    updateTip(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of adding: shows the spinner and fetches the playlist's current tracks, which
     * updatePlaylist needs in order to send the full list. updateTip hides the spinner when either
     * request fails or the update settles.
     */
    public void getUpdatePlaylist(SoundTrackInfo playlistInfo){
        playlistBinding.pbLoad.setVisibility(View.VISIBLE);
        SoundCloudApi.getInstance(context).getUpdatePlaylist(playlistInfo.getId() + "").enqueue(new Callback<SoundUpdatePlaylist>() {
            @Override
            public void onResponse(Call<SoundUpdatePlaylist> call, Response<SoundUpdatePlaylist> response) {
                SoundUpdatePlaylist body = response.body();
                if (body != null) {
                    updatePlaylist(playlistInfo, body.getTracks());
                }
                else {
                    updateTip(false);
                }
            }

            @Override
            public void onFailure(Call<SoundUpdatePlaylist> call, Throwable t) {
                updateTip(false);
            }
        });
    }

    private void getUserPlaylist(){
        playlistBinding.pbLoad.setVisibility(View.VISIBLE);
        // Empty nextPageUrl asks for the first limit items; otherwise the stored link is followed.
        if (TextUtils.isEmpty(nextPageUrl)) {
            SoundCloudApi.getInstance(getContext()).getUserPlaylists(limit).enqueue(new Callback<SoundTrackQuery>() {
                @Override
                public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                    showContent(response);
                }

                @Override
                public void onFailure(Call<SoundTrackQuery> call, Throwable t) {
                    // On failure the rows and link stay unchanged, so another load-more repeats
                    // the same page.
                    finishFreshLayout();
                }
            });
        }
        else {
            getMoreForNextPageUrl();
        }
    }

    /**
     * Follows the stored link as is. getUserPlaylist only calls it when nextPageUrl is non-empty.
     */
    public void getMoreForNextPageUrl() {
        SoundCloudApi.getInstance(getContext()).getNextPage(nextPageUrl).enqueue(new Callback<SoundTrackQuery>() {
            @Override
            public void onResponse(Call<SoundTrackQuery> call, Response<SoundTrackQuery> response) {
                showContent(response);
            }

            @Override
            public void onFailure(Call<SoundTrackQuery> call, Throwable t) {
                finishFreshLayout();
            }
        });
    }

    private void showContent(Response<SoundTrackQuery> response) {
        SoundTrackQuery body = response.body();
        if (body != null) {
            // The link here is still the one used for this request. Empty means a first page that
            // replaces the rows; non-empty means a following page appended to them.
            if (TextUtils.isEmpty(nextPageUrl)) {
                if (playlistAdapter != null) {
                    playlistAdapter.setList(body.getCollection());
                }
            }
            else {
                if (playlistAdapter != null) {
                    playlistAdapter.addList(body.getCollection());
                }
            }
            // The link is updated only after the rows are placed, which keeps the
            // replace-or-append choice above correct. For example, a first page of 20 with a next
            // link enables load-more, and a page with an empty link turns it off via
            // setNoMoreData(true).
            nextPageUrl = body.getNextHref();
            playlistBinding.refreshLayout.setNoMoreData(TextUtils.isEmpty(nextPageUrl));
        }
        // Runs whether or not a body arrived, so the refresh header, load-more footer and spinner
        // never stay active after a response.
        finishFreshLayout();
    }
    
    private void finishFreshLayout(){
        if (playlistBinding != null) {
            // Both are finished because nothing records whether a refresh or a load-more started
            // the request.
            playlistBinding.refreshLayout.finishRefresh();
            playlistBinding.refreshLayout.finishLoadMore();
            playlistBinding.pbLoad.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Shared end point of the add flow: toasts success or failure and hides the spinner shown by
     * getUpdatePlaylist.
     */
    public void updateTip(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showToast(context, context.getString(R.string.sound_add_success));
        }
        else {
            ToastUtil.showToast(context, context.getString(R.string.sound_add_fail));
        }
        playlistBinding.pbLoad.setVisibility(View.GONE);
    }
}
