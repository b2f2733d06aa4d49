/*
 * Bottom-sheet dialog listing a device's audio tracks and letting the user pick one. onCreate sets
 * up the list and calls getAudio, which fetches and parses the track list on a pool thread. It
 * then posts the result as message 1 to a handler on the thread that created the dialog, and
 * setAudio builds the adapter or moves its selection there. A tap sends a set-audio request with
 * the row index and then calls getAudio again, so the check mark follows the index the device
 * reports rather than the tap itself.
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
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.video.adapter.AudioAdapter;
import com.selnolia.control.old.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.Audio;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.old.phone.tool.Utils;

public class AudioDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {

    private static String GET_AUDIO = "/SelnoliaVideoPlay/getAudioList";
    private static String SET_AUDIO = "/SelnoliaVideoPlay/setAudio?index=";
    private RecyclerView recyclerView;
    private AudioAdapter adapter;
    private ZcpDevice device;
    /**
     * Handler built with no Looper argument, so it binds to the creating thread's looper; UI
     * updates from setAudio run there, not on the pool thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setAudio((Audio) msg.obj);
            }
        }
    };

    public AudioDialog(Context context, ZcpDevice device) {
        super(context, R.style.Old_DefaultDialog);
        this.device = device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_audio);
        // Hides the navigation bar in immersive mode while the dialog is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        recyclerView = (RecyclerView) findViewById(R.id.dialog_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The window is made full width, as tall as its content, and anchored to the bottom
            // edge.
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            window.setAttributes(params);
        }
        // The list stays empty until the first fetch posts its result.
        getAudio();
    }


    private void getAudio() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String result = Utils.connect(getSpliceUrl(device, GET_AUDIO));
                Audio audio = ParseJson.getAudio(result);
                // Message 1 carries the parsed Audio object to the handler.
                handler.sendMessage(handler.obtainMessage(1, audio));
            }
        });
    }

    private void setAudio(Audio audio) {
        // A null track list means nothing can be chosen, so the dialog shows a toast and closes.
        if (audio.getSubtitles() != null) {
            if (adapter == null) {
                // The first result creates the adapter with the device's current index; later
                // results reuse the adapter and only move the check mark, so the list contents are
                // never replaced.
                adapter = new AudioAdapter(audio.getSubtitles(), audio.getCurrentIndex());
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(audio.getCurrentIndex());
            }
        } else {
            Toast.makeText(getContext(), R.string.old_app_video_no_effect, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClick(int position) {
        int index = position;
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String url = getSpliceUrl(device, SET_AUDIO);
                // The tapped row index is sent as the index query value, for example
                // "...setAudio?index=2".
                Utils.connect(url + index);
                // Called from the pool thread after the set request returns, so the refreshed list
                // reflects the new state; getAudio schedules its own pool task.
                getAudio();
            }
        });
    }
}
