/*
 * Shows a bottom dialog listing the device's subtitle tracks and switches the active one when a
 * row is tapped. getSubtitle fetches the list on a TaskPoolExecutor task and posts it as message 1
 * to the handler. setSubList creates the SubtitleAdapter on the first response and only moves its
 * selection on later ones; when the device reports no subtitle list it shows a toast and closes
 * the dialog. A tap sends setSubtitle with the row index and refetches, so the highlight follows
 * the device, while the search view opens SearchDialog for the same device and video.
 */
package com.selnolia.control.old.phone.module.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.Subtitle;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.online.utils.ListItemDecoration;
import com.selnolia.control.old.phone.tool.Utils;

public class SubtitleDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {

    /**
     * Path that returns the subtitle list together with the currently selected index.
     */
    private static final String GET_SUBTITLE = "/SelnoliaVideoPlay/getSubtitleList";
    /**
     * The row position is appended after "index=", for example 1 gives
     * "/SelnoliaVideoPlay/setSubtitle?index=1".
     */
    private static final String SET_SUBTITLE = "/SelnoliaVideoPlay/setSubtitle?index=";
    private final DisplayMetrics dm;
    private ZcpDevice device;
    /**
     * Used only to hand to SearchDialog, which prefills its input with the video title.
     */
    private VideoStatus.VideoBean video;
    private RecyclerView recyclerView;
    private SubtitleAdapter adapter;
    /**
     * Created with the constructing thread's looper, so setSubList runs there; codes other than 1
     * are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                setSubList((Subtitle) msg.obj);
            }
        }
    };

    public SubtitleDialog(@NonNull Context context, ZcpDevice device, VideoStatus.VideoBean video) {
        super(context, R.style.Old_DefaultDialog);
        dm = context.getResources().getDisplayMetrics();
        this.device = device;
        this.video = video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_subtitle);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        TextView textView = findViewById(R.id.dialog_search);
        textView.setOnClickListener(this);
        recyclerView = findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Divider between rows drawn in the light white color resource.
        recyclerView.addItemDecoration(new ListItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL, R.color.old_app_light_white));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // Started after recyclerView is assigned, since the response writes to it.
        getSubtitle();
    }

    private void getSubtitle() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Subtitle subtitle = ParseJson.getSubtitle(Utils.connect(getSpliceUrl(device, GET_SUBTITLE)));
                handler.sendMessage(handler.obtainMessage(1, subtitle));
            }
        });
    }

    private void setSubList(Subtitle subtitle) {
        if (subtitle.getSubtitles() != null) {
            // Built once from the first response; later responses keep the list entries and just
            // move the selected index.
            if (adapter == null) {
                adapter = new SubtitleAdapter(subtitle.getSubtitles(), subtitle.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(subtitle.getCurrentIndex());
            }
        } else {
            Toast.makeText(getContext(), R.string.old_app_video_no_subtitle, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_search) {
            // Opens a new SearchDialog on top; this dialog stays open underneath.
            new SearchDialog(getContext(), device, video).show();
        }
    }

    @Override
    public void OnItemClick(int position) {
        // The set and the refetch run in order in one task, so the refreshed selection reflects
        // the change; the set response is ignored.
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, SET_SUBTITLE) + position);
                getSubtitle();
            }
        });
    }
}
