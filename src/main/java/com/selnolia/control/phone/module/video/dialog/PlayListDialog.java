/*
 * Shows the device's video playlist as a full-width sheet along the bottom of the screen and lets
 * the user jump to an entry. On create it fetches the list over HTTP on a TaskPoolExecutor thread
 * and parses it with ParseJson. It then posts the bean to a Handler, so setAudio fills the
 * RecyclerView on the dialog's own thread. Tapping an item sends its position to the play endpoint
 * and then fetches the list again, so the highlight follows the index the device reports.
 */
package com.selnolia.control.phone.module.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.adapter.PlayListAdapter;
import com.selnolia.control.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.PlayListBean;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.tool.Utils;

/**
 * A manual picker for the video playlist.
 */
public class PlayListDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {
    /**
     * The target of every request; its host and port form the base of each URL that getSpliceUrl
     * builds.
     */
    private ZcpDevice device;
    private RecyclerView recyclerView;
    private static String GET_LIST = "/SelnoliaVideoPlay/getPlaylist";
    /**
     * The query ends at "index=", so the caller appends the raw position; position 3 gives a path
     * ending in "playVideo?index=3".
     */
    private static String SET_PLAY = "/SelnoliaVideoPlay/playVideo?index=";
    /**
     * Null until the first playlist arrives; after that it is kept and only its selection changes.
     */
    private PlayListAdapter adapter;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, so
     * handleMessage runs there and not on the pool thread that fetched the data. Only what 1 is
     * handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PlayListBean playListBean = (PlayListBean) msg.obj;
                    setAudio(playListBean);
                    break;
            }
        }
    };

    public PlayListDialog(@NonNull Context context, ZcpDevice device) {
        super(context, R.style.TransDialog);
        this.device = device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_list);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        recyclerView = findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (window != null) {
            // A transparent background, full width, wrap-content height and bottom gravity turn
            // the window into a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.CENTER | Gravity.BOTTOM;
            window.setAttributes(attrs);
        }
        // Loading starts only after the RecyclerView is set up, because setAudio later assigns its
        // adapter.
        getAudio();
    }

    private void getAudio() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // This is a blocking network call, so it runs on the pool; the parsed bean is
                // handed to the handler as message 1.
                String json = Utils.connect(getSpliceUrl(device, GET_LIST));
                PlayListBean playListBean = ParseJson.getPlayList(json);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = playListBean;
                handler.sendMessage(msg);
            }
        });

    }

    private void setAudio(PlayListBean bean) {
        // A null playlist leaves the view as it is. The first non-null list creates the adapter
        // with the device's current index. Later responses only move the highlight, so the items
        // shown stay those from the first load.
        if (bean.getPlaylist() != null) {
            if (adapter == null) {
                adapter = new PlayListAdapter(bean.getPlaylist(), bean.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(bean.getCurrentIndex());
            }
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String api) {
        String str = "http://";
        str += device.getHost();
        str += ":";
        str += device.getPort();
        str += api;
        return str;
    }

    @Override public void onClick(View v) {
    }

    @Override
    public void OnItemClick(int position) {
        // Both calls share one pool task, so the playlist is re-read only after the play request
        // has returned. That lets the new highlight reflect the index the device now reports.
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, SET_PLAY) + position);
                getAudio();
            }
        });
    }
}
