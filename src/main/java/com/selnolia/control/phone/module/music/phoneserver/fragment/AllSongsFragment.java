/*
 * Lists the phone's local songs and runs a small HTTP server on the inherited port, so another
 * device can fetch the song list and stream song files. onCreateView starts the server, then asks
 * for storage permissions. Once they are granted, MusicUtils loads the songs and musicCallBack
 * installs a new SongListAdapter through mHandler. The songs field is shared: the callback
 * replaces it and both routes read it, loading the library again when it lacks what a request
 * needs. Player states are forwarded to the adapter to colour the playing row.
 */
package com.selnolia.control.phone.module.music.phoneserver.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.google.gson.Gson;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.activity.MusicActivity;
import com.selnolia.control.phone.module.music.phoneserver.adapter.SongListAdapter;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;
import com.selnolia.control.phone.module.music.phoneserver.utils.MusicUtils;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllSongsFragment extends com.selnolia.control.phone.module.music.phoneserver.fragment.BaseFragment {

    @BindView(R.id.songList)
    RecyclerView songView;
    @BindView(R.id.none_tip)
    TextView noneTip;
    private SongListAdapter mAdapter;
    /**
     * Starts empty, so until the first load finishes the server routes load the library
     * themselves.
     */
    private List<Song> songs = new ArrayList<>();
    private Handler mHandler = new Handler();
    private AsyncHttpServer asyncHttpServer;
    private AsyncServer asyncServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_all_songs, container, false);
        ButterKnife.bind(this, view);
        // The server starts before permissions are asked, so requests can arrive while songs is
        // still empty.
        startServer();
        // RxPermissions reports true only when both permissions are granted; otherwise a toast is
        // shown and no list loads.
        new RxPermissions(getActivity()).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            if (aBoolean) {
                initLocalMusicData();
            } else {
                ToastUtil.showToast(getContext(), R.string.msg_permission_denied);
            }
        });
        return view;
    }

    @OnClick({R.id.playAll, R.id.search_local_music, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
            case R.id.playAll:
                // Play-all sends the server address with an empty path, where a row click sends
                // that song's path.
                playLocalMusicToMusicPlayer(requestIp,"");
                break;
            case R.id.search_local_music:
                ((MusicActivity) getActivity()).enterSublist(new SearchSongsFragment());
                break;
        }
    }

    private void initLocalMusicData() {
        MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), musicCallBack);
        // The list is vertical, and change animations are switched off so the notifyItemChanged
        // calls from setMusicState recolour rows in place without a cross-fade.
        songView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(songView.getItemAnimator())).setSupportsChangeAnimations(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_line));
        songView.addItemDecoration(itemDecoration);
    }

    /**
     * Takes the list whatever isSuccess says; musics must not be null, as its size is read. Each
     * load builds a new adapter, so the playing-row colour returns only with the next player
     * state.
     */
    MusicUtils.MusicCallBack musicCallBack = new MusicUtils.MusicCallBack() {
        @Override
        public void loadMusicCallBack(List<Song> musics, boolean isSuccess) {
            songs = musics;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (songs.size() > 0) {
                        noneTip.setVisibility(View.GONE);
                        songView.setVisibility(View.VISIBLE);
                    } else {
                        noneTip.setVisibility(View.VISIBLE);
                        songView.setVisibility(View.GONE);
                    }

                    mAdapter = new SongListAdapter(getActivity(), songs);
                    songView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(position -> playLocalMusicToMusicPlayer(requestIp, songs.get(position).getPath()));

                }
            });
        }
    };

    /**
     * Serves two GET routes on port: /phoneMusic/ followed by a URL-encoded path returns that
     * file's bytes, and /getPhoneLocalMusic returns the song list as Gson JSON.
     */
    private void startServer() {
        asyncHttpServer = new AsyncHttpServer();
        asyncServer = new AsyncServer();
        asyncHttpServer.listen(asyncServer, port);
        asyncHttpServer.get("/phoneMusic/.*", (request, response) -> {
            String filePath = request.getPath();
            //处理URL编码问题
            filePath = filePath.replace("/phoneMusic/", "");
            try {
                filePath = URLDecoder.decode(filePath, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final File file = new File(filePath);
            // A file is sent only if its canonical path matches a song in songs or, failing that,
            // in a freshly loaded list; anything else gets 404.
            if (file.exists() && file.isFile()) {
                if (isLocalSong(file, songs)) {
                    sendFile(file, response);
                } else if (getActivity() == null) {
                    response.code(404).send("Not found!");
                } else {
                    MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), new MusicUtils.MusicCallBack() {
                        @Override
                        public void loadMusicCallBack(List<Song> musics, boolean isSuccess) {
                            if (isSuccess && isLocalSong(file, musics)) {
                                sendFile(file, response);
                            } else {
                                response.code(404).send("Not found!");
                            }
                        }
                    });
                }
            } else {
                response.code(404).send("Not found!");
            }
        });
        // Answers from songs when it is non-empty; otherwise it loads once for this request and
        // sends 500 on failure. That fresh list is not stored in songs.
        asyncHttpServer.get("/getPhoneLocalMusic", (request, response) -> {
            if (!songs.isEmpty()) {
                response.send(new Gson().toJson(songs));
            } else if (getActivity() == null) {
                response.code(404).send("Not found!");
            } else {
                MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), new MusicUtils.MusicCallBack() {
                    @Override
                    public void loadMusicCallBack(List<Song> musics, boolean isSuccess) {
                        if (isSuccess) {
                            response.send(new Gson().toJson(musics));
                        } else {
                            response.code(500).end();
                        }
                    }
                });
            }
        });
    }

    /**
     * Both sides are canonicalised, so a form such as /a/./b.mp3 matches /a/b.mp3. A null list or
     * an IOException gives false.
     */
    private static boolean isLocalSong(File file, List<Song> list) {
        if (list == null) {
            return false;
        }
        try {
            String target = file.getCanonicalPath();
            for (Song song : list) {
                if (song != null && song.getPath() != null
                        && target.equals(new File(song.getPath()).getCanonicalPath())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For a FileInputStream, available() gives the bytes left, here the whole file size. On
     * success the stream stays with the response; on failure it is closed here and 500 is sent.
     */
    private static void sendFile(File file, AsyncHttpServerResponse response) {
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            response.sendStream(input, input.available());
        } catch (Exception e) {
            e.printStackTrace();
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            response.code(500).end();
        }
    }

    /**
     * Stores the state in the MusicManager singleton and, once the list exists, lets the adapter
     * recolour the playing row; states that arrive before the first load never reach an adapter.
     */
    @MusicView
    public void onStateChanged(MusicState musicState) {
        MusicManager manager = MusicManager.getInstance();
        manager.setMusicState(musicState);

        if (mAdapter != null) {
            mAdapter.setMusicState(musicState);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MusicManager manager = MusicManager.getInstance();
        // Paired with detach in onDetach, so the registration lasts only while the fragment is
        // attached.
        manager.attach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager manager = MusicManager.getInstance();
        manager.detach(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
