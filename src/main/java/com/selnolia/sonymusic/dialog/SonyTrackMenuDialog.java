/*
 * Shows a bottom-sheet menu of actions for one Sony track: the caller builds the dialog, chains
 * setters, then passes a track to setSonyTrack or setMusicInfo, which asks the device API whether
 * the track is a favourite. Only when that request returns does setTrackInfo fill in the title,
 * artwork and menu entries. A tapped entry is gated by login, sent to handClick by its numeric
 * type, and leads to a play, favourite, playlist or navigation request. The dialog then closes.
 * Results of the async calls are reported by toast and, for removal or unfavouriting, through
 * OnDialogClickListener.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.activity.SonyAlbumActivity;
import com.selnolia.sonymusic.activity.SonyListActivity;
import com.selnolia.sonymusic.adapter.SonyMenuAdapter;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.DialogSonyMenuBinding;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyMenuInfo;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.selnolia.sonymusiclibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SonyTrackMenuDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String currentPlaylistId;
    /**
     * Kept one above the position the caller passed in.
     */
    private int removePosition;
    /**
     * Artwork fallback used by setTrackInfo when the track has no icon of its own; empty means
     * there is no fallback.
     */
    private String albumImageUrl = "";
    /**
     * Written by the favourite-check callbacks and read by setTrackInfo to choose between the
     * favourite and cancel-favourite entries.
     */
    private boolean trackIsFavorite = false;
    private OnDialogClickListener mListener;
    private SonyMenuAdapter menuAdapter;
    private DialogSonyMenuBinding menuBinding;

    public SonyTrackMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The binding is inflated here rather than in onCreate so that chained setters, which all
        // touch menuBinding, can run before show().
        menuBinding = DialogSonyMenuBinding.inflate(getLayoutInflater());
        setContentView(menuBinding.getRoot());
        menuBinding.btClose.setOnClickListener(this);
    }

    public SonyTrackMenuDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is adjusted at show time: it is pinned to the bottom, and its width depends
        // on the flag from OrientationUtil.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;  // 靠底部
            params.width = OrientationUtil.getOrientation() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度按屏幕方向铺满或自适应
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度根据内容自适应
            window.setAttributes(params);
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.bottom_dialog);
        }
    }

    public SonyTrackMenuDialog setTrackId(String trackId){
        menuBinding.pbLoad.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Passing -1 as the source type leaves out the play, queue and favourite entries. The Sony
     * music id must parse as an integer.
     */
    public SonyTrackMenuDialog setMusicInfo(@Nullable Music webMusic) {
        SonyTrackBean musicInfo = new SonyTrackBean();
        musicInfo.setId(Integer.valueOf(webMusic.getSonyMusicId()));
        musicInfo.setAlbumId(webMusic.getSonyAlbumId());
        musicInfo.setName(webMusic.getTitle());
        musicInfo.setArtist(webMusic.getArtist());
        musicInfo.setIcon(webMusic.getAlbumArt());
        setSonyTrack(musicInfo, -1);
        return this;
    }

    /**
     * Returns at once; the menu is built later, in the callback of the favourite check.
     */
    public SonyTrackMenuDialog setSonyTrack(SonyTrackBean info, int sourceType) {
        isFavoriteTrack(info, sourceType);
        return this;
    }

    public SonyTrackMenuDialog setCurrentPlaylistId(String currentPlaylistId) {
        this.currentPlaylistId = currentPlaylistId;
        return this;
    }

    public SonyTrackMenuDialog setRemovePosition(int position) {
        // For example, a list position of 0 is stored as 1.
        removePosition = position + 1;
        return this;
    }

    /**
     * Must be set before the favourite check returns, because setTrackInfo reads it at that point.
     */
    public SonyTrackMenuDialog setAlbumImageUrl(String imageUrl) {
        this.albumImageUrl = imageUrl;
        return this;
    }
    /**
     * Artwork is chosen in order: the track's own icon, then any URL already held, then the
     * album's normal icon. Glide shows sony_empty_track if loading fails. Example entries:
     * sourceType 5 on a favourite track gives 10, 11, 12, 2, 8, 9, 5; sourceType -1 gives 3, 9, 5;
     * sourceType 2 leaves out 9.
     */
    public void setTrackInfo(@Nullable SonyTrackBean info, int sourceType) {
        try {
            menuBinding.title.setText(info.getName());
            menuBinding.subInfo.setText(info.getArtist());
            if (!TextUtils.isEmpty(info.getIcon())) {
                albumImageUrl = info.getIcon();
            }
            if (TextUtils.isEmpty(albumImageUrl) && info.getAlbum() != null && info.getAlbum().getIcons() != null) {
                albumImageUrl = info.getAlbum().getIcons().getNormal();
            }
            Glide.with(context).load(albumImageUrl).error(R.drawable.sony_empty_track).centerCrop().into(menuBinding.icon);
            List<SonyMenuInfo> menuList = new ArrayList<>();
            // Entries 10–12 are the play-now, play-next and add-to-queue actions.
            if (sourceType != -1) {
                menuList.add(new SonyMenuInfo(10, context.getString(R.string.sony_play_now)));
                menuList.add(new SonyMenuInfo(11, context.getString(R.string.play_next)));
                menuList.add(new SonyMenuInfo(12, context.getString(R.string.add_play_queue)));
                if (trackIsFavorite){
                    menuList.add(new SonyMenuInfo(2, context.getString(R.string.cancel_favorite)));
                }else{
                    menuList.add(new SonyMenuInfo(1, context.getString(R.string.favorite_track)));
                }
            }

            if (sourceType == 5) {
                menuList.add(new SonyMenuInfo(8, context.getString(R.string.remove_track)));
            } else {
                menuList.add(new SonyMenuInfo(3, context.getString(R.string.add_playlist)));
            }
            if (sourceType != 2) {
                menuList.add(new SonyMenuInfo(9, context.getString(R.string.box_view_album)));
            }
            menuList.add(new SonyMenuInfo(5, context.getString(R.string.box_view_artist2)));
            // A new adapter and layout manager are set each time, which replaces any earlier list.
            menuAdapter = new SonyMenuAdapter(context, menuList);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            menuBinding.menuList.setLayoutManager(manager);
            menuBinding.menuList.setAdapter(menuAdapter);
            menuAdapter.setItemClickListener(new SonyBaseRecyclerAdapter.ItemClickListener<SonyMenuInfo>() {
                @Override
                public void itemClick(SonyMenuInfo data, int position) {
                    // 试听、查看艺人和查看专辑无需登录
                    if (!SPUtil.isLogin(context) && data.getType() != 13 && data.getType() != 5 && data.getType() != 9){
                        ToastUtils.toastLong(context, R.string.sony_un_login);
                        return;
                    }
                    handClick(info, data.getType());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the spinner until the request completes. The success and error paths both hide it and
     * build the menu, so the menu appears once whatever the outcome.
     */
    private void isFavoriteTrack(SonyTrackBean info, int sourceType) {
        menuBinding.pbLoad.setVisibility(View.VISIBLE);
        // The entries appear through onSuccess, or through onError as a non-favourite track.
        SonyDeviceApi.getInstance(context).sonyItemIsFavorite(0, info.getId(), new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                // A null parsed body counts as not favourite.
                trackIsFavorite = sonyDeviceBase != null && sonyDeviceBase.isFavorite();
                menuBinding.pbLoad.setVisibility(View.GONE);
                setTrackInfo(info, sourceType);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                trackIsFavorite = false;
                menuBinding.pbLoad.setVisibility(View.GONE);
                setTrackInfo(info, sourceType);
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                // The raw response body is parsed with Gson into the device base type. The same
                // conversion is used by every request in this dialog.
                return new Gson().fromJson(response.body().string(), SonyDeviceBase.class);
            }
        });
    }

    /**
     * The listener receives the removal of a track (type "8") and the unfavouriting of a track
     * (type "2"), each with the track id as a string.
     */
    public SonyTrackMenuDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {
            dismiss();
        }
    }

    /**
     * Maps a menu type to its action. Types 10, 11, 12 and 13 become play types 0, 1, 2 and 3.
     * Every branch, including an unknown type, falls through to dismiss(), so the async calls
     * finish after the dialog has closed.
     */
    private void handClick(SonyTrackBean info, int type) {
        switch (type) {
            case 10:
                // CheckGradeUtil decides whether this track may be played; if it returns false,
                // nothing is sent.
                if (CheckGradeUtil.checkGrade(context, info)) {
                    addSonyMusicToPlayQueue(info, 0);
                }
                break;
            case 11:
                if (CheckGradeUtil.checkGrade(context, info))
                    addSonyMusicToPlayQueue(info, 1);
                break;
            case 12:
                if (CheckGradeUtil.checkGrade(context, info))
                    addSonyMusicToPlayQueue(info, 2);
                break;
            case 13:
                // Type 13 plays a preview, so it needs an audition URL instead of a grade check.
                if (!TextUtils.isEmpty(info.getAuditionUrl())) {
                    addSonyMusicToPlayQueue(info, 3);
                } else {
                    ToastUtils.toastLong(context, R.string.sony_no_audition);
                }
                break;
            case 1:
                setLike(info);
                break;
            case 2:
                setCancelLike(info);
                break;
            case 3:
                showPlaylistsDialog(info);
                break;
            case 8:
                if (mListener != null) {
                    // The dialog does not remove the track itself. It hands the request to the
                    // caller, which owns the playlist.
                    mListener.onClick(true, String.valueOf(8), info.getId() + "");
                }
                break;
            case 5:
                // Type 21 with the artist name as the title opens the artist's listing.
                context.startActivity(new Intent(context, SonyListActivity.class)
                        .putExtra("type", 21)
                        .putExtra("title", info.getArtist()));
                break;
            case 9:
                context.startActivity(new Intent(context, SonyAlbumActivity.class).putExtra("albumId", info.getAlbumId()));
                break;
        }
        dismiss();
    }

    /**
     * Sends the track id and play type to the device. Success is toasted only for a parsed status
     * of 200; any other result shows no message.
     */
    private void addSonyMusicToPlayQueue(SonyTrackBean info, int playType) {
        SonyDeviceApi.getInstance(context).playSonyMusicQueue(info.getId(), playType, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                if (sonyDeviceBase != null){
                    if (sonyDeviceBase.getStatus() == 200){
                        ToastUtils.toastLong(context, com.zalnorel.mylibrary.R.string.operate_success);
                    }
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), SonyDeviceBase.class);
            }
        });
    }

    /**
     * Favourites the track. A null body or any status other than 200 is reported as a failure.
     */
    private void setLike(SonyTrackBean info) {
        SonyDeviceApi.getInstance(getContext()).sonyFavoriteItemOrCancelSync(String.valueOf(info.getId()), true, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                if (sonyDeviceBase != null) {
                    if (sonyDeviceBase.getStatus() == 200) {
                        ToastUtils.toastLong(context, R.string.collect_success);
                    } else {
                        ToastUtils.toastLong(context, R.string.collect_fail);
                    }
                } else {
                    ToastUtils.toastLong(context, R.string.collect_fail);
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), SonyDeviceBase.class);
            }
        });
    }

    private void setCancelLike(SonyTrackBean info) {
        // Unfavourites the track. Only a status of 200 notifies the listener, so the caller can
        // drop the track from a favourites list.
        SonyDeviceApi.getInstance(getContext()).sonyFavoriteItemOrCancelSync(String.valueOf(info.getId()), false, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                if (sonyDeviceBase != null) {
                    if (sonyDeviceBase.getStatus() == 200) {
                        ToastUtils.toastLong(context, R.string.cancel_collect_success);
                        if (mListener != null) {
                            mListener.onClick(true, String.valueOf(2), String.valueOf(info.getId()));
                        }
                    } else {
                        ToastUtils.toastLong(context, R.string.cancel_collect_fail);
                    }
                } else {
                    ToastUtils.toastLong(context, R.string.cancel_collect_fail);
                }
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), SonyDeviceBase.class);
            }
        });
    }


    private void showPlaylistsDialog(SonyTrackBean info) {
        // Opens a second dialog that lets the user pick a playlist for this track id.
        new SonyAddToPlaylistDialog(context).setTrackId(info.getId()).show();
    }
}
