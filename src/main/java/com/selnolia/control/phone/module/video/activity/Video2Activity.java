/*
 * Remote-control screen for a video playing on another device: it polls playback status, mirrors
 * position, duration, play state and media details, and sends transport, seek and volume commands
 * through VideoPresenter. mSeekTimer asks the presenter for the status and posts a
 * SetupSeekRunnable to mHandler, which updates the views and, when the playing path changes,
 * requests aggregation info. getAggregationOfFile loads backdrops and fetches movie details, which
 * InfoRunnable renders. mTouchSeekTime pauses polling while the user drags the seek bar, and if no
 * video shows up for a while an exit dialog is offered. The presenter is attached before the timer
 * starts and detached after the timer is cancelled.
 */
package com.selnolia.control.phone.module.video.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.posterbean.DetailInfo;
import com.zalnorel.mylibrary.posterbean.MovieInfo;
import com.zalnorel.mylibrary.utils.Optional;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.databinding.ActivityVideo2Binding;
import com.selnolia.control.phone.module.poster.tool.PosterTool;
import com.selnolia.control.phone.module.video.bean.AggregationOfFile;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.dialog.AudioDialog;
import com.selnolia.control.phone.module.video.dialog.PlayListDialog;
import com.selnolia.control.phone.module.video.dialog.SubtitleDialog;
import com.selnolia.control.phone.module.video.mvp.VideoPresenter;
import com.selnolia.control.phone.module.video.mvp.VideoView;
import com.selnolia.control.phone.tool.OrientationUtil;
import com.selnolia.control.phone.tool.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.garrotec.tool.others.TaskTimer;

public class Video2Activity extends BaseActivity implements VideoView, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Created along with the activity, so everything posted here runs on the main thread: poll
     * results, detail rendering and debounced volume changes.
     */
    private Handler mHandler = new Handler();
    private ImageView mPlay;
    private TextView title;
    private ImageView posterBackground;
    private TextView mCurrent;
    private TextView mDuration;
    private SeekBar seekBar;
    /**
     * Step size of the device volume, set by setVolume; the volume seek bar counts in these steps,
     * so a progress of 7 with a margin of 5 sends volume 35.
     */
    private int volumeMargin;
    /**
     * Holds the exit dialog while it is shown and is null otherwise, so showExitDialog never
     * stacks a second one.
     */
    private ConfirmDialog<Object> mExitDialog = null;
    private Vibrator vibrator;
    /**
     * Total duration
     */
    private int duration = -1;
    /**
     * Video from the previous poll; its path is compared to detect a new video, and null blocks
     * the info, audio and subtitle dialogs.
     */
    private VideoStatus.VideoBean mLastVideo = null;
    private View videoLayout;
    private View playLayout;
    private VideoPresenter mPresenter;
    /**
     * Mirrors the last polled play state and decides whether the play button sends play or pause.
     */
    private boolean playing;
    /**
     * Zero lets the timer poll; a negative value stops both timer branches during a drag; a
     * positive release time makes the timer wait until more than 1000 ms have passed.
     */
    private long mTouchSeekTime = 0; // Time of the last seek-bar touch; negative while tracking
    /**
     * Has any video started to be played
     */
    private boolean mIsPlayer = false;
    /**
     * Is it being initialized
     */
    private boolean mIsInit = true;
    /**
     * Start time without video
     */
    private long mNoVideoTime;

    private ActivityVideo2Binding binding;

    /**
     * Each tick either polls (idle), clears a release timestamp older than one second, or does
     * nothing while a drag is in progress.
     */
    private TaskTimer mSeekTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            // Polling is skipped unless no seek-bar interaction is pending, so a polled position
            // cannot jump the thumb under the user's finger.
            if (mTouchSeekTime == 0) {
                VideoStatus status = mPresenter.getPlayStatus();
                if (status != null) {
                    mHandler.post(new SetupSeekRunnable(status));
                }
            }else if(mTouchSeekTime > 0 &&System.currentTimeMillis() - mTouchSeekTime > 1000){
                // Released more than a second ago, so the next tick polls again; a release at time
                // t is first followed by a poll on the first tick after t + 1000.
                mTouchSeekTime = 0;
            }
        }
    };
    /**
     * Duration from the latest poll, read by InfoRunnable to build the minutes row.
     */
    private int videoDuration;
    /**
     * Kept so a newer detail result can remove one that is still queued.
     */
    private InfoRunnable infoRunnable;
    /**
     * Kept so each volume drag step can cancel the previous pending send.
     */
    private VolumeRunnable volumeRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OrientationUtil.getOrientation() true means portrait, otherwise landscape.
        setRequestedOrientation(OrientationUtil.getOrientation() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        // The resource configuration is patched too, so the layout inflated below resolves
        // resources for the forced orientation.
        configuration.orientation = (OrientationUtil.getOrientation() ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        resources.updateConfiguration(configuration, this.getResources().getDisplayMetrics());


        overridePendingTransition(R.anim.details_show, 0);

        binding = ActivityVideo2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrent = findViewById(R.id.position);
        mDuration = findViewById(R.id.duration);
        seekBar = findViewById(R.id.seek);
        title = findViewById(R.id.video_title);
        mPlay = (ImageView) findViewById(R.id.play_or_pause);
        posterBackground = findViewById(R.id.video_img);
        videoLayout = findViewById(R.id.video_layout);
        playLayout = findViewById(R.id.play_layout);
        Log.d("23331", "onCreate: ");
        ImageView last = (ImageView) findViewById(R.id.video_last);
        ImageView previous = (ImageView) findViewById(R.id.video_previous);
        ImageView forward = (ImageView) findViewById(R.id.video_forward);
        ImageView stop = (ImageView) findViewById(R.id.video_stop);
        ImageView next = (ImageView) findViewById(R.id.video_next);
        ImageView volumeUp = (ImageView) findViewById(R.id.volume_up);
        ImageView volumeDown = (ImageView) findViewById(R.id.volume_down);
        ImageView info = (ImageView) findViewById(R.id.video_info);
        ImageView audio = (ImageView) findViewById(R.id.video_audio);
        ImageView subtitle = (ImageView) findViewById(R.id.video_subtitle);
        View add10s = findViewById(R.id.add10s);
        View reduce10s = findViewById(R.id.reduce10s);
        findViewById(R.id.close).setOnClickListener(this);
        // Each control gets the click dispatcher and the touch listener that vibrates on press.
        setOnListener(add10s, reduce10s, last, previous, stop, mPlay, forward, next, volumeDown, volumeUp, subtitle, audio, info);
        seekBar.setOnSeekBarChangeListener(this);


        // The presenter must be attached before the timer starts, because the first tick calls
        // getPlayStatus on it.
        mPresenter = new VideoPresenter(getDevice());
        mPresenter.attachView(this);
        // Baseline for the no-video timeout checked in SetupSeekRunnable.
        mNoVideoTime = System.currentTimeMillis();
        mSeekTimer.schedule(500, 800);


        // Seeds the volume bar from the cached music state, if any, so it does not start empty.
        MusicState musicState = MusicManager.getInstance().getMusicState();
        if (musicState != null && musicState.getVolumeData() != null) {
            setVolume(musicState.getVolumeData());
        }


        binding.volumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags send a volume; setProgress calls from setVolume report fromUser
                // false and are ignored.
                if (fromUser) {
                    if (volumeRunnable != null) {
                        mHandler.removeCallbacks(volumeRunnable);
                    }

                    // Debounce: each change cancels the pending send and schedules a new one 100
                    // ms later, so in a quick drag only the last value reaches the device.
                    volumeRunnable = new VolumeRunnable(progress * volumeMargin);
                    mHandler.postDelayed(volumeRunnable, 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        setPlayLayoutParams();
    }

    /**
     * Reads the display size and the gap between the visible frame and the bottom of videoLayout
     * and only logs them in dp; no layout is changed.
     */
    private void setPlayLayoutParams() {
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;


        WindowManager windowManager= (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);



        Rect displayFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
        int statusBarHeight1 = displayFrame.height() - videoLayout.getBottom();

        float v = getResources().getDisplayMetrics().density;
        Log.d("23331", "setPlayLayoutParams: " + heightPixels / v+";;" + widthPixels / v+
                ";;" +statusBarHeight1);

    }

    /**
     * Registers the click and touch listeners on every view passed in.
     */
    private void setOnListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
            view.setOnTouchListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.play_or_pause:
                // Toggling needs a video seen by polling; otherwise the title and a toast report
                // that nothing is playing.
                if (mIsPlayer) {
                    if (playing) {
                        setPlayOrPause(false);
                    } else {
                        setPlayOrPause(true);
                    }
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            // The video_previous button calls back() and video_last calls previous(); the pairing
            // crosses the id names.
            case R.id.video_previous:
                mPresenter.back();
                break;
            case R.id.video_last:
                mPresenter.previous();
                break;
            case R.id.video_stop:
                mPresenter.stop();
                break;
            case R.id.video_forward:
                mPresenter.forward();
                break;
            case R.id.video_next:
                mPresenter.next();
                break;
            case R.id.add10s:
                // Skipped while duration is -1, that is, while no video is known; the add10s view
                // passes 1 and reduce10s passes 0.
                if (duration != -1) {
                    mPresenter.spaceSeekTo(1);
                }
                break;
            case R.id.reduce10s:
                if (duration != -1) {
                    mPresenter.spaceSeekTo(0);
                }
                break;
            case R.id.volume_up:
                mPresenter.volumeUp();
                break;
            case R.id.volume_down:
                mPresenter.volumeDown();
                break;
            case R.id.video_info:
                // The info, audio and subtitle dialogs all need the video from the last poll;
                // SubtitleDialog also receives it.
                if (mLastVideo != null) {
                    new PlayListDialog(this, getDevice()).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_audio:
                if (mLastVideo != null) {
                    new AudioDialog(this, getDevice()).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
            case R.id.video_subtitle:
                if (mLastVideo != null) {
                    new SubtitleDialog(this, getDevice(), mLastVideo).show();
                } else {
                    toast(R.string.video_no_video_playing);
                    title.setText(R.string.video_no_video_playing);
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            }
            if (vibrator != null) {
                vibrator.vibrate(40);
            }

        }
        return false;
    }

    @Override
    public void getState(VideoStatus video) {

    }

    @Override
    public void stop(String isStop) {
        // Closes the screen only when the response text contains "200"; other responses leave it
        // open.
        if (isStop.contains("200")) {
            toast(R.string.video_no_video_playing);
            finish();
        }
    }

    @Override
    public void getAggregationOfFile(AggregationOfFile aggregationOfFile) {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = width * 9 / 16;
            Utils.loadPosterBackdrop(this, getDevice(), aggregationOfFile.getMovie().getId(), posterBackground, width, height);

            ImageView backdrop = findViewById(R.id.backdrop);
            int width1 = metrics.widthPixels;
            int height1 = metrics.heightPixels;
            Utils.loadPosterBackdrop2(this, getDevice(), aggregationOfFile.getMovie().getId(), backdrop, width1, height1);

            ExecutorService executorService = Executors.newCachedThreadPool();
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    getMovieInfo(aggregationOfFile.getMovie().getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * getDetail runs on the io scheduler and the result is handled on the main thread; an empty
     * Optional shows a load-failure toast, otherwise InfoRunnable renders the details. The
     * subscription is registered through addDisposable.
     */
    private void getMovieInfo(int id) {
        addDisposable(Observable.just(id)
                .flatMap(new Function<Integer, ObservableSource<Optional<DetailInfo>>>() {
                    @Override
                    public ObservableSource<Optional<DetailInfo>> apply(Integer integer) {
                        DetailInfo values = new PosterTool(getDevice()).getDetail(integer);
                        return Observable.just(new Optional<>(values));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<DetailInfo>>() {
                    @Override
                    public void accept(Optional<DetailInfo> detailInfoOptional) {
                        if (detailInfoOptional.isEmpty()) {
                            toast(R.string.load_detail_fail);
                        } else {
                            // Each DetailInfo gets its own runnable; one still pending for an
                            // earlier video is dropped first.
                            mHandler.removeCallbacks(infoRunnable);
                            infoRunnable = new InfoRunnable(detailInfoOptional.get());
                            mHandler.post(infoRunnable);
                        }
                    }
                }));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Previews the target time while dragging without seeking: a duration of 600000 ms and
        // progress 25 of max 100 show the time for 150000 ms.
        if (duration > 0&&fromUser) {
            float seek = (float) progress / seekBar.getMax();
            int current = (int) (duration * seek);
            mCurrent.setText(Utils.millSecondToTime(current));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A negative timestamp marks a drag in progress, which stops both timer branches.
        mTouchSeekTime = -System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The release time holds polling off for about a second, giving the seek command time to
        // act before positions are read again.
        mTouchSeekTime = System.currentTimeMillis();
        int progress = seekBar.getProgress();
        if (duration != -1) {
            float seek = progress / 100f;
            int current = (int) (duration * seek);
            mPresenter.seekTo(current);
        }
    }

    /**
     * Applies one polled status to the screen on the main thread.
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
                // A video is present: initialization is over, playback is marked as seen, and any
                // pending exit dialog is removed.
                mIsInit = false;
                mIsPlayer = true;
                removeExitDialog();
                int total= status.getVideo().getDuration();
                videoDuration = total;
                int position=status.getVideo().getCurrentPosition();
                setSeekBar(total,position);
                // Only the icon follows the poll; play and pause are sent by the button alone.
                if (video.getStatus() == 1) {
                    playing = true;
                    mPlay.setImageResource(R.drawable.st_pause);
                } else {
                    playing = false;
                    mPlay.setImageResource(R.drawable.st_play);
                }
                duration = video.getDuration();
                mCurrent.setText(Utils.millSecondToTime(video.getCurrentPosition()));
                mDuration.setText(Utils.millSecondToTime(duration));
                /*
                 * Update the video name and obtain aggregation information
                 */
                if (mLastVideo == null || video.getPath() != null && !video.getPath().equals(mLastVideo.getPath())) {
                    title.setText(video.getTitle());
                    mPresenter.getAggregationOfFile(status.getVideo().getPath());
                }
                VideoStatus.VideoBean videoBean = status.getVideo();
                String formt = videoBean.getFormt();
                int width = videoBean.getWidth();
                int height = videoBean.getHeight();
                double fps = videoBean.getFps();
                // Frame rate is shown with two decimals, so 23.976 becomes "23.98".
                DecimalFormat df = new DecimalFormat("#0.00");
                String fpsS = df.format(fps);
                String bitrate = videoBean.getBitrate();
                String filesize = videoBean.getFilesize();
                String audioInfo = videoBean.getAudioInfo();
                String subtitleInfo = videoBean.getSubtitleInfo();
                String output = videoBean.getOutput();
                // Rows whose value is empty are hidden by setInfoText instead of showing a bare
                // label.
                setInfoText(R.id.format, getString(R.string.video_format), formt);
                setInfoText(R.id.fps, getString(R.string.video_resolution), width + "*" + height + "(" + fpsS + " fps)");
                setInfoText(R.id.bitrate, getString(R.string.video_bitrate), bitrate);
                setInfoText(R.id.file_size, getString(R.string.video_file_size), filesize);
                setInfoText(R.id.audioInfo, getString(R.string.video_audio), audioInfo);
                setInfoText(R.id.subtitleInfo, getString(R.string.video_subtitle_info), subtitleInfo);
                setInfoText(R.id.output, getString(R.string.video_output), output);
            } else {
                // Playback just ended: restart the no-video clock, reset the poster and title, and
                // set duration to -1 so seek controls stop sending.
                if (mIsPlayer) {
                    mNoVideoTime = System.currentTimeMillis();
                    posterBackground.setImageResource(R.drawable.video_default_background);
                    title.setText(R.string.video_no_video_playing);
                    mIsPlayer = false;
                    duration = -1;
                } else {
                    // Grace period before offering exit: 5000 ms while still initializing, 2000 ms
                    // after a video has ended.
                    int s = 2000;
                    if (mIsInit) {
                        s = 5000;
                    }
                    if (System.currentTimeMillis() - mNoVideoTime > s) {
                        showExitDialog();
                    }
                }
            }
            // Stored even when null, so the next video to appear counts as new and reloads its
            // title and details.
            mLastVideo = video;
        }
    }
    /**
     * Rebuilds the detail rows for one DetailInfo on the main thread.
     */
    private class InfoRunnable implements Runnable {
        private DetailInfo detailInfo;

        private InfoRunnable(DetailInfo detailInfo) {
            this.detailInfo = detailInfo;
        }

        @Override
        public void run() {
            try {
                BackgroundColorSpan blackGrayBackgroundSpan = new BackgroundColorSpan(Video2Activity.this.getColor(R.color.white60));
                // The rows of an earlier video make way for this one's.
                binding.info.removeAllViews();
                // Integer minutes from the polled duration, so 5400000 ms gives 90.
                String minutes = (videoDuration / 60000) + getString(R.string.minutes);
                binding.info.addView(getInfoView(minutes));
                if (detailInfo.getAggregation().getAggregation() != null) {
                    if (detailInfo.getAggregation().getAggregation() instanceof MovieInfo) {
                        MovieInfo firstInfo = (MovieInfo) detailInfo.getAggregation().getAggregation();
                        // Only the first four characters of the release date are shown.
                        String ReleaseDate = firstInfo.getReleaseDate().substring(0, 4);
                        binding.info.addView(getInfoView(ReleaseDate));
                        binding.description.setVisibility(View.VISIBLE);
                        String overview = firstInfo.getOverview();
                        // The preview line has all whitespace removed and is hidden when nothing
                        // remains; tapping it opens the full overview with its spacing intact.
                        String replace = overview.replaceAll("\\s+", "");
                        binding.description.setVisibility(replace.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                        binding.description.setText(replace);
                        binding.description.setOnClickListener(view -> showDesc(overview));
                    }
                }

                // Country and language are joined with a middle dot.
                String country = detailInfo.getDisplayCountry() + "\u00b7" + detailInfo.getDisplayLanguage();
                binding.info.addView(getInfoView(country));
                StringBuilder type = new StringBuilder();
                // Genres are listed only on API 24 and above, where Iterable.forEach exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    detailInfo.getGenres().forEach(genreInfo -> {
                        type.append(genreInfo.getName());
                        type.append(" / ");
                    });
                }

                // Removes the slash of the trailing " / ", so "Action / Drama / " becomes "Action
                // / Drama" followed by two spaces.
                type.deleteCharAt(type.length() - 2);
                binding.type.setText(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates one detail row with the given text, without attaching it to a parent.
     */
    private View getInfoView(String time) {
        View redPacketOwners = LayoutInflater.from(this).inflate(R.layout.item_video_info, null);
        TextView description = redPacketOwners.findViewById(R.id.description);
        description.setText(time);
        return redPacketOwners;
    }

    /**
     * Volume bar positions are in steps of the margin: max 100, current 35 and margin 5 give max
     * 20 and progress 7.
     */
    private void setVolume(MusicState.VolumeDataBean volumeData) {
        if (volumeData != null) {
            int volume = volumeData.getMaxVolume();
            int currenttVolume = volumeData.getCurrenttVolume();
            volumeMargin = volumeData.getMMargin();
            boolean isMute = volumeData.isIsMute();
            String display = volumeData.getDisplay();
            binding.tvVolum.setText(display);


            binding.volumeSeek.setMax(volume / volumeMargin);
            binding.volumeSeek.setProgress(currenttVolume / volumeMargin);
            binding.volumeIcon.setImageResource(isMute ? R.drawable.musicplay_volume_off : R.drawable.musicplay_volume_on);

        }
    }

    /**
     * Sends 1 to play or 0 to pause and swaps the icon right away; the next poll overwrites icon
     * and state with the device's report.
     */
    private void setPlayOrPause(boolean isPlay) {
        if (isPlay) {
            mPresenter.play(1);
            mPlay.setImageResource(R.drawable.st_pause);
        } else {
            mPresenter.play(0);
            mPlay.setImageResource(R.drawable.st_play);
        }
    }

    /**
     * Hides the row when the value is empty; otherwise shows the prefix and the value joined
     * without a separator.
     */
    private void setInfoText(int id, String prefix, String suf) {
        if (Utils.isEmpty(suf)) {
            ((TextView) findViewById(id)).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(id)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(id)).setText(prefix + suf);
        }
    }

    /**
     * Maps a position to seek-bar progress: total 600000 and position 150000 with max 100 give 25;
     * a position at or past the total gives max, and a zero or negative value gives 0.
     */
    private void setSeekBar(int total, int position) {
        int progress = 0;
        if (total > 0 && position > 0) {
            if (position < total) {
                float p = (float) position / total;
                progress = (int) (seekBar.getMax() * p);
            } else {
                progress = seekBar.getMax();
            }
        }
        seekBar.setProgress(progress);
    }

    /**
     * The confirm listener is cleared before dismissing, so removing the dialog cannot trigger
     * finish().
     */
    private void removeExitDialog() {
        if (mExitDialog != null) {
            mExitDialog.setOnConfirmListener(null);
            mExitDialog.dismiss();
            mExitDialog = null;
        }
    }

    /**
     * Single-button dialog whose confirm finishes the activity; it is shown only when none is
     * already up.
     */
    private void showExitDialog() {
        if (mExitDialog == null) {
            mExitDialog = new ConfirmDialog<>(this)
                    .setTip(R.string.tip)
                    .setMessage(R.string.msg_no_video_playing)
                    .setRightButton(R.string.exit)
                    .setSingle()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<Object>() {
                        @Override
                        public void onConform(View view, Object data) {
                            finish();
                        }
                    })
                    .autoDismiss(4);
            mExitDialog.show();
        }
    }

    /**
     * Shows the full overview in a panel that its close button or the back key hides.
     */
    private void showDesc(String overview) {
        binding.llDesc.setVisibility(View.VISIBLE);
        binding.infoClose.setOnClickListener(view -> binding.llDesc.setVisibility(View.GONE));
        binding.desc.setText(overview);
    }

    @Override
    public void onBackPressed() {
        // An open description panel is closed first; otherwise back behaves normally.
        if (binding.llDesc.getVisibility() == View.VISIBLE) {
            binding.llDesc.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before detaching, so no further tick uses the presenter after it
        // is detached.
        mSeekTimer.cancel();
        mPresenter.detachView(this);
    }


    /**
     * Sends one volume value to the device through MusicManager's async instance when run.
     */
    private class VolumeRunnable implements Runnable {
        int volume;
        private MusicState.VolumeDataBean volumeData;

        public VolumeRunnable(int volume, MusicState.VolumeDataBean volumeDataBean) {
            this.volume = volume;
            volumeData = volumeDataBean;
        }

        public VolumeRunnable(int volume) {
            this.volume = volume;
        }

        @Override
        public void run() {
            MusicManager.getAsync().setDevicesVolume(volume);
        }
    }

}
