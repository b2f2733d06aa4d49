/*
 * Searches the local songs as the user types and lists the matches with the matched characters
 * highlighted. Each text change stores the trimmed key and starts a full reload through
 * MusicUtils, with this fragment as the callback. loadMusicCallBack uppercases the key and keeps
 * the songs KeyMatcher matches. It attaches each KeyName for highlighting and posts a new adapter
 * to the main thread. An empty key clears the list instead, and tapping a result plays its path
 * through playLocalMusicToMusicPlayer.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.phoneserver.adapter.SongListAdapter;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;
import com.selnolia.control.old.phone.module.music.phoneserver.utils.MusicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.compare.PinyinCompareTool;
import org.garrotec.tool.match.KeyMatcher;
import org.garrotec.tool.match.KeyName;

public class SearchSongsFragment extends BaseFragment implements MusicUtils.MusicCallBack {
    SongListAdapter mAdapter;
    @BindView(R.id.searchView)
    RecyclerView searchView;
    @BindView(R.id.editQuery)
    EditText editQuery;
    /**
     * Holds the latest query. The callback reads this field, not the query that started its load,
     * so a late result is filtered with the newest text.
     */
    private String key;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_layout_fragment_search_songs, container, false);
        ButterKnife.bind(this, view);
        //初始化搜索音乐列表
        initSearchSongView();
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the Enter key so it triggers no editor action; other actions keep the
                // default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)//修改回车键功能
                    return true;
                return false;
            }
        });
        editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces at the ends are trimmed, so "  ab " searches for "ab" and an all-space
                // query counts as empty.
                String key = s.toString().trim();
                searchMusicByKey(key);
            }
        });
        return view;
    }

    /**
     * 初始化搜索歌曲列表
     */
    private void initSearchSongView() {
        searchView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(searchView.getItemAnimator())).setSupportsChangeAnimations(false);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.old_app_shape_divider_line));
        searchView.addItemDecoration(divider);
    }

    @OnClick({R.id.searchBack})
    public void onClick(View view) {
        getActivity().onBackPressed();
    }

    public SearchSongsFragment() {
    }

    /**
     * The returned list is empty, and the real results arrive later in loadMusicCallBack.
     */
    public List<Song> searchMusicByKey(String key) {
        List<Song> songList = new ArrayList<>();

        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), this);
        } else {
            this.key = key;
            // An empty query removes the adapter, leaving the result list blank.
            searchView.setAdapter(null);
        }

        return songList;
    }

    private int compareKeyName(KeyName k1, KeyName k2) {
        int distance;
        distance = k1.getStart() - k2.getStart();
        if (distance != 0) {
            return distance;
        }
        distance = k1.getKeyNumber() - k2.getKeyNumber();
        if (distance != 0) {
            return distance;
        }
        distance = k1.getFilterName().length() - k2.getFilterName().length();
        return distance;
    }

    private int compareTitle(String s1, String s2) {
        int distance = s1.length() - s2.length();
        if (distance == 0) {
            return PinyinCompareTool.compareCharSequence(s1, s2);
        }
        return distance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created on the main thread, so the adapter is set on that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void loadMusicCallBack(List<Song> data, boolean isSuccess) {
        List<Song> dataNew = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            // The uppercased key is written back to the field, so "ab" is both matched and stored
            // as "AB".
            key = key.toUpperCase();

            KeyMatcher keyMatcher = new KeyMatcher();
            for (Song song : data) {
                KeyName keyName = keyMatcher.match(song.name, key);
                if (keyName != null) {
                    // The KeyName is stored on the loaded Song itself, and the adapter reads it to
                    // colour the matched characters.
                    song.setKeyName(keyName);
                    dataNew.add(song);
                }
            }

            final List<Song> dataFinal = dataNew;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter = new SongListAdapter(getActivity(), dataFinal);
                    searchView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new SongListAdapter.onRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Plays the tapped song by its path from the filtered list, which is
                            // the list the adapter shows.
                            playLocalMusicToMusicPlayer(requestIp, dataFinal.get(position).getPath());
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with MusicManager for the span from attach to detach; onDetach removes the
        // registration.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }
}
