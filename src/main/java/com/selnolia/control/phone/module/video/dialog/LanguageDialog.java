/*
 * Fetches the device's downloadable subtitle languages and shows them in a bottom sheet titled as
 * a language setting. The first selection comes from the position given by the caller. A tap does
 * not contact the device. It goes through the pool back to the handler as message 2, which stores
 * the index, moves the hook, reports it through OnItemClickListener and closes the dialog. The
 * caller acts on the chosen index, and setListener must be called before any row is tapped.
 */
package com.selnolia.control.phone.module.video.dialog;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.adapter.LanguageAdapter;
import com.selnolia.control.phone.module.video.adapter.SubtitleAdapter;
import com.selnolia.control.phone.module.video.bean.LanguageBean;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.selnolia.control.phone.tool.Utils;

public class LanguageDialog extends Dialog implements View.OnClickListener, SubtitleAdapter.OnItemListener {

    private static String GET_LANGUAGE = "/SelnoliaVideoPlay/getDownloadSubtitleLanguage";
    private ZcpDevice device;
    private RecyclerView recyclerView;
    private LanguageAdapter adapter;
    /**
     * Initially selected row, given by the caller and used only when the adapter is first built.
     */
    private int position = 0;
    /**
     * The last parsed response, kept so a tap can record its index in it.
     */
    private LanguageBean languageBean;
    private OnItemClickListener listener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 carries the parsed LanguageBean from getLanguage.
                    setAudio((LanguageBean)msg.obj);
                    break;
                // Message 2 carries the tapped index: it is saved in the bean, the hook is moved,
                // the caller is told, then the dialog is dismissed, in that order.
                case 2:
                    languageBean.setCurrentIndex((Integer) msg.obj);
                    adapter.setSelector((Integer) msg.obj);
                    // Called without a null check, which is why the listener has to be set before
                    // the dialog takes taps.
                    listener.OnLanguageItemClick((Integer) msg.obj);
                    LanguageDialog.this.dismiss();
                    break;
            }
        }
    };

    public LanguageDialog(@NonNull Context context, ZcpDevice device, int position) {
        super(context, R.style.DefaultDialog);
        this.device = device;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION        //隐藏HIDE_NAVIGATION navigation bar
        );
        recyclerView = (RecyclerView) findViewById(R.id.dialog_view);
        // The audio dialog's layout is reused, and its header text is replaced with the language
        // title.
        TextView mode = (TextView) findViewById(R.id.play_mode);
        mode.setText(R.string.system_setting_language);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        Window window = getWindow();
        if (null != window) {
            // The window is stretched to full width and pinned to the bottom, like a sheet.
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(params);
        }
        getLanguage();
    }

    private void getLanguage() {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; the parse result goes to the handler as message 1
                // whatever it contains.
                String result = Utils.connect(getSpliceUrl(device, GET_LANGUAGE));
                LanguageBean audio = ParseJson.getLanguage(result);
                handler.sendMessage(handler.obtainMessage(1, audio));
            }
        });
    }

    private void setAudio(LanguageBean audio) {
        // The bean is stored before the null check, so it is kept even when its language list is
        // missing.
        this.languageBean = audio;
        if (audio.getLanguages() != null) {
            if (adapter == null) {
                // The first hook comes from the caller's position rather than the index in the
                // response.
                adapter = new LanguageAdapter(languageBean.getLanguages(), position);
                adapter.setListener(this);
                recyclerView.setAdapter(adapter);
            } else {
                // Later results move the hook to the response's current index instead of
                // rebuilding the list.
                adapter.setSelector(languageBean.getCurrentIndex());
            }
        } else {
            // No language list means loading failed, so a toast is shown and the dialog closes.
            Toast.makeText(getContext(), R.string.load_fail, Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String requestUrl) {
        return "http://" + device.getHost() + ":" + device.getPort() + requestUrl;
    }

    @Override
    public void onClick(View v) {

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void OnItemClick(int position) {
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // The pool task only posts the index back to the handler, so the selection is
                // handled after this click callback has returned.
                handler.sendMessage(handler.obtainMessage(2, position));
            }
        });
    }

    /**
     * Receives the chosen row index, where 0 is the unnumbered first entry.
     */
    public interface OnItemClickListener{
        void OnLanguageItemClick(int index);
    }


}
