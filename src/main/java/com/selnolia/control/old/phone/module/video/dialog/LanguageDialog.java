/*
 * Bottom-sheet dialog that lets the user pick a subtitle download language, reusing the audio
 * dialog layout with a different header text. onCreate sets up the list and starts getLanguage,
 * which fetches and parses the languages on a pool thread and posts message 1 to the handler.
 * setAudio then stores the result and builds the adapter. A tap sends no request: it posts message
 * 2, and the handler records the index, moves the check mark, passes the index to the
 * OnItemClickListener and closes the dialog.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.video.adapter.LanguageAdapter;
import com.selnolia.control.old.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.LanguageBean;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.old.phone.tool.Utils;

public class LanguageDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener{

    private static String GET_LANGUAGE = "/SelnoliaVideoPlay/getDownloadSubtitleLanguage";
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    private ZcpDevice device;
    /**
     * The initially checked row comes from the caller, not from the fetched currentIndex.
     */
    private int position = 0;
    private LanguageBean languageBean;
    /**
     * This listener must be set before any row is tapped, because message 2 calls it without a
     * null check.
     */
    private OnItemClickListener listener;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setAudio((LanguageBean) msg.obj);
                    break;
                case 2:
                    // Stores the chosen index in the fetched bean, which is present because rows
                    // exist only after a fetch has succeeded.
                    languageBean.setCurrentIndex((Integer) msg.obj);
                    // The boxed Integer is unboxed by the cast.
                    adapter.setSelector((int) msg.obj);
                    listener.OnLanguageItemClick((int) msg.obj);
                    // Closes the dialog after notifying the caller, so each selection ends the
                    // dialog.
                    dismiss();
                    break;
            }
        }
    };

    public LanguageDialog(Context context, ZcpDevice device, int position) {
        super(context, R.style.Old_DefaultDialog);
        this.device = device;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_audio);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        recyclerView = (RecyclerView) findViewById(R.id.dialog_view);
        ((TextView) findViewById(R.id.play_mode)).setText(R.string.old_app_system_setting_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            window.setAttributes(params);
        }
        getLanguage();
    }


    private void getLanguage() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                String result = Utils.connect(getSpliceUrl(device, GET_LANGUAGE));
                LanguageBean audio = ParseJson.getLanguage(result);
                // Message 1 carries the parsed LanguageBean to the handler.
                handler.sendMessage(handler.obtainMessage(1, audio));
            }
        });
    }

    private void setAudio(LanguageBean audio) {
        // Kept so that a later selection can update its currentIndex.
        languageBean = audio;
        if (audio.getLanguages() != null) {
            if (adapter == null) {
                // The first load checks the constructor position; later loads use the bean's
                // currentIndex instead.
                adapter = new LanguageAdapter(languageBean.getLanguages(), position);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setSelector(languageBean.getCurrentIndex());
            }
        } else {
            // A missing language list shows a load-failure toast and closes the dialog.
            Toast.makeText(getContext(), R.string.old_app_load_fail, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnItemClick(int position) {
        int index = position;
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Posting goes through the pool thread, but the handler still runs the UI work on
                // the dialog's thread.
                handler.sendMessage(handler.obtainMessage(2, index));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callback to the dialog's owner that receives the selected language row index just before the
     * dialog closes.
     */
    public interface OnItemClickListener {
        void OnLanguageItemClick(int position);
    }
}
