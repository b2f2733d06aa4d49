/*
 * Shows a compact now-playing bar for the connected device and keeps it in step with each
 * MusicState. onResume resets MusicManager with the current device and attaches the fragment, and
 * onStateChanged then takes each state. That method works on a pool thread: when no music is
 * playing it asks the device for video status, and a live video switches the bar to video mode,
 * where setPoster fetches a poster. Otherwise it posts UI updates for buttons, titles, album art,
 * loop mode, progress and the rotating cover. Clicks send asynchronous commands through
 * MusicManager or open dialogs and activities; mState, currentPlayTypeX, posterPath and
 * mAlbumAnimation carry state between updates.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.MusicState.ZalnoRelBtInInfoBean;
import com.zalnorel.mylibrary.musicbean.MusicState.ZalnoRelPlayInfoBean;
import com.zalnorel.mylibrary.musicbean.WebMusicType;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.tool.Utils;
import com.google.gson.Gson;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.main.HomeActivity;
import com.selnolia.control.phone.client.main.HomeLandActivity;
import com.selnolia.control.phone.module.apps.view.CircleProgressView;
import com.selnolia.control.phone.module.music.activity.LMSNetActivity;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.activity.MusicPlayingActivity;
import com.selnolia.control.phone.module.music.activity.MusicPlayingLandActivity;
import com.selnolia.control.phone.module.music.bean.ShowPlayQueueBean;
import com.selnolia.control.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.phone.module.music.utils.AlbumBgdTransformation;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.ThreadPoolFactory;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.net.URLEncoder;

import org.garrotec.tool.anim.AnimationHelper;

public class PlaybackFragment extends OnlineBaseFragment implements View.OnClickListener {

    /**
     * Gets the album art through AlbumBgdTransformation, but only when
     * OrientationUtil.getOrientation() is true; otherwise the host activity sets its own
     * background.
     */
    private ImageView background;
    private TextView mTitle;
    private TextView mArtist;
    private ImageView mControlAlbum;
    private ImageView mPlayOrPause, mNext, mQueue, mRoundQueue;
    private ImageView mLoopModel;
    private ObjectAnimator mAlbumAnimation;
    private CircleProgressView progress;
    private int backgroundId = -1;
    /**
     * Last state whose album art was applied. It is replaced only when the generic music branch
     * sees a changed track or play type, and onClick reads it for next and loop-mode handling.
     */
    private MusicState mState;
    /**
     * Starts at -1, so the first generic update with any other play type reloads the art. It is
     * reassigned at the end of every successful update, so each comparison is against the previous
     * update's value.
     */
    private int currentPlayTypeX = -1;
    private String backgroundUrl;
    private ImageView cd_view;
    /**
     * Path of the last video whose poster was requested. It starts empty, so the first real path
     * always triggers a fetch, and repeats of the same path are skipped.
     */
    private String posterPath="";

    @Override
    public void initView() {
        // All lookups share one try, so if an id is missing from the layout the exception is
        // printed and every lookup after it is skipped.
        try {
            background = mView.findViewById(R.id.background);
            mTitle = mView.findViewById(R.id.title);
            mArtist = mView.findViewById(R.id.artist);
            progress = mView.findViewById(R.id.progress);
            cd_view = mView.findViewById(R.id.cd_view);
            // Selecting the title lets a marquee ellipsis scroll, if the layout sets one.
            mTitle.setSelected(true);
            mControlAlbum = mView.findViewById(R.id.music_control_album);
            mControlAlbum.setRotation(0);
            mPlayOrPause = mView.findViewById(R.id.play_or_pause);
            mLoopModel = mView.findViewById(R.id.model);
            mLoopModel.setOnClickListener(this);
            mNext = mView.findViewById(R.id.next);
            mNext.setOnClickListener(this);
            mPlayOrPause.setOnClickListener(this);
            // The previous-track button is optional in this layout, so it is looked up and wired
            // only when present.
            if (mView.findViewById(R.id.last) != null) {
                mView.findViewById(R.id.last).setOnClickListener(this);
            }
            mView.findViewById(R.id.next).setOnClickListener(this);
            mQueue = mView.findViewById(R.id.play_queue);
            mRoundQueue = mView.findViewById(R.id.round_play_queue);
            mQueue.setOnClickListener(this);
            mRoundQueue.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playback_p;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and the matching detach is in onDestroy rather than onPause.
        MusicManager.reset(getDevice());
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
        // Cancels the infinitely repeating cover animator and drops the reference, so a later
        // start would build a fresh one.
        stopAlbumAnim();
    }

    @MusicView
    public void onStateChanged(final MusicState state) {
        // Storing the state in the manager first lets the loop-mode click fall back to it before
        // mState is set.
        MusicManager.getInstance().setMusicState(state);

        // The video-status query below returns its response directly, so the whole update runs on
        // a pool thread, and each view change is posted back through a view's post queue.
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final ZalnoRelPlayInfoBean zalnoRelPlayInfo = state.getZalnoRelPlayInfo();
                // The device is asked about video only when there is no play info or it reports
                // not playing; a playing track never triggers the query.
                if (zalnoRelPlayInfo == null || !zalnoRelPlayInfo.isPlaying()) {
                    VideoStatus status = Utils.build(getDevice(), "/SelnoliaVideoPlay/getPlayStatus").getRespose().toObject(VideoStatus.class);
                    if (status != null && status.getVideo() != null ) {
                        // Video mode hides every transport and queue control and fills the bar
                        // from the video's title, audio info and poster.
                        mTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                mPlayOrPause.setVisibility(View.GONE);
                                mNext.setVisibility(View.GONE);
                                mQueue.setVisibility(View.GONE);
                                Log.d(TAG, "run: mQueue GONE");
                                mRoundQueue.setVisibility(View.GONE);
                                mTitle.setText(status.getVideo().getTitle());
                                mArtist.setText(status.getVideo().getAudioInfo());
                                setPoster(status.getVideo().getPath());
                                // In video mode a tap on the bar opens the video activity, loaded
                                // by class name; if that class cannot be found the error is only
                                // printed.
                                mView.setOnClickListener(v -> {
                                    try {
                                        mContext.startActivity(new Intent(mContext, Class.forName("com.selnolia.control.phone.module.video.activity.Video2Activity")));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                });
                                if (requireActivity() instanceof HomeActivity) {
                                    ((HomeActivity) requireActivity()).isVideo(true);
                                }
                            }
                        });

                        // Returning here skips every music update below, including the
                        // isVideo(false) call, so the bar stays in video mode until a later state
                        // takes the music path.
                        return;
                    }

                }
                // getActivity() can be null once the fragment is detached; instanceof is then
                // false and nothing is called.
                Object activity = getActivity();
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).isVideo(false);
                }
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: mQueue VISIBLE 1");
                        // A tap opens the detail player for the current orientation and passes the
                        // bar's screen position and size as fromX, fromY, fromWidth and
                        // fromHeight. SINGLE_TOP reuses that activity if it is already on top.
                        mView.setOnClickListener(v -> {
                            int[] l = new int[2];
                            v.getLocationOnScreen(l);
                            mView.getLocationOnScreen(l);
                            int x = l[0];
                            int y = l[1];
                            int w = v.getWidth();
                            int h = v.getHeight();
                            Intent intent = new Intent(getContext(), OrientationUtil.getOrientation() ? MusicPlayingActivity.class : MusicPlayingLandActivity.class)
                                    .putExtra("SHOW_DETAIL", true);
                            intent.putExtra("fromX", x);
                            intent.putExtra("fromY", y);
                            intent.putExtra("fromWidth", w);
                            intent.putExtra("fromHeight", h);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            getContext().startActivity(intent);
                        });
                    }
                });
                // Posted to the same view queue after the click-listener runnable, so it runs
                // after it. Any exception in it is printed, and the rest of that update is
                // dropped.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Music music = state.getPlayingMusic();
                            // With no play info the play type counts as 0, so the non-VU branch
                            // below is skipped and the generic music branch runs.
                            final int playTypeX;
                            if (zalnoRelPlayInfo != null) {
                                playTypeX = zalnoRelPlayInfo.getPlayTypeX();
                                boolean isCanShowSeekBar = zalnoRelPlayInfo.isIsCanShowSeekBar();
                                boolean isCanChangePlayStatus = zalnoRelPlayInfo.isIsCanChangePlayStatus();
                                boolean isCanNextPlay = zalnoRelPlayInfo.isIsCanNextPlay();
                                // The previous button is also hidden for sources that
                                // WebMusicType.isRPStation matches, even when the device allows
                                // going back.
                                boolean isCanLastPlay = zalnoRelPlayInfo.isIsCanLastPlay() && (music == null || !WebMusicType.isRPStation(music.getSourceType()));
                                progress.setVisibility(isCanShowSeekBar ? View.VISIBLE : View.INVISIBLE);
                                mNext.setVisibility(isCanNextPlay ? View.VISIBLE : View.INVISIBLE);
                                if (mView.findViewById(R.id.last) != null) {
                                    mView.findViewById(R.id.last).setVisibility(isCanLastPlay ? View.VISIBLE : View.INVISIBLE);
                                    mView.findViewById(R.id.last).setAlpha(isCanLastPlay ? 1f : 0.2f);
                                }
                                mPlayOrPause.setVisibility(isCanChangePlayStatus ? View.VISIBLE : View.INVISIBLE);
                            } else {
                                playTypeX = 0;
                            }
                            if (zalnoRelPlayInfo != null) {
                                // MusicUtils.isShowPlayQueue decides whether a queue button shows
                                // and whether it is the round one. When
                                // OrientationUtil.getOrientation() is false only the square button
                                // is used.
                                ShowPlayQueueBean showPlayQueueBean = MusicUtils.isShowPlayQueue(getDevice(), zalnoRelPlayInfo, state);
                                if (OrientationUtil.getOrientation()) {
                                    if (mQueue != null) {
                                        Log.d(TAG, "run: mQueue isVis" + (showPlayQueueBean.isVis() && !showPlayQueueBean.isRound()));
                                        mQueue.setVisibility(showPlayQueueBean.isVis() && !showPlayQueueBean.isRound() ? View.VISIBLE : View.GONE);
                                        mRoundQueue.setVisibility(showPlayQueueBean.isVis() && showPlayQueueBean.isRound() ? View.VISIBLE : View.GONE);
                                    }
                                } else {
                                    if (mQueue != null) {
                                        mQueue.setVisibility(showPlayQueueBean.isVis() ? View.VISIBLE : View.GONE);
                                        mRoundQueue.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Three display paths follow. Non-VU play info whose play type is not
                            // 5 uses the device's own titles and icon; VU mode uses the song info
                            // or subtitle; anything else, including no play info, uses the state's
                            // Music object.
                            if (zalnoRelPlayInfo != null && !zalnoRelPlayInfo.isIsVuMode() && playTypeX != 5) {
                                String playTypeSubtitle = zalnoRelPlayInfo.getPlayTypeSubtitle();
                                ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();
                                if (zalnoRelPlayAudioInfo != null) {
                                    String songName = zalnoRelPlayAudioInfo.getSongName();
                                    // A null songName or artistName throws here, and the outer
                                    // catch drops the rest of this update.
                                    if (!songName.equals(mTitle.getText().toString())) {
                                        mTitle.setText(songName);
                                    }
                                    String artistName = zalnoRelPlayAudioInfo.getArtistName();
                                    if (!artistName.equals(mArtist.getText().toString())) {
                                        mArtist.setText(artistName);
                                        mArtist.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Without audio info the play-type subtitle becomes the title
                                    // and the artist line is cleared and hidden.
                                    if (!playTypeSubtitle.equals(mTitle.getText().toString())) {
                                        mTitle.setText(playTypeSubtitle);
                                    }
                                    mArtist.setText("");
                                    mArtist.setVisibility(View.GONE);
                                }

                                String icon = zalnoRelPlayInfo.getIcon();
                                if (!TextUtils.isEmpty(icon)) {
                                    // Icons that start with http load as they are; any other icon
                                    // is treated as a device path and turned into a full URL with
                                    // Utils.toUrl.
                                    if (icon.startsWith("http")) {
                                        Glide.with(mControlAlbum).load(icon).into(mControlAlbum);
                                    } else {
                                        String url = Utils.toUrl(getDevice(), icon);
                                        Glide.with(mControlAlbum).load(url).centerInside().into(mControlAlbum);
                                    }
                                } else {
                                    mControlAlbum.setImageResource(R.drawable.img_track_bg);
                                    // With no icon and play type 4, the text comes from the BT-in
                                    // info bean. With no connected device name the title shows a
                                    // tip string and the artist shows the local name; otherwise
                                    // the audio title is used, or the connected name when that
                                    // title is empty.
                                    if (playTypeX == 4) {
                                        ZalnoRelBtInInfoBean zalnoRelBtInInfo = zalnoRelPlayInfo.getZalnoRelBtInInfo();
                                        String connectBTName = zalnoRelBtInInfo.getConnectBTName();
                                        if (TextUtils.isEmpty(connectBTName)) {
                                            mTitle.setText(R.string.no_device_connect_tip);
                                            mArtist.setText(zalnoRelBtInInfo.getLocalBtName());
                                        } else {
                                            if (TextUtils.isEmpty(zalnoRelBtInInfo.getAudioTitle())) {
                                                mTitle.setText(connectBTName);
                                                mArtist.setText(zalnoRelBtInInfo.getAudioArtist());
                                            } else {
                                                mTitle.setText(zalnoRelBtInInfo.getAudioTitle());
                                                mArtist.setText(zalnoRelBtInInfo.getAudioArtist());
                                            }
                                        }
                                        mArtist.setVisibility(View.VISIBLE);
                                        mControlAlbum.setImageResource(R.drawable.input_ic_blue);
                                    }
                                }
                                // The cd_view decoration shows only on the generic music path.
                                cd_view.setVisibility(View.GONE);
                            } else if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isIsVuMode()) {
                                ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();
                                if (zalnoRelPlayAudioInfo != null && !TextUtils.isEmpty(zalnoRelPlayAudioInfo.getSongName())) {
                                    String songName = zalnoRelPlayAudioInfo.getSongName();
                                    if (!songName.equals(mTitle.getText().toString())) {
                                        mTitle.setText(songName);
                                    }
                                    String artistName = zalnoRelPlayAudioInfo.getArtistName();
                                    if (!artistName.equals(mArtist.getText().toString())) {
                                        mArtist.setText(artistName);
                                        mArtist.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Reached with an empty song name as well as with no audio
                                    // info, so the subtitle replaces the title in both cases.
                                    String playTypeSubtitle = zalnoRelPlayInfo.getPlayTypeSubtitle();
                                    if (!playTypeSubtitle.equals(mTitle.getText().toString())) {
                                        mTitle.setText(playTypeSubtitle);
                                    }
                                    mArtist.setText("");
                                    mArtist.setVisibility(View.GONE);
                                    cd_view.setVisibility(View.GONE);
                                }
                                String icon = zalnoRelPlayInfo.getIcon();
                                if (!TextUtils.isEmpty(icon)) {
                                    if (icon.startsWith("http")) {
                                        Glide.with(mControlAlbum).load(icon).into(mControlAlbum);
                                    } else {
                                        String url = Utils.toUrl(getDevice(), icon);
                                        Glide.with(mControlAlbum).load(url).centerInside().into(mControlAlbum);
                                    }
                                }
                            } else {
                                cd_view.setVisibility(View.VISIBLE);
                                mArtist.setVisibility(View.VISIBLE);
                                // MusicUtils.setupTitleInfo refreshes the titles on every update,
                                // but album art and background reload only when compare returns
                                // more than 1 or the play type changed since the last update.
                                int compare = MusicUtils.compare(mState, state);
                                MusicUtils.setupTitleInfo(mTitle, mArtist, state);
                                if (compare > 1 || (currentPlayTypeX != playTypeX)) {
                                    mState = state;
                                    currentPlayTypeX = playTypeX;
                                    if (music == null) {
                                        mControlAlbum.setImageResource(R.drawable.img_album_bg);
                                        // With no playing Music the default art is set, and the
                                        // return skips loop mode, progress and the play/pause
                                        // state for this update.
                                        return;
                                    } else {
                                        // Rotation goes back to 0 before new art is applied, so
                                        // the cover starts upright.
                                        mControlAlbum.setRotation(0f);
                                        if (TextUtils.isEmpty(music.getAlbumArt())) {
                                            // With no album-art URL, MusicImageLoader resolves art
                                            // from the Music itself. Which view gets the
                                            // background depends on
                                            // OrientationUtil.getOrientation(): this fragment's
                                            // background view, or the host activity's
                                            // setBackground.
                                            MusicImageLoader.create(PlaybackFragment.this)
                                                    .music(music)
                                                    .placeholder(R.drawable.img_album_bg)
                                                    .error(R.drawable.img_album_bg)
                                                    .loadAlbum()
                                                    .into(mControlAlbum);
                                            if (OrientationUtil.getOrientation()) {
                                                backgroundId = -1;
                                                MusicImageLoader.create(PlaybackFragment.this)
                                                        .music(music)
                                                        .error(R.drawable.shape_playback_bar)
                                                        .loadAlbum()
                                                        .transform(new AlbumBgdTransformation(getActivity()))
                                                        .into(background);
                                            } else {
                                                if (requireActivity() instanceof HomeActivity) {
                                                    ((HomeActivity) requireActivity()).setBackground(music);
                                                } else if (requireActivity() instanceof HomeLandActivity) {
                                                    ((HomeLandActivity) requireActivity()).setBackground(music);
                                                }
                                            }
                                        } else {
                                            // With an album-art URL, Glide loads it directly for
                                            // both the cover and the background, each with its own
                                            // placeholder and error drawable.
                                            Glide.with(mControlAlbum).load(music.getAlbumArt()).placeholder(R.drawable.img_album_bg).error(R.drawable.img_album_bg).into(mControlAlbum);
                                            if (OrientationUtil.getOrientation()) {
                                                Glide.with(mControlAlbum).load(music.getAlbumArt()).placeholder(R.drawable.shape_home_device).error(R.drawable.shape_home_device).transform(new AlbumBgdTransformation(getActivity())).into(background);
                                            } else {
                                                if (requireActivity() instanceof HomeActivity) {
                                                    ((HomeActivity) requireActivity()).setBackground(music.getAlbumArt());
                                                } else if (requireActivity() instanceof HomeLandActivity) {
                                                    ((HomeLandActivity) requireActivity()).setBackground(music.getAlbumArt());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Only web tracks whose source type is 9 or more read the
                                // behaviour JSON that gates pause and next. Disabled buttons are
                                // drawn at alpha 0.3, and all other tracks get both buttons
                                // enabled.
                                if (music != null && music.getType() == Music.TYPE_WEB && music.getSourceType() >= 9) {
                                    // Gson returns null for a null JSON string, which leads to the
                                    // defaults below; malformed JSON throws and is printed by the
                                    // outer catch.
                                    BehaviourBean behaviour = new Gson().fromJson(music.getBehaviour(), BehaviourBean.class);
                                    if (behaviour != null) {
                                        behaviour.getSeek();
                                        BehaviourBean.SkipBean skip = behaviour.getSkip();
                                        boolean pause = behaviour.isPause();
                                        behaviour.isStop();
                                        if (pause) {
                                            mPlayOrPause.setEnabled(true);
                                            mPlayOrPause.setAlpha(1f);
                                        } else {
                                            mPlayOrPause.setEnabled(false);
                                            mPlayOrPause.setAlpha(0.3f);
                                        }
                                        // A behaviour with no skip entry leaves next enabled; with
                                        // one, next is enabled only when forward skipping is
                                        // allowed.
                                        if (skip != null) {
                                            if (skip.isForward()) {
                                                mNext.setEnabled(true);
                                                mNext.setAlpha(1f);
                                            } else {
                                                mNext.setEnabled(false);
                                                mNext.setAlpha(0.3f);
                                            }
                                        }else {
                                            mNext.setEnabled(true);
                                            mNext.setAlpha(1f);
                                        }

                                    } else {
                                        // Without behaviour data, pause is always enabled and next
                                        // is disabled only for the radio source type that
                                        // WebMusicType.isTuneinRadio matches.
                                        mPlayOrPause.setEnabled(true);
                                        mPlayOrPause.setAlpha(1f);
                                        if (WebMusicType.isTuneinRadio(music.getSourceType())){
                                            mNext.setEnabled(false);
                                            mNext.setAlpha(0.3f);
                                        }else {
                                            mNext.setEnabled(true);
                                            mNext.setAlpha(1f);
                                        }
                                    }
                                } else {
                                    mPlayOrPause.setEnabled(true);
                                    mPlayOrPause.setAlpha(1f);
                                    mNext.setEnabled(true);
                                    mNext.setAlpha(1f);
                                }
                            }
                            // The loop-mode button appears only when
                            // OrientationUtil.getOrientation() is false. LMS play info always
                            // shows it with a fixed icon, which onClick uses to open the LMS web
                            // page; otherwise the icon follows the state's loop model.
                            if (!OrientationUtil.getOrientation()) {
                                mLoopModel.setVisibility(state.isHasPlayMode() ? View.VISIBLE : View.INVISIBLE);
                                if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isLMS()) {
                                    mLoopModel.setVisibility(View.VISIBLE);
                                    mLoopModel.setImageResource(R.drawable.musicplay_icon_pinpu);
                                } else {
                                    updateModel(state.getLoopModel());
                                }
                            } else {
                                mLoopModel.setVisibility(View.GONE);
                            }
                            // Recorded on every completed update, so the next comparison in the
                            // generic branch sees this update's play type.
                            currentPlayTypeX = playTypeX;
                            // Float division, so position 30000 of duration 120000 gives 0.25. A
                            // zero duration gives NaN or Infinity instead of throwing.
                            float value = ((float) state.getPosition()) / state.getDuration();
                            progress.setProgress(value);
                            // The play-info flag wins when present; otherwise preparing also
                            // counts as playing, so the cover can spin while a track loads.
                            setPlayOrPause(zalnoRelPlayInfo != null ? zalnoRelPlayInfo.isPlaying() : state.isPlayingOrPreparing());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * 更新播放模式
     */
    private void updateModel(int loopModel) {
        // Maps loop models 0 to 3 to four icons; any other value leaves the current icon
        // unchanged. This matches the (x + 1) % 4 cycle in onClick.
        switch (loopModel) {
            case 0:
                this.mLoopModel.setImageResource(R.drawable.musicplay_icon_mode);
                break;
            case 1:
                this.mLoopModel.setImageResource(R.drawable.musicplay_icon_mode2);
                break;
            case 2:
                this.mLoopModel.setImageResource(R.drawable.musicplay_icon_mode3);
                break;
            case 3:
                this.mLoopModel.setImageResource(R.drawable.musicplay_icon_mode4);
                break;
        }
    }

    /**
     * 开启专辑封面旋转动画
     */
    private void startAlbumAnim() {
        // Built only when none is running, so repeated playing updates keep one animator going. It
        // turns from the current angle through a further 360 degrees every 50000 ms, linearly,
        // without end.
        if (mAlbumAnimation == null) {
            float rotation = this.mControlAlbum.getRotation();
            mAlbumAnimation = AnimationHelper.create(this.mControlAlbum).ofFloat("rotation", rotation, rotation + 360f)
                    .setRepeatCount(ValueAnimator.INFINITE)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(50000)
                    .setAutoCancel(true)
                    .start();
        }
    }

    /**
     * 关闭专辑封面旋转动画
     */
    private void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            // Cancelling leaves the cover at its current angle, and the next start continues from
            // there.
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    /**
     * 设置播放/暂停按钮图标及封面旋转动画
     */
    private void setPlayOrPause(boolean isPlaying) {
        // Called at the end of every music update, so the icon and the animation both follow the
        // latest playing flag.
        if (isPlaying) {
            startAlbumAnim();
            mPlayOrPause.setImageResource(R.drawable.st_pause_small);
        } else {
            stopAlbumAnim();
            mPlayOrPause.setImageResource(R.drawable.st_play_small);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.music_control_tag:
                ((MusicActivity) requireActivity()).showDetails();
                break;
            case R.id.next:
                // When the playing track carries a message bean whose id contains skip-limit and
                // whose type is info, its description is shown and no skip is sent. Any exception
                // while reading it is printed, and no skip is sent either.
                if (mState != null && mState.getPlayingMusic() != null) {
                    try {
                        Music.MessageBean amazonMusicMsg = mState.getPlayingMusic().getAmazonMusicMsg();
                        if (amazonMusicMsg != null && amazonMusicMsg.getIdX().contains("skip-limit") && amazonMusicMsg.getType().equals("info")) {
                            ToastUtil.showToast(getContext(), amazonMusicMsg.getDescription());
                        } else {
                            MusicManager.getAsync().next();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no stored state or playing track, next is sent without the message
                    // check.
                    MusicManager.getAsync().next();
                }
                break;
            case R.id.play_or_pause:
                MusicManager.getAsync().playOrPause();
                break;
            case R.id.model:
                // mState is set only by the generic branch, so the manager's latest state stands in
                // until then.
                MusicState current = mState != null ? mState : MusicManager.getInstance().getMusicState();
                if (current == null) {
                    break;
                }
                ZalnoRelPlayInfoBean zalnoRelPlayInfo = current.getZalnoRelPlayInfo();
                // LMS play info opens its web page instead of changing loop mode.
                if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isLMS()) {
                    Intent intent = new Intent(mContext, LMSNetActivity.class);
                    intent.putExtra("url", zalnoRelPlayInfo.getLmsWebUrl());
                    startActivity(intent);
                } else {
                    // Cycles through the four loop models: 1 becomes 2, and 3 wraps to (3 + 1) % 4
                    // = 0. The success toast appears right after the asynchronous request is
                    // queued, not after the device confirms it.
                    MusicManager.getAsync().setLoopModel((current.getLoopModel() + 1) % 4);
                    toast(R.string.operate_success);
                }
                break;
            case R.id.play_queue:
            case R.id.round_play_queue:
                // Both the square and the round queue buttons open the same dialog for the current
                // device.
                new PlayQueueDialog(getContext(), getDevice(), this).show();
                break;
            case R.id.last:
                MusicManager.getAsync().last();
                break;
        }
    }

    private void setPoster(String path){
        // posterPath is updated before the fetch, so a failed fetch is not retried for the same
        // path.
        if (posterPath.equals(path)){
            return;
        }
        posterPath=path;
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ZcpDevice device = getDevice();
                    // The path is form-encoded for the query string; a space becomes a plus sign,
                    // so "a b" is sent as "a+b".
                    String s = URLEncoder.encode(path,"UTF-8");
                    // The request and the JSON parse run on the pool thread. A missing movie or
                    // bad JSON throws, is printed, and leaves the cover unchanged.
                    String json = com.selnolia.control.phone.tool.Utils.connect(Utils.toUrl(getDevice(), "/SelnoliaPoster/v2/getAggregationOfFile?path=")+s);
                    AggregationOfFile aggregationOfFile = new Gson().fromJson(json,AggregationOfFile.class);
                    int id = aggregationOfFile.getMovie().getId();
                    // The Glide load is posted through the base fragment's mHandler rather than
                    // run on the pool thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The poster URL is built from the device's host and port, the movie
                            // id and the cover view's current size in pixels. Before layout that
                            // width and height are 0.
                            Glide.with(getContext())
                                    .load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s",
                                            device.getHost(),
                                            device.getPort(),
                                            id,
                                            mControlAlbum.getWidth(),
                                            mControlAlbum.getHeight()
                                    ))
                                    .into(mControlAlbum);

                        }
                    });
               }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
