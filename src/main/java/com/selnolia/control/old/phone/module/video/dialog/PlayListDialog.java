/*
 * Shows a bottom-anchored list of the device's playlist and lets the user pick an entry to play.
 * getAudio fetches the playlist over HTTP on a TaskPoolExecutor task and posts the parsed
 * PlayListBean as message 1 to the handler, whose setAudio updates the list on the thread that
 * built the dialog. A tap in the list reaches OnItemClick, which sends the play command with the
 * row index and then calls getAudio again, so the highlighted row follows the index the device
 * reports back.
 */
package com.selnolia.control.old.phone.module.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.video.adapter.PlayListAdapter;
import com.selnolia.control.old.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.PlayListBean;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.old.phone.tool.Utils;

public class PlayListDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {

    /**
     * Path appended to the device's base URL by getSpliceUrl to read the playlist.
     */
    private static String GET_LIST = "/SelnoliaVideoPlay/getPlaylist";
    /**
     * Ends with "index=" so the row position is appended directly, for example position 2 gives
     * "/SelnoliaVideoPlay/playVideo?index=2".
     */
    private static String SET_PLAY = "/SelnoliaVideoPlay/playVideo?index=";
    private ZcpDevice device;
    private RecyclerView recyclerView;
    private PlayListAdapter adapter;
    /**
     * A Handler built without a Looper binds to the thread constructing the dialog, which is where
     * setAudio then runs; only message code 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                setAudio((PlayListBean) msg.obj);
            }
        }
    };

    /**
     * The device is used for every request URL, so it must be non-null before onCreate starts the
     * first fetch.
     */
    public PlayListDialog(@NonNull Context context, ZcpDevice device) {
        super(context, R.style.Old_DefaultDialog);
        this.device = device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_play_list);
        // Keeps the navigation bar hidden in immersive mode while the dialog is up.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        recyclerView = findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Full width, content height and bottom gravity make the dialog sit like a sheet along the
        // bottom edge.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // The fetch starts only after recyclerView is assigned, because setAudio writes to it when
        // the result arrives.
        getAudio();
    }

    private void getAudio() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; the result is handed to the handler rather than applied
                // here because views may only be touched on their own thread.
                PlayListBean subtitle = ParseJson.getPlayList(Utils.connect(getSpliceUrl(device, GET_LIST)));
                handler.sendMessage(handler.obtainMessage(1, subtitle));
            }
        });
    }

    private void setAudio(PlayListBean playListBean) {
        // A null playlist leaves whatever list is already shown unchanged.
        if (playListBean.getPlaylist() != null) {
            // The first response creates the adapter; later responses, after a pick, only move the
            // selected row and keep the original entries.
            if (adapter == null) {
                adapter = new PlayListAdapter(playListBean.getPlaylist(), playListBean.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(playListBean.getCurrentIndex());
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    @Override
    public void OnItemClick(int position) {
        // Both requests run in one task in order, so the refetch sees the device state after the
        // play command; the play response itself is ignored.
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, SET_PLAY) + position);
                getAudio();
            }
        });
    }
}
