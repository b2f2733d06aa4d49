/*
 * Shows a "more" menu for one song and carries out the chosen action. When the dialog is created,
 * it checks the stored access token. If the token is empty or equals a fixed value, it first
 * fetches login info from the device, stores the tokens and reinitialises the API, and only then
 * fills the header; otherwise it fills the header at once. createMenus picks entries from the
 * constructor flags, the two detail setters, the device appCode and the liked state, and onMenu
 * handles each entry. Queue actions go to the device over HTTP, favorites go through MusicManager,
 * and other actions open sub-dialogs or navigate. Artist details load on a thread pool and are
 * cached in artistDetailList. Album and artist pages open as an activity or a fragment depending
 * on OrientationUtil.
 */
package com.zalnorel.neteasecloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.album.NeteaseAlbumDetailActivity;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.bean.MenuInfo;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogMenuBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseAlbumDetailFragment;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseArtistDetailFragment;
import com.zalnorel.neteasecloud.util.ThreadPoolFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 歌曲MoreDialog
 *
 */
public class NeteaseMusicDialog extends NeteaseMenuDialog {

    /**
     * When true, createMenus adds the remove-from-playlist entry, whose action uses mPlaylist's
     * id.
     */
    private boolean isRemoveSong = false;
    /**
     * When true, the queue and favorite entries are left out and the similar-recommend entry is
     * added.
     */
    private boolean isPlayDetail = false;
    private MusicInfo mMusicInfo;
    private ZcpDevice mDevice;
    private Playlist mPlaylist;
    private ToFragmentListener fragmentListener;
    /**
     * Holds artist details across clicks: it is filled once on a worker thread and then read on
     * the main thread. A non-empty list is reused without querying again.
     */
    private List<Artist> artistDetailList = new ArrayList<>();
    /**
     * Set while the worker thread is querying artists, so that another view-artist click shows a
     * wait message instead of starting a second load.
     */
    private boolean isLoadArtist = false;
    private boolean isAlbumDetail = false;
    private boolean isArtistDetail = false;

    /**
     * Used for a song listed inside a playlist; playlist supplies the id for the remove action
     * when isRemoveSong is true.
     */
    public NeteaseMusicDialog(Context context, ZcpDevice device, MusicInfo musicInfo, Playlist playlist, boolean isRemoveSong) {
        super(context);

        mMusicInfo = musicInfo;
        mDevice = device;
        mPlaylist = playlist;
        this.isRemoveSong = isRemoveSong;
    }

    /**
     * Leaves mPlaylist null and isRemoveSong false, so this form never offers the remove entry.
     */
    public NeteaseMusicDialog(Context context, ZcpDevice device, MusicInfo musicInfo, boolean isPlayDetail) {
        super(context);

        mMusicInfo = musicInfo;
        mDevice = device;
        this.isPlayDetail = isPlayDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding has to be set before initView runs, whether initView is called directly or from
        // the login callback.
        mBinding = NeteaseDialogMenuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // With an empty token or one equal to this fixed value, the header is filled only after
        // getNeteaseCloudLoginInfo succeeds. If that request fails, initView is never called.
        String accessToken = NeteaseCloudConfig.getNeteaseAccessToken(context);
        final String token = "ANONYMOUS_ACCESS_TOKEN_PLACEHOLDER";

        if (TextUtils.isEmpty(accessToken) || accessToken.equals(token)) {
            getNeteaseCloudLoginInfo();
        } else {
            initView();
        }
    }

    /**
     * Read by createMenus: true leaves out the view-album entry.
     */
    public void setAlbumDetail(boolean isAlbumDetail) {
        this.isAlbumDetail = isAlbumDetail;
    }

    /**
     * Read by createMenus: true leaves out the view-artist entry.
     */
    public void setArtistDetail(boolean isArtistDetail) {
        this.isArtistDetail = isArtistDetail;
    }

    /**
     * Fills the title, the subtitle and the cover. The artist text falls back from the artists
     * list, to the artistName field, to a fixed label. For example, artists giving "A" and an
     * album named "B" produce "A - B", and an album with an empty name produces just "A".
     */
    @Override
    protected void initView() {
        super.initView();

        mBinding.title.setText(mMusicInfo.getName());

        String artistName = MusicUtil.getArtistName(mMusicInfo.getArtists());
        if (TextUtils.isEmpty(artistName)) {
            artistName = mMusicInfo.getArtistName();
            if (TextUtils.isEmpty(artistName)) {
                artistName = "未知";
            }
        }
        // An album object takes precedence: if it exists but has an empty name, albumName is not
        // consulted and only the artist text is shown.
        Album album = mMusicInfo.getAlbum();
        if (album != null) {
            mBinding.subInfo.setText(TextUtils.isEmpty(album.getName()) ? artistName : String.format("%s - %s", artistName, album.getName()));
        } else {
            String albumName = mMusicInfo.getAlbumName();
            if (!TextUtils.isEmpty(albumName)) {
                mBinding.subInfo.setText(String.format("%s - %s", artistName, albumName));
            } else {
                mBinding.subInfo.setText(artistName);
            }
        }

        GlideApp.with(context).load(mMusicInfo.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(mBinding.icon);
    }

    /**
     * Builds entries in a fixed order. For example, when not in play detail, with appCode 135, a
     * song that is not liked, isRemoveSong true and neither detail flag set, the order is play
     * now, next, end, favor, add to list, remove, view artist and view album, which is eight
     * entries.
     */
    @Override
    protected List<MenuInfo> createMenus() {
        List<MenuInfo> menuList = new ArrayList<>();

        if (!isPlayDetail) {
            // The queue entries are added only for a non-null device whose appCode
            // exceeds 134.
            if (mDevice != null && mDevice.getAppCode() > 134) {
                menuList.add(new MenuInfo(MenuInfo.TYPE_NOW_PLAY, context.getString(R.string.menu_play_now)));
                menuList.add(new MenuInfo(MenuInfo.TYPE_NEXT_PLAY, context.getString(R.string.menu_add_to_nextplay)));
                menuList.add(new MenuInfo(MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY, context.getString(R.string.menu_add_to_end_play), true));
            }
            // Exactly one of favor or unfavor is shown, chosen from the current liked
            // state.
            if (mMusicInfo.isLiked()) {
                menuList.add(new MenuInfo(MenuInfo.TYPE_CANCEL_FAVORITE, context.getString(R.string.netease_cancel_favor)));
            } else {
                menuList.add(new MenuInfo(MenuInfo.TYPE_FAVORITE, context.getString(R.string.netease_favor_to_myplaylist)));
            }
        }
        // Added in every mode.
        menuList.add(new MenuInfo(MenuInfo.TYPE_ADD_TO_SONG_LIST, context.getString(R.string.menu_add_song_to_playlist)));
        if (isRemoveSong) {
            menuList.add(new MenuInfo(MenuInfo.TYPE_REMOVE_FORM_SONG_LIST, context.getString(R.string.netease_menu_remove_from_playlist)));
        }
        if (isPlayDetail) {
            menuList.add(new MenuInfo(MenuInfo.TYPE_SIMILAR_RECOMMEND, context.getString(R.string.netease_similar_recommend)));
        }
        if (!isArtistDetail) {
            menuList.add(new MenuInfo(MenuInfo.TYPE_VIEW_ARTIST, context.getString(R.string.menu_view_artist)));
        }
        if (!isAlbumDetail) {
            menuList.add(new MenuInfo(MenuInfo.TYPE_VIEW_ALBUM, context.getString(R.string.menu_view_album)));
        }
        return menuList;
    }

    /**
     * Handles the chosen entry. Early returns skip the break, but the dialog is not dismissed here
     * in either case.
     */
    @Override
    protected void onMenu(MenuInfo menuInfo) {
        switch (menuInfo.getType()) {
            case MenuInfo.TYPE_NOW_PLAY:
            case MenuInfo.TYPE_NEXT_PLAY:
            case MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY:

                // This maps the menu type to the request's type parameter: next play → 1,
                // play last → 2, play now → 3.
                int type = -1;

                if (menuInfo.getType() == MenuInfo.TYPE_NEXT_PLAY) {
                    type = 1;
                } else if (menuInfo.getType() == MenuInfo.TYPE_ADD_TO_PLAYQUEUE_LAST_PLAY) {
                    type = 2;
                } else if (menuInfo.getType() == MenuInfo.TYPE_NOW_PLAY) {
                    type = 3;
                }

                // For an unplayable song, no request is sent. Fee 4 is checked first, then
                // VIP-playable, and otherwise a generic message is shown.
                if (!mMusicInfo.isCanPlay()) {
                    if (mMusicInfo.getSongFee() == 4) {
                        ToastUtil.showToast(context, context.getString(R.string.no_pay_digital_album));
                    } else if (mMusicInfo.isCanVipPlay()) {
                        ToastUtil.showToast(context, context.getString(R.string.netease_vip_canplay));
                    } else {
                        ToastUtil.showToast(context, context.getString(R.string.netease_msg_not_play));
                    }
                } else {
                    // Sends playType=0 with the song id, plLevel and mapped type to the device URL
                    // built by Utils.toUrl. For example, add to end gives type=2.
                    String api = String.format("/SelnoliaMusicControl/v2/addNeteaseCloudMusicListToPlayQueue?playType=0&songId=%s&plLevel=%s&type=%s", mMusicInfo.getId(), mMusicInfo.getPlLevel(), type);
                    OkGo.get(Utils.toUrl(mDevice, api)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String body, Call call, Response response) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // Only status 403 gives feedback, showing the server's msg. Other
                                // statuses give no message, and JSON errors are only logged.
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 403) {
                                    // The toast is posted to the main thread's looper.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast(context, msg);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case MenuInfo.TYPE_FAVORITE:
            case MenuInfo.TYPE_CANCEL_FAVORITE:

                // A fee-4 song that is not VIP-playable cannot be favored or unfavored. Every
                // other song toggles.
                if (!mMusicInfo.isCanVipPlay() && mMusicInfo.getSongFee() == 4) {
                    ToastUtil.showToast(context, context.getString(R.string.no_pay_digital_album));
                    return;
                }

                // Passing the negated liked state lets one call serve both entries: a liked song
                // is unfavored, and an unliked one is favored.
                MusicManager.getAsync().favorNeteaseCloudSong(context, mMusicInfo.getId(), !mMusicInfo.isLiked());
                break;
            case MenuInfo.TYPE_ADD_TO_SONG_LIST:

                // Songs that are not visible are refused with a message instead of opening the
                // playlist picker.
                if (!mMusicInfo.isVisible()) {
                    ToastUtil.showToast(context, context.getString(R.string.netease_msg_cannot_add_playlist));
                } else {
                    new NeteaseAddPlaylistDialog(context, mDevice, mMusicInfo).show();
                }
                break;
            case MenuInfo.TYPE_REMOVE_FORM_SONG_LIST:
                // Removal happens only after confirmation, and it uses the playlist given to the
                // first constructor.
                new NeteaseConfirmDialog(context, context.getString(R.string.netease_msg_remove_song_tips), new NeteaseConfirmDialog.onDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        MusicManager.getAsync().removeNeteaseCloudSongFromMyPlaylist(context, mPlaylist.getId(), mMusicInfo.getId());
                    }
                }).show();
                break;
            case MenuInfo.TYPE_VIEW_ARTIST:
                List<Artist> artists = mMusicInfo.getArtists();
                // A null or empty artists list stops here with a message, before any worker task
                // is queued.
                if (artists == null || artists.isEmpty()) {
                    ToastUtil.showToast(context, "暂无歌手信息");
                    return;
                }

                if (isLoadArtist) {
                    ToastUtil.showToast(context, "正在加载中，请稍后");
                    return;
                }

                ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Queries each artist synchronously, one after another. A null result is
                        // skipped, so the cache can hold fewer entries than the song has artists.
                        if (artistDetailList.isEmpty()) {
                            isLoadArtist = true;
                            for (Artist artist : artists) {
                                ApiResult<Artist> artistApiResult = NeteaseApi.getInstance(context).getArtistApiModel().queryArtistDetailSync(artist.getId());
                                if (artistApiResult != null) {
                                    artistDetailList.add(artistApiResult.getData());
                                }
                            }
                            isLoadArtist = false;
                        }
                        // With two or more loaded artists, a chooser dialog is shown. With exactly
                        // one, that artist is opened directly. For example, a song whose two
                        // artist queries both return results gets the chooser.
                        if (artistDetailList.size() > 0) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (artistDetailList.size() > 1) {
                                    NeteaseChooseArtistDialog chooseArtistDialog = new NeteaseChooseArtistDialog(context, artistDetailList);
                                    chooseArtistDialog.setFragmentListener(fragment -> {
                                        if (fragmentListener != null) {
                                            fragmentListener.toFragment(fragment);
                                        }
                                    });
                                    chooseArtistDialog.show();
                                } else {
                                    // When getOrientation is true, an activity is started with the
                                    // artist as a Serializable extra. Otherwise the fragment goes
                                    // to fragmentListener, and nothing happens if no listener is
                                    // set.
                                    if (OrientationUtil.getOrientation()) {
                                        Intent intent = new Intent(context, NeteaseArtistDetailActivity.class);
                                        intent.putExtra("artist", (Serializable) artistDetailList.get(0));
                                        context.startActivity(intent);
                                    } else if (fragmentListener != null) {
                                        fragmentListener.toFragment(NeteaseArtistDetailFragment.newInstance(artistDetailList.get(0)));
                                    }
                                }
                            });
                        } else {
                            // No artist loaded: a message is posted to the main thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(context, "暂无歌手信息");
                                }
                            });
                        }
                    }
                });
                break;
            case MenuInfo.TYPE_VIEW_ALBUM:
                // Uses the album object when present. Otherwise it builds an Album holding only
                // albumId. When both are missing, it shows a message and returns.
                Album album = mMusicInfo.getAlbum();
                String albumId = mMusicInfo.getAlbumId();
                if (album == null && TextUtils.isEmpty(albumId)) {
                    ToastUtil.showToast(context, "暂无专辑信息");
                    return;
                }
                //先判断是否有album对象
                if (album != null) {
                    if (OrientationUtil.getOrientation()) {
                        Intent intent = new Intent(context, NeteaseAlbumDetailActivity.class);
                        intent.putExtra("album", album);
                        context.startActivity(intent);
                    } else {
                        if (fragmentListener != null) {
                            fragmentListener.toFragment(NeteaseAlbumDetailFragment.newInstance(album));
                        }
                    }
                    return;
                }
                // A minimal Album that carries only the id is passed to the album detail page.
                Album albumDetail = new Album();
                albumDetail.setId(albumId);
                if (OrientationUtil.getOrientation()) {
                    Intent intent = new Intent(context, NeteaseAlbumDetailActivity.class);
                    intent.putExtra("album", albumDetail);
                    context.startActivity(intent);
                } else {
                    if (fragmentListener != null) {
                        fragmentListener.toFragment(NeteaseAlbumDetailFragment.newInstance(albumDetail));
                    }
                }
                break;
            case MenuInfo.TYPE_SIMILAR_RECOMMEND:
                NeteaseSimilarRecommendDialog recommendDialog = new NeteaseSimilarRecommendDialog(context, mDevice, mMusicInfo);
                // The recommend dialog's fragment is forwarded, and this menu is dismissed, only
                // when a listener is set.
                recommendDialog.setFragmentListener(fragment -> {
                    if (fragmentListener != null) {
                        fragmentListener.toFragment(fragment);
                        dismiss();
                    }
                });
                recommendDialog.show();
                break;
        }
    }

    /**
     * Asks the device for login info. On status 200, it parses data into AccessToken, and on the
     * main looper it stores the access and refresh tokens, calls initToken and then initView, in
     * that order. Any other status or a parse error leaves the header unfilled.
     */
    private void getNeteaseCloudLoginInfo() {
        String api = "/ZidooMusicControl/v2/getNeteaseCloudLoginInfo";
        OkGo.get(Utils.toUrl(mDevice, api)).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        AccessToken accessToken = new Gson().fromJson(data.toString(), AccessToken.class);
                        if (accessToken != null) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    NeteaseCloudConfig.setNeteaseAccessToken(context, accessToken.getAccessToken());
                                    NeteaseCloudConfig.setNeteaseRefreshToken(context, accessToken.getRefreshToken());
                                    NeteaseApi.getInstance(context).initToken();
                                    initView();
                                }
                            });
                        }
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needed for the paths where getOrientation is false, and for the chooser and recommend
     * dialogs; without it, those navigations do nothing.
     */
    public void setFragmentListener(ToFragmentListener listener) {
        this.fragmentListener = listener;
    }

    /**
     * Receives a fragment to show in place of starting an activity.
     */
    public interface ToFragmentListener {
        void toFragment(Fragment fragment);
    }
}
