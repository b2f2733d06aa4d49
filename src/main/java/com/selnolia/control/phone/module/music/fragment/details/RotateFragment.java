/*
 * Shows the now-playing screen of a remote player and turns taps into commands for it. Callers
 * push each MusicState into update(), which sets the text, artwork, format badges, volume, seek
 * position and which controls are visible or enabled. The full path of update keeps the last
 * snapshot in mState, and the click handlers and the progress seek bar act on that snapshot. Taps
 * go out through MusicManager's async interface, ControlPresenter key events, or direct HTTP
 * requests to the device for per-service favourites. Presenter callbacks such as onGetMusicInfo
 * and onClickButton feed online-service data back, and mRequestKeyMap lets onForbidden retry a
 * request by its URL. initView must run before update does any work, because update returns while
 * the album view is still unset.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.zalnorel.mylibrary.bean.FollowDTO;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.bean.rb.FavorBean;
import com.zalnorel.mylibrary.bean.rb.RBHomeListDetailBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.WebMusicType;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteasecloud.dialog.NeteaseMusicDialog;
import com.zalnorel.tunein.dialog.TuneinFollowMenuDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioBaseBean;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.fragment.ModuleFragment;
import com.selnolia.control.phone.client.fragment.ModuleFragmentLand;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.module.music.activity.ImageActivity;
import com.selnolia.control.phone.module.music.activity.LMSNetActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.music.bean.ShowPlayQueueBean;
import com.selnolia.control.phone.module.music.dialog.AddToSongListDialog;
import com.selnolia.control.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.online.activity.OnlineAlbumActivity;
import com.selnolia.control.phone.online.activity.OnlineArtistActivity;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.dialog.OnlineAddToSongListDialog;
import com.selnolia.control.phone.online.dialog.OnlineTrackActionsListDialog;
import com.zalnorel.mylibrary.dialog.ProgressDialog;
import com.selnolia.control.phone.online.fragment.OnlineAlbumFragment;
import com.selnolia.control.phone.online.fragment.OnlineArtistFragment;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;
import com.selnolia.control.phone.online.rp.activity.RPMusicDetailDialogActivity;
import com.selnolia.control.phone.online.rp.activity.RPMusicDetailDialogLandActivity;
import com.selnolia.control.phone.tool.GlideRoundTransform;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;
import com.selnolia.kkbox.dialog.KKBoxTrackMenuDialog;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.sonymusic.dialog.SonyTrackMenuDialog;
import com.selnolia.sonymusic.utils.CheckGradeUtil;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.soundcloud.dialog.SoundTrackMenuDialog2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.anim.AnimationHelper;

/**
 * Fragment nested inside a DetailsFragment (it casts its parent to that type) that also acts as
 * the view for the online presenter. It handles its own clicks and drags on the track progress
 * bar, while the volume bar uses the separate onSeekBarChangeListener object.
 */
public class RotateFragment extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ImageView mAlbumImage;
    /**
     * Rotation animator started by startAlbumAnim; null whenever no spin is running.
     */
    private ObjectAnimator mAlbumAnimation = null;
    private TextView mTitle;
    private TextView mArtist;
    private TextView mAlbum;
    private LinearLayout mInfo;
    private LinearLayout mVolumeLayout;
    private ViewGroup mTimeLayout;
    private TextView mLiveTextView;
    private ImageView mPlayOrPause;
    private ImageView mFavorite;
    private ImageView mAddToSongList;
    private ImageView mMenu;
    private ImageView mQueue;
    private ImageView mWebMusic;
    private ImageView mLast;
    private ImageView mNext;
    private TextView mPosition;
    private TextView mDuration;
    private SeekBar mSeekBar;
    private ImageView mLoopModel;
    /**
     * Main-thread handler used for delayed volume sends, the gain-label timers, the artwork retry
     * and forbidden-request retries.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the user drags the progress bar, so incoming states don't move the thumb under
     * the finger.
     */
    private boolean mSeekBarIsTouching = false;
    /**
     * Also the divisor that maps device volume to volume-bar steps: a max of 100 with a margin of
     * 5 gives a bar of 20 steps.
     */
    private int mMargin;//每次点击调整的音量大小
    /**
     * State stored at the end of the full update path. Each new state is compared with it, and the
     * click handlers read it. It starts as an empty MusicState, so the first compare runs against
     * a blank state.
     */
    private MusicState mState = new MusicState();
    /**
     * Set true only when update takes the input-stream branch; the album click then does not open
     * the full-size image.
     */
    private boolean isWebMusic;
    /**
     * Playing music from the latest update, or the track last passed to updateImage; the album
     * click and initView's replay use it.
     */
    private Music music;
    /**
     * Track stored when compare reports a change. The menu, song-list and web-music clicks read
     * it, so it stays null until the first such change.
     */
    private Music mMusic;
    private VolumeRunnable mVolumeRunnable;//设置远端音量的任务，这里进行延迟设置
    private LinearLayout mInfoLayout;
    private ImageView mLike;//喜欢
    private ImageView mDislike;//不喜欢
    /**
     * Volume lock and DSD-output flags from the last state; they only choose a toast when a volume
     * drag starts.
     */
    private boolean isVolumeLock;
    private boolean isDsdOut;
    /**
     * Cleared while the user drags the volume bar so update does not overwrite the thumb, and set
     * again on release.
     */
    private boolean isCanChangeProgress = true;
    /**
     * When true, the dislike button skips to the next track before sending its URL; onGetMusicInfo
     * sets it.
     */
    private boolean needNext;
    private boolean likeStatus;
    public static final int ONLINE_TIDAL_MUSIC = 9;
    public static final int ONLINE_QOBUZ_MUSIC = 10;
    public static final int ONLINE_AMAZON_MUSIC = 11;
    public static final int ONLINE_HIGHRES_AUDIO = 12;
    /**
     * Icon path last loaded in the input-stream branch, so a repeat of the same path is not loaded
     * again.
     */
    private String iconUrl;
    /**
     * Replay-gain text last shown, so the same value is not shown a second time.
     */
    private String mReplayGain = "";
    /**
     * Id of the track the gain logic last saw; -1 until the first full update.
     */
    private long mID = -1;
    /**
     * Whether the gain label has already been handled for the current track; gainFlagRunnable
     * clears it 200 ms after a track change.
     */
    private boolean isLoadedGain = false;
    private ProgressBar pbLoad;
    /**
     * Paused position captured when the screen first opens, so gain waits for 1200 ms of fresh
     * playback instead of counting earlier progress; -1 when not in use.
     */
    private int currentGainTime = -1;
    /**
     * True until the first full update has run the opening-position check.
     */
    private boolean firstOpenDetail = true;

    /**
     * Track-actions dialog opened from the web-music button; it is kept so each state update can
     * be forwarded to it.
     */
    private OnlineTrackActionsListDialog mOnlineTrackActionsListDialog;
    /**
     * Online entry for the current track, delivered by onGetMusicInfo; the web-music button needs
     * it.
     */
    private OnlineRootBean.ContentBean.EntriesBean mOnlineContextBean;
    private ImageView output_decodde;
    private TextView output_info;
    private SeekBar volume_seek;
    private ImageView volume_icon;
    private TextView tv_volum;
    private TextView gain_info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds this fragment as the view, and mModel as the model, on the presenter supplied by the
     * base class.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Looks up views and wires the click and seek listeners. Play/pause, previous and progress
     * seeking start disabled or dimmed until a state arrives.
     */
    @Override
    public void initView() {
        mAlbumImage = mView.findViewById(R.id.album_img);
        mAlbumImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-size artwork opens only for non-stream music, with a shared-element
                // transition keyed on the image's transition name.
                if (music != null && !isWebMusic) {
                    Intent intent = new Intent(getContext(), ImageActivity.class);
                    intent.putExtra("music", music);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), mAlbumImage, mAlbumImage.getTransitionName());
                    startActivity(intent, options.toBundle());
                }
            }
        });

        pbLoad = mView.findViewById(R.id.pb_load);
        mTitle = mView.findViewById(R.id.music_title);
        // Selecting the title lets a long title scroll when its layout uses marquee ellipsizing.
        mTitle.setSelected(true);
        mArtist = mView.findViewById(R.id.artist);
        mAlbum = mView.findViewById(R.id.album);
        mInfo = mView.findViewById(R.id.info);
        mVolumeLayout = mView.findViewById(R.id.volume_layout);
        mLiveTextView = mView.findViewById(R.id.tv_live);
        mTimeLayout = mView.findViewById(R.id.layout_time);
        mPosition = mView.findViewById(R.id.position);
        mDuration = mView.findViewById(R.id.duration);
        mSeekBar = mView.findViewById(R.id.seek);
        // Progress seeking stays off until update enables it for a seekable track.
        mSeekBar.setEnabled(false);
        mSeekBar.setOnSeekBarChangeListener(this);
        mAddToSongList = mView.findViewById(R.id.add_to_song_list);
        mMenu = mView.findViewById(R.id.more);

        mLast = mView.findViewById(R.id.last);
        mNext = mView.findViewById(R.id.next);
        mLike = mView.findViewById(R.id.like);
        mDislike = mView.findViewById(R.id.dislike);

        // setupListener returns the view cast to whatever type it is assigned to.
        mPlayOrPause = setupListener(mView, R.id.play_or_pause);
        mPlayOrPause.setEnabled(false);
        mPlayOrPause.setAlpha(0.2f);

        mFavorite = setupListener(mView, R.id.favorite);
        mLoopModel = setupListener(mView, R.id.model);

        setupListener(mView, R.id.volume_down);
        setupListener(mView, R.id.volume_up);

        mQueue = setupListener(mView, R.id.queue);
        mWebMusic = setupListener(mView, R.id.web_music);
        mInfoLayout = setupListener(mView, R.id.info_layout);

        output_decodde = mView.findViewById(R.id.output_decodde);
        output_info = mView.findViewById(R.id.output_info);
        volume_seek = mView.findViewById(R.id.volume_seek);
        volume_icon = mView.findViewById(R.id.volume_icon);
        tv_volum = mView.findViewById(R.id.tv_volum);
        gain_info = mView.findViewById(R.id.gain_info);

        volume_seek.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mLast.setEnabled(false);
        mLast.setAlpha(0.2f);
        // Next is only dimmed, not disabled, so it can still be tapped before the first state
        // arrives.
        mNext.setAlpha(0.2f);
        mLike.setOnClickListener(this);
        mDislike.setOnClickListener(this);
        // last, next and add_to_song_list were found without setupListener, so their click
        // listeners are attached here.
        mView.findViewById(R.id.last).setOnClickListener(this);
        mView.findViewById(R.id.next).setOnClickListener(this);
        mView.findViewById(R.id.add_to_song_list).setOnClickListener(this);
        mMenu.setOnClickListener(this);
        // music is non-null only when update has already run on this instance, for example when
        // the view is rebuilt. The manager's current state is then replayed at once, and the
        // corner radius is set: square for isSonyMusic, sw_8dp otherwise.
        MusicState state = MusicManager.getInstance().getMusicState();
        if (state != null && music != null) {
            update(state);
            if (mAlbumImage instanceof RoundedImageView) {
                RoundedImageView image = (RoundedImageView) mAlbumImage;
                image.setCornerRadius(music.isSonyMusic() ? 0 : getResources().getDimension(R.dimen.sw_8dp));
                image.setOval(false);
            }
        }
    }

    /**
     * Finds a view, registers this fragment as its click listener and returns it through an
     * unchecked cast. The type at the call site must match the layout's view class, or a
     * ClassCastException is thrown at the assignment.
     */
    private <T extends View> T setupListener(View root, int viewID) {
        View view = root.findViewById(viewID);
        view.setOnClickListener(this);
        return (T) view;
    }

    /**
     * Applies one player state to the screen, in order: volume, controls and output badges inside
     * a try block; then position and buttons for the playing music; then either the input-stream
     * branch, which returns early, or the full path. The full path handles replay gain and track
     * changes and finally stores the state in mState.
     */
    public void update(MusicState state) {

        isWebMusic = false;
        // No views exist before initView has run, so the state is ignored.
        if (mAlbumImage == null) {
            return;
        }

        // The bar works in steps of mMargin: a max of 100, a current volume of 35 and a margin of
        // 5 give a 20-step bar at step 7. A zero margin throws ArithmeticException, which the
        // catch swallows, leaving the bar and the mute icon unchanged.
        MusicState.VolumeDataBean volumeData = state.getVolumeData();
        if (volumeData != null) {
            try {
                int max = volumeData.getMaxVolume();
                int currenttVolume = volumeData.getCurrenttVolume();
                mMargin = volumeData.getMMargin();
                boolean isMute = volumeData.isIsMute();
                isVolumeLock = volumeData.isIsLock();
                isDsdOut = volumeData.isDsdOut();
                String disPlay = volumeData.getDisplay();
                mVolumeLayout.setVisibility(volumeData.isVolumeEnable() ? View.VISIBLE : View.GONE);
                tv_volum.setText(disPlay);
                // Skipped while the user drags the volume bar, so the thumb does not jump back.
                if (isCanChangeProgress) {
                    volume_seek.setMax(max / mMargin);
                    volume_seek.setProgress(currenttVolume / mMargin);
                }
                volume_icon.setImageResource(isMute ? R.drawable.musicplay_volume_off : R.drawable.musicplay_volume_on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored before the try block, so the album click and initView see it even if a later step
        // throws.
        music = state.getPlayingMusic(); // 播放的音乐
        Music playingTrack = state.getPlayingTrack(); //定位的音乐
        MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = state.getZalnoRelPlayInfo();

        // Stays 0 when the play info is null, because the call below then throws and the catch
        // skips the rest of the block.
        int playTypeX = 0;

        try {

            playTypeX = zalnoRelPlayInfo.getPlayTypeX();
            boolean isCanShowSeekBar = zalnoRelPlayInfo.isIsCanShowSeekBar();
            // This local, not the field of the same name, controls the position label below.
            boolean isCanChangeProgress = zalnoRelPlayInfo.isIShowCurrentPosition();
            boolean needShowDuration = zalnoRelPlayInfo.isIShowDuration();
            boolean isCanChangePlayStatus = zalnoRelPlayInfo.isIsCanChangePlayStatus();
            // Previous is never offered for isRPStation sources, whatever the player reports.
            boolean isCanLastPlay = zalnoRelPlayInfo.isIsCanLastPlay() && !WebMusicType.isRPStation(music.getSourceType());
            boolean isCanNextPlay = zalnoRelPlayInfo.isIsCanNextPlay();
            boolean showVu = zalnoRelPlayInfo.isIShowVu();
            boolean isVuMode = zalnoRelPlayInfo.isIsVuMode();
            boolean needShowProgramIcon = zalnoRelPlayInfo.isIShowAlbumIcon();


            // Sub-type play, isRBStation sources and web-type music lock the parent's page
            // scrolling and hide its page indicator. In other cases scrolling and the indicator
            // are restored only in portrait. The parent must be a DetailsFragment.
            if (zalnoRelPlayInfo.getPlayTypeSub() > 0 || WebMusicType.isRBStation(music.getSourceType()) || music.getType() == Music.TYPE_WEB) {
                ((DetailsFragment)getParentFragment()).setIsCanSetScroll(false);
                ((DetailsFragment)getParentFragment()).mMovePoint.setVisibility(View.INVISIBLE);
            } else if (OrientationUtil.getOrientation()) {
                ((DetailsFragment)getParentFragment()).setIsCanSetScroll(true);
                ((DetailsFragment)getParentFragment()).mMovePoint.setVisibility(View.VISIBLE);
            }

            // Source type 19 hides the progress bar, the position and the duration, whatever the
            // player's flags say.
            if (music.getSourceType() == 19) {
                isCanShowSeekBar = false;
                isCanChangeProgress = false;
                needShowDuration = false;
            }

            // Everything goes to full opacity first; the lines below dim or hide whatever the
            // state does not allow.
            mPlayOrPause.setAlpha(1f);
            mNext.setAlpha(1f);
            mLast.setAlpha(1f);

            mSeekBar.setAlpha(1f);
            mSeekBar.setVisibility(isCanShowSeekBar ? View.VISIBLE : View.INVISIBLE);

            mLast.setVisibility(isCanLastPlay ? View.VISIBLE : View.INVISIBLE);
            mLast.setEnabled(isCanLastPlay);
            mLast.setAlpha(isCanLastPlay ? 1f : 0.2f);
            mNext.setVisibility(isCanNextPlay ? View.VISIBLE : View.INVISIBLE);

            mPlayOrPause.setVisibility(isCanChangePlayStatus ? View.VISIBLE : View.INVISIBLE);
            mPlayOrPause.setEnabled(isCanChangePlayStatus);
            mDuration.setVisibility(needShowDuration ? View.VISIBLE : View.INVISIBLE);

            // Live music shows the live label in place of the time row.
            mLiveTextView.setVisibility(music.isLive() ? View.VISIBLE : View.GONE);
            mTimeLayout.setVisibility(music.isLive() ? View.GONE : View.VISIBLE);

            mPosition.setVisibility(isCanChangeProgress ? View.VISIBLE : View.INVISIBLE);
            String playTypeSubtitle = zalnoRelPlayInfo.getPlayTypeSubtitle();

            MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayOutputInfoBean zalnoRelPlayOutputInfo = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo();
            boolean playing = zalnoRelPlayInfo.isPlaying();

            // Play type 4 takes its title lines from the Bluetooth input info. With no connected
            // device, the title is a no-device string and the artist is the local name. With a
            // device but no track title, the device name becomes the title. The artwork is a fixed
            // input icon.
            if (playTypeX == 4) {
                MusicState.ZalnoRelBtInInfoBean zalnoRelBtInInfo = zalnoRelPlayInfo.getZalnoRelBtInInfo();
                String btDevName = zalnoRelBtInInfo.getConnectBTName();
                if (TextUtils.isEmpty(btDevName)) {
                    mTitle.setText(R.string.no_device_connect_tip);
                    mArtist.setText(zalnoRelBtInInfo.getLocalBtName());
                    mAlbum.setText("");
                } else {
                    if (TextUtils.isEmpty(zalnoRelBtInInfo.getAudioTitle())) {
                        mTitle.setText(btDevName); // 蓝牙设备名
                        mArtist.setText(zalnoRelBtInInfo.getAudioArtist());
                        mAlbum.setText(zalnoRelBtInInfo.getAudioAlbum());
                    } else {
                        mTitle.setText(zalnoRelBtInInfo.getAudioTitle());
                        mArtist.setText(zalnoRelBtInInfo.getAudioArtist());
                        mAlbum.setText(zalnoRelBtInInfo.getAudioAlbum());
                    }
                }
                mAlbumImage.setImageResource(R.drawable.input_ic_blue);
            }

            // Output badge: types 1 and 2, and any other positive value, each have an MQA icon
            // while playing and show the PCM icon when paused. A value of 0 or below falls back to
            // the decoder name.
            int outPutMqaType = zalnoRelPlayOutputInfo.getOutPutMqaType();

            if (outPutMqaType == 1) {
                if (playing) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_mqa);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType == 2) {
                if (playing) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_sduio);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType > 0) {
                if (playing) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_ofs);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                }
            } else{
                // The image is cleared first, so an unknown or empty decoder name leaves no badge.
                // Known names are looked up in the map for the current orientation.
                String outPutDecodec = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo().getOutPutDecodec();
                Log.v("bob", "code = " + outPutDecodec);
                output_decodde.setImageBitmap(null);
                if (outPutDecodec != null && !outPutDecodec.trim().isEmpty()) {
                    int resId ;
                    if (OrientationUtil.getOrientation()) {
                        // 竖屏
                        if (ModuleFragment.mDecoderIconMap.containsKey(outPutDecodec)) {
                           resId = ModuleFragment.mDecoderIconMap.get(outPutDecodec);
                            output_decodde.setImageResource(resId);
                        }
                    } else {
                        //横屏
                        if (ModuleFragmentLand.mDecoderIconMap.containsKey(outPutDecodec)) {
                            resId = ModuleFragmentLand.mDecoderIconMap.get(outPutDecodec);
                            output_decodde.setImageResource(resId);
                        }
                    }
                }
            }

            // A positive output sample rate is shown for all music except isSonyMusic, which hides
            // the row.
            if (zalnoRelPlayOutputInfo.getOutPutSampleRate() > 0 && !music.isSonyMusic()) {
                output_info.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));
                mInfoLayout.setVisibility(View.VISIBLE);
            } else {
                output_info.setText("");
                mInfoLayout.setVisibility(View.GONE);
            }

            setPlayOrPause(playing);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same object as music above. Null means nothing is playing, so nothing below applies.
        Music playingMusic = state.getPlayingMusic();
        if (playingMusic == null) {
            return;
        }

        // The web-music button is hidden for non-web music and for web music that is not
        // isAirableMusic. For Airable web music it is left as it is, and onGetMusicInfo decides.
        if (playingMusic.getType() == Music.TYPE_WEB) {
            if (!WebMusicType.isAirableMusic(playingMusic.getSourceType())) {
                mWebMusic.setVisibility(View.GONE);
            }
        } else {
            mWebMusic.setVisibility(View.GONE);
        }

        mPosition.setText(Utils.millSecondToTime(state.getPosition()));

        // A duration of zero or less leaves the duration text blank.
        if (state.getDuration() <= 0) {
            mDuration.setText("");
        } else {
            mDuration.setText(Utils.millSecondToTime(state.getDuration()));
        }
        // The ratio of position to duration scales to the bar's max: 60 s of a 240 s track on a
        // 1000-step bar gives 250. A negative position or a zero duration puts the thumb at 0.
        if (!mSeekBarIsTouching) {
            float f = 0;
            if (state.getPosition() >= 0 && state.getDuration() > 0) {
                f = (float) state.getPosition() / state.getDuration();
            }
            mSeekBar.setProgress((int) (mSeekBar.getMax() * f));
        }


        // For web, local and CD music, the favourite button depends on the source, and adding to a
        // song list is always hidden. Any other music type shows both buttons.
        if (playingMusic.getType() == Music.TYPE_WEB || playingMusic.getType() == Music.TYPE_LOCAL || playingMusic.getType() == Music.TYPE_CD) {
            if (WebMusicType.isRBStation(playingMusic.getSourceType())) {
                mFavorite.setVisibility(View.VISIBLE);
            } else if (WebMusicType.isNeteaseCloudMusic(playingMusic.getSourceType())) {
                mFavorite.setVisibility(state.isHasFavor() ? View.VISIBLE : View.GONE);
            } else if (WebMusicType.isSoundCloudMusic(playingMusic.getSourceType())) {
                mFavorite.setVisibility(state.isHasFavor() ? View.VISIBLE : View.GONE);
            } else if (WebMusicType.isTuneinRadio(playingMusic.getSourceType())) {
                mFavorite.setVisibility(state.isHasFavor() ? View.VISIBLE : View.GONE);
            } else if (WebMusicType.isCalmRadio(playingMusic.getSourceType())) {
                int isVip = playingMusic.getCalmVip();
                mFavorite.setVisibility(isVip > 0 ? View.VISIBLE : View.GONE);
            } else if (WebMusicType.isKKBoxMusic(playingMusic.getSourceType())) {
                mFavorite.setVisibility(View.VISIBLE);
            } else if (WebMusicType.isSonyMusic(playingMusic.getSourceType())) {
                mFavorite.setVisibility(View.VISIBLE);
            } else {
                mFavorite.setVisibility(View.GONE);
            }
            mAddToSongList.setVisibility(View.GONE);
        } else {
            mFavorite.setVisibility(View.VISIBLE);
            mAddToSongList.setVisibility(View.VISIBLE);
        }
        // The more-menu appears only for sources that have a track menu in onClick:
        // isNeteaseCloudSong, isSoundCloudMusic, source type 16, isKkBoxMusic and isSonyMusic.
        mMenu.setVisibility(playingMusic.isNeteaseCloudSong() || playingMusic.isSoundCloudMusic() || playingMusic.getSourceType() == 16 || playingMusic.isKkBoxMusic() || playingMusic.isSonyMusic() ? View.VISIBLE : View.GONE);
        if (mOnlineTrackActionsListDialog != null) {
            mOnlineTrackActionsListDialog.onStateChanged(state);
        }

        // The format badges are rebuilt from the music on every state; the input-stream branch
        // replaces them again.
        setupInfo(playingMusic);


        // Computed before mState is replaced. A result above 0 refreshes the titles further down;
        // a result above 1 also resets the track-specific controls.
        int compare = MusicUtils.compare(mState, state);

        // Runs before the null check below, so the queue button is updated even without play info.
        ShowPlayQueueBean showPlayQueueBean = MusicUtils.isShowPlayQueue(true, getDevice(), zalnoRelPlayInfo, state);
        mQueue.setVisibility(showPlayQueueBean.isVis() ? View.VISIBLE : View.INVISIBLE);

        // Without play info the remaining steps cannot decide anything, so update stops and mState
        // keeps the previous snapshot.
        if (zalnoRelPlayInfo == null) {
            return;
        }

        // Play info that is not in VU mode and has a play type other than 5 is treated as an input
        // stream. Text, badges and artwork come from the play info's audio data, and the favourite
        // and song-list buttons are hidden.
        if (!zalnoRelPlayInfo.isIsVuMode() && playTypeX != 5) {
            isWebMusic = true;
            MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean audioInfoBean = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();;
            String audioTitle = audioInfoBean.getSongName();  // 播放的音乐
            String audioArtist = audioInfoBean.getArtistName();
            String audioAlbum = audioInfoBean.getAlbumName();

            mTitle.setText(audioTitle);
            mArtist.setText(audioArtist);
            mAlbum.setText(audioAlbum);


            // Channels and bits get unit suffixes, so they are never empty; the decoder and sample
            // rate are dropped by spendString when empty.
            List<String> format = spendString(audioInfoBean.getAudioDecodec(), Utils.formatSampleRate(audioInfoBean.getAudioSampleRate()), audioInfoBean.getAudioChannels() + "ch", audioInfoBean.getAudioBitsPerSample() + "bit");
            mInfo.removeAllViews();
            for (String s : format) {
                if (!TextUtils.isEmpty(s)) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_info, null, false);
                    ((TextView) inflate.findViewById(R.id.name)).setText(s);
                    mInfo.addView(inflate);
                }
            }

            //流媒体
            mAddToSongList.setVisibility(View.GONE);
            mFavorite.setVisibility(View.GONE);
            // Artwork comes from the play info's icon, resolved against the device address, with
            // the current picture kept as the placeholder. Without an icon the default album image
            // is shown.
            if (!TextUtils.isEmpty(zalnoRelPlayInfo.getIcon())) {
                Glide.with(mAlbumImage).load(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), zalnoRelPlayInfo.getIcon())).placeholder(mAlbumImage.getDrawable()).error(R.drawable.img_album_bg).into(mAlbumImage);
            } else {
                mAlbumImage.setImageResource(R.drawable.img_album_bg);
            }

                // The subtitle then replaces the song name set above as the title.
                if (mTitle != null && zalnoRelPlayInfo != null) {
                    mTitle.setText(zalnoRelPlayInfo.getPlayTypeSubtitle());
                }
                if (mAlbumImage != null && zalnoRelPlayInfo != null) {
                    String icon = zalnoRelPlayInfo.getIcon();
                    if (icon != null) {
                        // Loads only when the icon path changed since the last load. Paths
                        // starting with http load as given; others are resolved against the device
                        // first.
                        if (iconUrl == null || !iconUrl.equals(icon)) {
                            if (icon.startsWith("http")) {
                                Glide.with(mAlbumImage).load(icon).into(mAlbumImage);
                            } else {
                                String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), icon);
                                Glide.with(mAlbumImage).load(url).into(mAlbumImage);
                            }
                            iconUrl = icon;
                        }
                    }
                }


            // Returning here skips the gain, track-change and favourite steps, and leaves mState
            // unchanged, so the next compare runs against the last state stored by the full path.
            return;
        }

        // Full path: the play-mode button shows only when the state offers play modes, and seeking
        // is disabled and dimmed for isRPStation.
        mLoopModel.setVisibility(state.isHasPlayMode() ? View.VISIBLE : View.INVISIBLE);
        mSeekBar.setEnabled(!WebMusicType.isRPStation(playingMusic.getSourceType()));
        mSeekBar.setAlpha(WebMusicType.isRPStation(playingMusic.getSourceType()) ? 0.2f : 1.0f);

        // A new track id hides the gain label and cancels its timers. 200 ms later
        // gainFlagRunnable clears isLoadedGain, so the gain can be shown once for the new track.
        String replayGain = playingMusic.getReplayGain();
        long id = playingMusic.getId();
        if (mID == -1 || id != mID) {
            mID = id;
            mHandler.removeCallbacks(gainInfoRunnable);
            gain_info.setText("");
            gain_info.setVisibility(View.GONE);
            mHandler.removeCallbacks(gainFlagRunnable);
            mHandler.postDelayed(gainFlagRunnable, 200);
        }

        // On the first full update only, a paused position over 1200 ms is stored, so gain is not
        // treated as due just because the track had already progressed.
        int Mposition = state.getPosition();
        if(firstOpenDetail){
            firstOpenDetail = false;
            if(Mposition > 1200 && state.getState() == MusicState.STATE_PAUSED){
                currentGainTime = Mposition;
            }
        }
        // While playing, the stored pause position is subtracted. Paused at 30000 and then
        // resumed: 31000 counts as 1000, which is not yet due; 31300 counts as 1300, which clears
        // the offset.
        if (currentGainTime > 0 && state.getState() == MusicState.STATE_PLAYING) {
            Mposition = Mposition - currentGainTime;
            if (Mposition > 1200) {
                currentGainTime = -1;
            }
        }

        // Gain is handled once per track, after 1200 ms of play. A new non-empty value appears for
        // 5 s, and then gainInfoRunnable hides it. An empty value clears the label. Text equal to
        // the last shown value is not shown again.
        if (!isLoadedGain && Mposition > 1200 && state.getState() == MusicState.STATE_PLAYING) {
            isLoadedGain = true;
            if (!TextUtils.isEmpty(replayGain)) {
                if (mReplayGain == null || !replayGain.equals(mReplayGain)) {
                    mReplayGain = replayGain;
                    gain_info.setText(playingMusic.getReplayGain());
                    gain_info.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(gainInfoRunnable);
                    mHandler.postDelayed(gainInfoRunnable, 5000);
                }
            } else {
                mReplayGain = null;
                mHandler.removeCallbacks(gainInfoRunnable);
                gain_info.setText("");
                gain_info.setVisibility(View.GONE);
            }
        }

        // Track change: the titles come from MusicUtils. Above level 1, the like and dislike
        // buttons are hidden and reset, the artwork reloads, details are requested and the menu
        // icon is chosen for the source.
        if (compare > 0) {
            mMusic = playingMusic;
            MusicUtils.setupTitleArtist(mTitle, mArtist, mAlbum, state);
            if (compare > 1) {
                mLike.setVisibility(View.GONE);
                mDislike.setVisibility(View.GONE);
                mLike.setImageResource(R.drawable.st_like);
                mDislike.setImageResource(R.drawable.st_dislike);
                updateImage(playingMusic);

                MusicManager.getAsync().getMusicDetail(playingMusic);
                if (playingMusic.getSourceType() == 16) {
                    mMenu.setImageResource(R.drawable.st_detail_info);
                    // Source type 16's menu opens a detail screen by song id, so the menu is
                    // disabled when that id is empty or "0".
                    if (TextUtils.isEmpty(mMusic.getRpSongId()) || mMusic.getRpSongId().equals("0")) {
                        mMenu.setEnabled(false);
                        mMenu.setAlpha(0.2f);
                    } else {
                        mMenu.setEnabled(true);
                        mMenu.setAlpha(1.0f);
                    }
                } else {
                    mMenu.setImageResource(R.drawable.st_more);
                }
                // For Airable web music, the parent shows its source label and stops scrolling.
                // The presenter fetches the online entry for the track URL, and the URL is
                // recorded under "getMusic" so onForbidden can retry it.
                if (playingMusic.getType() == Music.TYPE_WEB && WebMusicType.isAirableMusic(playingMusic.getSourceType())) {
                    ((DetailsFragment)getParentFragment()).setIsCanSetScroll(false);
                    ((DetailsFragment)getParentFragment()).getSourceFrom().setVisibility(View.VISIBLE);
                    mMenu.setEnabled(true);
                    mMenu.setAlpha(1.0f);
                    if (!TextUtils.isEmpty(mMusic.getTrackUrl())) {
                        mPresenter.getMusicInfo(mMusic.getTrackUrl());
                        mRequestKeyMap.put(mMusic.getTrackUrl(), "getMusic");
                    }
                    // The behaviour JSON gates the controls. The pause flag enables play/pause. A
                    // forward skip only changes next's opacity, and a backward skip enables
                    // previous. Seeking stays enabled when the seek entry is missing or allows
                    // either direction. A null string gives a null bean from Gson, which lands in
                    // the all-enabled else branch.
                    String behaviour = mMusic.getBehaviour();
                    BehaviourBean behaviourBean = new Gson().fromJson(behaviour, BehaviourBean.class);
                    if (behaviourBean != null) {
                        BehaviourBean.SeekBean seek = behaviourBean.getSeek();
                        BehaviourBean.SkipBean skip = behaviourBean.getSkip();
                        boolean pause = behaviourBean.isPause();
                        boolean stop = behaviourBean.isStop();
                        if (pause) {
                            mPlayOrPause.setEnabled(true);
                            mPlayOrPause.setAlpha(1.0f);
                        } else {
                            mPlayOrPause.setEnabled(false);
                            mPlayOrPause.setAlpha(0.2f);
                        }
                        if (skip != null) {
                            if (skip.isForward()) {
                                mNext.setAlpha(1f);
                            } else {
                                mNext.setAlpha(0.2f);
                            }
                            if (skip.isBackward()) {
                                mLast.setEnabled(true);
                                mLast.setAlpha(1.0f);
                            } else {
                                mLast.setEnabled(false);
                                mLast.setAlpha(0.2f);
                            }
                        } else {
                            mNext.setAlpha(1f);
                            mLast.setEnabled(true);
                            mLast.setAlpha(1.0f);
                        }
                        if (seek == null || seek.isBackward() || seek.isForward()) {
                            mSeekBar.setEnabled(true);
                        } else {
                            mSeekBar.setEnabled(false);
                        }
                    } else {
                        mPlayOrPause.setEnabled(true);
                        mPlayOrPause.setAlpha(1.0f);
                        mNext.setAlpha(1f);
                        mLast.setEnabled(true);
                        mLast.setAlpha(1.0f);
                        mSeekBar.setEnabled(!WebMusicType.isRPStation(playingMusic.getSourceType()));
                        mSeekBar.setAlpha(WebMusicType.isRPStation(playingMusic.getSourceType()) ? 0.2f : 1.0f);
                    }
                } else {
                    // Any other music hides like and dislike and enables every transport control.
                    // The parent's source label and scrolling are restored, except for isRBStation
                    // sources, which keep the scroll lock set earlier.
                    mLike.setVisibility(View.GONE);
                    mDislike.setVisibility(View.GONE);
                    if (!WebMusicType.isRBStation(playingMusic.getSourceType())) {
                        ((DetailsFragment)getParentFragment()).getSourceFrom().setVisibility(View.GONE);
                        ((DetailsFragment)getParentFragment()).setIsCanSetScroll(true);
                    }

                    mPlayOrPause.setEnabled(true);
                    mPlayOrPause.setAlpha(1f);
                    mNext.setAlpha(1f);
                    mLast.setEnabled(true);
                    mLast.setAlpha(1.0f);
                    mSeekBar.setEnabled(true);
                    mSeekBar.setAlpha(1.0f);
                }
            }

        }

        // Live streams cannot seek, so the bar is reset to 0 and disabled even if a branch above
        // enabled it.
        if (playingMusic.isLive() && mSeekBar.isEnabled()) {
            mSeekBar.setProgress(0);
            mSeekBar.setEnabled(false);
        }

        // Service rules for previous and next: isNeteaseCloudMusic with play type 4 has no
        // previous. isCalmRadio and isTuneinRadio follow the music's own has-last and has-next
        // flags, and here next is really disabled, not only dimmed.
        if (playingMusic.getType() == Music.TYPE_WEB && WebMusicType.isNeteaseCloudMusic(playingMusic.getSourceType())) {
            if (playingMusic.getNeteasePlayType() == 4) {
                mLast.setEnabled(false);
                mLast.setAlpha(0.2f);
            } else {
                mLast.setEnabled(true);
                mLast.setAlpha(1.0f);
            }
        } else if (playingMusic.getType() == Music.TYPE_WEB && (WebMusicType.isCalmRadio(playingMusic.getSourceType()) || WebMusicType.isTuneinRadio(playingMusic.getSourceType()))) {
            if (playingMusic.isHasLastPlay()) {
                mLast.setEnabled(true);
                mLast.setAlpha(1.0f);
            } else {
                mLast.setEnabled(false);
                mLast.setAlpha(0.2f);
            }
            if (playingMusic.isHasNextPlay()) {
                mNext.setEnabled(true);
                mNext.setAlpha(1.0f);
            } else {
                mNext.setEnabled(false);
                mNext.setAlpha(0.2f);
            }

        }

        // The favourite icon follows the located track when there is one, otherwise the playing
        // music.
        boolean favor = false;

        if (playingTrack != null) {
            favor = playingTrack.isFavor();
        } else if (playingMusic != null) {
            favor = playingMusic.isFavor();
        }
        // LMS players turn the play-mode button into a link to their web page (see the click
        // handler) instead of showing a mode.
        if (zalnoRelPlayInfo.isLMS()) {
            mLoopModel.setVisibility(View.VISIBLE);
            mLoopModel.setImageResource(R.drawable.musicplay_icon_pinpu);
        } else {
            updateModel(state.getLoopModel());
        }

        mFavorite.setImageResource(favor ? R.drawable.st_favorited : R.drawable.st_favorite);

        // Stored last, so the compare above measured against the previous state.
        mState = state;
    }

    /**
     * Rebuilds the format badges from the music's metadata. Any exception, such as an unparsable
     * number, is caught after the row was cleared, so the row may end up empty or partly filled.
     */
    private void setupInfo(final Music music) {
        try {
            mInfo.removeAllViews();
            String extension = music.getExtension();
            if (!TextUtils.isEmpty(extension)) {
                extension = extension.toUpperCase();
            }

            if (music.isTidalMusic()) {
                // High-res isTidalMusic gets a badge of its own: extension "flac" becomes
                // "MAX·FLAC", or just "MAX" when there is no extension. The extension is then
                // cleared so it is not repeated among the plain badges.
                if (music.getAudioQuality().equals("highres")) {
                    extension = TextUtils.isEmpty(extension) ? "MAX" : "MAX·" + extension;
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_info_max, null, false);
                    ((TextView) inflate.findViewById(R.id.name)).setText(extension);
                    mInfo.addView(inflate);
                    extension = "";
                }
            } else if (music.isSonyMusic()) {
                // For isSonyMusic, the unit is stripped from each string before comparing. "96kHz"
                // gives 96, which is above 44.1, so the high-res image badge is added; "44.1kHz"
                // with "16bit" adds none.
                String sample = music.getSampleRate();
                String bit = music.getBits();
                float sampleRateNumber = 0;
                if (!TextUtils.isEmpty(sample)) {
                    sampleRateNumber = Float.parseFloat(sample.replace("kHz", "").trim());
                }
                int bitNumber = 0;
                if (!TextUtils.isEmpty(bit)) {
                    bitNumber = Integer.parseInt(bit.replace("bit", "").trim());
                }
                if (sampleRateNumber > 44.1 || bitNumber > 16) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_image_info, null, false);
                    mInfo.addView(inflate);
                }
            }
            // The plain badges come in this order: extension, sample rate, channels, bitrate,
            // bits. Empty ones are skipped.
            List<String> format = spendString(extension, Utils.formatSampleRate(music.getSampleRateNumber()), music.getChannels(), music.getBitrate(), music.getBits());
            for (String s : format) {
                if (!TextUtils.isEmpty(s)) {
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_info, null, false);
                    ((TextView) inflate.findViewById(R.id.name)).setText(s);
                    mInfo.addView(inflate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the non-empty strings in the order given: ("FLAC", "", null, "24bit") gives ["FLAC",
     * "24bit"].
     */
    private List<String> spendString(String... infos) {
        List<String> list = new ArrayList<>();
        for (String info : infos) {
            if (!TextUtils.isEmpty(info)) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * 设置 播放/暂停 的图片
     *
     * @param playing true:暂停 ;false:播放
     */
    private void setPlayOrPause(boolean playing) {
        // A playing state shows the pause icon, because a tap will then pause; otherwise the play
        // icon is shown.
        if (playing) {
            mPlayOrPause.setImageResource(R.drawable.st_pause);
        } else {
            mPlayOrPause.setImageResource(R.drawable.st_play);
        }
    }


    /**
     * 设置 播放模式 对应的图片
     *
     * @param model 模式
     */
    private void updateModel(int model) {
        // Modes 0 to 3 match the four icons, and any other value leaves the current icon. The
        // click handler cycles through these four values with modulo 4.
        switch (model) {
            case 0:
                mLoopModel.setImageResource(R.drawable.musicplay_icon_mode);
                break;
            case 1:
                mLoopModel.setImageResource(R.drawable.musicplay_icon_mode2);
                break;
            case 2:
                mLoopModel.setImageResource(R.drawable.musicplay_icon_mode3);
                break;
            case 3:
                mLoopModel.setImageResource(R.drawable.musicplay_icon_mode4);
                break;
        }
    }

    private void updateImage(Music music) {//设置专辑图片
        // The rotation is reset so new artwork starts upright even if the album animation had
        // turned it. The music field is also replaced, so the album click opens this track.
        mAlbumImage.setRotation(0f);//0°
        this.music = music;
        if (music == null) {
            mAlbumImage.setImageResource(R.drawable.img_album_bg);
            return;
        }

        // Without an album-art URL, the image loader finds art for the music. If that fails, web
        // music gets one more try after 2 s. Returning false from the listener lets Glide still
        // apply the error image.
        if (TextUtils.isEmpty(music.getAlbumArt())) {
            MusicImageLoader.create(this)
                    .music(music).loadAlbum()
                    .placeholder(R.drawable.img_album_bg)
                    .error(R.drawable.img_album_bg)
                    .transform(new GlideRoundTransform(music.isSonyMusic() ? 0 : 5))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (music.getType() == Music.TYPE_WEB) {

                                            MusicImageLoader.create(RotateFragment.this)
                                                    .music(music).loadAlbum()
                                                    .placeholder(R.drawable.img_album_bg)
                                                    .error(R.drawable.img_album_bg)
                                                    .transform(new GlideRoundTransform(music.isSonyMusic() ? 0 : 5))
                                                    .into(mAlbumImage);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }, 2000);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mAlbumImage);
        } else {
            // A direct art URL loads straight through Glide. isSonyMusic art is square (radius 0);
            // other art gets radius 5.
            Glide.with(mAlbumImage)
                    .load(music.getAlbumArt())
                    .placeholder(R.drawable.img_album_bg)
                    .error(R.drawable.img_album_bg)
                    .transform(new GlideRoundTransform(music.isSonyMusic() ? 0 : 5))
                    .into(mAlbumImage);
        }
    }

    /**
     * Seeks are sent only on release, not while dragging.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pauses the state-driven thumb updates in update.
        mSeekBarIsTouching = true;
    }

    /**
     * Maps the thumb position to milliseconds: progress 50 of 100 on a 240000 ms track seeks to
     * 120000. A duration of zero or less sends nothing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mSeekBarIsTouching = false;
        if (isNoMusic()) {
            return;
        }
        int duration = mState.getDuration();
        if (duration > 0) {
            int msec = (int) (duration * ((float) seekBar.getProgress() / seekBar.getMax()));
            MusicManager.getAsync().seek(msec);
        }
    }


    /**
     * Shows a toast and returns true when the stored state has no playing music; callers stop when
     * it returns true.
     */
    private boolean isNoMusic() {
        if (mState.getPlayingMusic() == null) {
            toast(R.string.music_no_play);
            return true;
        }
        return false;
    }

    /**
     * Volume-bar listener. Each user move schedules a device volume 50 ms later and replaces any
     * send still pending, so a fast drag sends mostly the final value. Steps convert back through
     * mMargin: step 8 with a margin of 5 sends 40.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int current, boolean fromUser) {
            if (fromUser) {
                if (mVolumeRunnable != null) {
                    mHandler.removeCallbacks(mVolumeRunnable);
                }
                mVolumeRunnable = new VolumeRunnable(current * mMargin);
                mHandler.postDelayed(mVolumeRunnable, 50);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // A locked volume or DSD output only produces a toast; the drag itself still goes
            // ahead.
            if (isVolumeLock) {
                toast(R.string.dmp_volmy_not_lock);
            } else if (isDsdOut) {
                toast(R.string.dmp_volmy_not_dsd);
            }
            isCanChangeProgress = false;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isCanChangeProgress = true;
        }
    };

    /**
     * Cancels a pending hide of the gain label when the fragment detaches.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mHandler.removeCallbacks(gainInfoRunnable);
    }

    /**
     * Hides the gain label 5 s after it is shown.
     */
    Runnable gainInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (gain_info != null) {
                gain_info.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Re-arms the gain display for a new track; it is posted 200 ms after the track id changes.
     */
    Runnable gainFlagRunnable = new Runnable() {
        @Override
        public void run() {
            isLoadedGain = false;
        }
    };

    /**
     * Starts from the current angle, so a resumed spin continues from where it stopped. One full
     * turn takes 50 s (7.2 degrees per second), at constant speed, repeated without end.
     */
    public void startAlbumAnim() {
        float rotation = mAlbumImage.getRotation();
        mAlbumAnimation = AnimationHelper.create(mAlbumImage).ofFloat("rotation", rotation, rotation + 360).setRepeatCount(ObjectAnimator.INFINITE)
                .setInterpolator(new LinearInterpolator())
                .setDuration(50000)
                .setAutoCancel(true)
                .start();
    }

    /**
     * cancel leaves the rotation at its current angle, so the next start continues from there. The
     * field is then nulled, so a second stop does nothing.
     */
    public void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    /**
     * Dispatches taps from every view registered with this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In HomeActivity, closing does nothing.
            case R.id.close:
                if (requireActivity() instanceof MusicActivity) {
                    (( MusicActivity)requireActivity()).goneDetails();
                } else if (requireActivity() instanceof MusicPlayingActivity) {
                    (( MusicPlayingActivity)requireActivity()).goneDetails();
                } else if (requireActivity() instanceof HomeActivity) {
                }
                break;
            case R.id.play_or_pause:
                MusicManager.getAsync().playOrPause();
                break;
            case R.id.last:
                MusicManager.getAsync().last();
                break;
            case R.id.next:
                // When the playing music carries an info message whose id contains "skip-limit",
                // its description is shown and no skip is sent.
                Music.MessageBean amazonMusicMsg = null;
                if (mState.getPlayingMusic() != null) {
                    amazonMusicMsg = mState.getPlayingMusic().getAmazonMusicMsg();
                }
                if (amazonMusicMsg != null) {
                    if (amazonMusicMsg.getIdX().contains("skip-limit") && amazonMusicMsg.getType().equals("info")) {
                        ToastUtil.showToast(getContext(), amazonMusicMsg.getDescription());
                        return;
                    }
                }
                MusicManager.getAsync().next();
                break;
            case R.id.favorite:
                favorite();
                break;
            case R.id.queue:
                new PlayQueueDialog(requireActivity(), getDevice(),RotateFragment.this).show();
                break;
            case R.id.model:
                // LMS players open the LMS web page instead. Otherwise the mode advances
                // 0→1→2→3→0, so from 3 it sends (3+1)%4 = 0. The success toast does not wait for
                // the device.
                MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = mState.getZalnoRelPlayInfo();
                if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isLMS()) {
                    Intent intent = new Intent(mContext, LMSNetActivity.class);
                    intent.putExtra("url", zalnoRelPlayInfo.getLmsWebUrl());
                    startActivity(intent);
                    return;
                }
                MusicManager.getAsync().setLoopModel((mState.getLoopModel() + 1) % 4);
                toast(R.string.operate_success);
                break;
            case R.id.volume_down:
                // A fresh ControlPresenter per tap sends a key event to the device; the volume bar
                // is not changed here.
                ControlPresenter presenter = new ControlPresenter(getDevice());
                presenter.controlKey("VolumeDown");
                break;
            case R.id.volume_up:
                ControlPresenter presenterUp = new ControlPresenter(getDevice());
                presenterUp.controlKey("VolumeUp");
                break;
            case R.id.add_to_song_list:
                if (isNoMusic()) {
                    return;
                }
                // mMusic, set on the last track change, decides whether to reject web music, but
                // the dialog gets the playing music from mState.
                if (mMusic.getType() == Music.TYPE_WEB) {
                    toast(R.string.msg_favor_temp_music);
                    return;
                }
                new AddToSongListDialog(this, mState.getPlayingMusic()).show();
                break;
            case R.id.more:
                // Song details are fetched synchronously on a pool thread, and the dialog is then
                // built on the UI thread; a null result shows nothing.
                if (mMusic != null && mMusic.isNeteaseCloudSong()) {
                    ThreadPoolFactory.getInstance().getThreadPool().execute(() -> {
                        MusicInfo musicInfo = NeteaseApi.getInstance(getActivity()).getSongApiModel().fetchMusicInfoDetailSync(mMusic.getNeteaseSongId());
                        if (musicInfo != null) {
                            requireActivity().runOnUiThread(() -> {
                                NeteaseMusicDialog neteaseMusicDialog = new NeteaseMusicDialog(getContext(), getDevice(), musicInfo, true);
                                neteaseMusicDialog.setFragmentListener(fragment -> showFragment(fragment));
                                neteaseMusicDialog.show();
                            });
                        }
                    });
                } else if (mMusic != null && mMusic.isSoundCloudMusic()) {
                    new SoundTrackMenuDialog2(getActivity())
                            .setTrackId(mMusic.getSoundCloudMusicId())
                            .setFragmentListener(RotateFragment.this::showFragment)
                            .show();
                } else if (mMusic != null && mMusic.getSourceType() == 16) {
                    // Opens the portrait or landscape detail activity; SINGLE_TOP reuses one that
                    // is already on top.
                    Intent intent = new Intent(getContext(), OrientationUtil.getOrientation() ? RPMusicDetailDialogActivity.class : RPMusicDetailDialogLandActivity.class);
                    intent.putExtra("songId", mMusic.getRpSongId());
                    intent.putExtra("songName", mMusic.getTitle());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if(mMusic != null && mMusic.isKkBoxMusic()) {//Kkbox
                    new KKBoxTrackMenuDialog(getActivity())
                            .setTrackId(mMusic.getKkBoxMusicId())
                            .setFragmentListener(RotateFragment.this::showFragment)
                            .show();
                } else if(mMusic != null && mMusic.isSonyMusic()) {//Sony
                    new SonyTrackMenuDialog(getActivity())
                            .setMusicInfo(mMusic)
                            .show();
                }
                break;
            case R.id.web_music:
                // Needs both a track URL and the online entry from onGetMusicInfo. A new entry
                // copies the id, actions, description, artist and album, and the dialog also gets
                // the entry's title and its best image for size 500.
                if (!TextUtils.isEmpty(mMusic.getTrackUrl()) && mOnlineContextBean != null) {
                    OnlineRootBean.ContentBean.EntriesBean entriesBean = new OnlineRootBean.ContentBean.EntriesBean();
                    entriesBean.setId(mOnlineContextBean.getId());
                    entriesBean.setActionsBean(mOnlineContextBean.getActionsBean());
                    entriesBean.setDescription(mOnlineContextBean.getDescription());
                    entriesBean.setArtist(mOnlineContextBean.getArtist());
                    entriesBean.setAlbum(mOnlineContextBean.getAlbum());
                    mOnlineTrackActionsListDialog = new OnlineTrackActionsListDialog(getContext(), getDevice(), mOnlineContextBean.getTitle(), OnlineUtils.findBestImage(mOnlineContextBean.getImages(), 500, true), entriesBean, true, new OnlineTrackActionsListDialog.OnSelectListener() {
                        @Override
                        public void onSelected(String url, int onlineMoreBeanType) {
                            // Type 0 triggers an online button URL and records it for retry, type
                            // 1 opens an artist page, and any other type opens an album page.
                            // Portrait uses activities; landscape adds fragments through
                            // showFragment.
                            if (onlineMoreBeanType == 0) {
                                mPresenter.clickButton(url);
                                mRequestKeyMap.put(url, "clickButton");
                            } else if (onlineMoreBeanType == 1) {
                                if (OrientationUtil.getOrientation()) {
                                    Intent artistIntent = new Intent(mContext, OnlineArtistActivity.class);
                                    artistIntent.putExtra("url", url);
                                    startActivity(artistIntent);
                                } else {
                                    OnlineArtistFragment artistFragment = OnlineArtistFragment.newInstance(url, "");
                                    showFragment(artistFragment);
                                }
                            } else {
                                if (OrientationUtil.getOrientation()) {
                                    Intent intent = new Intent(mContext, OnlineAlbumActivity.class);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                } else {
                                    OnlineAlbumFragment artistFragment = OnlineAlbumFragment.startOnlineAlbumFragment(url, "");
                                    showFragment(artistFragment);
                                }
                            }

                        }

                        @Override
                        public void onEdit(String content) {

                        }
                    });
                    mOnlineTrackActionsListDialog.setPadListener(RotateFragment.this::showFragment);
                    mOnlineTrackActionsListDialog.show();
                }
                break;
            case R.id.like:
                // The URL is the tag that onGetMusicInfo or onClickButton set for the current like
                // status; it is recorded for retry.
                String mOnlinelikeUrl = (String) v.getTag();
                mPresenter.clickButton(mOnlinelikeUrl);
                mRequestKeyMap.put(mOnlinelikeUrl, "clickButton");
                break;
            case R.id.dislike:
                // needNext makes a dislike also skip the track before its URL is sent.
                if (needNext) {
                    MusicManager.getAsync().next();
                }
                String mOnlineDislikeUrl = (String) v.getTag();
                mPresenter.clickButton(mOnlineDislikeUrl);
                mRequestKeyMap.put(mOnlineDislikeUrl, "clickButton");
                break;
        }
    }

    /**
     * Toggles the favourite flag of the located track, falling back to the playing music. Web
     * music and four listed numeric types go through per-service requests or dialogs; every other
     * type goes to MusicManager. Each request sends the inverted current flag, which String.format
     * writes as "true" or "false".
     */
    private void favorite() {
        if (isNoMusic()) {
            return;
        }
        Music playingTrack = mState.getPlayingTrack();
        if (playingTrack == null) {
            playingTrack = mState.getPlayingMusic();
        }

        if (playingTrack.getType() == 4369
                || playingTrack.getType() == 4354
                || playingTrack.getType() == 4625
                || playingTrack.getType() == 4610
                || playingTrack.getType() == Music.TYPE_WEB) {
            if (WebMusicType.isRBStation(playingTrack.getSourceType())) {
                ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.show();
                // A progress dialog blocks the screen. On success, the returned station is posted
                // on the default EventBus, and the dialog closes on success or error.
                OkGo.<String>get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/favorRBStation?id=%s&favor=%s", playingTrack.getStationId(), !playingTrack.isFavor()))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        FavorBean favorBean = new Gson().fromJson(s, FavorBean.class);
                        RBHomeListDetailBean.DataRadioStation dataRadioStation = favorBean.getDataRadioStation();
                        if (dataRadioStation != null) {
                            EventBus.getDefault().post(dataRadioStation);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                    }
                });
                return;
            } else if (WebMusicType.isNeteaseCloudMusic(playingTrack.getSourceType())) {
                // Neither callback changes the screen.
                OkGo.<String>get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/favorNeteaseCloudSong?neteaseSongId=%s&favor=%s", playingTrack.getNeteaseSongId(), !playingTrack.isFavor()))).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
                return;
            } else if (WebMusicType.isSoundCloudMusic(playingTrack.getSourceType())) {
                // The small spinner shows from onBefore until success or error.
                OkGo.<String>get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/favorMusicServiceMusic?tag=soundcloud&songId=%s&favor=%s", playingTrack.getSoundCloudMusicId(), !playingTrack.isFavor()))).execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        pbLoad.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        pbLoad.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        pbLoad.setVisibility(View.GONE);
                    }
                });
                return;
            } else if (WebMusicType.isCalmRadio(playingTrack.getSourceType())) {
                // The spinner is shown before the call and hidden on any response, including error
                // status codes, or on failure.
                pbLoad.setVisibility(View.VISIBLE);
                CalmRadioApi.getInstance(getContext()).favorMusicServiceMusic(playingTrack.getCalmRadioChannelId(), !playingTrack.isFavor()).enqueue(new retrofit2.Callback<CalmRadioBaseBean>() {
                    @Override
                    public void onResponse(retrofit2.Call<CalmRadioBaseBean> call, retrofit2.Response<CalmRadioBaseBean> response) {
                        pbLoad.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(retrofit2.Call<CalmRadioBaseBean> call, Throwable t) {
                        pbLoad.setVisibility(View.GONE);
                    }
                });
            } else if (WebMusicType.isKKBoxMusic(playingTrack.getSourceType())) {
                pbLoad.setVisibility(View.VISIBLE);
                KKBoxDeviceApi.getInstance(getContext()).favorMusicServiceMusic(playingTrack.getKkBoxMusicId(), !playingTrack.isFavor()).enqueue(new retrofit2.Callback<BoxDeviceBase>() {
                    @Override
                    public void onResponse(retrofit2.Call<BoxDeviceBase> call, retrofit2.Response<BoxDeviceBase> response) {
                        pbLoad.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(retrofit2.Call<BoxDeviceBase> call, Throwable t) {
                        pbLoad.setVisibility(View.GONE);
                    }
                });
            } else if (WebMusicType.isSonyMusic(playingTrack.getSourceType())) {
                // Stops when the login check returns false. On success the response body is parsed
                // into a SonyDeviceBase and the spinner is hidden.
                if (!CheckGradeUtil.isLoginAndDialog(getContext())) {
                    return;
                }
                pbLoad.setVisibility(View.VISIBLE);
                SonyDeviceApi.getInstance(getContext()).sonyFavoriteItemOrCancelSync(playingTrack.getSonyMusicId(), !playingTrack.isFavor(), new AbsCallback<SonyDeviceBase>() {

                    @Override
                    public SonyDeviceBase convertSuccess(Response response) throws Exception {
                        String json = response.body().string();
                        SonyDeviceBase sonyDeviceBase = new Gson().fromJson(json, SonyDeviceBase.class);
                        return sonyDeviceBase;
                    }

                    @Override
                    public void onSuccess(SonyDeviceBase sonyDeviceBase, Call call, Response response) {
                        pbLoad.setVisibility(View.GONE);
                    }
                });
            } else if (WebMusicType.isTuneinRadio(playingTrack.getSourceType())) {
                try {
                    // The track's FollowDTO is converted to the dialog's FollowDTO class by
                    // serialising it with Gson and parsing it again. The URL picked in the dialog
                    // is URL-encoded into the follow request.
                    String tuneinGuideId = playingTrack.getTuneinGuideId();
                    FollowDTO tuneinFollow = playingTrack.getTuneinFollow();
                    if (tuneinFollow != null) {

                        Gson gsonSource = new Gson();
                        String json = gsonSource.toJson(tuneinFollow);
                        com.zalnorel.tuneinapi.bean.FollowDTO followDTO = new Gson().fromJson(json, com.zalnorel.tuneinapi.bean.FollowDTO.class);
                        if (followDTO != null) {
                            new TuneinFollowMenuDialog(getActivity(), followDTO, new TuneinFollowMenuDialog.OnTuneinFollowMenuListener() {
                                @Override
                                public void onFollowMenuItemUrlClick(String url) {
                                    try {
                                        OkGo.<String>get(com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/favorMusicServiceMusic?tag=%s&songId=%s&followUrl=%s",  "tuneInradio", tuneinGuideId,URLEncoder.encode(url,"UTF-8")))).execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // Other web sources have no favourite request and only get a toast.
                toast(R.string.msg_favor_temp_music);
                return;
            }
        }
        // The toast does not wait for the manager's result.
        MusicManager.getAsync().favor(playingTrack, !playingTrack.isFavor());
        toast(R.string.operate_success);
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean entriesBean) {
        // Presenter callback after a button URL was triggered. Its message is shown first; an id
        // containing "playlist-selection" opens a playlist picker, and an id containing "amazon"
        // refreshes the like buttons.
        showMessage(entriesBean.getMessage());
        if (entriesBean.getId().contains("playlist-selection")) {
            List<OnlineAlbumButtonBean.FieldsBean> fields = entriesBean.getFields();
            new OnlineAddToSongListDialog(getContext(), fields, new OnlineAddToSongListDialog.OnSelectListener() {
                @Override
                public void onEdit(String title) {
                    // A new playlist title is URL-encoded into the query, and picking an existing
                    // playlist appends its id; both requests are recorded for retry.
                    String url = entriesBean.getUrl() + "?title=" + Uri.encode(title);
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }

                @Override
                public void onSelected(String playid) {
                    String url = entriesBean.getUrl() + "?playlist=" + playid;
                    mPresenter.clickButton(url);
                    mRequestKeyMap.put(url, "clickButton");
                }
            }).show();
        } else if (entriesBean.getId().contains("amazon")) {
            OnlineAlbumButtonBean.ContextBean context = entriesBean.getContext();
            if (context != null) {
                ActionsBean actions = context.getActions();
                if (actions != null) {
                    ActionsBean.LikeBean like = actions.getLike();
                    if (like != null) {
                        // Each tag holds the URL the next tap should call. When liked, like undoes
                        // (neutral) and dislike dislikes. When disliked, like likes and dislike
                        // undoes. With an unknown status, the tags get positive and negative.
                        if (like.isStatus() != null) {
                            boolean isLike = (boolean) like.isStatus();
                            mLike.setImageResource(isLike ? R.drawable.st_like_select : R.drawable.st_like);
                            mDislike.setImageResource(!isLike ? R.drawable.st_dislike_select : R.drawable.st_dislike);
                            if (isLike) {
                                mLike.setTag(like.getActions().getNeutral().getUrl());
                                mDislike.setTag(like.getActions().getNegative().getUrl());
                            } else {
                                mLike.setTag(like.getActions().getPositive().getUrl());
                                mDislike.setTag(like.getActions().getNeutral().getUrl());
                            }
                        } else {
                            mLike.setImageResource(R.drawable.st_like);
                            mDislike.setImageResource(R.drawable.st_dislike);
                            mLike.setTag(like.getActions().getPositive().getUrl());
                            mDislike.setTag(like.getActions().getNegative().getUrl());
                        }
                        mLike.setVisibility(View.VISIBLE);
                        mDislike.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean onlineAllBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean entriesBean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int serviceType, OnlineRootBean homeDirectoryListBean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineDirectoryListBean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean moreBean) {

    }

    @Override
    public void onLogin(TidalLoginBean tidalAccountBean) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalAccountBean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {
        // The entry is stored even when null, so the web-music button works only after a non-null
        // entry arrives. Ids containing "amazon" set the like buttons and hide web-music; other
        // entries show it.
        mOnlineContextBean = entriesBean;
        if (entriesBean == null) {
            return;
        } else if (entriesBean.getId().contains("amazon")) {
            // needNext starts true and then follows likeStatus when that is known. So when the
            // track is liked or its status is unknown, dislike also skips. When it is disliked,
            // the dislike tag only undoes and does not skip.
            needNext = true;
            ActionsBean actionsBean = entriesBean.getActionsBean();
            if (actionsBean != null) {
                ActionsBean.LikeBean like = actionsBean.getLike();
                if (like != null) {
                    if (like.isStatus() != null) {
                        boolean isLike = (boolean) like.isStatus();
                        likeStatus = isLike;
                        mLike.setImageResource(isLike ? R.drawable.st_like_select : R.drawable.st_like);
                        mDislike.setImageResource(!likeStatus ? R.drawable.st_dislike_select : R.drawable.st_dislike);
                        if (likeStatus) {
                            needNext = true;
                        } else {
                            needNext = false;
                        }
                        if (isLike) {
                            mLike.setTag(like.getActions().getNeutral().getUrl());
                            mDislike.setTag(like.getActions().getNegative().getUrl());
                        } else {
                            mLike.setTag(like.getActions().getPositive().getUrl());
                            mDislike.setTag(like.getActions().getNeutral().getUrl());
                        }
                    } else {
                        mLike.setImageResource(R.drawable.st_like);
                        mDislike.setImageResource(R.drawable.st_dislike);
                        mLike.setTag(like.getActions().getPositive().getUrl());
                        mDislike.setTag(like.getActions().getNegative().getUrl());
                    }
                    mLike.setVisibility(View.VISIBLE);
                    mDislike.setVisibility(View.VISIBLE);
                }
            }

            mWebMusic.setVisibility(View.GONE);
        } else {
            mWebMusic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forbidden responses since the last resume; it caps the retries.
     */
    private long errorCount;

    @Override
    public void onResume() {
        super.onResume();
        errorCount = 0;


    }

    /**
     * Retries a forbidden request 200 ms later, using the method name recorded for its URL in
     * mRequestKeyMap; URLs with no record are not retried. The counter is incremented first, so
     * the first ten are retried and later ones are dropped until onResume resets it.
     */
    @Override
    public void onForbidden(long code, String message, String url) {
        super.onForbidden(code, message, url);
        String mothod = mRequestKeyMap.get(url);
        if (++errorCount > 10) return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mothod)) {
                } else {
                    switch (mothod) {
                        case "getHomeDirectoryContent":
                            // The home directory is retried with service type 0.
                            mPresenter.getHomeDirectoryContent(0, url);
                            break;
                        case "clickButton":
                            mPresenter.clickButton(url);
                            break;
                        case "getMusic":
                            mPresenter.getMusicInfo(url);
                            break;
                    }
                }
            }
        }, 200);
    }

    //音量改变
    class VolumeRunnable implements Runnable {

        int volume;

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
            // Sends the absolute device volume captured when this task was created.
            MusicManager.getAsync().setDevicesVolume(volume);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rotate;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String tip) {

    }

    @Override
    protected void remove() {
        // After the base removal, hides the inner container that MusicPlayingActivity uses for
        // pages opened from here.
        super.remove();
        if (requireActivity() instanceof MusicPlayingActivity) {
            ((MusicPlayingActivity)requireActivity()).findViewById(R.id.fragment_container_inside).setVisibility(View.GONE);
        }
    }

    /**
     * Opens a child page over the details. Fragments of OnlineBaseFragment type get the activity's
     * fragment manager for their own navigation. The page is added to fragment_container_inner
     * through the manager that holds the parent fragment. commitNow runs synchronously, so the
     * fragment is attached before its container is made visible.
     */
    private void showFragment(Fragment fragment) {
        if (fragment instanceof OnlineBaseFragment) {
            ((OnlineBaseFragment)fragment).setFragmentManager(requireActivity().getSupportFragmentManager());
        }
        getParentFragment().getParentFragmentManager().beginTransaction().add(R.id.fragment_container_inner, fragment)
                .commitNow();
        requireActivity().findViewById(R.id.fragment_container_inside).setVisibility(View.VISIBLE);
    }
}
