/*
 * Shows synchronized lyrics for the playing track. After initView sets up the lyric view, it posts
 * a delayed task that asks the parent DetailsFragment for the current MusicState and passes it to
 * loadLyric. loadLyric cancels any running LrcLoader thread and starts a new one only when the
 * state compares as newer. The thread downloads the lyric body from the connected device, stores
 * it as a temporary .krc or .lrc file, parses it with LyricsReader and hands the result to the
 * view. The public updateProgress and setPlayOrPause then drive highlighting, but only while
 * mState is STATE_LOAD_SUCCESS, which only the loader thread sets.
 */
package com.selnolia.control.phone.module.music.fragment.details;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.dialog.RematchLrcDialog;
import com.selnolia.control.phone.module.music.utils.LrcFileReader;
import com.selnolia.control.phone.module.music.utils.MusicUtils;
import com.selnolia.control.phone.module.music.view.MyManyLrcView;
import com.evdavel.hp.lyrics.LyricsReader;
import com.evdavel.hp.lyrics.formats.hrc.HrcLyricsFileReader;
import com.evdavel.hp.lyrics.formats.krc.KrcLyricsFileReader;
import com.evdavel.hp.lyrics.formats.ksc.KscLyricsFileReader;
import com.evdavel.hp.lyrics.utils.LyricsIOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class LyricsFragment extends OnlineBaseFragment {

    private MyManyLrcView mLrcView;

    /**
     * Holds the most recently started loader so cancelLoadLyrics can stop it; it is replaced on
     * each loadLyrics call and cleared on cancel.
     */
    private LrcLoader mLyricsLoader = null;//加载歌词线程
    /**
     * Last state passed to loadLyric; each new state is compared with it to decide whether the
     * lyrics must be reloaded.
     */
    private MusicState mMusicState = null;
    /* 是否正在播放 */
    private boolean mIsPlaying = false;

    //歌词状态常量
    private static final int STATE_NO_MUSIC = 0;
    private static final int STATE_LOAD_FAIL = -1;
    private static final int STATE_LOADING_LYRICS = 2;
    private static final int STATE_LOAD_SUCCESS = 3;

    /**
     * Written by the loader thread and read on the caller's thread; only STATE_LOAD_SUCCESS lets
     * the view play, seek or pause.
     */
    private int mState = STATE_NO_MUSIC;//当前状态

    /**
     * Last value given to updateProgress, reset to 0 when a newer state reloads lyrics;
     * setPlayOrPause seeks here on resume.
     */
    private int mPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lyrics;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        // Every declared field of LyricsIOUtils is set as a static field (null target) to a fresh
        // list of four readers, in the order Hrc, Ksc, Krc, then LrcFileReader. The first
        // exception, such as a field whose type rejects the list, is printed and ends the loop, so
        // later fields keep their values.
        try {
            // 通过反射替换 LyricsIOUtils 中的歌词解析器列表
            Field[] fs = LyricsIOUtils.class.getDeclaredFields();
            for (Field f : fs) {
                f.setAccessible(true);

                ArrayList lyricsFileReaders = new ArrayList<>();

                lyricsFileReaders.add(new HrcLyricsFileReader());
                lyricsFileReaders.add(new KscLyricsFileReader());
                lyricsFileReaders.add(new KrcLyricsFileReader());
                lyricsFileReaders.add(new LrcFileReader());

                f.set(null, lyricsFileReaders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {

        mLrcView = mView.findViewById(R.id.lyrics_view);

        mLrcView.setPaintColor(new int[]{Color.parseColor("#dddddddd"), Color.parseColor("#dddddd"), Color.parseColor("#dddddddd")});
        mLrcView.setPaintHLColor(new int[]{getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color)});

        MusicManager.getInstance().getMusicState();
        mLrcView.setDefText(getString(R.string.no_lyric));
        mLrcView.setTouchAble(false);
        float density = requireActivity().getResources().getDisplayMetrics().density;
        // Sizes scale with screen density: at density 3 the two text sizes are 45 and 42 px and
        // the line spacing is 75 px.
        mLrcView.setSize((int) (density * 15), (int) (density * 14));
        mLrcView.setSpaceLineHeight(25 * density);

        //View布局完成后再配置最大宽度值
        mLrcView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the width is set once, after the first layout
                // pass; it uses the system density, so density 2.0 gives 640 px.
                mLrcView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLrcView.setTextMaxWidth(Resources.getSystem().getDisplayMetrics().density * 320);
            }
        });

        // Lyrics are first requested 2.5 s after the view is set up; onDetach removes this
        // callback if it has not run yet.
        mLrcView.postDelayed(loadLrcRunnable, 2500);
    }

    Runnable loadLrcRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a DetailsFragment parent supplies a state; under any other parent this task
            // does nothing.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof DetailsFragment) {
                loadLyric(((DetailsFragment) parentFragment).getState());
            }
        }
    };

    public void loadLyric(MusicState state) {
        if (mLrcView == null || state == null) return;
        // Reload only when the new state compares as greater than the stored one; otherwise the
        // current lyrics and loader stay untouched.
        if (MusicUtils.compare(mMusicState, state) > 0) {
            resetLyrics();
            mState = STATE_NO_MUSIC;
            // Position restarts at 0, so a resume before the new track reports progress seeks to
            // the start.
            mPosition = 0;
            if (state.getPlayingMusic() != null) {
                // Under RematchLrcDialog lyrics always load; under DetailsFragment they load only
                // while its ViewPager can scroll.
                if (getParentFragment() instanceof RematchLrcDialog) {
                    loadLyrics(state);
                } else {
                    if (((DetailsFragment) getParentFragment()).getViewPager().isCanScroll()) {
                        loadLyrics(state);
                    }
                }
            }
        }
        // Stored even when nothing reloads, so the next comparison is against the latest state
        // passed in.
        mMusicState = state;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 更新播放进度
     */
    public void updateProgress(int currentTime) {
        // Progress is recorded even when paused or before lyrics load, so setPlayOrPause can seek
        // to it later; errors thrown by the view are swallowed.
        if (mLrcView == null) return;
        try {
            if (mIsPlaying) {
                if (mState == STATE_LOAD_SUCCESS) {
                    mLrcView.play(currentTime);
                }
            }
        } catch (Exception e) {
        }
        mPosition = currentTime;

    }

    /**
     * 加载歌词
     */
    public void loadLyrics(MusicState state) {
        // The state is set on the MusicManager singleton before the thread starts; loadLyric calls
        // this only after resetLyrics has cancelled the previous loader.
        MusicManager.getInstance().setMusicState(state);
        mLyricsLoader = new LrcLoader(state);
        mLyricsLoader.start();
    }

    /**
     * Background thread that fetches, caches, parses and publishes the lyrics for one state. A
     * cancel flag, checked after the download and again under the lock, keeps a stale loader from
     * touching the view.
     */
    private class LrcLoader extends Thread {

        private MusicState state;

        private LrcLoader(MusicState state) {
            this.state = state;
        }

        @Override
        public void run() {
            if (state == null) return;
            // Set before the download. If the response is not 200 or the body is empty, no file is
            // created and mState stays STATE_LOADING_LYRICS.
            mState = STATE_LOADING_LYRICS;
            Music music = state.getPlayingMusic();

            Music playingTrack = state.getPlayingTrack();
            // For example, id 5, type 1, duration 200000 and no playing track give
            // getLyric?id=5&type=1&duration=200000&number=0.
            String lyricPath = String.format("/SelnoliaMusicControl/v2/getLyric?id=%s&type=%s&duration=%s&number=%s", music.getId(), music.getType(), state.getDuration(),
                    playingTrack == null ? 0 : playingTrack.getNumber());

            HttpURLConnection conn = null;
            InputStream is = null;
            File lrcFile = null;
            FileOutputStream fos = null;
            try {
                ZcpDevice device = getDevice();
                String urlPath = String.format("http://%s:%s%s", device.getHost(), device.getPort(), lyricPath);
                URL url = new URL(urlPath);

                File cacheLyricFileDir = new File(requireActivity().getCacheDir(), "lyric");
                if (!cacheLyricFileDir.exists()) {
                    // A failed mkdirs is only logged; opening the file below then throws, and that
                    // exception is printed by the catch.
                    if (!cacheLyricFileDir.mkdirs()) {
                        Log.w("LyricsFragment", "create lyric cache dir fail!");
                    }
                }

                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(20 * 1000);
                conn.setReadTimeout(20 * 1000);
                // Only a 200 response is read; the body is copied in chunks of up to 1 MiB.
                if (conn.getResponseCode() == 200) {
                    is = conn.getInputStream();
                    byte[] buffer = new byte[1024 * 1024];//1M
                    int len = -1;
                    boolean start = false;
                    while ((len = is.read(buffer)) != -1) {
                        // Only the first chunk picks the file type: a body starting with "krc"
                        // goes to a .krc file, anything else to a .lrc file. Later chunks are
                        // appended to the same stream. Each loader uses its own file name, so
                        // loaders never write the same file.
                        if (!start) {
                            String temp = new String(buffer, 0, len);
                            if (temp.startsWith("krc")) {
                                start = true;
                                lrcFile = new File(cacheLyricFileDir, "temp_" + getId() + ".krc");
                            } else {
                                start = true;
                                lrcFile = new File(cacheLyricFileDir, "temp_" + getId() + ".lrc");
                            }
                            fos = new FileOutputStream(lrcFile);
                        }
                        fos.write(buffer, 0, len);
                    }
                    if (fos != null) {
                        fos.flush();
                        fos.close(); // 关闭流
                    }
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // When cancelled during the download, the temp file is deleted and nothing is
                // published.
                if (cancel) {
                    if (lrcFile != null) {
                        lrcFile.delete();
                    }
                    return;
                }
                if (lrcFile != null) {
                    LyricsReader mLyricsReader = new LyricsReader();
                    mLyricsReader.loadLrc(lrcFile);
                    // The temp file is deleted once parsed, so per-thread files do not pile up in
                    // the cache directory.
                    lrcFile.delete();
                    // cancel() synchronizes on this same thread object, so a cancel either
                    // completes before this check and blocks the update, or waits until the view
                    // has been updated.
                    synchronized (this) {
                        if (cancel) return;
                        // Lyrics count as loaded only when at least one line was parsed; a file
                        // with no lines gives STATE_LOAD_FAIL.
                        if (mLyricsReader.getLrcLineInfos() != null && !mLyricsReader.getLrcLineInfos().isEmpty()) {
                            mState = STATE_LOAD_SUCCESS;
                            mLrcView.setLyricsReader(mLyricsReader);
                        } else {
                            mState = STATE_LOAD_FAIL;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Volatile, so the flag set by cancel() on another thread is seen by run().
         */
        private volatile boolean cancel = false;

        synchronized void cancel() {
            try {
                cancel = true;
                // The flag is what run() checks; interrupt() is sent alongside it.
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 重置歌词以及歌词状态
     */
    private void resetLyrics() {
        // Cancelling before initLrcData stops a loader that has not yet published from setting
        // lyrics onto the cleared view.
        cancelLoadLyrics();
        mLrcView.initLrcData();
    }

    /**
     * 取消加载歌词
     */
    private void cancelLoadLyrics() {
        // Only a live loader is cancelled; a finished one stays referenced.
        if (mLyricsLoader != null && mLyricsLoader.isAlive()) {
            Log.i("zxs", "cancelLoadLyrics: 取消加载歌词");
            mLyricsLoader.cancel();
            mLyricsLoader = null;
        }
    }

    public void setPlayOrPause(boolean isPlay) {
        // True only when the play state changes: with mIsPlaying false and isPlay true, !false ==
        // true, so repeated calls with the same value do nothing.
        if (!mIsPlaying == isPlay) {
            mIsPlaying = isPlay;
            if (mState == STATE_LOAD_SUCCESS) {
                if (isPlay) {
                    // Resuming seeks to the last recorded progress instead of continuing from
                    // where the view paused.
                    mLrcView.seekto(mPosition);
                } else {
                    mLrcView.pause();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The pending first load is removed before the loader is cancelled, so the delayed task
        // cannot start a new loader after cancellation.
        mLrcView.removeCallbacks(loadLrcRunnable);
        cancelLoadLyrics();
        mLrcView.release();
    }
}
