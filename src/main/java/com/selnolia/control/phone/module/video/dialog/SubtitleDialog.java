/*
 * Lets the user pick which subtitle track the device shows for the current video, and opens
 * SearchDialog to look for more. The list is fetched on a TaskPoolExecutor thread, parsed by
 * ParseJson.getSubtitle and posted to the handler, which fills or updates the SubtitleAdapter.
 * Choosing an item sends its index to the set endpoint and then re-reads the list, so the
 * highlight matches the device. A reply without a subtitle list closes the dialog after a toast.
 */
package com.selnolia.control.phone.module.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.zalnorel.mylibrary.tool.ListItemDecoration;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.Subtitle;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.tool.Utils;

/**
 * Manual subtitle selection dialog box
 */
public class SubtitleDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {
    private static final String GET_SUBTITLE = "/SelnoliaVideoPlay/getSubtitleList";
    /**
     * Ends in "index=" so the position is appended directly; 0 gives a path ending in
     * "setSubtitle?index=0".
     */
    private static final String SET_SUBTITLE = "/SelnoliaVideoPlay/setSubtitle?index=";
    private final DisplayMetrics dm;
    private ZcpDevice device;
    /**
     * Not used for the list here; it is only passed on to SearchDialog.
     */
    private VideoStatus.VideoBean video;
    private RecyclerView recyclerView;
    /**
     * Created from the first non-null list and reused for later replies.
     */
    private SubtitleAdapter adapter;
    /**
     * Bound to the Looper of the constructing thread, so setSubList touches views there rather
     * than on the pool thread. Only what 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Subtitle subtitle = (Subtitle) msg.obj;
                    setSubList(subtitle);
                    break;
            }
        }
    };

    public SubtitleDialog(@NonNull Context context, ZcpDevice device, VideoStatus.VideoBean video) {
        super(context, R.style.TransDialog);
        dm = context.getResources().getDisplayMetrics();
        this.device = device;
        this.video = video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_subtitle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The entry point to the search; its clicks reach onClick.
        TextView search = findViewById(R.id.dialog_search);
        search.setOnClickListener(this);
        recyclerView = findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListItemDecoration(getContext(), RecyclerView.VERTICAL, R.color.white60));
        Window window = getWindow();
        if (window != null) {
            // A transparent background, full width, wrap-content height and bottom gravity make
            // the window a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.CENTER | Gravity.BOTTOM;
            window.setAttributes(attrs);
        }
        // Starts the fetch only after the RecyclerView exists, because setSubList assigns its
        // adapter.
        getSubtitle();
    }

    private void getSubtitle() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // A blocking request, so it stays on the pool thread; the parsed Subtitle goes to
                // the handler as message 1.
                String json = Utils.connect(getSpliceUrl(device, GET_SUBTITLE));
                Subtitle subtitle = ParseJson.getSubtitle(json);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = subtitle;
                handler.sendMessage(msg);
            }
        });
    }

    private void setSubList(Subtitle subtitle) {
        // The first non-null list creates the adapter with the device's current index. Later
        // replies only move the highlight, so the items stay as first loaded. A null list shows
        // the no-subtitle toast and closes the dialog.
        if (subtitle.getSubtitles() != null) {
            if (adapter == null) {
                adapter = new SubtitleAdapter(subtitle.getSubtitles(), subtitle.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(subtitle.getCurrentIndex());
            }
        } else {
            Toast.makeText(getContext(), R.string.video_no_subtitle, Toast.LENGTH_SHORT).show();
            dismiss();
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_search:
                // Opens SearchDialog on top with the same device and video; this dialog is not
                // dismissed.
                new SearchDialog(getContext(), device, video).show();
                break;
        }
    }

    @Override
    public void OnItemClick(int position) {
        // The set request and the re-fetch share one pool task, so the list is read only after the
        // device has answered the change.
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                Utils.connect(getSpliceUrl(device, SET_SUBTITLE) + position);
                getSubtitle();
            }
        });
    }
}
