/*
 * Search screen opened from the root screen with a search URL extra. It focuses the query box,
 * opens the soft keyboard after 200 ms, and marks the edit row as the "search" shared element for
 * the entry animation. On the search button or the keyboard's search action, it replaces the
 * content area with a search fragment for the URL plus an encoded q parameter.
 */
package com.selnolia.control.phone.online.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.OnlineHomeFragment;

import java.net.URLEncoder;

public class OnlineSearchActivity extends OnlineBaseActivity {
    EditText search_text;
    ImageButton search;
    private String url;
    /**
     * False until the delayed keyboard toggle has run; initView checks it to choose between
     * showing and hiding the keyboard.
     */
    private boolean isShowImm = false;



    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        search_text = findViewById(R.id.search_text);
        search = findViewById(R.id.search);
        //自动弹出输入法
        if (!isShowImm) {
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    isShowImm = true;
                }
            }, 200);
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        // This name must equal the "search" name given by OnlineRootActivity, or the
        // shared-element animation cannot pair the views.
        findViewById(R.id.ll_edit).setTransitionName("search");

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    private void search() {
        // The text is trimmed, so blank input does nothing. For example, url "U" and text " a b "
        // give "U?q=a+b", since URLEncoder encodes spaces as +. Each search replaces the previous
        // result fragment, and encoding errors are only logged.
        String str = search_text.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            try {
                String query = url + "?q=" + URLEncoder.encode(str, "utf-8");
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, OnlineHomeFragment.newInstanceSearch("into", query)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
