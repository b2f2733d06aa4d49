/*
 * Searches the phone's local songs as the user types. Each edit stores the trimmed key in a field
 * and asks MusicUtils to load all songs. loadMusicCallBack then matches every title against the
 * upper-cased key, attaches the KeyName so SongListAdapter can highlight the matched characters,
 * and installs a new adapter through mHandler. Because the key is read when the load returns, a
 * load that finishes after a newer edit filters by the newer key, and one that finishes after the
 * text was cleared does nothing.
 */
package com.selnolia.control.phone.module.music.phoneserver.fragment;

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

import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.phoneserver.adapter.SongListAdapter;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;
import com.selnolia.control.phone.module.music.phoneserver.utils.MusicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.garrotec.tool.compare.PinyinCompareTool;
import org.garrotec.tool.match.KeyMatcher;
import org.garrotec.tool.match.KeyName;

public class SearchSongsFragment extends com.selnolia.control.phone.module.music.phoneserver.fragment.BaseFragment implements MusicUtils.MusicCallBack {

    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.searchList)
    RecyclerView searchView;
    private Handler mHandler = new Handler();
    SongListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_search_songs, container, false);
        ButterKnife.bind(this, view);
        initSearchSongView();
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for an Enter key event, consuming it; soft-keyboard actions
                // that arrive without a KeyEvent get the default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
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
                // Every edit, deletions included, runs a search; text made only of spaces trims to
                // empty and clears the list.
                String keyWord = s.toString().trim();
                searchMusicByKey(keyWord);
            }
        });
        return view;
    }

    private void initSearchSongView() {
        searchView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(searchView.getItemAnimator())).setSupportsChangeAnimations(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_line));
        searchView.addItemDecoration(itemDecoration);
    }

    @OnClick(2131361971)
    public void onClick(View view) {
        // Any click on the bound view goes back one screen.
        getActivity().onBackPressed();
    }

    private String key;
    public List<Song> searchMusicByKey(String key) {
        // A non-empty key starts a full reload with this fragment as the callback; an empty key
        // removes the adapter so the list shows nothing.
        List<Song> filterSongs = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), this);
        } else {
            this.key = key;
            searchView.setAdapter(null);
        }
        return filterSongs;
    }

    /**
     * Orders matches by start position, then key number, then filtered-name length, each
     * ascending; a match starting at 0 comes before one starting at 3.
     */
    private int compareKeyName(KeyName n1, KeyName n2) {
        int compare = n1.getStart() - n2.getStart();
        if (compare != 0) {
            return compare;
        }

        compare = (n1.getKeyNumber() - n2.getKeyNumber());
        if (compare != 0) {
            return compare;
        }

        compare = n1.getFilterName().length() - n2.getFilterName().length();
        return compare;

    }

    /**
     * Shorter titles come first, so "AB" sorts before "ABC"; titles of equal length are ordered by
     * PinyinCompareTool.
     */
    private int compareTitle(String t1, String t2) {
        int compare = t1.length() - t2.length();
        if (compare == 0) {
            return PinyinCompareTool.compareCharSequence(t1, t2);
        }

        return compare;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does not check isSuccess, and songs must not be null. The stored key is upper-cased in
     * place, so later callbacks reuse it that way, and matches keep their load order.
     */
    @Override
    public void loadMusicCallBack(List<Song> songs, boolean isSuccess) {
        final List<Song> results = new ArrayList<>();

        if(!TextUtils.isEmpty(key)){
            key = key.toUpperCase();
            KeyMatcher keyMatcher = new KeyMatcher();
            for(Song song : songs){
                KeyName keyName = keyMatcher.match(song.name, key);

                if(keyName != null){
                    // Stored on the song itself so onBindViewHolder can colour the matched ranges.
                    song.setKeyName(keyName);
                    results.add(song);
                }
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter = new SongListAdapter(getActivity(), results);
                    searchView.setAdapter(mAdapter);

                    // The click reads from the same results list the adapter shows, so positions
                    // line up.
                    mAdapter.setOnItemClickListener(position -> playLocalMusicToMusicPlayer(requestIp, results.get(position).getPath()));
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        // The registration made here is undone in onDetach.
        super.onAttach(context);
        MusicManager manager = MusicManager.getInstance();
        manager.attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager manager = MusicManager.getInstance();
        manager.detach(this);
    }
}
