/*
 * Radio station search screen. The edit box takes focus and the soft keyboard is raised shortly
 * after start. Each non-empty query, from the search button or the keyboard's search action,
 * replaces fl_content with a new RBHomeFragment for that text. The edit box area carries the
 * "search" transition name that RBActivity uses when it opens this screen.
 */
package com.selnolia.control.phone.online.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.RBHomeFragment;

public class RBSearchActivity extends OnlineBaseActivity {

    EditText search_text;
    ImageButton search;
    private boolean isShowImm = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {

        search_text = findViewById(R.id.search_text);
        search = findViewById(R.id.search);

        if (!isShowImm) {
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();

            //延时弹出软键盘
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(//切换键盘的显示与隐藏
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
                    isShowImm = true;
                }
            }, 200);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        // Must match the shared element name "search" passed by RBActivity, or the entry animation
        // has no target view.
        findViewById(R.id.ll_edit).setTransitionName("search");

        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());

        search.setOnClickListener(view -> {

            search();
        });

        search_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Only the keyboard's search action is consumed; returning false leaves every
                // other action to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }

                return false;
            }
        });
    }

    private void search() {

        // Whitespace is trimmed, so a blank query does nothing; each search replaces the previous
        // results fragment rather than stacking on it.
        String text = search_text.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, RBHomeFragment.newInstance(true, text)).commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }
}
