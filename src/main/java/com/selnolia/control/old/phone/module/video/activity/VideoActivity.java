/*
 * Remote-control screen for playback on the device from getDevice. Its buttons send play, pause,
 * seek, volume, track and dialog requests through VideoPresenter, while a timer keeps polling the
 * presenter's play status. Each poll posts a SetupSeekRunnable to the main thread, which updates
 * the seek bar, the times, the play and pause icons, the title, the poster and the info rows, and
 * records whether a video is present. mTouchSeekTime is shared between the seek bar callbacks and
 * the timer so that polling pauses while the user drags and for over a second after release. When
 * no video is reported for long enough, an exit dialog appears; onDestroy stops the timer, drops
 * pending runnables and detaches the presenter.
 */
package com.selnolia.control.old.phone.module.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.module.control.activity.ControlActivity;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.old.phone.module.video.dialog.AudioDialog;
import com.selnolia.control.old.phone.module.video.dialog.PlayListDialog;
import com.selnolia.control.old.phone.module.video.dialog.SubtitleDialog;
import com.selnolia.control.old.phone.module.video.mvp.VideoPresenter;
import com.selnolia.control.old.phone.module.video.mvp.VideoView;
import com.selnolia.control.old.phone.tool.Utils;

import java.text.DecimalFormat;

import org.garrotec.tool.others.TaskTimer;

/**
 * 视频远程控制页面
 */
@SuppressWarnings("SpellCheckingInspection")
public class VideoActivity extends BaseActivity implements VideoView, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    private Handler mHandler = new Handler();
    private TextView mCurrent, mDuration;
    private ConfirmDialog<Object> mExitDialog = null;
    private SeekBar seekBar;
    /**
     * Playback length from the last poll, in milliseconds; -1 means no video is known, and while
     * it holds, the 10-second skip buttons and the seek release send nothing.
     */
    private int duration = -1;
    private Vibrator vibrator;
    private ImageView mPlay, videoPouse, posterBackground, btInfo;
    /**
     * The video from the previous poll, or null when none was reported. Its path is compared so
     * the title and poster are fetched again only when the file changes, and it also gates the
     * play list, subtitle and audio dialogs.
     */
    private VideoStatus.VideoBean mLastVideo = null;
    private TextView title;
    private VideoPresenter mPresenter;
    /**
     * The time since which no video has been seen, first set in onCreate; the exit-dialog wait is
     * measured from it.
     */
    private long mNoVideoTime;
    /**
     * 0 means polling updates the UI. A negative value means a finger is on the seek bar and
     * polling is paused. A positive value is the release time; the timer resets it to 0 once more
     * than 1000 ms have passed, so the bar keeps the user's position until then.
     */
    private volatile long mTouchSeekTime = 0; //触摸Seek进度时间
    /**
     * True while the last poll reported a video; play and pause requests are sent only then.
     */
    private boolean mIsPlayer = false;
    /**
     * Stays true until the first video is seen and selects the longer 5000 ms wait before the exit
     * dialog.
     */
    private boolean mIsInit = true;

    /**
     * 设置内容视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_video);
        //控件初始化
        mCurrent = (TextView)findViewById(R.id.video_current);
        mDuration = (TextView)findViewById(R.id.video_duration);
        seekBar = (SeekBar)findViewById(R.id.video_seek);
        btInfo = (ImageView)findViewById(R.id.bt_info);
        title = (TextView)findViewById(R.id.title);
        mPlay = (ImageView)findViewById(R.id.video_play);
        videoPouse = (ImageView)findViewById(R.id.video_pouse);
        videoPouse.setOnClickListener(this);
        posterBackground = (ImageView)findViewById(R.id.poster_background);
        ImageView videoLast = (ImageView)findViewById(R.id.video_last);
        ImageView videoPrevious = (ImageView)findViewById(R.id.video_previous);
        ImageView videoStop = (ImageView)findViewById(R.id.video_stop);
        ImageView videoForward = (ImageView)findViewById(R.id.video_forward);
        ImageView videoNext = (ImageView)findViewById(R.id.video_next);
        ImageView videoAdd = (ImageView)findViewById(R.id.video_add);
        ImageView videoLess = (ImageView)findViewById(R.id.video_less);
        ImageView videoMute = (ImageView)findViewById(R.id.video_mute);
        ImageView videoInfo = (ImageView)findViewById(R.id.video_info);
        ImageView videoAudio = (ImageView)findViewById(R.id.video_audio);
        ImageView videoSubtitle = (ImageView)findViewById(R.id.video_subtitle);
        LinearLayout navigationTag = (LinearLayout)findViewById(R.id.video_navigation_tag);
        navigationTag.findViewById(R.id.navigation_home).setOnClickListener(this);
        navigationTag.findViewById(R.id.navigation_remote).setOnClickListener(this);
        navigationTag.findViewById(R.id.navigation_play).setOnClickListener(this);
        navigationTag.findViewById(R.id.navigation_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.old_app_player_describe);
        View add10s = findViewById(R.id.add10s);
        View reduce10s = findViewById(R.id.reduce10s);
        findViewById(R.id.title_back).setOnClickListener(this);
        setOnListener(btInfo, add10s, reduce10s, videoLast, videoPrevious, videoStop, mPlay, videoForward, videoNext, videoMute, videoLess, videoAdd, videoSubtitle, videoAudio, videoInfo);
        seekBar.setOnSeekBarChangeListener(this);
        //获取状态
        mPresenter = new VideoPresenter(getDevice());
        // The presenter is created and attached before the timer starts because every poll in
        // onTask calls it.
        mPresenter.attachView(this);
        mNoVideoTime = System.currentTimeMillis();
        mSeekTimer.schedule(500, 800);
    }

    /**
     * 设置监听器
     */
    private void setOnListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
            // Every control button also gets the touch listener, so each one vibrates when
            // pressed.
            view.setOnTouchListener(this);
        }
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.navigation_home || id == R.id.title_back) {
            finish();
        } else if (id == R.id.navigation_play) {
            toast(R.string.old_app_video_already_view);
        } else if (id == R.id.navigation_remote) {
            startActivity(new Intent(this, ControlActivity.class));
        } else if (id == R.id.navigation_back) {
            finish();
        } else if (id == R.id.video_play) {
            // Only a video reported by the last poll can be resumed; otherwise the user is told
            // that none is playing.
            if (mIsPlayer) {
                mPlay.setVisibility(View.GONE);
                videoPouse.setVisibility(View.VISIBLE);
                mPresenter.play(1);
            } else {
                toast(R.string.old_app_video_no_video_playing);
                title.setText(R.string.old_app_video_no_video_playing);
            }
        } else if (id == R.id.video_pouse) {
            videoPouse.setVisibility(View.GONE);
            mPlay.setVisibility(View.VISIBLE);
            if (mIsPlayer) {
                mPresenter.play(0);
            } else {
                toast(R.string.old_app_video_no_video_playing);
                title.setText(R.string.old_app_video_no_video_playing);
            }
        } else if (id == R.id.video_add) {
            mPresenter.volumeUp();
        } else if (id == R.id.video_less) {
            mPresenter.volumeDown();
        } else if (id == R.id.video_info) {
            if (mLastVideo != null) {
                new PlayListDialog(this, getDevice()).show();
            } else {
                toast(R.string.old_app_video_no_video_playing);
                title.setText(R.string.old_app_video_no_video_playing);
            }
        } else if (id == R.id.video_previous) {
            mPresenter.back();
        } else if (id == R.id.video_forward) {
            mPresenter.forward();
        } else if (id == R.id.video_stop) {
            mPresenter.stop();
        } else if (id == R.id.video_mute) {
            mPresenter.mute();
        } else if (id == R.id.video_last) {
            mPresenter.previous();
        } else if (id == R.id.video_next) {
            mPresenter.next();
        } else if (id == R.id.video_subtitle) {
            if (mLastVideo != null) {
                new SubtitleDialog(this, getDevice(), mLastVideo).show();
            } else {
                toast(R.string.old_app_video_no_video_playing);
                title.setText(R.string.old_app_video_no_video_playing);
            }
        } else if (id == R.id.video_audio) {
            if (mLastVideo != null) {
                new AudioDialog(this, getDevice()).show();
            } else {
                toast(R.string.old_app_video_no_video_playing);
                title.setText(R.string.old_app_video_no_video_playing);
            }
        } else if (id == R.id.reduce10s) {
            // A duration of -1 means there is no video to skip within; reduce10s passes 0 and
            // add10s passes 1 as the direction.
            if (duration != -1) {
                mPresenter.spaceSeekTo(0);
            }
        } else if (id == R.id.add10s) {
            if (duration != -1) {
                mPresenter.spaceSeekTo(1);
            }
        } else if (id == R.id.bt_info) {
            LinearLayout infoLayout = (LinearLayout)findViewById(R.id.ll_video_info);
            // Each press toggles the info block between shown and gone.
            infoLayout.setVisibility(infoLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 手指按下震动
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The vibrator service is looked up once and then reused.
            if (vibrator == null) {
                vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                vibrator.vibrate(40);
            }
        }
        // Returning false leaves the event unconsumed, so onClick still fires for the same press.
        return false;
    }

    /**
     * 关闭视频
     */
    @Override
    public void stop(String isStop) {
        // The screen finishes only when the response text contains "200"; any other response
        // leaves it open.
        if (isStop.contains("200")) {
            toast(R.string.old_app_video_no_video_playing);
            finish();
        }
    }

    /**
     * 获取海报
     */
    @Override
    public void getAggregationOfFile(AggregationOfFile aggregationOfFile) {
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The height is 16:9 of the screen width; for example, 1080 px wide gives 1080*9/16 =
            // 607 after integer division.
            int height = width * 9 / 16;
            Utils.loadPosterBackdrop(this, getDevice(), aggregationOfFile.getMovie().getId(), posterBackground, width, height);
        } catch (Exception e) {
            // Any failure, such as a result with no movie, only prints the trace, and the poster
            // stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 设置进度
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label, since progress set by setSeekBar is not fromUser.
        // For example, progress 30 of max 100 on a 200000 ms video shows 60000 ms. The seek itself
        // is sent on release.
        if (duration > 0 && fromUser) {
            float percent = (float)progress / seekBar.getMax();
            int msec = (int)(duration * percent);
            mCurrent.setText(Utils.millSecondToTime(msec));
        }
    }

    /**
     * 手指按住seekBar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        synchronized (this) {
            // A negative value marks a drag in progress. The lock matches the timer's reset check,
            // so that check cannot overwrite this value with 0 in the middle of a drag.
            mTouchSeekTime = -System.currentTimeMillis();
        }
    }

    /**
     * 手指离开seekBar
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A positive release time keeps polling paused until onTask sees that more than 1000 ms
        // have passed.
        mTouchSeekTime = System.currentTimeMillis();
        if (duration != -1) {
            // For example, progress 50 gives 0.5, so a 120000 ms video is sought to 60000 ms.
            float percent = (float)seekBar.getProgress() / 100;
            int msec = (int)(duration * percent);
            mPresenter.seekTo(msec);
        }
    }

    /**
     * 设置文本
     */
    private void setInfoText(int textViewId, String info1, String info2) {
        // Rows with an empty value are hidden, so fields with no value leave no bare label.
        if (Utils.isEmpty(info2)) {
            ((TextView)findViewById(textViewId)).setVisibility(View.GONE);
        } else {
            ((TextView)findViewById(textViewId)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(textViewId)).setText(info1 + info2);
        }
    }

    /**
     * 设置进度条状态
     */
    private void setSeekBar(int duration, int currentPosition) {
        int seekProgress = 0;
        // Zero or negative inputs leave the bar at 0, and a position at or past the end fills it.
        // For example, max 100, duration 200000 and position 50000 give 25.
        if (duration > 0 && currentPosition > 0) {
            if (currentPosition < duration) {
                seekProgress = (int)(seekBar.getMax() * ((float)currentPosition / duration));
            } else {
                seekProgress = seekBar.getMax();
            }
        }
        seekBar.setProgress(seekProgress);
    }

    /**
     * 移除退出弹框
     */
    private void removeExitDialog() {
        if (mExitDialog != null) {
            // Clearing the field as well lets a later showExitDialog build a new dialog.
            mExitDialog.setOnConfirmListener(null);
            mExitDialog.dismiss();
            mExitDialog = null;
        }
    }

    /**
     * 显示退出弹框
     */
    private void showExitDialog() {
        // At most one dialog exists at a time, so repeated polls with no video do not stack
        // dialogs.
        if (mExitDialog == null) {
            mExitDialog = new ConfirmDialog<>(this)
                    .setTip(R.string.old_app_tip)
                    .setMessage(R.string.old_app_msg_no_video_playing)
                    .setRightButton(R.string.old_app_exit)
                    .setSingle()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                        @Override
                        public void onConform(View v, Object o) {
                            // Confirming closes this screen.
                            finish();
                        }
                    }).autoDismiss(4);
            mExitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped and pending runnables are removed first, so no SetupSeekRunnable
        // touches views after destruction; then the dialog is dismissed and the presenter
        // detached.
        mSeekTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        removeExitDialog();
        mPresenter.detachView(this);
    }

    /**
     * Ignored, because this screen reads status by polling getPlayStatus in mSeekTimer.
     */
    @Override
    public void getState(VideoStatus video) {
    }

    /**
     * 轮询更新状态
     */
    private TaskTimer mSeekTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            // Polls only when no drag or recent release is pending; a null status posts nothing
            // and leaves the screen as it is.
            if (mTouchSeekTime == 0) {
                VideoStatus playStatus = mPresenter.getPlayStatus();
                if (playStatus != null) {
                    //更新UI要在UI线程执行
                    mHandler.post(new SetupSeekRunnable(playStatus));
                }
            } else if (mTouchSeekTime > 0) {
                synchronized (VideoActivity.this) {
                    // Checked again inside the lock because onStartTrackingTouch may have set a
                    // negative value after the outer check.
                    if (mTouchSeekTime > 0 && System.currentTimeMillis() - mTouchSeekTime > 1000) {
                        mTouchSeekTime = 0;
                    }
                }
            }
        }
    };

    /**
     * Carries one polled status to the main thread; run applies it to the views and to the playing
     * and no-video state.
     */
    private class SetupSeekRunnable implements Runnable {
        private VideoStatus status;

        private SetupSeekRunnable(VideoStatus status) {
            this.status = status;
        }

        @Override
        public void run() {
            VideoStatus.VideoBean video = status.getVideo();
            if (video != null) {
                // Seeing a video ends the initial state, so later gaps use the 2000 ms wait, and
                // any open exit dialog is removed.
                mIsInit = false;
                mIsPlayer = true;
                removeExitDialog();
                int duration = status.getVideo().getDuration();
                int currentPosition = status.getVideo().getCurrentPosition();
                setSeekBar(duration, currentPosition);
                // Status 1 shows the pause icon; any other value shows the play icon.
                if (video.getStatus() == 1) {
                    videoPouse.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                } else {
                    videoPouse.setVisibility(View.GONE);
                    mPlay.setVisibility(View.VISIBLE);
                }
                duration = video.getDuration();
                // Stored in the field for seeking and skipping, because the local variable hides
                // the field inside this block.
                VideoActivity.this.duration = duration;
                mCurrent.setText(Utils.millSecondToTime(video.getCurrentPosition()));
                mDuration.setText(Utils.millSecondToTime(duration));
                // The title and poster load for the first video after none, or when the path
                // changes; a null path keeps the old ones.
                if (mLastVideo == null || (video.getPath() != null && !video.getPath().equals(mLastVideo.getPath()))) {
                    title.setText(video.getTitle());
                    mPresenter.getAggregationOfFile(video.getPath());
                }
                VideoStatus.VideoBean videoBean = status.getVideo();
                String formt = videoBean.getFormt();
                int width = videoBean.getWidth();
                int height = videoBean.getHeight();
                double fps = videoBean.getFps();
                // For example, an fps of 23.976 prints as 23.98.
                String format = new DecimalFormat("#0.00").format(fps);
                String bitrate = videoBean.getBitrate();
                String filesize = videoBean.getFilesize();
                String audioInfo = videoBean.getAudioInfo();
                String subtitleInfo = videoBean.getSubtitleInfo();
                String output = videoBean.getOutput();
                setInfoText(R.id.format, getString(R.string.old_app_video_format), formt);
                setInfoText(R.id.fps, getString(R.string.old_app_video_resolution), width + "*" + height + "(" + format + " fps)");
                setInfoText(R.id.bitrate, getString(R.string.old_app_video_bitrate), bitrate);
                setInfoText(R.id.file_size, getString(R.string.old_app_video_file_size), filesize);
                setInfoText(R.id.audioInfo, getString(R.string.old_app_video_audio), audioInfo);
                setInfoText(R.id.subtitleInfo, getString(R.string.old_app_video_subtitle_info), subtitleInfo);
                setInfoText(R.id.output, getString(R.string.old_app_video_output), output);
            } else {
                //无视频播放时记录时间，超过等待时间（初始5S，之后2S）后显示退出弹框
                int delay;
                // On the first empty poll after a video, the screen is reset, the wait clock
                // restarts and the field duration becomes -1; later empty polls take the waiting
                // branch.
                if (mIsPlayer) {
                    mNoVideoTime = System.currentTimeMillis();
                    posterBackground.setImageResource(R.drawable.old_app_video_default_background);
                    title.setText(R.string.old_app_video_no_video_playing);
                    mIsPlayer = false;
                    duration = -1;
                } else {
                    // For example, when no video has been seen since onCreate, the dialog shows on
                    // the first empty poll more than 5000 ms after onCreate; after a video has
                    // gone, it shows more than 2000 ms after that.
                    delay = mIsInit ? 5000 : 2000;
                    if (System.currentTimeMillis() - mNoVideoTime > delay) {
                        showExitDialog();
                    }
                }
            }
            // Stored even when null, so the next video counts as new and the dialog buttons stay
            // gated until then.
            mLastVideo = video;
        }
    }
}
