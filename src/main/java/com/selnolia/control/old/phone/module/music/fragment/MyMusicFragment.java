/*
 * Shows the user's music library page: counts for favorite tracks, albums and artists, plus a list
 * of user-created song lists with create, open and long-press menu actions. Each onCreateView
 * sends favorite and song-list requests through MusicManager.getAsync() and asks the device by
 * HTTP whether album favorites are supported, switching between two favorite layouts on the
 * answer. The fragment registers with MusicManager from onAttach until onDetach, and the
 * @MusicView methods update the views from favorite totals, song lists and add, remove and rename
 * results. A progress panel covers the list until the first song-list result arrives.
 */
package com.selnolia.control.old.phone.module.music.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.base.dialog.EditDialog;
import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.client.main.HomeActivity;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.adapter.SongListAdapter;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.module.music.dialog.SongListMenuDialog;
import com.selnolia.control.old.phone.module.music.fragment.sub.FavoriteAlbumFragment;
import com.selnolia.control.old.phone.module.music.fragment.sub.FavoriteArtistFragment;
import com.selnolia.control.old.phone.module.music.fragment.sub.FavoriteFragment;
import com.selnolia.control.old.phone.module.music.fragment.sub.SongListFragment;
import com.selnolia.control.old.phone.module.music.mvp.IMusicPresenter;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.phone.online.utils.ListItemDecoration;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMusicFragment extends BaseFragment implements View.OnClickListener{
    private View mContentView;
    private TextView mHint;
    private LinearLayout mProgress;
    private SongListAdapter mAdapter;
    private RecyclerView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused, so finding views, setting up the
        // adapter and adding listeners and the item decoration happen only on the first call;
        // without this guard each re-creation would stack another divider decoration.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.old_app_fragment_my_music, container, false);
            mHint = mContentView.findViewById(R.id.my_hint);
            mProgress = mContentView.findViewById(R.id.my_progress);
            mListView = mContentView.findViewById(R.id.my_sheet_view);
            mAdapter = new SongListAdapter(this);
            mAdapter.setOnItemClickListener(mOnItemClickListener);
            mAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
            mListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            mListView.addItemDecoration(new ListItemDecoration(getContext(), 1, R.color.old_app_gray_line));
            mListView.setAdapter(mAdapter);
            // Hides both the list and the empty hint until onSongLists calls closeProgress and
            // picks which of the two to show.
            openProgress();
            mContentView.findViewById(R.id.favorite_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_artist_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_track_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.favorite_album_layout).setOnClickListener(this);
            mContentView.findViewById(R.id.add).setOnClickListener(this);
        }
        // These requests run on every onCreateView, including when the cached view is returned, so
        // counts and song lists are refreshed each time the page is rebuilt.
        IMusicPresenter async = MusicManager.getAsync();
        async.getFavorites(0,0);
        async.getSongLists();
        // The decision rests on the "status" field of the JSON body, not on the HTTP code: 200
        // shows the album and artist section, any other value shows the single favorites entry. If
        // the HTTP response fails or the JSON can't be parsed, neither branch runs and the
        // layout's default visibility stays.
        OkGo.get(getSpliceUrl(getDevice(), "/SelnoliaMusicControl/v2/getDeviceSupportedFeatures?key=MyFavorite"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // getInt throws JSONException when "status" is missing or not a
                                // number, which the catch below absorbs.
                                int featureVersion = jsonObject.getInt("status");
                                if (featureVersion == 200) {
                                    // getActivity is null once the fragment is detached, and
                                    // the flag is then not set.
                                    if(getActivity() instanceof BaseActivity) {
                                        try {
                                            ((BaseActivity) getActivity()).setCanFavorAlbum(true);
                                        }catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Album and artist totals are only requested when the feature
                                    // is reported, so onFavoriteAlbums and onFavoriteArtists are
                                    // only expected in that case.
                                    async.getFavoriteAlbum(0,1);
                                    async.getFavoriteArtists(0,1);
                                    mContentView.findViewById(R.id.favorite_album).setVisibility(View.VISIBLE);
                                    mContentView.findViewById(R.id.favorite_layout).setVisibility(View.GONE);
                                }else {
                                    mContentView.findViewById(R.id.favorite_album).setVisibility(View.GONE);
                                    mContentView.findViewById(R.id.favorite_layout).setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        return mContentView;
    }

    @MusicView
    public void onFavorite(ListResult<Music> favorite) {
        // The same total is written to both the collection counter and the track counter.
        // requireView throws IllegalStateException if this arrives while no view exists.
        TextView amazonMusic = requireView().findViewById(R.id.my_collection_size);
        amazonMusic.setText(getString(R.string.old_app_music_count_size, favorite.getTotal()));
        TextView trackTextView = requireView().findViewById(R.id.my_track_size);
        trackTextView.setText(getString(R.string.old_app_music_count_size, favorite.getTotal()));
    }

    @MusicView
    public void onFavoriteAlbums(ListResult<AlbumInfo> favoriteAlbums) {
        // requireView fails with IllegalStateException if the result arrives while no view exists.
        int total = favoriteAlbums.getTotal();
        TextView albumTextView = requireView().findViewById(R.id.my_album_size);
        albumTextView.setText(getString(R.string.old_app_music_count_size, total));
    }

    @MusicView
    public void onFavoriteArtists(ListResult<ArtistInfo> favoriteArtists) {
        int total = favoriteArtists.getTotal();
        TextView artistTextView = requireView().findViewById(R.id.my_artist_size);
        artistTextView.setText(getString(R.string.old_app_music_count_size, total));
    }

    @MusicView
    public void onSongLists(List<SongList> list) {
        // The first song-list result ends the loading state begun in onCreateView; the adapter
        // content is replaced, not appended.
        closeProgress();
        mAdapter.setList(list);
        if (list.isEmpty()) {
            mListView.setVisibility(View.GONE);
            mHint.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mHint.setVisibility(View.GONE);
        }
    }

    @MusicView
    public void onAddSongList(int state, SongList songList) {
        // Only state 0 counts as success; state 1 and every other value show the same failure
        // toast.
        switch (state) {
            default:
                toast(R.string.old_app_operate_fail);
                break;
            case 1:
                toast(R.string.old_app_operate_fail);
                break;
            case 0:
                // With state 0, a null song list means the name was already taken. A non-null list
                // is appended, and the list is made visible in case the empty hint was showing
                // before.
                if (songList != null) {
                    mListView.setVisibility(View.VISIBLE);
                    mHint.setVisibility(View.GONE);
                    mAdapter.add(songList);
                } else {
                    toast(R.string.old_app_msg_song_list_exist);
                }
                break;
        }
    }

    @MusicView
    public void onSongListRemoved(SongList songList) {
        mAdapter.remove(songList);
    }

    @MusicView
    public void onSongListRenamed(int state, SongList list, String name) {
        // State 0 renames the adapter entry by id, -2 reports a duplicate name, and any other
        // value shows a generic rename failure.
        switch(state){
            default:
                toast(R.string.old_app_rename_failed);
                break;
            case 0:
                mAdapter.rename(list.getId(), name);
                break;
            case -2:
                toast(R.string.old_app_msg_song_list_exist);
                break;
        }
    }

    /**
     * Tapping a song list opens its contents as a sublist of the host activity; the cast throws
     * ClassCastException if the host is not a MusicActivity.
     */
    private BaseRecyclerAdapter.OnItemClickListener<SongList> mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener<SongList>() {
        @Override
        public void onItemClick(View view, List<SongList> list, int position) {
            ((MusicActivity) requireActivity()).enterSublist(SongListFragment.newInstance(list.get(position)));
        }
    };

    /**
     * Returning true consumes the long press, so the ordinary click listener does not also open
     * the list.
     */
    private BaseRecyclerAdapter.OnItemLongClickListener<SongList> mOnItemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener<SongList>() {
        @Override
        public boolean onItemLongClick(View view, List<SongList> list, int position) {
            new SongListMenuDialog(requireActivity(), list.get(position)).show();
            return true;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is bound to attach and detach, so results are delivered for the whole time
        // the fragment is attached, even when its view is not on screen.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The plain favorites entry and the track entry both open the same FavoriteFragment; which
        // of them is visible depends on the feature check in onCreateView.
        if (id == R.id.favorite_layout) {
            ((MusicActivity) requireActivity()).enterSublist(new FavoriteFragment());
        } else if (id == R.id.favorite_track_layout) {
            ((MusicActivity) requireActivity()).enterSublist(new FavoriteFragment());
        } else if (id == R.id.favorite_artist_layout) {
            ((MusicActivity) requireActivity()).enterSublist(new FavoriteArtistFragment());
        } else if (id == R.id.favorite_album_layout) {
            ((MusicActivity) requireActivity()).enterSublist(new FavoriteAlbumFragment());
        } else if (id == R.id.add) {
            addSongList();
        } else if (id == R.id.tidal_music_bt) {
            Intent intent = new Intent(getContext(), HomeActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Name checks run inside the dialog callback: an empty name or one longer than 15 characters
     * returns false after a toast, e.g. a 16-character name is rejected and a 15-character one is
     * sent. The result arrives later in onAddSongList.
     */
    private void addSongList() {
        new EditDialog<>(requireActivity())
                .setTitleRes(R.string.old_app_song_sheet_create)
                .setOnEditListener(new EditDialog.OnEditListener<Object>() {
                    @Override
                    public boolean onEdit(Object args, String text) {
                        if (text.isEmpty()) {
                            toast(R.string.old_app_msg_song_list_name_empty);
                            return false;
                        } else if (text.length() > 15) {
                            toast(R.string.old_app_cannot_exceed_fifteen_characters);
                            return false;
                        } else {
                            MusicManager.getAsync().addSongList(text);
                            return true;
                        }
                    }
                }).show();
    }

    /**
     * Shows only the progress panel; it must run after the views are bound in onCreateView,
     * otherwise the fields are still null.
     */
    @Override
    public void openProgress() {
        mHint.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeProgress() {
        // Leaves the list and hint hidden; onSongLists chooses which one to show after calling
        // this.
        mProgress.setVisibility(View.GONE);
    }
}
