/*
 * Lists subtitle files the device offers for download for the current video. Each search calls
 * Utils.connect on a TaskPoolExecutor thread, parses the reply with ParseJson.getResult and posts
 * it to the handler. The handler hides the spinner and shows either a fresh SearchResultAdapter or
 * the empty hint plus a toast. The first search, sent on open, carries no language. Later ones
 * come from the OK button or a choice in LanguageDialog and add the stored language index. The
 * constructor is package-private, so only code in this package, such as SubtitleDialog, can create
 * it.
 */
package com.selnolia.control.phone.module.video.dialog;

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
import com.selnolia.control.phone.R;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.video.adapter.SearchResultAdapter;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.phone.module.video.bean.VideoStatus;
import com.selnolia.control.phone.module.video.utils.ParseJson;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

/**
 * Search for subtitle choose a dialog box
 */
public class SearchDialog extends Dialog implements View.OnClickListener {
    private static final String SEARCH_RESULT = "/SelnoliaVideoPlay/getDownloadSubtitleList";
    private final DisplayMetrics dm;
    /**
     * Kept for the no-result toast and for building LanguageDialog.
     */
    private Context context;
    private ZcpDevice device;
    private VideoStatus.VideoBean video;
    private RecyclerView recyclerView;
    private TextView hint;
    /**
     * The language index sent as languageIndex; it starts at 0 and is replaced by each
     * LanguageDialog choice.
     */
    private int position = 0;
    private EditText input;
    private ProgressBar progress;
    /**
     * Bound to the Looper of the thread that constructs the dialog, so view changes happen there.
     * The spinner is hidden for every message, whatever its code, before the result is applied.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progress.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    SearchResult result = (SearchResult) msg.obj;
                    // A non-null result gets a new adapter, replacing any earlier results. A null
                    // one swaps the list for the hint and shows a toast.
                    if (result != null) {
                        hint.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        SearchResultAdapter adapter = new SearchResultAdapter(device, result);
                        recyclerView.setAdapter(adapter);
                    } else {
                        hint.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ToastUtil.showToast(context, R.string.video_search_no_result);
                    }
                    break;
            }
        }
    };

    SearchDialog(@NonNull Context context, ZcpDevice device, VideoStatus.VideoBean video) {
        super(context, R.style.DefaultDialog);
        dm = context.getResources().getDisplayMetrics();
        this.device = device;
        this.video = video;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        Button ok = findViewById(R.id.dialog_search_ok);
        hint = findViewById(R.id.dialog_search_hint);
        progress = findViewById(R.id.dialog_search_progress);
        // Both the language button and OK are routed to onClick.
        findViewById(R.id.dialog_search_language).setOnClickListener(this);
        ok.setOnClickListener(this);
        input = findViewById(R.id.dialog_search_input);
        Window window = getWindow();
        // Full width, wrap-content height and bottom gravity anchor the dialog at the bottom.
        // Unlike the other dialogs, no transparent background is set here, so the DefaultDialog
        // style's background applies.
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.CENTER | Gravity.BOTTOM;
            window.setAttributes(attrs);
        }
        recyclerView = findViewById(R.id.dialog_search_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The first search must come after the view lookups above, because it sets the visibility
        // of progress, recyclerView and hint right away.
        getSearchResultFirst();
        // Prefills the field with the video title and puts the cursor after the last character.
        input.setText(video.getTitle());
        input.setSelection(input.getText().length());
    }

    private void getSearchResult(String text) {
        // Shows only the spinner until the handler replaces it with the list or the hint.
        progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Appends "?languageIndex=" and the stored index; with position 2 the request path
                // ends in "getDownloadSubtitleList?languageIndex=2".
                String json = Utils.connect(getSpliceUrl(device, SEARCH_RESULT) + "?languageIndex=" + position);
                SearchResult result = ParseJson.getResult(json);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
    }

    private void getSearchResultFirst() {
        progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        TaskPoolExecutor.run(new Runnable() {
            @Override
            public void run() {
                // Sends the bare endpoint with no languageIndex parameter.
                String json = Utils.connect(getSpliceUrl(device, SEARCH_RESULT));
                SearchResult result = ParseJson.getResult(json);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_search_ok:
                // Runs the search again using the currently stored language index.
                getSearchResult(input.getText().toString().trim());
                break;
            case R.id.dialog_search_language:
                // The stored index is passed in. Inside the callback the parameter named position
                // shadows the field, which is why SearchDialog.this.position is needed to save the
                // choice before searching again.
                LanguageDialog dialog = new LanguageDialog(context, device, position);
                dialog.setListener(new LanguageDialog.OnItemClickListener() {
                    @Override
                    public void OnLanguageItemClick(int position) {
                        SearchDialog.this.position = position;
                        getSearchResult(input.getText().toString().trim());
                    }
                });
                dialog.show();
                break;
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
}
