/*
 * Shows five favourite categories with counts fetched from EmbyApi and opens a detail screen for
 * the tapped row. Counts are requested on every resume and each time setLibraryId is called, and
 * each non-null response rebuilds all five rows. Navigation depends on the host activity's class
 * name. Inside the home activities it starts activities with intents. In any other host it adds
 * fragments to fragment_container_inner through the manager given to setFragmentManager, which
 * must be set before clicks in that mode. Between attach and detach the fragment is registered
 * with MusicManager so it can track the playing title.
 */
package com.selnolia.control.phone.online.emby.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.FragmentEmbyMyBinding;
import com.selnolia.control.phone.online.emby.activity.EmbyAlbumActivity;
import com.selnolia.control.phone.online.emby.activity.EmbySettingActivity;
import com.selnolia.control.phone.online.emby.adapter.EmbyFavoriteAdapter;
import com.selnolia.control.phone.online.emby.adapter.EmbyMusicAdapter;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyFavoriteCountBean;
import com.selnolia.control.phone.online.emby.bean.EmbyFavoriteItem;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.jellyfit.JellySettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmbyMyFragment extends Fragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener<EmbyFavoriteItem> {

    /**
     * Set by the one-argument constructor or by setLibraryId. The no-argument constructor leaves
     * it empty.
     */
    private String libraryId = "";

    private FragmentEmbyMyBinding myBinding;
    private EmbyFavoriteAdapter favoriteAdapter;
    private EmbyMusicAdapter musicAdapter;
    /**
     * Latest count response body. setFavoriteAdapter reads it, and it is only called after a null
     * check on this field.
     */
    private EmbyFavoriteCountBean countBean;
    /**
     * Manager used for in-place navigation outside the home activities. It stays null until
     * setFragmentManager is called.
     */
    private FragmentManager fragmentManager;
    /**
     * Last playing title seen by onStateChanged. It starts empty, so the first non-null title
     * always replaces it.
     */
    private String currentMusicTitle = "";
    private Handler mHandler = new Handler();
    private Call<EmbyMusicBean> musicCall;

    /**
     * Public no-argument constructor so the framework can re-create the fragment. libraryId keeps
     * its empty default.
     */
    public EmbyMyFragment() {
    }

    public EmbyMyFragment(String libraryId) {
        this.libraryId = libraryId;
    }

    /**
     * Stores the id and immediately starts a new count request, so the rows refresh without
     * waiting for onResume.
     */
    public void setLibraryId(String id) {
        this.libraryId = id;
        getEmbyFavoriteCount();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the root is not attached
        // here. init needs this binding to exist before it wires the views.
        myBinding = FragmentEmbyMyBinding.inflate(getLayoutInflater());
        init();
        return myBinding.getRoot();
    }

    /**
     * 初始化View
     */
    private void init() {
        // The adapter is created here but only set on the RecyclerView in setFavoriteAdapter.
        // Until the first count response arrives, the list shows nothing.
        favoriteAdapter = new EmbyFavoriteAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        myBinding.recyclerFavorite.setLayoutManager(manager);
        favoriteAdapter.setOnItemClickListener(this);
        myBinding.settingLayout.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers with MusicManager so the @MusicView method receives playback state. onDetach
        // removes the registration, keeping it paired with this call.
        MusicManager.getInstance().attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().detach(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes counts on every resume, so numbers changed on screens opened from here show up
        // on return.
        getEmbyFavoriteCount();
    }

    /**
     * 获取收藏数据
     */
    private void getEmbyFavoriteCount() {
        // Asynchronous Retrofit call. A null body, for example on an error status, stores null and
        // skips the rebuild. A failure is ignored, so the rows keep their previous values.
        EmbyApi.getInstance(getContext())
                .getEmbyFavoriteCount("")
                .enqueue(new Callback<EmbyFavoriteCountBean>() {
                    @Override
                    public void onResponse(Call<EmbyFavoriteCountBean> call, Response<EmbyFavoriteCountBean> response) {
                        countBean = response.body();
                        if (countBean != null) {
                            setFavoriteAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<EmbyFavoriteCountBean> call, Throwable t) {

                    }
                });
    }

    /**
     * 设置Favorite适配器
     */
    private void setFavoriteAdapter() {
        // Builds the rows in a fixed order: 0 recent, 1 songs, 2 artists, 3 albums, 4 playlists.
        // onItemClick and onPadItemClick map positions with this same order, so all three must
        // change together. The catch logs errors such as getContext() returning null when the
        // response arrives after the fragment has detached.
        try {
            List<EmbyFavoriteItem> list = new ArrayList<>();
            list.add(new EmbyFavoriteItem(R.drawable.emby_icon_like_history, getContext().getString(R.string.emby_recent_play)
                    , getContext().getString(R.string.emby_song_count, countBean.getPlayed())));
            list.add(new EmbyFavoriteItem(R.drawable.emby_icon_like_song, getContext().getString(R.string.emby_like_song)
                    , getContext().getString(R.string.emby_song_count, countBean.getAudio())));
            list.add(new EmbyFavoriteItem(R.drawable.emby_icon_my_artist, getContext().getString(R.string.emby_like_artist)
                    , getContext().getString(R.string.emby_artist_count, countBean.getMusicArtist())));
            list.add(new EmbyFavoriteItem(R.drawable.emby_icon_my_album, getContext().getString(R.string.emby_like_album)
                    , getContext().getString(R.string.emby_album_count, countBean.getMusicAlbum())));
            list.add(new EmbyFavoriteItem(R.drawable.emby_icon_my_list, getContext().getString(R.string.emby_like_play_list)
                    , getContext().getString(R.string.emby_play_list_count, countBean.getPlaylist())));
            // The adapter is attached here, on the first successful response, and then given the
            // new list each time.
            myBinding.recyclerFavorite.setAdapter(favoriteAdapter);
            favoriteAdapter.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting_layout) {
            String name = requireActivity().getClass().getName();
            // Chooses navigation by a substring of the host activity's class name. The two home
            // activities open a settings activity. Any other host overlays SettingFragment,
            // passing 1 when isJellyfit is true and 0 otherwise. commitNow runs the transaction
            // synchronously, and it needs fragmentManager to have been set.
            if (name.contains("EmbyHomeActivity") || name.contains("JellyHomeActivity")) {
                if (EmbyApi.getInstance(getContext()).isJellyfit()) {
                    startActivity(new Intent(getContext(), JellySettingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), EmbySettingActivity.class));
                }
            } else {
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                        .add(R.id.fragment_container_inner
                                , SettingFragment.newInstance(EmbyApi.getInstance(getContext()).isJellyfit() ? 1 : 0))
                        .commitNow();
            }

        }
    }

    /**
     * The try covers requireActivity throwing when the fragment is not attached, and any null
     * context. Exceptions are logged and the click does nothing.
     */
    @Override
    public void onItemClick(View itemView, List<EmbyFavoriteItem> list, int position) {
        try {
            String name = requireActivity().getClass().getName();
            if (name.contains("EmbyHomeActivity") || name.contains("JellyHomeActivity")) {
                Intent intent = new Intent(getContext(), EmbyAlbumActivity.class);
                // Each position sets three extras. For example, position 2 sends type "IsFavorite"
                // with contentType "MusicArtist". Any other position starts the activity with no
                // extras.
                if (position == 0) {
                    //最近播放
                    intent.putExtra("title", getContext().getString(R.string.emby_recent_play));
                    intent.putExtra("type", "History");
                    intent.putExtra("contentType", "Audio");
                } else if (position == 1) {
                    //喜欢的音乐
                    intent.putExtra("title", getContext().getString(R.string.emby_like_song));
                    intent.putExtra("type", "IsFavorite");
                    intent.putExtra("contentType", "Audio");
                } else if (position == 2) {
                    //喜欢的艺术家
                    intent.putExtra("title", getContext().getString(R.string.emby_like_artist));
                    intent.putExtra("type", "IsFavorite");
                    intent.putExtra("contentType", "MusicArtist");
                } else if (position == 3) {
                    //喜欢的专辑
                    intent.putExtra("title", getContext().getString(R.string.emby_like_album));
                    intent.putExtra("type", "IsFavorite");
                    intent.putExtra("contentType", "MusicAlbum");
                } else if (position == 4) {
                    //喜欢的歌单
                    intent.putExtra("title", getContext().getString(R.string.emby_like_play_list));
                    intent.putExtra("type", "IsFavorite");
                    intent.putExtra("contentType", "Playlist");
                }
                startActivity(intent);
            } else {
                // Hosts other than the two home activities show the same categories as fragments
                // rather than activities.
                onPadItemClick(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the same title, type and contentType mapping into a Bundle for EmbyAlbumFragment. An
     * out-of-range position gives an empty bundle. The shared fragmentManager is passed on so the
     * album screen can push further screens into the same container.
     */
    private void onPadItemClick(int position) {
        Bundle bundle = new Bundle();
        if (position == 0) {
            //最近播放
            bundle.putString("title", getContext().getString(R.string.emby_recent_play));
            bundle.putString("type", "History");
            bundle.putString("contentType", "Audio");
        } else if (position == 1) {
            //喜欢的音乐
            bundle.putString("title", getContext().getString(R.string.emby_like_song));
            bundle.putString("type", "IsFavorite");
            bundle.putString("contentType", "Audio");
        } else if (position == 2) {
            //喜欢的艺术家
            bundle.putString("title", getContext().getString(R.string.emby_like_artist));
            bundle.putString("type", "IsFavorite");
            bundle.putString("contentType", "MusicArtist");
        } else if (position == 3) {
            //喜欢的专辑
            bundle.putString("title", getContext().getString(R.string.emby_like_album));
            bundle.putString("type", "IsFavorite");
            bundle.putString("contentType", "MusicAlbum");
        } else if (position == 4) {
            //喜欢的歌单
            bundle.putString("title", getContext().getString(R.string.emby_like_play_list));
            bundle.putString("type", "IsFavorite");
            bundle.putString("contentType", "Playlist");
        }
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.right_in, R.anim.right_out)
                .add(R.id.fragment_container_inner, EmbyAlbumFragment.newInstance(bundle).setFragmentManager(fragmentManager))
                .commitNow();
    }

    /**
     * Receives playback state while registered with MusicManager. If there is no playing music,
     * the stored title stays as it was. TextUtils.equals handles a null title, so the field
     * updates only when the title differs.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        try {
            Music playingMusic = musicState.getPlayingMusic();
            if (playingMusic != null) {
                if (!TextUtils.equals(playingMusic.getTitle(), currentMusicTitle)) {
                    currentMusicTitle = playingMusic.getTitle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this, so the manager can be set in the same expression that creates the fragment.
     */
    public EmbyMyFragment setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
        return this;
    }

}
