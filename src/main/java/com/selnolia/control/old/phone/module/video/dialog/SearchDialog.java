/*
 * Shows a bottom dialog that asks the device for downloadable subtitles and lists the results,
 * with a text field, a search button and a language picker. When the dialog opens,
 * getSearchResultFirst queries without a language parameter. The search button and each language
 * choice go through getSearchResult, which adds the stored position as languageIndex. Both paths
 * show the progress bar, hide the list and hint, run the request on TaskPoolExecutor and post the
 * parsed SearchResult as message 1. The handler then hides the progress and either shows a new
 * SearchResultAdapter, or the hint plus a toast when the result is null.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.video.adapter.SearchResultAdapter;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.old.phone.module.video.utils.ParseJson;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.old.phone.tool.Utils;

public class SearchDialog extends Dialog implements View.OnClickListener {

    /**
     * Path of the subtitle search endpoint, optionally followed by a languageIndex query.
     */
    private static final String SEARCH_RESULT = "/SelnoliaVideoPlay/getDownloadSubtitleList";
    private final DisplayMetrics dm;
    private EditText input;
    private ZcpDevice device;
    /**
     * Supplies the title placed in the input field when the dialog opens.
     */
    private VideoStatus.VideoBean video;
    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView hint;
    /**
     * Kept for opening LanguageDialog and for the no-result toast.
     */
    private Context context;
    /**
     * Language index chosen in LanguageDialog, starting at 0; it is sent as languageIndex and
     * handed back to LanguageDialog each time it opens.
     */
    private int position = 0;

    /**
     * Package-private, so it is created from within this package, as SubtitleDialog does.
     */
    SearchDialog(Context context, ZcpDevice device, VideoStatus.VideoBean video) {
        super(context, R.style.Old_DefaultDialog);
        dm = context.getResources().getDisplayMetrics();
        this.device = device;
        this.video = video;
        this.context = context;
    }

    /**
     * Bound to the looper of the thread that builds the dialog; the progress bar is hidden for
     * every message, before the code is checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            progress.setVisibility(View.GONE);
            if (msg.what == 1) {
                SearchResult result = (SearchResult) msg.obj;
                // A null result means the request or parse gave nothing usable, so the hint
                // replaces the list and a toast is shown.
                if (result != null) {
                    hint.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A fresh adapter per result replaces any earlier list instead of updating it.
                    SearchResultAdapter resultAdapter = new SearchResultAdapter(device, result);
                    recyclerView.setAdapter(resultAdapter);
                } else {
                    hint.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ToastUtil.showToast(context, R.string.old_app_video_search_no_result);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_dialog_search);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        Button button = findViewById(R.id.dialog_search_ok);
        hint = findViewById(R.id.dialog_search_hint);
        progress = findViewById(R.id.dialog_search_progress);
        findViewById(R.id.dialog_search_language).setOnClickListener(this);
        button.setOnClickListener(this);
        input = findViewById(R.id.dialog_search_input);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        recyclerView = findViewById(R.id.dialog_search_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The first query runs only after progress, hint and recyclerView are found, since both it
        // and the handler change their visibility.
        getSearchResultFirst();
        input.setText(video.getTitle());
        // Puts the cursor after the prefilled title so typing continues at the end.
        input.setSelection(input.getText().length());
    }

    private void getSearchResult(String name) {
        // Hides the old list and hint while the request runs, so only the spinner shows until the
        // handler answers.
        progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // For example position 3 builds the path
                // "/SelnoliaVideoPlay/getDownloadSubtitleList?languageIndex=3".
                SearchResult result = ParseJson.getResult(Utils.connect(getSpliceUrl(device, SEARCH_RESULT) + "?languageIndex=" + position));
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        });
    }

    /**
     * Same flow as getSearchResult but without languageIndex, so the device applies its own
     * default language for the first list.
     */
    private void getSearchResultFirst() {
        progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                SearchResult result = ParseJson.getResult(Utils.connect(getSpliceUrl(device, SEARCH_RESULT)));
                handler.sendMessage(handler.obtainMessage(1, result));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The search button reruns the query with the current language position.
        if (id == R.id.dialog_search_ok) {
            getSearchResult(input.getText().toString().trim());
        } else if (id == R.id.dialog_search_language) {
            LanguageDialog dialog = new LanguageDialog(context, device, position);
            dialog.setListener(new LanguageDialog.OnItemClickListener() {
                @Override
                public void OnLanguageItemClick(int position) {
                    SearchDialog.this.position = position;
                    getSearchResult(input.getText().toString().trim());
                }
            });
            dialog.show();
        }
    }

    private static String getSpliceUrl(ZcpDevice device, String url) {
        return "http://" + device.getHost() + ":" + device.getPort() + url;
    }
}
