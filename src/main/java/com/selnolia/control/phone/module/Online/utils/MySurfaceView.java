package com.selnolia.control.phone.module.Online.utils;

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

/**
 * TextureView that plays a looping video from dataPath onto a surface built from its own texture.
 */
public class MySurfaceView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private String dataPath;
    private Surface surface;
    private Handler handler = new Handler();
    private OnPlayStartListener playStartListener;
    /** Set once the player of the last setDataPath is prepared; start() throws before that. */
    private volatile boolean prepared;

    /**
     * Runs once a surface exists. It reattaches an existing player to the new surface, starting
     * it if it is prepared (setDataPath starts one still idle or preparing), or, after the player
     * was released, rebuilds it from the last path.
     */
    Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
                if (prepared) {
                    mediaPlayer.start();
                }
            } else if (!TextUtils.isEmpty(dataPath)) {
                setDataPath(dataPath);
            }
        }
    };

    public MySurfaceView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    /**
     * Only this constructor creates the player; every constructor registers the texture listener.
     */
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        setSurfaceTextureListener(this);
    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public String getCurrentTime() {
        String mtime = "";
        if (mediaPlayer != null) {
            long time = mediaPlayer.getCurrentPosition();
            // Formats milliseconds as a clock time, so values wrap at one hour, e.g. 3,725,000 ms
            // shows 02:05.
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            mtime = "" + formatter.format(time);
        }
        return mtime;
    }

    public String getDuration() {
        String mtime = "";
        if (mediaPlayer != null) {
            long time = mediaPlayer.getDuration();
            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            mtime = "" + formatter.format(time);
        }
        return mtime;
    }

    public int getProgress() {
        if (mediaPlayer != null) {
            int time = mediaPlayer.getDuration();
            if (time <= 0) {
                return 0;
            }
            // Percentage played, e.g. 30,000 of 120,000 ms gives 25.
            return mediaPlayer.getCurrentPosition() * 100 / time;
        } else {
            return 0;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // Removing first leaves at most one pending run even if the surface becomes available
        // again before it executes.
        handler.removeCallbacks(playbackRunnable);
        handler.post(playbackRunnable);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released with the surface; playbackRunnable builds a new one from dataPath
        // when the next surface arrives.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true means the TextureView releases the SurfaceTexture itself after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void setDataPath(final String path) {
        dataPath = path;
        prepared = false;
        // Runs on a background thread because prepare() blocks until the source is ready.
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
                    // reset() returns a reused player to idle so a new data source can be set.
                    player.reset();
                    player.setLooping(true);
                    player.setDataSource(path);
                    player.setSurface(surface);
                    player.prepare();
                    prepared = true;
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                            //media player caches 100% then video can go
                            if (percent >= 100 && playStartListener != null) {
                                playStartListener.onPlayStateChanged(true);
                            }
                        }
                    });

                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (playStartListener != null) {
                                playStartListener.onPlayStateChanged(false);
                            }
                        }
                    });
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playStartListener != null) {
                                playStartListener.onPlayStateChanged(false);
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Receives true once buffering reaches 100% and false when playback completes or the path
     * cannot be loaded.
     */
    public interface OnPlayStartListener {
        void onPlayStateChanged(boolean state);
    }

    public void setOnPlayStartListener(OnPlayStartListener listener) {
        playStartListener = listener;
    }

}
