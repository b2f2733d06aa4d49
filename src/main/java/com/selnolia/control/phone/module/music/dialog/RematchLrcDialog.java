/*
 * Shows a dialog that lets the user choose which searched lyric candidate belongs to one song,
 * with a live lyrics preview in a child LyricsFragment. The song comes in as a serializable
 * argument from getInstance and is read in onCreate. onViewCreated fills the title and artist,
 * starts a lyrics search and shows the progress bar. onSearchLrc hides the bar and lists the
 * candidates, and tapping one asks MusicManager to save that index. onClick repeats the search
 * with the edited text, and onStateChanged forwards playback state to the preview, keeping the
 * last state in mState.
 */
package com.selnolia.control.phone.module.music.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.adapter.SearchLrcAdapter;
import com.selnolia.control.phone.module.music.fragment.details.LyricsFragment;
import com.selnolia.control.phone.module.music.utils.MusicUtils;

import java.util.List;

/**
 * 重新匹配歌词
 */
public class RematchLrcDialog extends DialogFragment implements View.OnClickListener {
    private View view;
    private ContentLoadingProgressBar progressBar;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LyricsFragment mLyricsFragment;
    /**
     * Last MusicState seen by onStateChanged, null until the first call; it is compared with the
     * next state and reused by saveSongLyrics.
     */
    private MusicState mState;
    private RecyclerView rlLrc;
    private Music mMusic;
    private MusicManager manager;

    /**
     * Passing the song through arguments rather than a field lets the system restore it when the
     * fragment is recreated.
     */
    public static RematchLrcDialog getInstance(Music music) {
        RematchLrcDialog rematchLrcDialog = new RematchLrcDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("music", music);
        rematchLrcDialog.setArguments(bundle);
        return rematchLrcDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before the
        // layout is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams attr = window.getAttributes();
        // These values are raw pixels, not dp, so the dialog's physical size varies with screen
        // density.
        attr.width = 1000;
        attr.height = 1500;
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);

        view = inflater.inflate(R.layout.dialog_rematch_lrc, container);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // mMusic stays null without arguments, and onViewCreated dereferences it, so instances
            // must come from getInstance.
            mMusic = (Music) arguments.getSerializable("music");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress);
        mLyricsFragment = new LyricsFragment();
        // commitAllowingStateLoss lets the child fragment be added even after state was saved; the
        // transaction may then be lost on restore.
        this.getChildFragmentManager().beginTransaction().add(R.id.fragment_lrc, mLyricsFragment, "lyrics").commitAllowingStateLoss();
        manager = MusicManager.getInstance();
        // The dialog registers with MusicManager here and again in onResume, and detaches in
        // onPause, so the @MusicView methods are tied to that window.
        manager.attach(this);
        ((TextView) view.findViewById(R.id.music_name)).setText(mMusic.getTitle());
        ((TextView) view.findViewById(R.id.music_artist)).setText(mMusic.getArtist());
        view.findViewById(R.id.search).setOnClickListener(this);
        rlLrc = view.findViewById(R.id.rl_lrc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rlLrc.setLayoutManager(layoutManager);
        // The first search uses the song's stored title and artist; later searches use the edited
        // fields.
        manager.async().searchSongLyrics(mMusic.getId(), mMusic.getTitle(), mMusic.getArtist());
        progressBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicManager.getInstance().detach(this);
    }

    @MusicView
    public void saveSongLyrics() {
        if (mLyricsFragment != null) {
            // The preview is rebuilt from the last state received, not from the saved candidate.
            mLyricsFragment.loadLyrics(mState);
        }
    }

    @MusicView
    public void onSearchLrc(SearchLrcBean bean) {
        progressBar.hide();
        List<SearchLrcBean.LyricsResultBean> lyricsResult = bean.getLyricsResult();
        SearchLrcAdapter adapter = new SearchLrcAdapter(lyricsResult);
        // The adapter starts with the bean's own selected index highlighted.
        adapter.setSelection(bean.getSelectIndex());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SearchLrcBean.LyricsResultBean>() {
            @Override
            public void onItemClick(View view, List<SearchLrcBean.LyricsResultBean> list, int index) {
                // The highlight moves right away, without waiting for the save to come back.
                manager.async().saveSongLyrics(mMusic.getId(), index);
                adapter.setSelection(index);
            }
        });
        rlLrc.setAdapter(adapter);
        //提示视图
        if (adapter.getItemCount() == 0) {
            view.findViewById(R.id.tip).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tip).setVisibility(View.GONE);
        }
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        MusicManager.getInstance().setMusicState(state);
        if (mLyricsFragment != null) {
            // Codes 0 and 4 call setPlayOrPause(false), 1 to 3 call it with true, and any other
            // value leaves it unchanged.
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

            // Only a positive MusicUtils.compare result adopts the playing song and reloads the
            // lyrics, while progress is updated on every call.
            int compare = MusicUtils.compare(mState, state);
            Music music = state.getPlayingMusic();
            if (compare > 0) {
                mMusic = music;
                mLyricsFragment.loadLyric(state);
            }
            mLyricsFragment.updateProgress(state.getPosition());

            // mState is only updated while the lyrics fragment exists.
            mState = state;
        }

    }

    @Override
    public void onClick(View v) {
        // Reads back the same views that onViewCreated filled, so unedited fields resend the
        // original title and artist.
        String name = ((EditText) view.findViewById(R.id.music_name)).getText().toString();
        String artist = ((EditText) view.findViewById(R.id.music_artist)).getText().toString();
        // An empty name starts no search, but an empty artist is allowed.
        if (!TextUtils.isEmpty(name)) {
            //隐藏提示信息
            view.findViewById(R.id.tip).setVisibility(View.GONE);

            manager.async().searchSongLyrics(mMusic.getId(), name, artist);
            progressBar.show();
        }

    }
}
