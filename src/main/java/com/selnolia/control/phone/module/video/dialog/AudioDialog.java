/*
 * Shows a bottom sheet of the device's audio tracks. The track list is fetched over HTTP on a pool
 * thread and handed to a handler as message 1. On the first result the handler builds the adapter
 * with the device's current index; later results only move the hook. Tapping a row sends the
 * chosen index to the device and then fetches the list again, so the hook follows the index the
 * device reports. If the list is missing, the dialog shows a toast and closes.
 */
package com.selnolia.control.phone.module.video.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.adapter.AudioAdapter;
import com.selnolia.control.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.Audio;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.tool.Utils;

public class AudioDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {

    private static String GET_AUDIO = "/SelnoliaVideoPlay/getAudioList";
    private static String SET_AUDIO = "/SelnoliaVideoPlay/setAudio?index=";
    private ZcpDevice device;
    private RecyclerView recyclerView;
    private AudioAdapter adapter;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that constructs
     * the dialog; message 1 carries the parsed Audio.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    setAudio((Audio)msg.obj);
                    break;
            }
        }
    };

    public AudioDialog(@NonNull Context context, ZcpDevice device) {
        super(context, R.style.TransDialog);
        this.device = device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio);
        // Immersive mode with the navigation bar hidden, so the sheet can reach the bottom edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION        //隐藏HIDE_NAVIGATION navigation bar
        );
        recyclerView = (RecyclerView) findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (null != window) {
            // A colour value of 0 is fully transparent, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height, pinned to the bottom centre of the screen.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
        // The fetch starts only after recyclerView is set, because the handler's setAudio writes
        // into it.
        getAudio();
    }

    private void getAudio() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // This runs on a pool thread; the parsed result is posted to the handler, which
                // applies it on the handler's thread.
                String result = Utils.connect(getSpliceUrl(device, GET_AUDIO));
                Audio audio = ParseJson.getAudio(result);
                handler.sendMessage(handler.obtainMessage(1, audio));
            }
        });
    }

    private void setAudio(Audio audio) {
        // A null track list means there is nothing to choose from, so the user is told and the
        // dialog closes.
        if (audio.getSubtitles() != null) {
            // Only the first result creates the adapter and its list; later fetches just move the
            // selector, so the rows from the first fetch stay on screen.
            if (adapter == null) {
                adapter = new AudioAdapter(audio.getSubtitles(), audio.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(audio.getCurrentIndex());
            }
        } else {
            Toast.makeText(getContext(), R.string.video_no_effect, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String requestUrl) {
        return "http://" + device.getHost() + ":" + device.getPort() + requestUrl;
    }

    /**
     * No view in this dialog is wired to this handler, so it does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClick(int position) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The index is sent first and the list is fetched afterwards, so the re-read
                // current index reflects the new choice; getAudio queues a further pool task from
                // this one.
                Utils.connect(getSpliceUrl(device, SET_AUDIO)+position);
                getAudio();
            }
        });
    }
}
