/*
 * Drives remote playback of a video on the device from getDevice(), through a VideoPresenter that
 * sends the commands and reports results back through the VideoView callbacks. A TaskTimer started
 * in onCreate asks the presenter for the play status on each tick. It posts each non-null status
 * to the main thread as a SetupSeekRunnable, which refreshes the seek bar, the play/pause buttons,
 * the title, the info panel and the poster. When no video is reported for long enough, it shows an
 * exit dialog. While the user drags the seek bar, polling stops through mTouchSeekTime and resumes
 * about a second after release. onDestroy stops the timer, drops queued runnables and detaches the
 * presenter, in that order.
 */
package com.selnolia.control.phone.module.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.control.activity.ControlActivity;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.dialog.AudioDialog;
import com.selnolia.control.phone.module.video.dialog.PlayListDialog;
import com.selnolia.control.phone.module.video.dialog.SubtitleDialog;
import com.selnolia.control.phone.module.video.mvp.VideoPresenter;
import com.selnolia.control.phone.module.video.mvp.VideoView;
import com.selnolia.control.phone.tool.Utils;

import java.text.DecimalFormat;

import org.garrotec.tool.others.TaskTimer;

public class VideoActivity extends BaseActivity implements VideoView, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private TextView mCurrent,mDuration;
    private SeekBar seekBar;
    private ImageView btInfo;
    private TextView title;
    private ImageView mPlay;
    private ImageView videoPouse;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * timer update views on that thread.
     */
    private Handler mHandler = new Handler();
    private ImageView posterBackground;

    private VideoPresenter mPresenter;
    private ConfirmDialog<Object> mExitDialog = null;
    /**
     * -1 means no video duration is known yet; the ±10 s buttons and the seek bar release send
     * nothing while it holds.
     */
    private int duration = -1;
    /**
     * Video bean from the latest poll, or null when none was reported; the audio, subtitle and
     * playlist dialogs need it non-null, and a change of its path triggers a title and poster
     * refresh.
     */
    private VideoStatus.VideoBean mLastVideo = null;
    /**
     * Written by the seek bar callbacks and read by the timer task, hence volatile plus the
     * synchronized blocks on the activity.
     */
    private volatile long mTouchSeekTime = 0;
    private boolean mIsPlayer = false;
    /**
     * Start of the current no-video period, compared against the exit-dialog grace time.
     */
    private long mNoVideoTime;
    /**
     * Stays true until the first video is seen, giving a longer 5 s grace before the exit dialog
     * instead of 2 s.
     */
    private boolean mIsInit = true;
    private Vibrator vibrator;

    // 0: polling; negative: user is dragging; positive: time the drag ended
    private TaskTimer mSeekTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            if (mTouchSeekTime == 0) {
                VideoStatus status = mPresenter.getPlayStatus();
                if (status != null) {
                    mHandler.post(new SetupSeekRunnable(status));
                }
            } else {
                // Only a finished drag is aged out; while dragging, the value stays negative and
                // nothing is polled.
                if (mTouchSeekTime > 0) {
                    synchronized (VideoActivity.this) {
                        long diff = System.currentTimeMillis() - mTouchSeekTime;
                        // Re-checked under the lock because a new drag may have made it negative
                        // since the outer test; e.g. release at T, a tick at T+800 keeps it, one
                        // at T+1600 resets it to 0 and polling resumes on the next tick.
                        if (mTouchSeekTime > 0 && diff > 1000) {
                            mTouchSeekTime = 0;
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        mCurrent = findViewById(R.id.video_current);
        mDuration = findViewById(R.id.video_duration);
        seekBar = findViewById(R.id.video_seek);
        btInfo = findViewById(R.id.bt_info);
        title = findViewById(R.id.title);
        mPlay = findViewById(R.id.video_play);
        videoPouse = findViewById(R.id.video_pouse);
        videoPouse.setOnClickListener(this);
        posterBackground = findViewById(R.id.poster_background);

        ImageView videoLast = findViewById(R.id.video_last);
        ImageView videoBack = findViewById(R.id.video_previous);
        ImageView videoStop = findViewById(R.id.video_stop);
        ImageView videoFor = findViewById(R.id.video_forward);
        ImageView videoNext = findViewById(R.id.video_next);
        ImageView videoAdd = findViewById(R.id.video_add);
        ImageView videoLess = findViewById(R.id.video_less);
        ImageView videoMute = findViewById(R.id.video_mute);
        ImageView video_info = findViewById(R.id.video_info);
        ImageView video_audio = findViewById(R.id.video_audio);
        ImageView video_subtitle = findViewById(R.id.video_subtitle);

        LinearLayout navigation = findViewById(R.id.video_navigation_tag);
        navigation.findViewById(R.id.navigation_home).setOnClickListener(this);
        navigation.findViewById(R.id.navigation_remote).setOnClickListener(this);
        navigation.findViewById(R.id.navigation_play).setOnClickListener(this);
        navigation.findViewById(R.id.navigation_back).setOnClickListener(this);

        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(R.string.player_describe);
        View add10s = findViewById(R.id.add10s);
        View reduce10s = findViewById(R.id.reduce10s);

        findViewById(R.id.title_back).setOnClickListener(this);
        setOnListener(btInfo, add10s, reduce10s, videoLast, videoBack, videoStop, mPlay, videoFor, videoNext, videoMute, videoLess, videoAdd, video_subtitle, video_audio, video_info);

        seekBar.setOnSeekBarChangeListener(this);
        // attachView must precede the timer start so status and command callbacks reach this
        // activity.
        mPresenter = new VideoPresenter(getDevice());
        mPresenter.attachView(this);
        // Starting the no-video clock here makes the first exit dialog wait the 5 s initial grace.
        mNoVideoTime = System.currentTimeMillis();
        // Polling starts here and runs until onDestroy cancels the timer.
        mSeekTimer.schedule(500, 800);
    }

    /**
     * Every view passed here gets both the click handler and the vibrating touch handler.
     */
    private void setOnListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
            v.setOnTouchListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_info:
                LinearLayout linearLayout = findViewById(R.id.ll_video_info);
                linearLayout.setVisibility(linearLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.reduce10s://快退10秒
                // Per the existing comments, 0 steps back 10 s and 1 steps forward; both are
                // skipped until a duration is known.
                if (duration != -1) {
                    mPresenter.spaceSeekTo(0);
                }
                break;
            case R.id.add10s://快进10秒
                if (duration != -1) {
                    mPresenter.spaceSeekTo(1);
                }
                break;
            case R.id.video_last://上一首
                mPresenter.previous();
                break;
            case R.id.video_next://下一首
                mPresenter.next();

                break;
            case R.id.video_stop://停止
                mPresenter.stop();

                break;
            case R.id.video_play://重新播放
                // The buttons are swapped before the command so the UI reacts at once; the next
                // poll corrects them from the real status.
                if (mIsPlayer){
                    mPlay.setVisibility(View.GONE);
                    videoPouse.setVisibility(View.VISIBLE);
                    mPresenter.play(1);
                }else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_pouse://暂停
                videoPouse.setVisibility(View.GONE);
                mPlay.setVisibility(View.VISIBLE);
                // The pause button swaps to play even when nothing is playing, but the pause
                // command is only sent while mIsPlayer holds.
                if (mIsPlayer) {
                    mPresenter.play(0);
                }else{
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_mute://静音
                mPresenter.mute();
                break;
            case R.id.video_previous://上一个
                mPresenter.back();

                break;
            case R.id.video_forward://下一个
                mPresenter.forward();

                break;
            case R.id.video_audio://音频
                // Dialogs open only when the last poll reported a video.
                if (mLastVideo != null) {
                    new AudioDialog(this, getDevice()).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_subtitle://字幕
                if (mLastVideo != null) {
                    new SubtitleDialog(this, getDevice(), mLastVideo).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_less://音量减
                mPresenter.volumeDown();
                break;
            case R.id.video_add://音量加
                mPresenter.volumeUp();
                break;
            case R.id.video_info:
                if (mLastVideo != null) {
                    new PlayListDialog(this, getDevice()).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.navigation_home:
            // Home and the title back arrow both just close this screen.
            case R.id.title_back:
                finish();
                break;
            case R.id.navigation_remote:
                startActivity(new Intent(this, ControlActivity.class));
                break;
            case R.id.navigation_back:
                finish();
                break;
            case R.id.navigation_play:
                toast(R.string.video_already_view);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                long mMilliseconds = 40;
                vibrator.vibrate(mMilliseconds);
            }
        }
        // Returning false leaves the event unconsumed, so the click still fires.
        return false;
    }

    @Override
    public void getState(VideoStatus video) {

    }

    //停止播放反馈
    @Override
    public void stop(String isStop) {
        // Only a reply containing "200" closes the screen; any other reply is ignored.
        if (isStop.contains("200")) {
            toast(R.string.video_no_video_playing);
            finish();
        }

    }

    @Override
    public void getAggregationOfFile(AggregationOfFile aggregationOfFile) {
        try{
            int width = getResources().getDisplayMetrics().widthPixels;
            // Backdrop is sized 16:9 to the screen width, e.g. 1080 px wide gives 1080*9/16 = 607
            // px high.
            int height = width * 9 / 16;
            Utils.loadPosterBackdrop(this,getDevice(), aggregationOfFile.getMovie().getId(), posterBackground, width, height);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time label, scaled by the bar maximum; e.g. progress 25 of
        // 100 on a 600000 ms video shows 150000 ms.
        if(duration>0&&fromUser){
            float ratio = (float) progress / (float) seekBar.getMax();
            int seek = (int) (ratio * duration);
            mCurrent.setText(Utils.millSecondToTime(seek));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        synchronized (this) {
            // Stored negated under the lock so the timer sees a drag in progress and neither polls
            // nor resets it.
            mTouchSeekTime = System.currentTimeMillis();
            mTouchSeekTime = -mTouchSeekTime;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A positive timestamp marks the release; the timer clears it once more than 1000 ms have
        // passed, so a poll cannot snap the bar back before the seek lands.
        mTouchSeekTime = System.currentTimeMillis();
        if (duration != -1) {
            // Progress is divided by 100, not getMax(); with a maximum of 100, progress 40 on a
            // 300000 ms video seeks to 120000 ms.
            float ratio = (float) seekBar.getProgress() / 100f;
            int seek = (int) (ratio * duration);
            mPresenter.seekTo(seek);
        }
    }

    /**
     * Runs on the main thread with one status snapshot and handles three cases: a video is
     * reported, a video just disappeared, or still none.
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
                // Seeing any video ends the initial grace, marks playback active and withdraws a
                // pending exit dialog.
                mIsInit = false;
                mIsPlayer = true;
                removeExitDialog();

                int duration = status.getVideo().getDuration();
                int currentPosition = status.getVideo().getCurrentPosition();
                setSeekBar(duration, currentPosition);
                // Status 1 shows the pause button, meaning playing; any other value shows the play
                // button.
                if (video.getStatus() == 1) {
                    videoPouse.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                } else {
                    videoPouse.setVisibility(View.GONE);
                    mPlay.setVisibility(View.VISIBLE);
                }

                // The local duration shadows the field, so the field is set explicitly for the
                // seek handlers.
                VideoActivity.this.duration = video.getDuration();
                mCurrent.setText(Utils.millSecondToTime(video.getCurrentPosition()));
                mDuration.setText(Utils.millSecondToTime(duration));

                // The title and poster are refreshed for the first video or a different path; a
                // new video with a null path keeps the old ones.
                if (mLastVideo == null || (video.getPath() !=null&&!video.getPath().equals(mLastVideo.getPath()))) {
                    title.setText(video.getTitle());
                    mPresenter.getAggregationOfFile(video.getPath());
                }
                //视频信息
                VideoStatus.VideoBean videoInfo = status.getVideo();
                String formt = videoInfo.getFormt();//格式

                int width = videoInfo.getWidth();//宽
                int height = videoInfo.getHeight();//高
                double fps = videoInfo.getFps();//帧率
                DecimalFormat fpsFormat = new DecimalFormat("#0.00");
                String format1 = fpsFormat.format(fps);//帧率
                String bitrate = videoInfo.getBitrate();//比特率
                String filesize = videoInfo.getFilesize();//文件大小
                String audioInfo = videoInfo.getAudioInfo();//音频信息
                String subtitleInfo = videoInfo.getSubtitleInfo();//字幕信息
                String output = videoInfo.getOutput();//输出
                setInfoText(R.id.format, getString(R.string.video_format), formt);
                // Builds the resolution line, e.g. 1920*1080(23.98 fps), with fps fixed to two
                // decimals.
                setInfoText(R.id.fps, getString(R.string.video_resolution), width + "*" + height + "(" + format1 + " fps)");
                setInfoText(R.id.bitrate, getString(R.string.video_bitrate), bitrate);
                setInfoText(R.id.file_size, getString(R.string.video_file_size), filesize);
                setInfoText(R.id.audioInfo, getString(R.string.video_audio), audioInfo);
                setInfoText(R.id.subtitleInfo, getString(R.string.video_subtitle_info), subtitleInfo);
                setInfoText(R.id.output, getString(R.string.video_output), output);
            } else if (mIsPlayer) {
                // Runs once when a video disappears: it restarts the no-video clock, resets the
                // poster and title, and clears duration so seeks stop.
                mNoVideoTime = System.currentTimeMillis();
                posterBackground.setImageResource(R.drawable.video_default_background);
                title.setText(R.string.video_no_video_playing);
                mIsPlayer = false;
                duration = -1;
            } else {
                // After 5 s with no video since start, or 2 s after a video ended, the exit dialog
                // is requested; showExitDialog creates it only once.
                int time = mIsInit ? 5 * 1000 : 2 * 1000;
                if (System.currentTimeMillis() - mNoVideoTime > time) {
                    showExitDialog();
                }
            }
            // Set to null when no video is reported, which disables the dialogs gated on it.
            mLastVideo = video;
        }
    }

    private void setInfoText(int id, String text, String content) {
        // Rows with empty content are hidden; otherwise the label and value are joined directly,
        // so labels carry their own separator.
        if (Utils.isEmpty(content)) {
            ((TextView) findViewById(id)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(id)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(id)).setText(text + content);
        }
    }

    private void setSeekBar(int duration, int currentPosition) {
        int progress = 0;
        // Position is mapped onto the bar's maximum and clamped; e.g. 30000 of 120000 ms with max
        // 100 gives 25, a position at or past the end gives max, and non-positive inputs give 0.
        if (duration > 0 && currentPosition > 0) {
            if (currentPosition < duration) {
                progress = (int) (seekBar.getMax() * ((float) currentPosition / duration));
            } else {
                progress = seekBar.getMax();
            }
        }
        seekBar.setProgress(progress);
    }

    private void removeExitDialog() {
        if (mExitDialog != null) {
            // The listener is cleared before dismissing so a dismissal cannot trigger finish(),
            // and the field is nulled so a later call builds a fresh dialog.
            mExitDialog.setOnConfirmListener(null);
            mExitDialog.dismiss();
            mExitDialog = null;
        }
    }

    private void showExitDialog() {
        // Only one exit dialog exists at a time; its single button closes the screen, and
        // autoDismiss(4) lets it go away unanswered.
        if (mExitDialog == null) {
          mExitDialog = new ConfirmDialog<>(this)
                  .setTip(R.string.tip)
                  .setMessage(R.string.msg_no_video_playing)
                  .setRightButton(R.string.exit)
                  .setSingle()
                  .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                      @Override
                      public void onConform(View v, Object params) {
                          finish();
                      }
                  })
                  .autoDismiss(4);
            mExitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stops first so no new status is posted, then queued runnables are dropped so
        // none touch views after destruction, and the presenter is detached last.
        mSeekTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        removeExitDialog();
        mPresenter.detachView(this);
    }
}
