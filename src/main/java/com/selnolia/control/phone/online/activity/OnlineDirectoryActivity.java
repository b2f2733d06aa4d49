/*
 * Hosts a directory list. It sets the title from the intent, wires the back button, and places an
 * OnlineDirectoryFragment built from the "label" and "url" extras into fl_content. The presenter,
 * error-tip, data and filter hooks are left empty.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.OnlineDirectoryFragment;

public class OnlineDirectoryActivity extends OnlineBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_directory;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String label = intent.getStringExtra("label");
        String url = intent.getStringExtra("url");
        ((TextView)findViewById(R.id.title_text)).setText(title);
        ((TextView)findViewById(R.id.title_text)).setSelected(true);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // replace removes any fragment already in fl_content, so a repeated call shows one
        // directory rather than stacking a second on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, OnlineDirectoryFragment.newInstance(label, url)).commit();
    }

    public void showFilterButton() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void initData() {

    }
}
