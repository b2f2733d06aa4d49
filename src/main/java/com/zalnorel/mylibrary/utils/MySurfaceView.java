package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MySurfaceView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private OnPlayStartListener onPlayStartListener;
    private Surface mSurface;
    private String path;
    private Handler mHandler = new Handler();
    // Set once the player of the last setDataPath is prepared; start() throws before that.
    private volatile boolean prepared;

    /**
     * Posted whenever a new surface arrives. A live player is moved onto the new surface and
     * resumed if it is prepared; one still idle or preparing is started by setDataPath. A
     * released player is rebuilt from the last path, if one was set.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(mSurface);
                if (prepared)
                    mediaPlayer.start();

            } else {
                if (!TextUtils.isEmpty(path)) {
                    setDataPath(path);
                }

            }
        }
    };

    public MySurfaceView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the player up front. Every constructor registers the view
        // as its own surface listener.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        setSurfaceTextureListener(this);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(this);
    }


    public void setDataPath(final String path) {
        this.path = path;
        prepared = false;
        // prepare() blocks until the source is loaded, so setup runs on a separate thread rather
        // than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The player is read once: the main thread may release and null the field when the
                // surface is destroyed, and calls on the released player then throw
                // IllegalStateException, which ends this setup.
                MediaPlayer player = mediaPlayer;
                if (player == null)
                    mediaPlayer = player = new MediaPlayer();
                try {
                    // reset() returns a reused player to the idle state, which setDataSource requires.
                    player.reset();
                    player.setLooping(true);
                    player.setDataSource(path);
                    player.setSurface(mSurface);
                    player.prepare();
                    prepared = true;
                    //加载完成时调用
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    //缓冲进度监听
                    player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                            //缓冲完成时通知开始播放
                            if (percent >= 100 && onPlayStartListener != null) {
                                onPlayStartListener.onPlay(true);
                            }
                        }
                    });
                    //播放完成时调用
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (onPlayStartListener != null) {
                                onPlayStartListener.onPlay(false);
                            }
                        }
                    });
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onPlayStartListener != null) {
                                onPlayStartListener.onPlay(false);
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void playOrNo() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
            else
                mediaPlayer.start();
        }

    }

    public void seekTo(int progress) {
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            // progress is a percentage of the duration. For example, 200000 ms at 25 gives a seek
            // to 50000 ms.
            int postion = duration * progress / 100;
            mediaPlayer.seekTo(postion);
        }
    }

    public int getProgress() {
        if (mediaPlayer != null) {
            int max = mediaPlayer.getDuration();
            if (max <= 0) {
                return 0;
            }
            int current = mediaPlayer.getCurrentPosition();
            // Integer percent of elapsed time. For example, 30000 of 120000 ms gives 25.
            return current * 100 / max;
        }
        return 0;
    }

    public String getCurrentTime() {
        if (mediaPlayer != null) {
            long current = mediaPlayer.getCurrentPosition();
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // UTC keeps the millisecond count from being shifted by the local offset. Minutes wrap
            // past an hour, so 3725000 ms shows "02:05".
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(current);
        }
        return "";
    }

    public String getDuration() {
        if (mediaPlayer != null) {
            long duration = mediaPlayer.getDuration();
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(duration);
        }
        return "";
    }

    /**
     * Receives true when buffering reaches 100 percent and false when playback completes or the
     * path cannot be loaded.
     */
    public interface OnPlayStartListener {
        void onPlay(boolean play);
    }

    public void setOnPlayStartListener(OnPlayStartListener onPlayStartListener) {
        this.onPlayStartListener = onPlayStartListener;
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.mSurface = new Surface(surface);
        // Drop any pending post so repeated surface callbacks run the runnable only once.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) {
            // Releasing and nulling the player on surface loss makes the next
            // onSurfaceTextureAvailable rebuild playback from the saved path.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
