/*
 * Fetches lyrics for the playing track from the connected device over HTTP on a background thread,
 * saves the body to a temporary cache file, parses it with LyricsReader and hands the result to
 * MyManyLrcView. loadLyric starts a new LrcLoader when the play state changes and cancels any
 * running one. updateProgress and setPlayOrPause move the view only once mState is
 * STATE_LOAD_SUCCESS. mState is written by the loader thread, and the loader's cancel and its
 * final hand-off share the loader's lock.
 */
package com.selnolia.control.old.phone.module.music.fragment.details;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.utils.LrcFileReader;
import com.selnolia.control.old.phone.module.music.utils.MusicUtils;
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

public class LyricsFragment extends BaseFragment {

  private View mContentView;
  private MyManyLrcView mLrcView;
  private LrcLoader mLyricsLoader = null;
  private MusicState mMusicState = null;
  private boolean mIsPlaying = false;
  /**
   * One of the STATE_ constants: no music after a song change, loading while a loader runs, then
   * success or fail from the parsed result.
   */
  private int mState = STATE_NO_MUSIC;
  /**
   * Last progress given to updateProgress, reset to 0 on a song change; used to seek when playback
   * resumes.
   */
  private int mPosition = -1;

  private static final int STATE_NO_MUSIC = 0;
  private static final int STATE_LOAD_FAIL = -1;
  private static final int STATE_LOADING_LYRICS = 2;
  private static final int STATE_LOAD_SUCCESS = 3;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // Replace the library's lyrics file readers with our own set
      for (Field field : LyricsIOUtils.class.getDeclaredFields()) {
        // Each declared field gets its own new list of the four readers, set with a null target so
        // it is stored as a static value; an exception on any field ends the loop and is only
        // printed. This runs on every creation of the fragment.
        field.setAccessible(true);
        ArrayList<Object> fileReaders = new ArrayList<>();
        fileReaders.add(new HrcLyricsFileReader());
        fileReaders.add(new KscLyricsFileReader());
        fileReaders.add(new KrcLyricsFileReader());
        fileReaders.add(new LrcFileReader());
        field.set(null, fileReaders);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mContentView == null) {
      mContentView = inflater.inflate(R.layout.old_app_fragment_lyrics, container, false);
      mLrcView = mContentView.findViewById(R.id.lyrics_view);
      mLrcView.setPaintColor(new int[]{Color.parseColor("#dddddddd"), Color.parseColor("#dddddd"), Color.parseColor("#dddddddd")});
      mLrcView.setPaintHLColor(new int[]{Color.parseColor("#ee29a73b"), Color.parseColor("#29a73b"), Color.parseColor("#ee29a73b")});
      mLrcView.setDefText(getString(R.string.old_app_music_name));
      mLrcView.setTouchAble(false);
      float density = requireActivity().getResources().getDisplayMetrics().density;
      // Sizes are in dp scaled by density: at density 3 the two sizes become 45 and 42 pixels, and
      // the line gap below becomes 75.
      mLrcView.setSize((int) (15 * density), (int) (14 * density));
      //设置每行之间的距离
      mLrcView.setSpaceLineHeight(density * 25F);
      mLrcView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The listener removes itself so the maximum width is set once, after the first layout;
          // the width is the system display density times 320.
          mLrcView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          mLrcView.setTextMaxWidth(Resources.getSystem().getDisplayMetrics().density * 320F);
        }
      });
    }
    // Runs on every view build, so the lyrics follow the parent DetailsFragment's current state
    // even after the view is recreated.
    Fragment parent = getParentFragment();
    if (parent instanceof DetailsFragment) {
      loadLyric(((DetailsFragment) parent).getState());
    }
    return mContentView;
  }

  public void loadLyric(MusicState musicState) {
    if (mLrcView == null) {
      return;
    }
    // Lyrics reload only when MusicUtils.compare returns a positive value for the old and new
    // state; the new state is stored either way, so the next call compares against it.
    if (MusicUtils.compare(mMusicState, musicState) > 0) {
      resetLyrics();
      mState = STATE_NO_MUSIC;
      mPosition = 0;
      if (musicState.getPlayingMusic() != null) {
        loadLyrics(musicState);
      }
    }
    mMusicState = musicState;
  }

  public void updateProgress(int pos) {
    if (mLrcView == null) {
      return;
    }
    try {
      if (mIsPlaying && mState == STATE_LOAD_SUCCESS) {
        // Exceptions from the view are ignored, and the position is saved even when not playing or
        // not loaded, so setPlayOrPause can seek to it.
        mLrcView.play(pos);
      }
    } catch (Exception e) {
    }
    mPosition = pos;
  }

  public void loadLyrics(MusicState state) {
    mLyricsLoader = new LrcLoader(state);
    mLyricsLoader.start();
  }

  private void resetLyrics() {
    cancelLoadLyrics();
    mLrcView.initLrcData();
  }

  private void cancelLoadLyrics() {
    if (mLyricsLoader != null && mLyricsLoader.isAlive()) {
      Log.i("zxs", "cancelLoadLyrics: 取消加载歌词");
      mLyricsLoader.cancel();
      mLyricsLoader = null;
    }
  }

  public void setPlayOrPause(boolean isPlay) {
    // Only a change of play state acts. Before lyrics load, only the flag changes, and resuming
    // seeks to the last saved position rather than continuing from the pause.
    if (!(mIsPlaying == isPlay)) {
      mIsPlaying = isPlay;
      if (mState == STATE_LOAD_SUCCESS) {
        if (isPlay) {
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
    // Cancelling first means a running loader can no longer give its reader to the view once
    // release runs.
    cancelLoadLyrics();
    mLrcView.release();
  }

  private class LrcLoader extends Thread {

    private MusicState state;
    private volatile boolean cancel = false;

    private LrcLoader(MusicState state) {
      this.state = state;
    }

    @Override
    public void run() {
      mState = STATE_LOADING_LYRICS;
      Music music = state.getPlayingMusic();
      Music mix = state.getPlayingTrack();
      String lrc = String.format("/SelnoliaMusicControl/v2/getLyric?id=%s&type=%s&duration=%s&number=%s"
          , music.getId(), music.getType(), state.getDuration(), mix == null ? 0 : mix.getNumber());
      try {
        ZcpDevice device = getDevice();
        // The request goes to the host and port of getDevice(), with the 20-second connect and
        // read timeouts set below.
        String url = String.format("http://%s:%s%s", device.getHost(), device.getPort(), lrc);
        File path = new File(requireActivity().getCacheDir(), "lyric");
        if (!path.exists()) {
          if (!path.mkdirs()) {
            // A failed mkdirs is only logged; the download still goes on, and opening the cache
            // file then throws into the inner catch if the folder is missing.
            Log.w("LyricsFragment", "create lyric cache dir fail!");
          }
        }

        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        File cacheFile = null;
        try {
          conn = (HttpURLConnection) new URL(url).openConnection();
          conn.setConnectTimeout(20 * 1000);
          conn.setReadTimeout(20 * 1000);
          // Any status but 200, or a 200 with an empty body, creates no file, so cacheFile stays
          // null and neither the view nor mState changes after the loading state.
          if (conn.getResponseCode() == 200) {
            is = conn.getInputStream();
            // Reads use a 1 MiB buffer. Only the first chunk picks the file type: a body starting
            // with "krc" goes to a .krc file, anything else to a .lrc file. Each loader uses its
            // own file name, so loaders never write the same file.
            byte[] buffer = new byte[1024 * 1024];
            int len = -1;
            boolean isCreate = false;
            while ((len = is.read(buffer)) != -1) {
              if (!isCreate) {
                isCreate = true;
                String head = new String(buffer, 0, len);
                if (head.startsWith("krc")) {
                  cacheFile = new File(path, "temp_" + getId() + ".krc");
                } else {
                  cacheFile = new File(path, "temp_" + getId() + ".lrc");
                }
                fos = new FileOutputStream(cacheFile);
              }
              fos.write(buffer, 0, len);
            }
            if (fos != null) {
              fos.flush();
              fos.close();
              fos = null;
            }
          }
          conn.disconnect();
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (fos != null) {
            try {
              fos.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        }
        // Cancellation is checked after the download and again inside the lock, so a loader
        // cancelled at any point before the hand-off discards its result.
        if (cancel) {
          if (cacheFile != null) {
            cacheFile.delete();
          }
          return;
        }
        if (cacheFile != null) {
          LyricsReader reader = new LyricsReader();
          reader.loadLrc(cacheFile);
          cacheFile.delete();
          synchronized (this) {
            if (cancel) {
              return;
            }
            // A parse that yields no lines counts as a failure, so progress and play calls leave
            // the view alone.
            if (reader.getLrcLineInfos() != null && !reader.getLrcLineInfos().isEmpty()) {
              mState = STATE_LOAD_SUCCESS;
              mLrcView.setLyricsReader(reader);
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
     * Synchronized on the loader, the same lock as the hand-off in run, so once cancel returns a
     * cancelled loader can no longer set a result state or give its reader to the view.
     */
    synchronized void cancel() {
      try {
        cancel = true;
        interrupt();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
