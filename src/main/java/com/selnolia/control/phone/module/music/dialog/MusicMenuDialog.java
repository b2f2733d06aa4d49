/*
 * Shows an action menu for one song and carries out the chosen action. onCreateMenus builds the
 * entries, and the integer type of each MenuInfo is the key that onMenu switches on. Which entries
 * appear depends on the saved device's app code, a supported-features check, whether the dialog
 * was opened from an album or artist screen, and whether a song list was passed in. Actions either
 * call MusicManager, PlayHelper or other dialogs directly, or first fetch album or artist info
 * from the device over HTTP. Results from background threads return to the main looper through
 * mHandler.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.dialog.ConfirmDialog;
import com.zalnorel.mylibrary.dialog.MenuDialog;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseFragment;
import com.selnolia.control.phone.module.music.activity.AlbumActivity;
import com.selnolia.control.phone.module.music.activity.ArtistActivity;
import com.selnolia.control.phone.module.music.fragment.ArtistDetailFragment;
import com.selnolia.control.phone.module.music.fragment.sub.AlbumMusicFragment;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.PlayHelper;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.SupportedFeaturesUtil;
import com.selnolia.control.phone.tool.SwitchFragmentHelper;
import com.selnolia.control.phone.tool.ThreadPoolFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MusicMenuDialog extends MenuDialog {
    /**
     * Compared as text against each of the space-separated artist ids; a match hides the artist
     * entry.
     */
    public static long vaArtistId = 9999999;

    /** Whether vaArtistId is one of the space-separated artist ids. */
    public static boolean hasVaArtist(String artistIds) {
        // Splits on single spaces and compares text, so "12 9999999" yields ["12", "9999999"],
        // which contains vaArtistId's decimal text and returns true, while "129999999" does not
        // match.
        return Arrays.asList(artistIds.split(" ")).contains(vaArtistId + "");
    }
    /**
     * Built from the fragment and used only to load the cover image in onLoadIcon.
     */
    private final MusicImageLoader imageLoader;
    private Context context;
    /**
     * Provides the device for request URLs, localized labels and the hosting activity's fragment
     * manager.
     */
    private final BaseFragment fragment;
    /**
     * The song that every menu action targets.
     */
    private Music music;
    /**
     * Set only by the third constructor; when non-null, the "remove from song list" entry (type 2)
     * is offered.
     */
    private SongList songList;
    /**
     * Notified only after a single-song deletion is confirmed (type 7).
     */
    private OnDialogMenuListener menuListener;
    private OnFragmentListener fragmentListener;
    /**
     * Shown while an album or artist lookup runs and dismissed in that request's success or error
     * callback.
     */
    private ProgressDialog progressDialog;
    private int sort;
    /**
     * Bound to the main looper so that results from pool threads can open dialogs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Both flags stay false unless the className constructor matches, and they hide the artist or
     * album entry respectively.
     */
    private boolean isArtistFragment = false;
    private boolean isAlbumFragment = false;

    /**
     * Leaves both screen flags false, so the artist and album entries can both appear.
     */
    public MusicMenuDialog(Context context, BaseFragment fragment, Music music) {
        super(context);
        this.music = music;
        this.context = context;
        this.fragment = fragment;
        imageLoader = MusicImageLoader.create(fragment);
        progressDialog = new ProgressDialog(fragment.getContext());
    }

    /**
     * Plain substring checks, so any class name containing "AlbumMusicFragment" hides the album
     * entry; a null or empty className leaves both flags false.
     */
    public MusicMenuDialog(Context context, BaseFragment fragment, Music music, String className) {
        super(context);
        this.music = music;
        this.context = context;
        this.fragment = fragment;
        imageLoader = MusicImageLoader.create(fragment);
        progressDialog = new ProgressDialog(fragment.getContext());

        if (!TextUtils.isEmpty(className)) {
            isAlbumFragment = className.contains("AlbumMusicFragment");
            isArtistFragment = className.contains("ArtistMusicFragment");
        }

    }

    /**
     * The only constructor that sets songList, and so the only one that enables removing the song
     * from that list.
     */
    public MusicMenuDialog(Context context, BaseFragment fragment, SongList songList, Music music) {
        super(context);
        this.music = music;
        this.context = context;
        this.songList = songList;
        this.fragment = fragment;
        imageLoader = MusicImageLoader.create(fragment);
        progressDialog = new ProgressDialog(fragment.getContext());
    }

    @Override
    protected void onTitle(TextView title) {
        title.setText(music.getTitle());

    }

    @Override
    protected void onLoadIcon(ImageView cover) {
        // Shows img_track_bg until the album artwork for this song is loaded into the cover view.
        imageLoader.music(music)
                .placeholder(R.drawable.img_track_bg)
                .loadAlbum()
                .into(cover);
    }

    @Override
    protected List<MenuInfo> onCreateMenus() {
        // Entry order is add-and-play, next, queue end, add to song list, artist, album, remove
        // from song list, file path, remove song; the first constructor argument is the type
        // onMenu dispatches on.
        List<MenuInfo> list = new ArrayList<>();
        list.add(new MenuInfo(1, R.drawable.ic_open_music, R.string.add_and_play));
        list.add(new MenuInfo(0, R.drawable.ic_scan_music, R.string.next_play));
        ZcpDevice mDevice = SPUtil.getDevice(context);
        if (mDevice != null) {
            // Uses the same app-code threshold that onMenu applies to types 0 and 1; the queue-end
            // entry is omitted if no device is saved.
            if (mDevice.getAppCode() > 134) {
                list.add(new MenuInfo(8, R.drawable.ic_scan_music, R.string.add_to_queue_end));
            }
        }
        list.add(new MenuInfo(3, R.drawable.ic_open_music, R.string.add_to_song_list));
        // An exception from the feature check or from hasVaArtist skips the remaining artist and
        // album entries but still returns the rest of the menu.
        try {
            boolean isSeeAlbumAndArtist = SupportedFeaturesUtil.isSeeAlbumAndArtist(context);
            if (isSeeAlbumAndArtist) {
                // The artist entry needs a non-empty artist name, must not already be on an artist
                // screen, and must not include vaArtistId among the ids.
                if (!TextUtils.isEmpty(music.getArtist()) && !isArtistFragment && !hasVaArtist(music.getArtistIds())) {
                    // These two entries use a built label string containing the name, while the
                    // others use string resource ids.
                    list.add(new MenuInfo(4, R.drawable.ic_open_music, fragment.getString(R.string.artist) + " : " + music.getArtist()));
                }
                if (!TextUtils.isEmpty(music.getAlbum()) && !isAlbumFragment) {
                    list.add(new MenuInfo(5, R.drawable.ic_open_music, fragment.getString(R.string.album) + " : " + music.getAlbum()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (songList != null) {
            list.add(new MenuInfo(2, R.drawable.ic_open_music, R.string.remove_from_songlist));
        }
        list.add(new MenuInfo(6, R.drawable.ic_open_music, R.string.file_path));

        list.add(new MenuInfo(7, R.drawable.ic_open_music, R.string.remove_single_song));

        return list;
    }

    @Override
    protected void onMenu(MenuInfo menu) {
        // Cases 0, 1 and 2 break and fall through to the shared success toast and dismiss at the
        // end; every other case dismisses and returns on its own.
        switch (menu.getType()) {
            case 0:
                ZcpDevice mDevice = SPUtil.getDevice(context);
                // Devices above the threshold receive one queue request. Cases 0, 1 and 8 differ
                // only in the sixth argument (1, 3 and 2); the other arguments are identical.
                if (mDevice != null && mDevice.getAppCode() > 134) {
                    MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(), music.getId(), -1, -1, 0, 1, -1, -1);
                } else {
                    // On older devices, the local PlayHelper state is updated and the nextPlay
                    // command is also sent through MusicManager.
                    PlayHelper.helper(music).nextPlay();
                    MusicManager.getAsync().nextPlay(music);
                }
                break;
            case 1:
                ZcpDevice addAndPlayDevice = SPUtil.getDevice(context);
                if (addAndPlayDevice != null && addAndPlayDevice.getAppCode() > 134) {
                    MusicManager.getAsync().addLocalSongsToPlayQueue(getContext(), music.getId(), -1, -1, 0, 3, -1, -1);
                } else {
                    PlayHelper.helper(music).addAndPlay();
                }
                break;
            case 2:
                // songList is non-null here because the type 2 entry is only created when it was
                // set.
                MusicManager.getAsync().removeSongFromSongList(songList.getId(), music.getId());
                break;
            case 3:
                AddToSongListDialog dialog = new AddToSongListDialog(fragment, music);
                dialog.show();
                // The menu closes right after the song-list picker opens, and the shared toast is
                // skipped.
                this.dismiss();
                return;
            case 4: {// 歌手
                // Delegates to the static intoArtist, passing this dialog's progress dialog and
                // handler.
                intoArtist(progressDialog, music, mHandler, fragment);
                this.dismiss();
                return;
            }
            case 5: {// 专辑
                // The menu is dismissed below while this request is still pending; only the
                // callbacks close the progress dialog.
                progressDialog.show();
                OkGo.<String>get(Utils.toUrl(fragment.getDevice(), String.format("/SelnoliaMusicControl/v2/seeAlbumInfo?id=%s", music.getAlbumId()))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        // A non-successful response closes the progress dialog and shows nothing
                        // else.
                        if (response.isSuccessful()) {
                            AlbumInfo data = new Gson().fromJson(s, AlbumInfo.class);
                            if (data != null && !TextUtils.isEmpty(data.getName())) {
                                // When OrientationUtil returns true, an AlbumActivity opens;
                                // otherwise an AlbumMusicFragment is added over fragment_container
                                // with slide animations. commitAllowingStateLoss avoids an
                                // exception if the activity state was already saved when the
                                // callback arrives.
                                if (OrientationUtil.getOrientation()) {
                                    Intent intent = new Intent(getContext(), AlbumActivity.class);
                                    intent.putExtra("album", data);
                                    fragment.startActivity(intent);
                                } else {
                                    fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                                            .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                                            .add(R.id.fragment_container, AlbumMusicFragment.newInstance(data, -1, false), "album")
                                            .commitAllowingStateLoss();
                                }
                            } else {
                                // Reached when parsing yields null or an album without a name.
                                ToastUtil.showToast(fragment.getContext(), R.string.msg_empty_album_result);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        progressDialog.dismiss();
                        super.onError(call, response, e);
                    }
                });
                this.dismiss();
                return;
            }
            case 6: {
                // getMusicDetail runs on a pool thread, and the resulting path is shown in a
                // single-button dialog posted to the main thread after this menu has closed.
                ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
                    MusicDetail musicDetail = MusicManager.getInstance().getMusicDetail(music);
                    // Falls back to the song's URI when the detail has no file path.
                    String uri = musicDetail.getFilePath() == null ? music.getUri() : musicDetail.getFilePath();
                    mHandler.post(() -> new ConfirmDialog(context)
                            .setTip(music.getTitle())
                            .setMessage(uri).setSingle().show());
                });
                this.dismiss();
                return;
            }
            case 7: { // 删除单曲
                // The song is removed only when the user confirms. This menu is dismissed
                // immediately, so the confirm dialog outlives it.
                new ConfirmDialog(context)
                        .setTip(R.string.remove_single_song)
                        .setMessage(R.string.remove_single_song_hint)
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConform(View view, Object o) {
                                MusicManager.getAsync().removeSingleSong(music.getId());
                                ToastUtil.showToast(context, R.string.operate_success);
                                if (menuListener != null) {
                                    // Passes back the chosen entry so that the caller can react to
                                    // the deletion.
                                    menuListener.onDialogMenu(menu);
                                }
                            }
                        })
                        .show();
                dismiss();
                return;
            }
            case 8:
                // Same queue call as types 0 and 1 with mode argument 2, but it shows no success
                // toast.
                MusicManager.getAsync().addLocalSongsToPlayQueue(context, music.getId(), -1, -1, 0, 2, -1, -1);
                dismiss();
                return;
        }
        // Reached only by cases 0, 1 and 2.
        ToastUtil.showToast(context, R.string.operate_success);
        this.dismiss();
    }

    /**
     * Static and driven only by its arguments, so it works without a MusicMenuDialog instance. It
     * shows the progress dialog, and each path dismisses it once its lookup ends.
     */
    public static void intoArtist(ProgressDialog progressDialog, Music music, Handler mHandler, BaseFragment fragment) {
        progressDialog.show();
        // Ids are space-separated: "12 34" gives two ids and the multi-artist path, while a string
        // with no space gives one id and the single-request path.
        String[] ss = music.getArtistIds().split(" ");
        if (ss.length > 1) {
            ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
                public void run() {
                    List<ArtistInfo> artistInfos = new ArrayList<>();
                    for (int i = 0; i < ss.length; i++) {
                        try {
                            Log.i("zxs", "run: ss[i] = " + ss[i]);
                            // A blocking execute, which is acceptable here because this loop runs
                            // on a pool thread; the ids are fetched one after another.
                            String s = OkGo.<String>get(Utils.toUrl(fragment.getDevice(), String.format("/SelnoliaMusicControl/v2/seeArtistInfo?id=%s", ss[i])))
                                    .execute().body().string();
                            ArtistInfo data = new Gson().fromJson(s, ArtistInfo.class);
                            // Artists without a name are skipped. A null parse result or a failed
                            // request throws inside the try, is logged, and the loop moves on to
                            // the next id.
                            if (!TextUtils.isEmpty(data.getName())) {
                                artistInfos.add(data);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // The collected list is handed back to the main thread, where the dialogs can
                    // be shown.
                    mHandler.post(new Runnable() {

                        public void run() {
                            progressDialog.dismiss();
                            // With at least one artist found, an ArtistSelectDialog lets the user
                            // pick one; otherwise the empty-result toast is shown.
                            if (artistInfos.size() > 0) {
                                new ArtistSelectDialog(fragment, artistInfos).show();
                            } else {
                                ToastUtil.showToast(fragment.getContext(), R.string.msg_empty_artist_result);
                            }
                        }
                    });

                }
            });

        } else {
            // The single-id path is asynchronous and mirrors the album lookup in onMenu.
            OkGo.<String>get(Utils.toUrl(fragment.getDevice(), String.format("/SelnoliaMusicControl/v2/seeArtistInfo?id=%s", ss[0])))
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                ArtistInfo data = new Gson().fromJson(s, ArtistInfo.class);
                                if (data != null && !TextUtils.isEmpty(data.getName())) {
                                    if (OrientationUtil.getOrientation()) {
                                        Intent intent = new Intent(fragment.getContext(), ArtistActivity.class);
                                        intent.putExtra("artist", data);
                                        fragment.startActivity(intent);
                                    } else {
                                        // Stores the fragment that is about to be hidden in a
                                        // static field of SwitchFragmentHelper.
                                        SwitchFragmentHelper.lastFragment = fragment;
                                        // Hides the current fragment and adds ArtistDetailFragment
                                        // in one synchronous commit; if that throws, it retries by
                                        // adding the fragment without hiding.
                                        try {
                                            fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                                                    .hide(fragment)
                                                    .add(R.id.fragment_container, ArtistDetailFragment.newInstance(data), "album")
                                                    .commitNow();
                                        } catch (Exception e) {
                                            fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                                                    .add(R.id.fragment_container, ArtistDetailFragment.newInstance(data), "album")
                                                    .commitNow();
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(fragment.getContext(), R.string.msg_empty_artist_result);
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Closes the progress dialog before the default error handling runs.
                            progressDialog.dismiss();
                            super.onError(call, response, e);
                        }
                    });
        }
    }


    /**
     * Returns this so that the setter can be chained onto the constructor before show.
     */
    public MusicMenuDialog setOnDialogMenuListener(OnDialogMenuListener listener) {
        this.menuListener = listener;
        return this;
    }

    public MusicMenuDialog setFragmentListener(OnFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
        return this;
    }

    /**
     * Called with the tapped MenuInfo after a single song has been removed.
     */
    public interface OnDialogMenuListener {
        void onDialogMenu(MenuInfo menu);
    }

    public interface OnFragmentListener {
        void toFragment(Fragment fragment);
    }
}
