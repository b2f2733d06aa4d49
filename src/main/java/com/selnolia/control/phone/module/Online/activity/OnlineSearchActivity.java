/*
 * Lets the user type a query against the search URL passed in the "url" extra and shows the
 * results in a home fragment inside this screen. On start it focuses the text field and toggles
 * the soft keyboard after a short delay. Searching starts from the search button or from the
 * keyboard's search action. The search bar's "search" transition name matches the shared element
 * launched from OnlineRootActivity.
 */
package com.selnolia.control.phone.module.Online.activity;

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

import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.selnolia.control.phone.module.Online.fragment.OnlineHomeFragment;
import com.selnolia.tv.R;

import java.net.URLEncoder;

public class OnlineSearchActivity extends OnlineBaseActivity {
    /**
     * Both views are assigned by OnlineSearchActivity_ViewBinding.
     */
    @BindView(R.id.search_text)
    EditText search_text;
    @BindView(R.id.search)
    ImageButton search;
    private String url;
    /**
     * Starts false, so the first initView call takes the focus-and-show branch; toggleImm sets it
     * after the keyboard has been toggled.
     */
    private boolean isShowImm =false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_search;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        if(!isShowImm){
            search_text.setFocusable(true);
            search_text.setFocusableInTouchMode(true);
            search_text.requestFocus();
            // The toggle waits 200 ms after the focus request rather than running in the same
            // pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleImm();
                }
            },200);
        }else{
            InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        findViewById(2131296812).setTransitionName("search");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showErrorTip(String error) {

    }

    /**
     * Trims the text and ignores an empty query. For example "  blue note " becomes the query
     * "blue note", sent as this.url plus "?q=blue+note". Each search replaces the previous results
     * fragment, so only the latest results stay.
     */
    private void search() {
        String content = search_text.getText().toString();
        content = content.trim();
        if (!TextUtils.isEmpty(content)) {
            try {
                // The local url shadows the field; this.url keeps the base search URL from the
                // intent.
                String url = this.url + "?q=" + URLEncoder.encode(content,"utf-8");
                getSupportFragmentManager().beginTransaction().replace(2131296690, OnlineHomeFragment.newInstance("into", url)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * toggleSoftInput flips the keyboard state instead of forcing it shown.
     */
    private void toggleImm(){
        InputMethodManager m = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS );
        isShowImm =true;
    }
}
