/*
 * Plays a looping video into this TextureView through a MediaPlayer and offers pause/resume
 * toggling, percentage seek and progress, and mm:ss time text. setDataPath prepares and starts the
 * player on a worker thread. The surface callbacks attach a new Surface when the texture appears
 * and release both player and surface when it goes. After that, the next available texture
 * rebuilds the player from the stored path. Play state reaches callers through
 * OnPlayStartListener, and each accessor is a no-op or returns an empty value while no player
 * exists.
 */
package com.selnolia.control.old.phone.module.Online.utils;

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
 * TextureView that plays a looping video through MediaPlayer. Only the two-argument constructor
 * creates the player; every constructor registers this view as its own surface listener.
 */
public class MySurfaceView extends TextureView implements TextureView.SurfaceTextureListener{
    /**
     * Last path given to setDataPath. It is kept so the player can be rebuilt after the surface is
     * destroyed.
     */
    private String path;
    /** 播放用的MediaPlayer实例 */
    private MediaPlayer mediaPlayer;

    /**
     * Surface wrapping the current texture. It is null before the texture is available and after
     * it is destroyed, and in that case setDataPath passes a null surface to the player.
     */
    private Surface mSurface;

    /**
     * Bound to the looper of the thread that creates the view; the surface attach and the failure
     * callback run there.
     */
    private Handler mHandler = new Handler();
    /** Set once the player of the last setDataPath is prepared; start() throws before that. */
    private volatile boolean prepared;

    /**
     * Unlike the two-argument form, this leaves no player. setDataPath, or the runnable once a
     * path is stored, creates one.
     */
    public MySurfaceView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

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

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(this);
    }

    /**
     * Posted once the surface exists. It attaches the surface to the existing player and starts
     * it if it is prepared; one still idle or preparing is started by setDataPath. If the player
     * was released when the surface was destroyed, it is rebuilt from the last
     * path.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(mSurface);
                if (prepared) {
                    mediaPlayer.start();
                }
            } else if (!TextUtils.isEmpty(path)) {
                setDataPath(path);
            }
        }
    };

    /**
     * Stores the path and clears prepared, then resets, configures, synchronously prepares and
     * starts the player on a new thread. When called before the surface exists, the player gets a
     * null surface, and the posted runnable attaches the real one later.
     */
    public void setDataPath(String path) {
        this.path = path;
        prepared = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The player is read once: the main thread may release and null the field when the
                // surface is destroyed, and calls on the released player then throw
                // IllegalStateException, which ends this setup.
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    // A fresh player is made when none exists, for example after the surface was
                    // destroyed or with the constructors that build none.
                    mediaPlayer = player = new MediaPlayer();
                }
                try {
                    // reset returns a reused player to the idle state so that a new data source
                    // can be set.
                    player.reset();
                    player.setLooping(true);
                    player.setDataSource(path);//设置视频路径
                    player.setSurface(mSurface);
                    player.prepare();
                    // Set before the start below so that the runnable, on the handler's thread,
                    // can start a player it finds already prepared.
                    prepared = true;

                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();//异步开始
                        }
                    });
                    player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
                            // The listener gets true only when buffering reports 100 percent, and
                            // each such update may call it again.
                            if (i >= 100) {//缓冲到100%时通知监听器开始播放
                                if (onPlayStartListener != null) {
                                    onPlayStartListener.onPlay(true);
                                }
                            }
                        }
                    });

                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                                                if (onPlayStartListener != null) {
                                                                    onPlayStartListener.onPlay(false);
                                                                }
                                                            }
                                                        }
                    );
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The failure is posted through the handler, so the listener runs on the
                    // handler's thread rather than on this worker thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onPlayStartListener != null) {
                                onPlayStartListener.onPlay(false);
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    // Unlike the IOException path, this failure does not notify the listener.
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Toggles between pause and start, and does nothing when no player exists.
     */
    public void playOrNo() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }

    public void seekTo(int progress) {
        if (mediaPlayer != null) {
            int dur = mediaPlayer.getDuration();
            // progress is a percentage of the duration. Example: 25 on a 120000 ms clip seeks to
            // 30000 ms.
            int time = (dur * progress) / 100;
            mediaPlayer.seekTo(time);
        }
    }

    public int getProgress() {
        if (mediaPlayer != null) {
            int total= mediaPlayer.getDuration();
            // Example: position 30000 of 120000 ms gives 25. An unknown duration gives 0.
            if (total <= 0) {
                return 0;
            }
            int progress = (mediaPlayer.getCurrentPosition() * 100) / total;
            return progress;
        } else {
            return 0;
        }
    }

    public String getCurrentTime() {
        String currentTime = "";
        if (mediaPlayer != null) {
            long currentPosition = (long) mediaPlayer.getCurrentPosition();
            // The millisecond position is formatted as a UTC instant, so 75000 ms shows as 01:15.
            // Hours are not shown, so 3600000 ms reads 00:00.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentTime = currentTime + simpleDateFormat.format(currentPosition);
        }
        return currentTime;
    }

    public String getDuration() {
        String currentTime = "";
        if (mediaPlayer != null) {
            // Same mm:ss formatting, applied to the total duration instead of the current
            // position.
            long currentPosition = (long) mediaPlayer.getDuration();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentTime = currentTime + simpleDateFormat.format(currentPosition);
        }
        return currentTime;
    }

    /**
     * Receives true when buffering reaches 100 percent, and false on completion or when the data
     * source cannot be opened.
     */
    private OnPlayStartListener onPlayStartListener;
    public interface OnPlayStartListener {
        void onPlay(boolean play);
    }

    public void setOnPlayStartListener(OnPlayStartListener onPlayStartListener) {
        this.onPlayStartListener = onPlayStartListener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each newly available texture gets its own Surface, which the runnable then hands to the
        // player.
        mSurface = new Surface(surfaceTexture);
        // Removing first keeps at most one attach pending, even if textures arrive in quick
        // succession.
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released together with the surface. The runnable, or setDataPath, builds a
        // new one when a texture is available again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // true: the TextureView releases the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
