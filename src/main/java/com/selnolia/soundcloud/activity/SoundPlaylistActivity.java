/*
 * Shows a list of tracks whose header and actions depend on the "type" intent extra. For liked or
 * own tracks, the header shows the user stored on the device. For a playlist, it fetches the
 * playlist; if the stored user owns it and its kind is "playlist", it shows delete and lock icons
 * and hands the info to the list fragment, and otherwise it shows a like button. The fragment is
 * created in initView before getInfo runs, so the playlist callback can reach it. Scrolling fades
 * in the title bar. Like, unlike and delete call the API and show a toast. A successful delete, or
 * closing an unliked playlist when type is 5, posts the playlist id on the default EventBus.
 */
package com.selnolia.soundcloud.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.soundcloud.PlaylistImageUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.databinding.ActivitySoundPlaylistBinding;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloud.fragment.SoundListFragment;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 展示歌单信息界面
 */
public class SoundPlaylistActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundPlaylistBinding playlistBinding;
    private FragmentManager fm;
    private SoundListFragment listFragment;
    /**
     * Defaults to -1 when the extra is missing; that value matches no case in getInfo, so the
     * header stays empty, but the fragment is still built with it.
     */
    private int type;
    /**
     * title comes from the intent and is used only as the delete dialog's title; the header text
     * comes from resources or from the playlist response.
     */
    private String title, playlistId;
    /**
     * Starts from the intent extra and flips only after a like or unlike request returns a body;
     * it decides which request the like button sends.
     */
    private boolean isLike;
    /**
     * Scroll distance at which the title bar becomes opaque; it stays 0 until the first scroll
     * measures it.
     */
    private float toolbarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoundCloudActivityManager.getInstance().addActivity(this);
        playlistBinding = ActivitySoundPlaylistBinding.inflate(getLayoutInflater());
        setContentView(playlistBinding.getRoot());
        type = getIntent().getIntExtra("type", -1);
        title = getIntent().getStringExtra("title");
        playlistId = getIntent().getStringExtra("playlistId");
        isLike = getIntent().getBooleanExtra("isLike", false);
        initView();
        getInfo();
    }

    private void getInfo() {
        // Any type other than these three leaves the header untouched.
        switch (type) {
            case SoundDataContract.SOUND_LINED_TRACKS: // 喜欢的歌曲
                setTitleText(getString(R.string.sound_liked_tracks));
                setUserInfo();
                break;
            case SoundDataContract.SOUND_PLAYLIST_TRACKS: // 歌单
                getPlaylistInfo();
                break;
            case SoundDataContract.SOUND_MY_TRACKS: // 我的歌曲
                setTitleText(getString(R.string.sound_my_tracks));
                setUserInfo();
                break;
        }
    }

    private void setTitleText(String title) {
        playlistBinding.tvAlbumName.setText(title);
        playlistBinding.titleBarText.setText(title);
    }

    private void getPlaylistInfo() {
        SoundCloudApi.getInstance(this).getPlaylist(playlistId, false).enqueue(new Callback<SoundPlaylistInfo>() {
            @Override
            public void onResponse(Call<SoundPlaylistInfo> call, Response<SoundPlaylistInfo> response) {
                SoundPlaylistInfo info = response.body();
                if (info != null) {
                    setTitleText(info.getTitle());
                    playlistBinding.tvArtistName.setText(info.getUser().getUsername());
                    PlaylistImageUtil.setImageForUserInfo(SoundPlaylistActivity.this, info.getArtworkUrl(), playlistBinding.ivCover);
                    SoundUserInfo userInfo = SoundUserManager.getInstance(SoundPlaylistActivity.this).getUserInfo();
                    // Both ids are turned into strings by joining them with "" and then compared
                    // as text; a missing stored user counts as not owning the playlist.
                    boolean isMyPlaylist = userInfo != null && TextUtils.equals(userInfo.getId() + "", info.getUserId() + "");
                    // Only the owner's items of kind "playlist" get delete and lock; every other
                    // case, including other kinds the owner holds, gets the like button.
                    if (isMyPlaylist && TextUtils.equals(info.getKind(), "playlist")) {
                        playlistBinding.ivDelete.setVisibility(View.VISIBLE);
                        boolean isPublic = TextUtils.equals("public", info.getSharing());
                        // The lock shows unless sharing is exactly "public", so a null or unknown
                        // value also shows it.
                        playlistBinding.ivLock.setVisibility(isPublic ? View.GONE : View.VISIBLE);
                        // addFragment set listFragment during initView, before this request
                        // started, so the owner info reaches the fragment that is showing.
                        if (listFragment != null) {
                            listFragment.setIsMyPlayListTrack(true);
                            listFragment.setMyPlayListInfo(info);
                        }
                    } else {
                        playlistBinding.ivLike.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SoundPlaylistInfo> call, Throwable t) {

            }
        });
    }

    public void setUserInfo() {
        // Reads the stored user without a network call; a null user leaves the artist name and
        // cover empty.
        SoundUserInfo info = SoundUserManager.getInstance(this).getUserInfo();
        if (info != null) {
            playlistBinding.tvArtistName.setText(info.getUsername());
            Glide.with(this).load(SoundCloudApi.getNewImageUrl(info.getAvatarUrl())).centerInside().into(playlistBinding.ivCover);
        }
    }

    private void initView() {
        playlistBinding.back.setOnClickListener(this);
        playlistBinding.llPlay.setOnClickListener(this);
        playlistBinding.llShufflePlay.setOnClickListener(this);
        playlistBinding.ivDelete.setOnClickListener(this);
        playlistBinding.ivLike.setOnClickListener(this);
        // The selected state follows isLike so the icon starts in the liked or unliked look.
        playlistBinding.ivLike.setSelected(isLike);
        fm = getSupportFragmentManager();
        addFragment();
        playlistBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Measured on the first scroll, when layout is done; if the result is 0 or less it
                // is measured again on the next scroll.
                if (toolbarHeight <= 0) {
                    int[] location = new int[2];
                    playlistBinding.tvAlbumName.getLocationInWindow(location);
                    // The threshold is the album title's window y minus twice its height: a title
                    // at y 600 that is 60 px tall gives 480.
                    toolbarHeight = location[1] - 2 * playlistBinding.tvAlbumName.getHeight();
                }
                if (scrollY < toolbarHeight) {
                    // Alpha grows linearly with scroll: with a threshold of 480, scrollY 240 gives
                    // 127.5, cast to 127, a half-transparent bar in the dark RGB (33, 33, 37); the
                    // bar title stays hidden below the threshold.
                    float alpha = (scrollY * 255) / toolbarHeight;
                    playlistBinding.titleBarText.setVisibility(View.INVISIBLE);
                    playlistBinding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 33, 33, 37));
                } else {
                    // At or past the threshold, the bar takes the solid title colour and shows the
                    // title text.
                    int color = getResources().getColor(R.color.sound_title_bg_color);
                    playlistBinding.titleLayout.setBackgroundColor(color);
                    playlistBinding.titleBarText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void addFragment() {
        FragmentTransaction transaction = fm.beginTransaction();
        // A null or empty playlistId uses the constructor that takes only the type; otherwise the
        // id is passed along as well.
        if (TextUtils.isEmpty(playlistId)) {
            listFragment = new SoundListFragment(type);
            transaction.replace(R.id.f_layout, listFragment);
        } else {
            listFragment = new SoundListFragment(type, playlistId);
            transaction.replace(R.id.f_layout, listFragment);
        }
        // commit schedules the transaction instead of running it at once; the field already holds
        // the fragment, so later setters can reach it.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_play) {
            if (listFragment != null) {
                listFragment.playAll();
            }
        } else if (id == R.id.ll_shuffle_play) {
            listFragment.shufflePlayAll();
        } else if (id == R.id.iv_like) {
            // The request is chosen from isLike; the icon and flag change only when the response
            // returns a body.
            if (isLike) {
                setCancelPlaylistLike();
            } else {
                setPlaylistLike();
            }
        } else if (id == R.id.iv_delete) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        SoundQuestionDialog dialog = new SoundQuestionDialog(this);
        dialog.setTitle(title).setContentRes(R.string.sound_delete_tip2).setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(boolean confirm, int type) {
                // Only a confirm starts the delete; cancelling the dialog does nothing.
                if (confirm) {
                    setPlaylistDelete();
                }
            }
        }).show();
    }

    private void setPlaylistDelete() {
        SoundCloudApi.getInstance(this).deletePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo info = response.body();
                // Any non-null body counts as success; the playlist id is posted as a plain String
                // event before the screen closes.
                if (info != null) {
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_delete_success));
                    EventBus.getDefault().post(playlistId);
                    finish();
                } else {
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_delete_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_delete_fail));
            }
        });
    }

    private void setPlaylistLike() {
        SoundCloudApi.getInstance(this).likePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo info = response.body();
                if (info != null) {
                    // The flag and the icon change together, so the next tap sends an unlike.
                    isLike = true;
                    playlistBinding.ivLike.setSelected(true);
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_collect_success));
                } else {
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_collect_fail));
            }
        });
    }

    private void setCancelPlaylistLike() {
        SoundCloudApi.getInstance(this).unLikePlaylist(playlistId).enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo info = response.body();
                if (info != null) {
                    // Clearing isLike here also means onDestroy will post the id when type is 5.
                    isLike = false;
                    playlistBinding.ivLike.setSelected(false);
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_cancel_collect_success));
                } else {
                    ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_cancel_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(SoundPlaylistActivity.this, getString(R.string.sound_cancel_collect_fail));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundCloudActivityManager.getInstance().removeActivity(this);
        // super.onDestroy and removal from the manager run first; then the id is posted only if
        // the playlist is not liked, the id is non-empty and type equals 5.
        if (!isLike && !TextUtils.isEmpty(playlistId) && type == 5) {
            EventBus.getDefault().post(playlistId);
        }
    }
}
