/*
 * Search screen that takes a base search URL from its intent and gives focus to the search field
 * on opening. When the search button or the keyboard's search action fires, it appends the encoded
 * query and shows the results in a home fragment placed in fl_content. Its ll_edit view carries
 * the transition name "search" to match the shared element the root screen animates from.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineHomeFragment;

import java.net.URLEncoder;

public class OnlineSearchActivity extends OnlineBaseActivity {

    @BindView(R.id.search_text)
    EditText search_text;
    @BindView(R.id.search)
    ImageButton search;
    private boolean isShowImm = false;
    private String url;

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_search;
    }

    @Override
    public void initView() {
        // isShowImm starts false, so the first initView focuses the field and toggles the keyboard
        // 200 ms later, once the view can receive it; the flag is set only inside the delayed
        // runnable.
        if (!isShowImm) {
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    isShowImm = true;
                }
            }, 200);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        findViewById(R.id.ll_edit).setTransitionName("search");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Blank or whitespace-only input does nothing. For example, "jazz piano" becomes url +
        // "?q=jazz+piano", because URLEncoder encodes a space as a plus.
        String search = search_text.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            try {
                String reset = "?q=";
                reset += URLEncoder.encode(search, "utf-8");
                String realUrl = url + reset;
                // replace swaps out the previous results fragment, so each search shows only its
                // own results.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, OnlineHomeFragment.newInstance("into", realUrl)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
