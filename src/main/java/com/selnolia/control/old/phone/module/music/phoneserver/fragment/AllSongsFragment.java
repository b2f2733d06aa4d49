/*
 * Lists the phone's local songs and also serves them over HTTP so another device can fetch and
 * play them. onCreateView starts the server, then asks for storage permission, and only loads
 * songs when permission is granted. The load callback stores the list in songs and builds the
 * adapter on the main thread through mHandler. The server handlers read the same songs field and
 * load the list themselves while it is empty. Play requests go through playLocalMusicToMusicPlayer
 * with requestIp and a path. Player state arriving in onStateChanged is forwarded to the adapter
 * to highlight the playing row.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.fragment;

import android.Manifest;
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

import com.google.gson.Gson;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.music.activity.MusicActivity;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.selnolia.control.old.phone.module.music.phoneserver.adapter.SongListAdapter;
import com.selnolia.control.phone.module.music.phoneserver.bean.Song;
import com.selnolia.control.old.phone.module.music.phoneserver.utils.MusicUtils;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 本地音乐
 *
 */

public class AllSongsFragment extends BaseFragment {
    @BindView(R.id.songList)
    RecyclerView songView;

    @BindView(R.id.none_tip)
    TextView noneTip;

    //音乐适配器
    private SongListAdapter mAdapter;
    //歌曲列表
    private List<Song> songs = new ArrayList<>();
    //创建内置微服务
    private AsyncHttpServer asyncHttpServer;
    //创建异步微服务
    private AsyncServer asyncServer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.old_app_layout_fragment_all_songs, container, false);
        ButterKnife.bind(this, view);
        //初始化内置微服务
        startServer();
        //请求权限
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single true only when both permissions are granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(val -> {
                    if (val) {
                        //初始化音乐列表
                        initLocalMusicData();
                    } else {
                        // On denial the list is never loaded, so songView keeps no adapter.
                        ToastUtil.showToast(getContext(), R.string.old_app_msg_permission_denied);
                    }
                });
        return view;
    }

    @OnClick({R.id.playAll, R.id.search_local_music, R.id.title_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.playAll) {
            // Play All sends an empty name instead of a song path.
            playLocalMusicToMusicPlayer(requestIp, "");
        } else if (id == R.id.search_local_music) {
            ((MusicActivity) getActivity()).enterSublist(new SearchSongsFragment());
        } else if (id == R.id.title_back) {
            getActivity().onBackPressed();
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

    /**
     * 初始化音乐列表
     */
    private void initLocalMusicData() {
        // The load completes through musicCallBack, so the list setup below runs before any songs
        // arrive.
        MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), musicCallBack);
        // Change animations are switched off on the next line, so the notifyItemChanged calls made
        // for highlighting redraw rows without a cross-fade.
        songView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(songView.getItemAnimator())).setSupportsChangeAnimations(false);
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.old_app_shape_divider_line));
        songView.addItemDecoration(divider);
    }

    MusicUtils.MusicCallBack musicCallBack = new MusicUtils.MusicCallBack() {
        @Override
        public void loadMusicCallBack(List<Song> data, boolean isSuccess) {
            // The result replaces songs without checking isSuccess, and the HTTP handlers read
            // this same field.
            songs = data;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty result shows the empty-list tip in place of the list.
                    if (songs.size() > 0) {
                        noneTip.setVisibility(View.GONE);
                        songView.setVisibility(View.VISIBLE);
                    } else {
                        noneTip.setVisibility(View.VISIBLE);
                        songView.setVisibility(View.GONE);
                    }
                    mAdapter = new SongListAdapter(getActivity(), songs);
                    songView.setAdapter(mAdapter);
                    // The path is read from songs at click time, which holds the same list the
                    // adapter shows.
                    mAdapter.setOnItemClickListener(position -> playLocalMusicToMusicPlayer(requestIp, songs.get(position).getPath()));
                }
            });
        }
    };
    /**
     * Created with the fragment on the main thread, so the runnables posted to it touch views on
     * that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * 内置微服务
     * 内置微服务，播放本地音乐
     */
    private void startServer() {
        // Registers two GET routes: one streams a song file and one returns the song list as JSON.
        asyncHttpServer = new AsyncHttpServer();
        asyncServer = new AsyncServer();
        //服务开启在5555端口
        asyncHttpServer.listen(asyncServer, port);
        asyncHttpServer.get("/phoneMusic/.*", (request, response) -> {
            // Strips the prefix and URL-decodes the rest. For example,
            // "/phoneMusic//sdcard/Music/a%20b.mp3" becomes "/sdcard/Music/a b.mp3". If decoding
            // fails, the undecoded path is used.
            String path = request.getPath().replace("/phoneMusic/", "");
            try {
                path = URLDecoder.decode(path, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final String requestedPath = path;
            // A local copy keeps the emptiness check and the lookup on the same list even if songs
            // is reassigned in between.
            List<Song> currentSongs = songs;
            if (!currentSongs.isEmpty()) {
                sendMusicFile(currentSongs, requestedPath, response);
            } else {
                // With nothing loaded yet, a fresh load is done, and a failed or null result
                // becomes an empty list, which leads to a 404.
                MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), new MusicUtils.MusicCallBack() {
                    @Override
                    public void loadMusicCallBack(List<Song> data, boolean isSuccess) {
                        sendMusicFile(isSuccess && data != null ? data : new ArrayList<Song>(), requestedPath, response);
                    }
                });
            }
        });
        // Returns the song list as JSON; when nothing is cached and a fresh load fails, the
        // response is 500 with no body.
        asyncHttpServer.get("/getPhoneLocalMusic", (request, response) -> {
            if (!songs.isEmpty()) {
                response.send(new Gson().toJson(songs));
            } else {
                MusicUtils.getAllLocalMusicsData(Objects.requireNonNull(getActivity()), new MusicUtils.MusicCallBack() {
                    @Override
                    public void loadMusicCallBack(List<Song> data, boolean isSuccess) {
                        if (isSuccess) {
                            response.send(new Gson().toJson(data));
                        } else {
                            response.code(500).end();
                        }
                    }
                });
            }

        });
    }

    /**
     * Serves the file only if it exists, is a regular file and matches a listed song; otherwise it
     * answers 404. The stream length comes from available(), and on any error the stream is closed
     * and the response is 500.
     */
    private void sendMusicFile(List<Song> list, String path, AsyncHttpServerResponse response) {
        File file = new File(path);
        if (!file.exists() || !file.isFile() || !isListedSong(list, file)) {
            response.code(404).send("Not found!");
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            response.sendStream(fileInputStream, fileInputStream.available());
        } catch (Exception e) {
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            response.code(500).end();
        }
    }

    /**
     * Compares canonical paths, so "/sdcard/Music/../Music/a.mp3" matches a song stored as
     * "/sdcard/Music/a.mp3". Songs with a null path are skipped, and an IOException makes the
     * result false.
     */
    private boolean isListedSong(List<Song> list, File file) {
        try {
            String target = file.getCanonicalPath();
            for (Song song : list) {
                String songPath = song.getPath();
                if (songPath != null && new File(songPath).getCanonicalPath().equals(target)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @MusicView
    public void onStateChanged(MusicState state) {
        // State that arrives before the list has loaded has no adapter to go to and is dropped.
        if (mAdapter != null) {
            mAdapter.setMusicState(state);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
