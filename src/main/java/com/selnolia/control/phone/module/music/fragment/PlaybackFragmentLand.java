/*
 * Drives a compact landscape playback bar: it receives music state pushes from MusicManager, fills
 * in title, artist, album art, progress ring and control buttons, and sends play, skip, loop-mode
 * and queue commands back. onResume resets the manager for the current device and attaches this
 * fragment, and onDestroy detaches it, so states reach the @MusicView method onStateChanged only
 * between those calls. Each state also starts a background query of the device's video play
 * status. When a video is reported, the bar hides the music controls, shows the video title and a
 * poster fetched over HTTP, and its click opens the video screen. mState holds the last state
 * handled and is what the click handlers and the next state comparison read.
 */
package com.selnolia.control.phone.module.music.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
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

/**
 * 底部播放工具栏
 */
public class PlaybackFragmentLand extends OnlineBaseFragment implements View.OnClickListener {
    private TextView mTitle;
    private TextView mArtist;
    private ImageView mControlAlbum;
    private ImageView mPlayOrPause;
    private ImageView mLoopModel;
    private ImageView mNext;
    private ImageView mQueue;
    /**
     * Running rotation of the album image; null while stopped, and startAlbumAnim only builds a
     * new one when it is null.
     */
    private ObjectAnimator mAlbumAnimation;
    /**
     * Last state handled by onStateChanged; null until the first state arrives, compared with the
     * next state to decide whether art is reloaded, and read by the click handlers.
     */
    private MusicState mState;
    private ImageView mRoundQueue;
    private ImageView background;
    /**
     * Set back to -1 whenever the portrait background is reloaded from album art.
     */
    private int backgroundId = -1;
    private CircleProgressView progress;
    private ImageView cd_view;
    /**
     * Path of the video whose poster was last requested; it starts empty, so the first non-empty
     * path passed to setPoster starts a fetch.
     */
    private String posterPath = "";
    /**
     * True while the device reports a video; written from the pool thread in onStateChanged and
     * read on the main thread to skip the music layout.
     */
    private boolean isVideo = false;
    private String backgroundUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playback_land;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Tapping the bar opens the now-playing screen, choosing the portrait or landscape
        // activity through OrientationUtil, and passes the bar's screen position and size as the
        // fromX, fromY, fromWidth and fromHeight extras.
        mView.setOnClickListener(view -> {
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            mView.getLocationOnScreen(location);
            final int fromX = location[0];
            final int fromY = location[1];
            final int fromWidth = view.getWidth();
            final int fromHeight = view.getHeight();

            Intent intent = new Intent(getContext(), OrientationUtil.getOrientation() ? MusicPlayingActivity.class : MusicPlayingLandActivity.class).putExtra("SHOW_DETAIL", true);
            intent.putExtra("fromX", fromX);
            intent.putExtra("fromY", fromY);
            intent.putExtra("fromWidth", fromWidth);
            intent.putExtra("fromHeight", fromHeight);
            // SINGLE_TOP reuses the now-playing activity when it is already on top instead of
            // stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        });
        // The lookups are wrapped so that a failure is logged instead of crashing; any field not
        // reached before the failure stays null.
        try {
            background = mView.findViewById(R.id.background);
            mTitle = mView.findViewById(R.id.title);
            mArtist = mView.findViewById(R.id.artist);
            progress = mView.findViewById(R.id.progress);
            cd_view = mView.findViewById(R.id.cd_view);
            // A TextView must be selected for marquee scrolling to run, so long titles can scroll.
            mTitle.setSelected(true);
            mControlAlbum = mView.findViewById(R.id.music_control_album);
            mControlAlbum.setRotation(0);
            mPlayOrPause = mView.findViewById(R.id.play_or_pause);
            mLoopModel = mView.findViewById(R.id.model);
            mLoopModel.setOnClickListener(this);
            mNext = mView.findViewById(R.id.next);
            mPlayOrPause.setOnClickListener(this);
            mView.findViewById(R.id.last).setOnClickListener(this);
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
    public void onResume() {
        super.onResume();
        // The manager is reset with this fragment's device before attach registers the fragment
        // for state updates.
        MusicManager.reset(getDevice());
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().detach(this);
    }

    private void setPoster(String path) {
        // Repeated video states carry the same path, so this check keeps the poster from being
        // fetched again on every update.
        if (posterPath.equals(path)) return;
        this.posterPath = path;
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ZcpDevice device = getDevice();
                    // The file path is URL-encoded because it goes into a query parameter of the
                    // device request.
                    String encodedPath = URLEncoder.encode(path, "UTF-8");
                    StringBuilder builder = new StringBuilder(Utils.toUrl(getDevice(), "/SelnoliaPoster/v2/getAggregationOfFile?path=")).append(encodedPath);
                    String json = com.selnolia.control.phone.tool.Utils.connect(builder.toString());
                    Gson gson = new Gson();
                    AggregationOfFile aggregationOfFile = gson.fromJson(json, AggregationOfFile.class);
                    // If the response has no movie, this throws and the catch below logs it,
                    // leaving the current image in place.
                    int id = aggregationOfFile.getMovie().getId();
                    // Glide has to be started on the main thread, so the load is posted through
                    // mHandler; it asks the device for a poster sized to the album view's current
                    // width and height.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(getContext())
                                    .load(String.format("http://%s:%s/ZidooPoster/v2/getPoster?id=%s&w=%s&h=%s", device.getHost(), device.getPort(), id, mControlAlbum.getWidth(), mControlAlbum.getHeight()))
                                    .into(mControlAlbum);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // The state is handed to the manager first, so it is recorded there even when the rest of
        // this method returns early or fails.
        MusicManager.getInstance().setMusicState(state);
        MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = state.getZalnoRelPlayInfo();
        // A playing music state clears video mode at once; in any other case video mode stays as
        // last set until the background check below completes.
        if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isPlaying()) {
            isVideo = false;
        }
        // The video check is a network request, so it runs on a pool thread, and it is made only
        // when no music is reported as playing.
        ThreadPoolFactory.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                if (zalnoRelPlayInfo == null || !zalnoRelPlayInfo.isPlaying()) {
                    // Blocking request for the device's video play status, parsed into
                    // VideoStatus.
                    VideoStatus videoState = com.zalnorel.mylibrary.tool.Utils.build(getDevice(), "/SelnoliaVideoPlay/getPlayStatus").getRespose().toObject(VideoStatus.class);
                    if (videoState != null && videoState.getVideo() != null) {
                        isVideo = true;
                        // View changes are posted to the main thread through the title view.
                        mTitle.post(new Runnable() {
                            @Override
                            public void run() {
                                mPlayOrPause.setVisibility(View.GONE);
                                mNext.setVisibility(View.GONE);
                                mQueue.setVisibility(View.GONE);
                                mRoundQueue.setVisibility(View.GONE);
                                mLoopModel.setVisibility(View.GONE);
                                mView.findViewById(R.id.last).setVisibility(View.GONE);
                                mTitle.setText(videoState.getVideo().getTitle());
                                mArtist.setText(videoState.getVideo().getAudioInfo());
                                // setPoster ignores a path equal to the last one, so a video that
                                // stays the same is fetched only once.
                                setPoster(videoState.getVideo().getPath());
                                // In video mode the bar's click opens the video activity, resolved
                                // by class name at run time.
                                mView.setOnClickListener(view -> {
                                    try {
                                        mContext.startActivity(new android.content.Intent(mContext, Class.forName("com.selnolia.control.phone.module.video.activity.Video2Activity")));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        });
                    } else {
                        // No video is playing: the now-playing click handler is put back in place
                        // of the one video mode may have set.
                        mView.setOnClickListener(view -> {
                            final int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            mView.getLocationOnScreen(location);
                            final int fromX = location[0];
                            final int fromY = location[1];
                            final int fromWidth = view.getWidth();
                            final int fromHeight = view.getHeight();

                            Intent intent = new Intent(getContext(), OrientationUtil.getOrientation() ? MusicPlayingActivity.class : MusicPlayingLandActivity.class).putExtra("SHOW_DETAIL", true);
                            intent.putExtra("fromX", fromX);
                            intent.putExtra("fromY", fromY);
                            intent.putExtra("fromWidth", fromWidth);
                            intent.putExtra("fromHeight", fromHeight);
                            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            getContext().startActivity(intent);
                        });
                        isVideo = false;
                    }
                }
            }
        });

        // The background task above has not finished at this point, so this reads the value left
        // by the previous check; while it is true none of the music layout below is applied.
        if (isVideo) {
            return;
        }

        try {
            // playTypeX stays 0 without player info; below, 5 sends the state to the generic
            // branch, 4 selects the input-device layout, and 4, 6 and 7 hide the loop button.
            int playTypeX = 0;
            if (zalnoRelPlayInfo != null) {

                playTypeX = zalnoRelPlayInfo.getPlayTypeX();
                boolean isCanShowSeekBar = zalnoRelPlayInfo.isIsCanShowSeekBar();
                boolean isCanChangePlayStatus = zalnoRelPlayInfo.isIsCanChangePlayStatus();
                boolean isCanNextPlay = zalnoRelPlayInfo.isIsCanNextPlay();
                boolean isCanLastPlay = zalnoRelPlayInfo.isIsCanLastPlay();
                // Previous is hidden for RP station sources even when the player allows it.
                isCanLastPlay = isCanLastPlay && !WebMusicType.isRPStation(state.getPlayingMusic().getSourceType());
                // INVISIBLE rather than GONE keeps each button's space, so the remaining buttons
                // do not shift.
                mView.findViewById(R.id.last).setVisibility(isCanLastPlay ? View.VISIBLE : View.INVISIBLE);
                progress.setVisibility(isCanShowSeekBar ? View.VISIBLE : View.INVISIBLE);
                mNext.setVisibility(isCanNextPlay ? View.VISIBLE : View.INVISIBLE);
                mPlayOrPause.setVisibility(isCanChangePlayStatus ? View.VISIBLE : View.INVISIBLE);
            }

            Music current = state.getPlayingMusic();
            if (zalnoRelPlayInfo != null) {
                // In portrait either the square or the round queue button is shown, as the bean
                // decides; in landscape only the square one is used.
                ShowPlayQueueBean showPlayQueueBean = MusicUtils.isShowPlayQueue(getDevice(), zalnoRelPlayInfo, state);
                if (OrientationUtil.getOrientation()) {
                    mQueue.setVisibility(showPlayQueueBean.isVis() && !showPlayQueueBean.isRound() ? View.VISIBLE : View.GONE);
                    mRoundQueue.setVisibility(showPlayQueueBean.isVis() && showPlayQueueBean.isRound() ? View.VISIBLE : View.GONE);
                } else {
                    mQueue.setVisibility(showPlayQueueBean.isVis() ? View.VISIBLE : View.GONE);
                    mRoundQueue.setVisibility(View.GONE);
                }
            }

            // Player info present, not in Vu mode and play type not 5: text and icon come straight
            // from the player info.
            if (zalnoRelPlayInfo != null && !zalnoRelPlayInfo.isIsVuMode() && playTypeX != 5) {
                String subtitleText = zalnoRelPlayInfo.getPlayTypeSubtitle();
                MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();
                if (zalnoRelPlayAudioInfo != null) {
                    String title = zalnoRelPlayAudioInfo.getSongName();
                    // Text is replaced only when it differs, so a stream of identical states does
                    // not reset the scrolling title.
                    if (!title.equals(mTitle.getText().toString())) {
                        mTitle.setText(title);
                    }
                    String artistName = zalnoRelPlayAudioInfo.getArtistName();
                    if (!artistName.equals(mArtist.getText().toString())) {
                        mArtist.setText(artistName);
                        mArtist.setVisibility(View.GONE);
                    }
                } else {
                    // Without audio info, the play-type subtitle becomes the title and the artist
                    // line is cleared and hidden.
                    if (!subtitleText.equals(mTitle.getText().toString())) {
                        mTitle.setText(subtitleText);
                    }
                    mArtist.setText("");
                    mArtist.setVisibility(View.GONE);
                }

                String musicIcon = zalnoRelPlayInfo.getIcon();
                if (!TextUtils.isEmpty(musicIcon)) {
                    // Icons starting with http load as given; any other value is a path on the
                    // device, turned into a device URL with Utils.toUrl and scaled to fit.
                    if (musicIcon.startsWith("http")) {
                        Glide.with(mControlAlbum)
                                .load(musicIcon)
                                .into(mControlAlbum);
                    } else {
                        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), musicIcon);
                        Glide.with(mControlAlbum)
                                .load(url)
                                .centerInside()
                                .into(mControlAlbum);
                    }
                } else {
                    // No icon: default track art, and play type 4 switches the bar to input
                    // details. With no connected name the title shows the no-device tip and the
                    // artist the local name; otherwise the title is the audio title, or the
                    // connected name when that is empty.
                    mControlAlbum.setImageResource(R.drawable.img_track_bg);
                    if (playTypeX == 4) {
                        MusicState.ZalnoRelBtInInfoBean zalnoRelBtInInfoBean = zalnoRelPlayInfo.getZalnoRelBtInInfo();
                        String name = zalnoRelBtInInfoBean.getConnectBTName();
                        if (TextUtils.isEmpty(name)) {
                            mTitle.setText(R.string.no_device_connect_tip);
                            mArtist.setText(zalnoRelBtInInfoBean.getLocalBtName());
                        } else {
                            if (TextUtils.isEmpty(zalnoRelBtInInfoBean.getAudioTitle())) {
                                mTitle.setText(name);
                                mArtist.setText(zalnoRelBtInInfoBean.getAudioArtist());
                            } else {
                                mTitle.setText(zalnoRelBtInInfoBean.getAudioTitle());
                                mArtist.setText(zalnoRelBtInInfoBean.getAudioArtist());
                            }
                        }
                        mArtist.setVisibility(View.VISIBLE);
                        mControlAlbum.setImageResource(R.drawable.input_ic_blue);
                    }
                }
                // The disc decoration is shown only in the generic branch below.
                cd_view.setVisibility(View.GONE);
            } else if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isIsVuMode()) {
                MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();
                if (zalnoRelPlayAudioInfo != null && !TextUtils.isEmpty(zalnoRelPlayAudioInfo.getSongName())) {
                    String title = zalnoRelPlayAudioInfo.getSongName();
                    if (!title.equals(mTitle.getText().toString())) {
                        mTitle.setText(title);
                    }
                    String artistName = zalnoRelPlayAudioInfo.getArtistName();
                    if (!artistName.equals(mArtist.getText().toString())) {
                        mArtist.setText(artistName);
                        mArtist.setVisibility(View.VISIBLE);
                    }
                } else {
                    String subtitleText = zalnoRelPlayInfo.getPlayTypeSubtitle();
                    if (!subtitleText.equals(mTitle.getText().toString())) {
                        mTitle.setText(subtitleText);
                    }
                    mArtist.setText("");
                    mArtist.setVisibility(View.GONE);
                    cd_view.setVisibility(View.GONE);
                }

                String musicIcon = zalnoRelPlayInfo.getIcon();
                if (!TextUtils.isEmpty(musicIcon)) {
                    if (musicIcon.startsWith("http")) {
                        Glide.with(mControlAlbum)
                                .load(musicIcon)
                                .into(mControlAlbum);
                    } else {
                        String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), musicIcon);
                        Glide.with(mControlAlbum)
                                .load(url)
                                .centerInside()
                                .into(mControlAlbum);
                    }
                }
            } else {
                // Generic branch, reached without player info or with play type 5; titles are
                // filled by MusicUtils from the whole state.
                cd_view.setVisibility(View.VISIBLE);
                mArtist.setVisibility(View.VISIBLE);
                int compare = MusicUtils.compare(mState, state);
                MusicUtils.setupTitleInfo(mTitle, mArtist, state);

                // A comparison result above 1, or a play type different from the last one shown,
                // reloads album art and background; otherwise only titles are refreshed.
                if (compare > 1 || currentPlayTypeX != playTypeX) {
                    this.currentPlayTypeX = playTypeX;
                    if (current == null) {
                        mControlAlbum.setImageResource(R.drawable.img_album_bg);
                        // This returns from the whole handler, so the play icon, loop button,
                        // progress and mState are not updated for this state.
                        return;
                    }

                    mControlAlbum.setRotation(0);
                    // Without an album art URL, MusicImageLoader resolves art from the music
                    // itself. In portrait the bar paints a transformed copy as its own background;
                    // in landscape the hosting home activity sets the background.
                    if (TextUtils.isEmpty(current.getAlbumArt())) {
                        MusicImageLoader.create(this)
                                .music(current)
                                .placeholder(R.drawable.img_album_bg)
                                .error(R.drawable.img_album_bg)
                                .loadAlbum()
                                .into(mControlAlbum);
                        if (OrientationUtil.getOrientation()) {
                            backgroundId = -1;
                            MusicImageLoader.create(this)
                                    .music(current)
                                    .error(R.drawable.shape_playback_bar)
                                    .loadAlbum()
                                    .transform(new AlbumBgdTransformation(getActivity()))
                                    .into(background);
                        } else if (requireActivity() instanceof HomeActivity) {
                            ((HomeActivity) requireActivity()).setBackground(current);
                        } else if (requireActivity() instanceof HomeLandActivity) {
                            ((HomeLandActivity) requireActivity()).setBackground(current);
                        }
                    } else {
                        Glide.with(mControlAlbum)
                                .load(current.getAlbumArt())
                                .placeholder(R.drawable.img_album_bg)
                                .error(R.drawable.img_album_bg)
                                .into(mControlAlbum);

                        if (OrientationUtil.getOrientation()) {
                            Glide.with(mControlAlbum)
                                    .load(current.getAlbumArt())
                                    .placeholder(R.drawable.shape_home_device)
                                    .error(R.drawable.shape_home_device)
                                    .transform(new AlbumBgdTransformation(getActivity()))
                                    .into(background);
                        } else if (requireActivity() instanceof HomeActivity) {
                            ((HomeActivity) requireActivity()).setBackground(current.getAlbumArt());
                        } else if (requireActivity() instanceof HomeLandActivity) {
                            ((HomeLandActivity) requireActivity()).setBackground(current.getAlbumArt());
                        }
                    }
                }

                // Web sources with source type 9 or higher carry a JSON behaviour string; pause
                // enables the play button, and skip.forward enables next, with disabled buttons
                // dimmed to alpha 0.3. Example: pause false and no skip entry gives a dimmed play
                // button and an enabled next.
                if (current != null && current.getType() == Music.TYPE_WEB && current.getSourceType() >= 9) {
                    Gson gson = new Gson();
                    BehaviourBean bean = gson.fromJson(current.getBehaviour(), BehaviourBean.class);
                    if (bean != null) {
                        bean.getSeek();
                        BehaviourBean.SkipBean skip = bean.getSkip();
                        boolean pause = bean.isPause();
                        bean.isStop();
                        if (pause) {
                            mPlayOrPause.setEnabled(true);
                            mPlayOrPause.setAlpha(1f);
                        } else {
                            mPlayOrPause.setEnabled(false);
                            mPlayOrPause.setAlpha(0.3f);
                        }
                        if (skip != null) {
                            if (skip.isForward()) {
                                mNext.setEnabled(true);
                                mNext.setAlpha(1f);
                            } else {
                                mNext.setEnabled(false);
                                mNext.setAlpha(0.3f);
                            }
                        } else {
                            mNext.setEnabled(true);
                            mNext.setAlpha(1f);
                        }
                    } else {
                        // With no behaviour data play stays enabled, and next is disabled only for
                        // TuneIn radio sources.
                        mPlayOrPause.setEnabled(true);
                        mPlayOrPause.setAlpha(1f);
                        if (WebMusicType.isTuneinRadio(current.getSourceType())) {
                            mNext.setEnabled(false);
                            mNext.setAlpha(0.3f);
                        } else {
                            mNext.setEnabled(true);
                            mNext.setAlpha(1f);
                        }
                    }
                } else {
                    // Every other source re-enables both buttons, undoing dimming left by an
                    // earlier web track.
                    mPlayOrPause.setEnabled(true);
                    mPlayOrPause.setAlpha(1f);
                    mNext.setEnabled(true);
                    mNext.setAlpha(1f);
                }
            }

            // The loop button shows only when the state has a play mode, Vu mode is off and the
            // play type is not 4, 6 or 7. zalnoRelPlayInfo is dereferenced here without a null
            // check, and any exception is caught below.
            mLoopModel.setVisibility(state.isHasPlayMode() && !zalnoRelPlayInfo.isIsVuMode()
                    && zalnoRelPlayInfo.getPlayTypeX() != 4
                    && zalnoRelPlayInfo.getPlayTypeX() != 7
                    && zalnoRelPlayInfo.getPlayTypeX() != 6
                    ? View.VISIBLE : View.INVISIBLE);
            // For LMS the loop button is always visible with a different icon, and its click opens
            // the LMS web page instead of cycling modes.
            if (zalnoRelPlayInfo.isLMS()) {
                mLoopModel.setVisibility(View.VISIBLE);
                mLoopModel.setImageResource(R.drawable.musicplay_icon_pinpu);
            } else {
                updateModel(state.getLoopModel());
            }
            this.currentPlayTypeX = playTypeX;
            int position = state.getPosition();
            int duration = state.getDuration();
            // Progress is a fraction of the duration: position 30000 and duration 120000 give
            // 0.25. A zero duration gives NaN or infinity in float division rather than an
            // exception.
            float pos = (float) position / duration;
            progress.setProgress(pos);
        } catch (Exception e) {
            // Any failure above skips the rest of the layout, but the play icon and mState are
            // still updated after the catch.
            e.printStackTrace();
        }
        if (zalnoRelPlayInfo != null) {
            setPlayOrPause(zalnoRelPlayInfo.isPlaying());
        }
        // Stored last, so the comparison in the next call runs against the state that came before
        // it.
        mState = state;

    }

    /**
     * Starts at -1, so the first state handled in the generic branch differs from it and loads
     * album art.
     */
    private int currentPlayTypeX = -1;

    private void updateModel(int model) {
        // Loop modes 0 to 3 each have an icon; any other value leaves the current icon unchanged.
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

    private void startAlbumAnim() {
        if (mAlbumAnimation == null) {
            final float rotation = mControlAlbum.getRotation();
            // One full turn every 50 seconds from the current angle, linear and endless; since it
            // starts from getRotation(), a restart after a stop continues from where the disc
            // stopped.
            mAlbumAnimation = AnimationHelper.create(mControlAlbum)
                    .ofFloat("rotation", rotation, rotation + 360)
                    .setRepeatCount(ValueAnimator.INFINITE)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(50000)
                    .setAutoCancel(true)
                    .start();
        }
    }

    private void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            // The reference is cleared so that the next startAlbumAnim builds a new animation
            // instead of finding the cancelled one.
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    /**
     * Called for every state that has player info; the null check in startAlbumAnim keeps repeated
     * playing states from restarting the rotation.
     */
    private void setPlayOrPause(boolean isPlaying) {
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
            case R.id.play_or_pause:
                MusicManager.getAsync().playOrPause();
                break;
            case R.id.next:
                // When the playing track carries a skip-limit info message, its description is
                // shown as a toast instead of skipping; otherwise, or with no known track, next is
                // sent.
                if (mState != null && mState.getPlayingMusic() != null) {
                    try {
                        Music.MessageBean message = mState.getPlayingMusic().getAmazonMusicMsg();
                        if (message != null && message.getIdX().contains("skip-limit") && message.getType().equals("info")) {
                            ToastUtil.showToast(getContext(), message.getDescription());
                        } else {
                            MusicManager.getAsync().next();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    MusicManager.getAsync().next();
                break;
            case R.id.last:
                MusicManager.getAsync().last();
                break;
            case R.id.model:
                // no state received yet
                if (mState == null) {
                    return;
                }
                MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = mState.getZalnoRelPlayInfo();
                if (zalnoRelPlayInfo != null && zalnoRelPlayInfo.isLMS()) {
                    Intent intent = new Intent(mContext, LMSNetActivity.class);
                    intent.putExtra("url", zalnoRelPlayInfo.getLmsWebUrl());
                    startActivity(intent);
                } else {
                    // Cycles the loop mode through 0, 1, 2 and 3: mode 3 becomes (3 + 1) % 4 = 0.
                    // The icon changes when the device pushes the new state back.
                    MusicManager.getAsync().setLoopModel((mState.getLoopModel() + 1) % 4);
                    toast(R.string.operate_success);
                }
                break;
            case R.id.play_queue:
            case R.id.round_play_queue:
                // Both queue buttons open the same dialog for the current device, with this
                // fragment passed as its owner.
                PlayQueueDialog playQueueDialog = new PlayQueueDialog(getContext(), getDevice(), this);
                playQueueDialog.show();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
