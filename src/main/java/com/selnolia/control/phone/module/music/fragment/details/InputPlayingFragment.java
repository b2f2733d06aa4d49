/*
 * Shows the now-playing screen for a remote device's input source and sends the user's playback
 * and volume actions back to that device. initView binds the views and listeners, then renders any
 * state MusicManager already holds through onState, which is the single render path: it toggles
 * the seek bar, info rows, queue, volume and transport controls, fills the track text, loads cover
 * art, and sets the decoder badge, sample rate and play/pause icon. Clicks and seek-bar gestures
 * go out through MusicManager.getAsync() or a ControlPresenter for getDevice(). The flags
 * mSeekBarIsTouching and isCanChangeProgress are shared between the listeners and onState so that
 * a state push never moves a bar the user is dragging. The album rotation runs only while isOval
 * is true; it is started on resume and in VU mode and stopped on pause or in the other modes.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.remotemvp.ControlPresenter;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.fragment.ModuleFragment;
import com.selnolia.control.phone.client.fragment.ModuleFragmentLand;
import com.selnolia.control.phone.module.music.activity.LMSNetActivity;
import com.selnolia.control.phone.module.music.bean.ShowPlayQueueBean;
import com.selnolia.control.phone.module.music.dialog.PlayQueueDialog;
import com.selnolia.control.phone.module.music.utils.CornerTransform;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.module.music.view.SquareImageView;
import com.selnolia.control.phone.tool.Utils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.garrotec.tool.anim.AnimationHelper;

/**
 * The fragment registers itself as the click listener for each transport, queue, web and volume
 * button, so all of them are handled in the one onClick switch below.
 */
public class InputPlayingFragment extends OnlineBaseFragment implements View.OnClickListener{

    /**
     * Each text and badge below has a large and a small copy. onState writes both copies every
     * time, and only the layout holding one of them is visible, chosen by whether the seek bar is
     * shown.
     */
    private TextView output_info;
    private TextView output_info_small;
    private ImageView output_decodde;
    private ImageView output_decodde_small;
    private TextView mTitle;
    private TextView mSourceTitle;
    private TextView mArtist;
    private TextView mAlbum;
    /**
     * The album image is switched between oval form (VU mode) and a square with a 10-pixel corner
     * radius (other modes); the background ring is shown only in oval form.
     */
    private RoundedImageView mAlbumImg, mAlbumImgBg;
    private ImageView last;
    private LinearLayout mInfo;
    private SeekBar seek, volume_seek;
    private TextView position, duration,tv_volum;
    private ImageView play_or_pause, queue;
    private ImageView next, volume_icon, lmsNet;
    /**
     * Container of the small, rotatable album image. Its visibility, together with
     * mAlbumImageBig's, decides which image view Glide loads the cover into.
     */
    private View mAlbumImage;
    private View mAlbumImageBig;
    private LinearLayout mVolumeLayout;
    private LinearLayout mInfoLayout;
    private LinearLayout mInfoLayoutSmall;
    private ObjectAnimator mAlbumAnimation;
    private MusicState mState;
    private SquareImageView mAlbumImgBig;
    /**
     * Volume step from the device: the volume bar counts in steps of this size. With a maximum of
     * 100 and a margin of 5, the bar max is 20, and progress 7 sends a volume of 35.
     */
    private int mMargin;
    /**
     * Pending delayed volume send. It is replaced on each drag step so that only the last value
     * inside the 50 ms window is sent.
     */
    private VolumeRunnable mVolumeRunnable;
    /**
     * Icon string of the last cover request. Setting it to null forces the next non-empty icon to
     * be loaded again.
     */
    private String iconUrl = null;
    /**
     * False while the user drags the volume bar, so onState leaves the bar's max and progress
     * alone.
     */
    private boolean isCanChangeProgress = true;
    /**
     * Gates startAlbumAnim. Only oval (VU mode) art rotates.
     */
    private boolean isOval = true;
    /**
     * True between touch start and stop on the position bar, so pushed positions do not make the
     * thumb jump.
     */
    private boolean mSeekBarIsTouching = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_playing;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Reads the platform's status-bar height dimension and applies it as the title bar's top
        // margin, so the title sits below the status bar.
        Resources resource =getResources();
        int statusBarWidth = resource.getDimensionPixelSize(resource.getIdentifier("status_bar_height", "dimen", "android"));
        RelativeLayout title = mView.findViewById(R.id.input_title_layout);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        layoutParams.setMargins(0, statusBarWidth, 0, 0);
        title.setLayoutParams(layoutParams);

        output_decodde = mView.findViewById(R.id.output_decodde);
        output_decodde_small = mView.findViewById(R.id.output_decodde_small);
        output_info = mView.findViewById(R.id.output_info);
        output_info_small = mView.findViewById(R.id.output_info_small);

        mTitle = mView.findViewById(R.id.music_title);
        mSourceTitle = mView.findViewById(R.id.source_title);
        mArtist = mView.findViewById(R.id.artist);
        mAlbum = mView.findViewById(R.id.album);
        mAlbumImg = mView.findViewById(R.id.album_img);
        mAlbumImgBig = mView.findViewById(R.id.album_img_big);
        mAlbumImgBg = mView.findViewById(R.id.album_img_bg);
        last = mView.findViewById(R.id.last);
        mInfo = mView.findViewById(R.id.info);

        seek = mView.findViewById(R.id.seek);
        position = mView.findViewById(R.id.position);
        duration = mView.findViewById(R.id.duration);
        mAlbumImage = mView.findViewById(R.id.album_layout);
        mAlbumImageBig = mView.findViewById(R.id.album_layout_big);

        last.setOnClickListener(this);
        play_or_pause = mView.findViewById(R.id.play_or_pause);
        play_or_pause.setOnClickListener(this);
        next = mView.findViewById(R.id.next);

        volume_seek = mView.findViewById(R.id.volume_seek);
        volume_icon = mView.findViewById(R.id.volume_icon);
        tv_volum = mView.findViewById(R.id.tv_volum);
        volume_seek.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seek.setOnSeekBarChangeListener(onSeekChangeListener);
        next.setOnClickListener(this);
        output_info = mView.findViewById(R.id.output_info);
        mInfoLayout = mView.findViewById(R.id.info_layout);
        mInfoLayoutSmall = mView.findViewById(R.id.info_layout_small);
        mVolumeLayout = mView.findViewById(R.id.volume_layout);
        queue = mView.findViewById(R.id.queue);
        queue.setOnClickListener(this);
        lmsNet = mView.findViewById(R.id.lms_net);
        lmsNet.setOnClickListener(this);
        mView.findViewById(R.id.volume_down).setOnClickListener(this);
        mView.findViewById(R.id.volume_up).setOnClickListener(this);
        // Renders the cached state at once so the screen is not blank until the next push. This
        // must come after every findViewById, because onState touches all of these views.
        MusicState musicState = MusicManager.getInstance().getMusicState();
        if (musicState!=null){
            onState(musicState);
        }
    }

    public void reset() {
        if (mView==null){
            return;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Called for each state push as well as from initView. It returns early until the views are
     * bound (mTitle is null before initView). The body is wrapped in a try, so an exception stops
     * the remaining updates for this push without crashing.
     */
    public void onState(MusicState state) {

        try {
            if (mTitle == null) {
                return;
            }
            // Kept for the click and seek handlers: isNoMusic, the lms_net intent and the
            // seek-position calculation all read it.
            mState = state;
            MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = state.getZalnoRelPlayInfo();
            /*更新控制条*/
            boolean isCanLastPlay = zalnoRelPlayInfo.isIsCanLastPlay();
            boolean isCanNextPlay = zalnoRelPlayInfo.isIsCanNextPlay();
            boolean isCanShowSeekBar = zalnoRelPlayInfo.isIsCanShowSeekBar();
            boolean isCanChangePlayStatus = zalnoRelPlayInfo.isIsCanChangePlayStatus();
            boolean isIShowCurrentPosition = zalnoRelPlayInfo.isIShowCurrentPosition();
            boolean isIShowDuration = zalnoRelPlayInfo.isIShowDuration();
            boolean isOutInfoEnabel = zalnoRelPlayInfo.isOutInfoEnabel();
            state.isHasPlayQueue();
            // The two info layouts never show together. The large one shows when output info is
            // enabled without a seek bar, the small one when the seek bar is also shown, and both
            // hide if output info is disabled.
            mInfoLayout.setVisibility(isOutInfoEnabel && !isCanShowSeekBar ? View.VISIBLE : View.GONE);
            mInfoLayoutSmall.setVisibility(isOutInfoEnabel && isCanShowSeekBar ? View.VISIBLE : View.GONE);
            seek.setVisibility(isCanShowSeekBar ? View.VISIBLE : View.GONE);
            position.setVisibility(isIShowCurrentPosition ? View.VISIBLE : View.GONE);
            duration.setVisibility(isIShowDuration ? View.VISIBLE : View.GONE);
            // The queue button needs both the isVis result and a true
            // OrientationUtil.getOrientation(), which is the same flag that later picks
            // ModuleFragment's decoder map over ModuleFragmentLand's.
            ShowPlayQueueBean showPlayQueue = MusicUtils.isShowPlayQueue(true,getDevice(),zalnoRelPlayInfo, state);
            queue.setVisibility(OrientationUtil.getOrientation() && showPlayQueue.isVis() ? View.VISIBLE : View.GONE);
            boolean enable = state.getVolumeData().isVolumeEnable();
            mVolumeLayout.setVisibility(enable ? View.VISIBLE : View.GONE);

            if (isCanShowSeekBar) {
                // Skipped while the user drags, so the thumb stays under the finger. The drag
                // result is sent in onStopTrackingTouch instead.
                if (!mSeekBarIsTouching) {
                    seek.setMax(zalnoRelPlayInfo.getDurationX());
                    seek.setProgress(zalnoRelPlayInfo.getCurrentPosition());
                    position.setText(Utils.millSecondToTime(zalnoRelPlayInfo.getCurrentPosition()));
                    // A zero or negative duration leaves the label blank instead of showing a
                    // formatted zero, though the bar max is still set to that value.
                    if (zalnoRelPlayInfo.getDurationX() <= 0) {
                        duration.setText("");
                    } else {
                        duration.setText(Utils.millSecondToTime(zalnoRelPlayInfo.getDurationX()));
                    }
                }
            }
            // Play type 4 is the Bluetooth source. Its text comes from the Bluetooth sub-bean, and
            // it always uses the small, square, non-rotating image with a fixed drawable.
            if (zalnoRelPlayInfo.getPlayTypeX() == 4) {
                /*蓝牙源*/
                MusicState.ZalnoRelBtInInfoBean zalnoRelBtInInfo = zalnoRelPlayInfo.getZalnoRelBtInInfo();
                String connectBTName = zalnoRelBtInInfo.getConnectBTName();
                // With no connected device, the screen shows the no-device tip and puts the
                // phone-side Bluetooth name in the artist row.
                if (TextUtils.isEmpty(connectBTName)) {
                    mSourceTitle.setText("");
                    mTitle.setText(R.string.no_device_connect_tip);
                    mArtist.setText(zalnoRelBtInInfo.getLocalBtName());
                    mAlbum.setText("");
                } else {
                    mSourceTitle.setText(connectBTName);
                    mTitle.setText(zalnoRelBtInInfo.getAudioTitle());
                    mArtist.setText(zalnoRelBtInInfo.getAudioArtist());
                    mAlbum.setText(zalnoRelBtInInfo.getAudioAlbum());
                }
                mAlbumImg.setOval(false);
                mAlbumImg.setCornerRadius(10);
                isOval = false;
                mAlbumImgBg.setVisibility(View.GONE);
                stopAlbumAnim();
                mArtist.setVisibility(View.VISIBLE);
                mAlbum.setVisibility(View.VISIBLE);
                mAlbumImg.setImageResource(R.drawable.input_ic_blue);
                mAlbumImage.setVisibility(View.VISIBLE);
                mAlbumImageBig.setVisibility(View.GONE);
            } else {
                // VU mode uses the small oval image and rotates it. If the small container was
                // hidden (the previous mode was different), iconUrl is cleared so the cover is
                // reloaded into mAlbumImg, which has just become visible.
                if (zalnoRelPlayInfo.isIsVuMode()){
                    if (mAlbumImage.getVisibility() != View.VISIBLE) {
                        iconUrl = null;
                    }
                    isOval = true;
                    mAlbumImg.setOval(true);
                    mAlbumImgBg.setVisibility(View.VISIBLE);
                    mAlbumImage.setVisibility(View.VISIBLE);
                    mAlbumImageBig.setVisibility(View.GONE);
                    startAlbumAnim();
                }else{
                    // The non-VU branch mirrors the VU branch. Switching into the big image clears
                    // iconUrl so that mAlbumImgBig is loaded even when the icon string has not
                    // changed.
                    if (mAlbumImageBig.getVisibility() != View.VISIBLE) {
                        iconUrl = null;
                    }
                    mAlbumImg.setOval(false);
                    mAlbumImg.setCornerRadius(10);
                    isOval = false;
                    mAlbumImgBg.setVisibility(View.GONE);
                    mAlbumImage.setVisibility(View.GONE);
                    mAlbumImageBig.setVisibility(View.VISIBLE);
                    stopAlbumAnim();
                }
                MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo = zalnoRelPlayInfo.getZalnoRelPlayAudioInfo();
                // Each text is compared before it is set, so a repeated push with the same track
                // does not reset identical text.
                if (zalnoRelPlayAudioInfo != null && !TextUtils.isEmpty(zalnoRelPlayAudioInfo.getSongName())) {
                    String songName = zalnoRelPlayAudioInfo.getSongName();
                    if (!songName.equals(mTitle.getText().toString())) {
                        mTitle.setText(songName);
                    }
                    String artist = zalnoRelPlayAudioInfo.getArtistName();
                    if (!artist.equals(mArtist.getText().toString())) {
                        mArtist.setText(artist);
                        mArtist.setVisibility(View.VISIBLE);
                    }
                    String albumName = zalnoRelPlayAudioInfo.getAlbumName();
                    if (!albumName.equals(mAlbum.getText().toString())) {
                        mAlbum.setText(albumName);
                        mAlbum.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTitle.setText("");
                    mArtist.setText("");
                    mAlbum.setText("");
                    mArtist.setVisibility(View.GONE);
                    mAlbum.setVisibility(View.GONE);
                }
                //播放来源，有封面隐藏。无封面显示
                String icon = null;
                // The source subtitle shows only when the playing music has no form icon.
                // INVISIBLE keeps its space in the layout, so the other rows do not shift.
                if (state.getPlayingMusic() != null) {
                    icon = state.getPlayingMusic().getFormIcon();
                }
                if (TextUtils.isEmpty(icon)) {
                    String sourceName = zalnoRelPlayInfo.getPlayTypeSubtitle();
                    if (!sourceName.equals(mSourceTitle.getText().toString())) {
                        mSourceTitle.setText(sourceName);
                    }
                    mSourceTitle.setVisibility(View.VISIBLE);
                } else {
                    mSourceTitle.setVisibility(View.INVISIBLE);
                }
                if (mAlbumImg != null) {
                    // The local icon is reused here for the cover art from the play info, which is
                    // a different source from the form icon above.
                    icon = zalnoRelPlayInfo.getIcon();
                    DetailsFragment detailsFragment = null;
                    if (getParentFragment() != null) {
                        detailsFragment = (DetailsFragment) getParentFragment();
                    }
                    // An empty icon shows the placeholder and clears iconUrl, so the next
                    // non-empty icon is always fetched.
                    if (TextUtils.isEmpty(icon)) {
                        mAlbumImg.setImageResource(R.drawable.img_track_bg);
                        iconUrl = null;
                    }
                    // A load runs only when the icon differs from the last one requested. Pushes
                    // that repeat the same URL every second therefore cause a single Glide
                    // request.
                    if (!TextUtils.isEmpty(icon) && (iconUrl == null || !iconUrl.equals(icon))) {
                        // Strings starting with http are loaded as given; any other string is
                        // turned into a device URL by toUrl. Either way, the small view gets a
                        // square crop and the big view gets 20-pixel rounded corners.
                        if (icon.startsWith("http")) {
                            Log.i("zxs", "onState: icon = " + icon);
                            if (mAlbumImageBig.getVisibility() == View.GONE) {
                                Glide.with(mAlbumImg)
                                        .load(icon)
                                        .error(R.drawable.img_album_bg)
                                        .transform(new CropSquareTransformation())
                                        .into(mAlbumImg);
                            }else{
                                Glide.with(mAlbumImgBig)
                                        .load(icon)
                                        .error(R.drawable.img_album_bg)
                                        .transform(new CornerTransform(getContext(), 20))
                                        .into(mAlbumImgBig);
                            }

                        } else {
                            String url = com.zalnorel.mylibrary.tool.Utils.toUrl(getDevice(), icon);
                            if (mAlbumImageBig.getVisibility() == View.GONE) {
                                Glide.with(mAlbumImg)
                                        .load(url)
                                        .error(R.drawable.img_album_bg)
                                        .transform(new CropSquareTransformation())
                                        .into(mAlbumImg);
                            }else{
                                Glide.with(mAlbumImgBig)
                                        .load(url)
                                        .error(R.drawable.img_album_bg)
                                        .transform(new CornerTransform(getContext(), 20))
                                        .into(mAlbumImgBig);
                            }
                        }
                        // Recorded as soon as the request is issued, whatever its outcome. A
                        // failed load shows img_album_bg and is not retried until the icon changes
                        // or a mode switch clears iconUrl.
                        iconUrl = icon;
                    }
                }
                // VU mode shows no codec chips. Other modes rebuild them from the audio info on
                // every push.
                if(zalnoRelPlayInfo.isIsVuMode()){
                    mInfo.removeAllViews();
                }else{
                    setupInfo(zalnoRelPlayAudioInfo);
                }
            }
            //是否能上一首下一首
            last.setVisibility(isCanLastPlay ? View.VISIBLE : View.INVISIBLE);
            //是否播放，暂停
            play_or_pause.setVisibility(isCanChangePlayStatus ? View.VISIBLE : View.INVISIBLE);
            //是否下一首
            next.setVisibility(isCanNextPlay ? View.VISIBLE : View.INVISIBLE);
            /*更新音量UI*/

            try {
                // Has its own try, so a bad volume bean skips only the volume update, not the
                // decoder badge, sample rate or play icon that follow.
                MusicState.VolumeDataBean volumeData = state.getVolumeData();
                int maxVolume = volumeData.getMaxVolume();
                int currenttVolume = volumeData.getCurrenttVolume();
                mMargin = volumeData.getMMargin();
                boolean isMute = volumeData.isIsMute();
                String display = volumeData.getDisplay();
                tv_volum.setText(display);
                // The bar works in steps, using integer division: a max of 100, current volume of
                // 37 and margin of 5 give a bar max of 20 and progress 7. This is skipped while
                // the user drags the volume bar.
                if (isCanChangeProgress) {
                    volume_seek.setMax(maxVolume / mMargin);
                    volume_seek.setProgress(currenttVolume / mMargin);
                }
                volume_icon.setImageResource(isMute ? R.drawable.musicplay_volume_off : R.drawable.musicplay_volume_on);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*update ui*/

            MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayOutputInfoBean zalnoRelPlayOutputInfo = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo();
            // The badge depends on both the output type and whether audio is playing.
            boolean isPlaying = zalnoRelPlayInfo.isPlaying();
            //能否显示Mqa这个标志
            int outPutMqaType = zalnoRelPlayOutputInfo.getOutPutMqaType();
            // Type 1, type 2 and any other positive value each pick their own badge, but only
            // while playing. When not playing, each of them falls back to the PCM badge.
            if (outPutMqaType == 1) {
                //显示mqa
                if (isPlaying) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_mqa);
                    output_decodde_small.setImageResource(R.drawable.music_decod_mqa_mqa);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                    output_decodde_small.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType == 2) {
                if (isPlaying) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_sduio);
                    output_decodde_small.setImageResource(R.drawable.music_decod_mqa_sduio);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                    output_decodde_small.setImageResource(R.drawable.music_decod_pcm);
                }
            } else if (outPutMqaType > 0) {
                if (isPlaying) {
                    output_decodde.setImageResource(R.drawable.music_decod_mqa_ofs);
                    output_decodde_small.setImageResource(R.drawable.music_decod_mqa_ofs);
                } else {
                    output_decodde.setImageResource(R.drawable.music_decod_pcm);
                    output_decodde_small.setImageResource(R.drawable.music_decod_pcm);
                }
            } else {
                //显示其他图标
                String decodec = zalnoRelPlayInfo.getZalnoRelPlayOutputInfo().getOutPutDecodec();
                // The PCM badge is the default. A non-blank decoder string is looked up as an
                // exact key in a static icon map, and a missing key keeps PCM.
                int icon = R.drawable.music_decod_pcm;
                if (decodec != null && decodec.trim().length() > 0) {
                    if (OrientationUtil.getOrientation()) {
                        if (ModuleFragment.mDecoderIconMap.containsKey(decodec)) {
                            icon = ModuleFragment.mDecoderIconMap.get(decodec);
                        }
                    } else {
                        if (ModuleFragmentLand.mDecoderIconMap.containsKey(decodec)) {
                            icon = ModuleFragmentLand.mDecoderIconMap.get(decodec);
                        }
                    }
                }
                output_decodde.setImageResource(icon);
                output_decodde_small.setImageResource(icon);
            }
            //显示采样率
            int sampleRate = zalnoRelPlayOutputInfo.getOutPutSampleRate();
            // A positive rate is formatted through Utils. Zero or less shows the fixed text 44.1
            // kHz on both copies.
            if (sampleRate > 0) {
                output_info.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));
                output_info_small.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));
            } else {
                output_info.setText("44.1 kHz");
                output_info_small.setText("44.1 kHz");
            }
            sampleRate = zalnoRelPlayOutputInfo.getOutPutSampleRate();
            if (sampleRate > 0) {
                output_info.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));
                output_info_small.setText(Utils.formatSampleRate(zalnoRelPlayOutputInfo.getOutPutSampleRate()));
            } else {
                output_info.setText("44.1 kHz");
                output_info_small.setText("44.1 kHz");
            }
            // Preparing counts as playing, so the button shows pause. States not listed leave the
            // icon as it was.
            int playstate = state.getState();
            if (playstate == MusicState.STATE_IDLE) {
                setPlayOrPause(false);
            } else if (playstate == MusicState.STATE_PREPARING || playstate == MusicState.STATE_PREPARED) {
                setPlayOrPause(true);
            } else if (playstate == MusicState.STATE_PLAYING) {
                setPlayOrPause(true);
            } else if (playstate == MusicState.STATE_PAUSED) {
                setPlayOrPause(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the LMS web button is updated even when an earlier render step
        // threw. The early return at the top still skips it until the views are bound.
        if (state.getZalnoRelPlayInfo()!=null) {
            lmsNet.setVisibility(state.getZalnoRelPlayInfo().isLMS() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Builds one chip per non-empty value, in the order codec, sample rate, channels, bits. For
     * example, flac, 96000, 2 and 24 give FLAC, the formatted rate, 2 ch and 24 bit. Zero counts
     * become empty strings that spendString drops. A null bean throws before removeAllViews, so
     * the previous chips stay.
     */
    private void setupInfo(MusicState.ZalnoRelPlayInfoBean.ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo) {
        try {
            String decodec = zalnoRelPlayAudioInfo.getAudioDecodec();
            if (!TextUtils.isEmpty(decodec)) {
                decodec = decodec.toUpperCase();
            }
            String channel = zalnoRelPlayAudioInfo.getAudioChannels() > 0 ? zalnoRelPlayAudioInfo.getAudioChannels() + " ch" : "";
            String sampleRate = zalnoRelPlayAudioInfo.getAudioSampleRate() > 0 ? Utils.formatSampleRate(zalnoRelPlayAudioInfo.getAudioSampleRate()) : "";
            String bit = zalnoRelPlayAudioInfo.getAudioBitsPerSample() > 0 ? zalnoRelPlayAudioInfo.getAudioBitsPerSample() + " bit" : "";
            List<String> info = spendString(decodec, sampleRate, channel, bit);
            mInfo.removeAllViews();
            for (String value : info) {
                if (!TextUtils.isEmpty(value)) {
                    // A new chip view is inflated each time, with no parent attached, and then
                    // added to mInfo.
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_info, null, false);
                    TextView name = itemView.findViewById(R.id.name);
                    name.setText(value);
                    mInfo.addView(itemView);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Keeps argument order and drops null or empty strings, so the result can be shorter than the
     * input, or empty.
     */
    private List<String> spendString(String... value) {
        List<String> result = new ArrayList<>();
        for (String string : value) {
            if (!TextUtils.isEmpty(string)) {
                result.add(string);
            }
        }
        return result;
    }

    /**
     * true shows the pause icon, which is the action available while playing; false shows the play
     * icon.
     */
    private void setPlayOrPause(boolean isPlay) {
        if (isPlay) {
            play_or_pause.setImageResource(R.drawable.st_pause);
        } else {
            play_or_pause.setImageResource(R.drawable.st_play);
        }
    }

    /**
     * Reads mState, so it needs onState to have stored a state first. When nothing is playing, it
     * shows a toast and returns true so the caller skips the action.
     */
    private boolean isNoMusic() {
        if (mState.getPlayingMusic() == null) {
            toast(R.string.music_no_play);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Transport buttons go through the async MusicManager. The volume buttons send key names
        // through a new ControlPresenter for the current device on each click. The LMS button
        // opens the web activity with the stored state's web URL.
        switch (v.getId()) {
            case R.id.last:
                MusicManager.getAsync().last();
                break;
            case R.id.play_or_pause:
                MusicManager.getAsync().playOrPause();
                break;
            case R.id.next:
                MusicManager.getAsync().next();
                break;
            case R.id.queue:
                // Opens the play-queue dialog for the current device, passing this fragment in.
                new PlayQueueDialog(requireActivity(),getDevice(),this).show();
                break;
            case R.id.lms_net: {
                MusicState.ZalnoRelPlayInfoBean zalnoRelPlayInfo = mState.getZalnoRelPlayInfo();
                Intent intent = new Intent(mContext, LMSNetActivity.class);
                intent.putExtra("url", zalnoRelPlayInfo.getLmsWebUrl());
                startActivity(intent);
            }
            break;
            case R.id.volume_down:
                new ControlPresenter(getDevice()).controlKey("VolumeDown");
                break;
            case R.id.volume_up:
                new ControlPresenter(getDevice()).controlKey("VolumeUp");
                break;
        }
    }

    /**
     * Carries an absolute device volume, already multiplied back from bar steps, for the delayed
     * send.
     */
    class VolumeRunnable implements Runnable {
        int volume;

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
            MusicManager.getAsync().setDevicesVolume(volume);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle hooks go through the album-animation helpers. startAlbumAnim itself
        // checks isOval, so resuming in a non-VU mode does not rotate the art.
        startAlbumAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAlbumAnim();
    }

    /**
     * Starts from the current rotation so a restart continues from where it stopped. It turns 360
     * degrees every 50000 ms with a linear interpolator, repeating without end.
     */
    public void startAlbumAnim() {
        if (isOval) {
            float fromValue = mAlbumImage.getRotation();
            mAlbumAnimation = AnimationHelper.create(mAlbumImage)
                    .ofFloat("rotation", fromValue, fromValue + 360f)
                    .setRepeatCount(ObjectAnimator.INFINITE)
                    .setInterpolator(new LinearInterpolator())
                    .setAutoCancel(true)
                    .setDuration(50000)
                    .start();
        }
    }

    /**
     * Runs a zero-length animation to rotation 0 so the art snaps back upright, then cancels the
     * stored animator. It does nothing when no animator is stored, so calling it repeatedly is
     * harmless.
     */
    public void stopAlbumAnim() {
        if (mAlbumAnimation != null) {
            AnimationHelper.create(mAlbumImage)
                    .ofFloat("rotation", 0f)
                    .setRepeatCount(0)
                    .setAutoCancel(true)
                    .setDuration(0)
                    .start();
            mAlbumAnimation.cancel();
            mAlbumAnimation = null;
        }
    }

    /**
     * Converts the dropped thumb position into a fraction of the bar and applies it to mState's
     * duration. With progress 30 and max 120, the fraction is 0.25, so a duration of 200000 seeks
     * to 50000.
     */
    SeekBar.OnSeekBarChangeListener onSeekChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mSeekBarIsTouching = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mSeekBarIsTouching = false;
            if (!isNoMusic()) {
                int durationX = mState.getDuration();
                // No seek is sent for streams whose duration is zero or less.
                if (durationX > 0) {
                    // Multiplying by 1.0f forces float division. Integer division would truncate
                    // every position short of the end to 0.
                    float pos = seekBar.getProgress() / (seekBar.getMax() * 1.0f);
                    int seek = (int) (durationX * pos);
                    MusicManager.getAsync().seek(seek);
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    /**
     * Debounces volume drags. Each user change cancels the pending send and schedules a new one 50
     * ms later, so quick steps 7, 8, 9 send only 9 times mMargin.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (mVolumeRunnable != null) {
                    mHandler.removeCallbacks(mVolumeRunnable);
                }
                mVolumeRunnable = new VolumeRunnable(progress * mMargin);
                mHandler.postDelayed(mVolumeRunnable, 50);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Touch start and stop bracket the window in which onState must not overwrite the
            // volume bar.
            isCanChangeProgress = false;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isCanChangeProgress = true;
        }
    };
}
