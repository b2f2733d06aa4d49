/*
 * Full-screen activity styled as a dialog that lets the user pick a different lyric match for the
 * song passed in the "music" extra. On creation it embeds a lyrics fragment and registers its
 * inner view object with the shared music manager. It then starts a lyric search with the song's
 * id, title and artist. Results arrive in onSearchLrc and fill a list, and tapping a result asks
 * the manager to save that choice, after which the saveSongLyrics callback reloads the lyrics.
 * Playback-state callbacks keep the embedded lyrics in step with the player through the last state
 * kept in mState.
 */
package com.selnolia.control.old.phone.module.music.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.music.adapter.SearchLrcAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.selnolia.control.old.phone.module.music.fragment.details.LyricsFragment;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.utils.MusicUtils;

import java.util.List;

/**
 * 功能描述:重新匹配歌词Dialog
 */
public class RematchLrcDialog extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Set to null in finish, so callbacks that arrive while the activity is closing skip every
     * lyric update.
     */
    private LyricsFragment mLyricsFragment;
    /**
     * Last playback state received; each new state is compared against it, and saveSongLyrics
     * reloads lyrics from it.
     */
    private MusicState mState;
    private Music mMusic;
    private RecyclerView rlLrc;
    private MusicManager manager;
    private MyRematchLrcDialogView mView = new MyRematchLrcDialogView();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_rematch_lrc);

        //设置导航栏半透明，以及隐藏导航栏
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }

        setTitle("");
        Intent intent = getIntent();
        // The extra must be present, because its title, artist and id are read below without a
        // null check.
        mMusic = (Music) intent.getSerializableExtra("music");

        mLyricsFragment = new LyricsFragment();
        //添加歌词
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_lrc, mLyricsFragment, "lyrics")
                .commitAllowingStateLoss();
        //服务
        manager = MusicManager.getInstance();
        // The manager is reset to this activity's device before the view object is attached, so
        // the search below and later saves go to that device.
        MusicManager.reset(getDevice());
        manager.attach(mView);
        Log.i("zxs", "onCreate: ");
        //初始化默认歌曲内容
        TextView tv_name = (TextView) findViewById(R.id.music_name);
        tv_name.setText(mMusic.getTitle());
        TextView tv_artist = (TextView) findViewById(R.id.music_artist);
        tv_artist.setText(mMusic.getArtist());

        findViewById(R.id.window_background).setOnTouchListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        rlLrc = findViewById(R.id.rl_lrc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        rlLrc.setLayoutManager(layoutManager);
        // The first search uses the song's own title and artist; its results come back in
        // onSearchLrc.
        manager.async().searchSongLyrics(mMusic.getId(), mMusic.getTitle(), mMusic.getArtist());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.window_background) {
            // Only the initial press on the background closes the dialog; the later move and up
            // events of that gesture fall through and return false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                finish();
                return true;
            }
        } else if (id == R.id.dialog_tag) {
            // 防止点击内容区域发生穿透
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Clearing the reference makes onStateChanged and saveSongLyrics do no lyric work from
        // here on.
        this.mLyricsFragment = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in onCreate, so the manager stops calling this activity's view
        // object.
        manager.detach(mView);
    }

    @Override
    public void onClick(View view) {
        EditText tvName = findViewById(R.id.music_name);
        String title = tvName.getText().toString();
        EditText tvArtist = findViewById(R.id.music_artist);
        String artist = tvArtist.getText().toString();
        // A title is required but the artist may be empty; with no title nothing is sent and the
        // spinner stays hidden.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        manager.async().searchSongLyrics(mMusic.getId(), title, artist);
        // The spinner is hidden again when onSearchLrc delivers the answer.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    class MyRematchLrcDialogView {
        @MusicView
        public void onSearchLrc(SearchLrcBean searchLrcBean) {
            findViewById(R.id.progress).setVisibility(View.GONE);
            List<SearchLrcBean.LyricsResultBean> mDatas = searchLrcBean.getLyricsResult();
            // Every result set builds a fresh adapter, replacing the previous list and its
            // selection.
            SearchLrcAdapter searchLrcAdapter = new SearchLrcAdapter(mDatas);
            // Preselects the index that the search result marks as the current match.
            searchLrcAdapter.setSelection(searchLrcBean.getSelectIndex());
            searchLrcAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchLrcBean.LyricsResultBean>() {
                @Override
                public void onItemClick(View view, List<SearchLrcBean.LyricsResultBean> list, int position) {
                    // The list position is what gets saved, and the selection is moved locally at
                    // once without waiting for the reply.
                    manager.async().saveSongLyrics(mMusic.getId(), position);
                    searchLrcAdapter.setSelection(position);
                }
            });
            rlLrc.setAdapter(searchLrcAdapter);
        }

        @MusicView
        public void onStateChanged(MusicState state) {
            Log.i("zxs", "onStateChanged: ");
            if (mLyricsFragment != null) {
                // States 1, 2 and 3 show the lyrics as playing, 0 and 4 as paused; any other value
                // leaves the play flag unchanged.
                switch (state.getState()) {
                    case 0:
                        mLyricsFragment.setPlayOrPause(false);
                        break;
                    case 1:
                    case 2:
                        mLyricsFragment.setPlayOrPause(true);
                        break;
                    case 3:
                        mLyricsFragment.setPlayOrPause(true);
                        break;
                    case 4:
                        mLyricsFragment.setPlayOrPause(false);
                        break;
                }

                // When the comparison with the previous state is positive, the playing song
                // becomes mMusic and the lyric is reloaded from the new state, so later searches
                // and saves use that song's id.
                int compare = MusicUtils.compare(mState, state);
                Music playing = state.getPlayingMusic();
                if (compare > 0) {
                    mMusic = playing;
                    mLyricsFragment.loadLyric(state);
                }
                // Progress is pushed for every state, even when the song has not changed.
                mLyricsFragment.updateProgress(state.getPosition());
            }
            // Stored even when the fragment is gone, so saveSongLyrics always sees the latest
            // state.
            mState = state;
        }

        @MusicView
        public void saveSongLyrics() {
            // Reloads from the last stored state; before any state has arrived, mState is still
            // null.
            if (mLyricsFragment != null) mLyricsFragment.loadLyrics(mState);
        }
    }
}
