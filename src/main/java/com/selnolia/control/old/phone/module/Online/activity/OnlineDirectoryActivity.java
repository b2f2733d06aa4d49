/*
 * Hosts an online directory screen. It reads a title, label and url from the launching Intent,
 * shows the title in the header with a back button, and puts an OnlineDirectoryFragment built from
 * the label and url into the content frame. The other lifecycle hooks are empty.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineDirectoryFragment;

public class OnlineDirectoryActivity extends OnlineBaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_directory;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String label = intent.getStringExtra("label");
        String url = intent.getStringExtra("url");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        ((TextView) findViewById(R.id.title_text)).setSelected(true);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Uses replace rather than add, so any fragment already in fl_content is swapped out;
        // label and url go to the fragment as read, even when an extra is absent and so null.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, OnlineDirectoryFragment.newInstance(label, url)).commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void showFilterButton() {

    }

}
