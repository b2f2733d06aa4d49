/*
 * Hosts a directory fragment under a title bar with a back button. initView reads the title, label
 * and url extras from the intent, shows the title and wires the back button. It then puts a
 * fragment built from the label and url into the container.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.selnolia.control.phone.module.Online.fragment.OnlineDirectoryFragment;
import com.selnolia.tv.R;

public class OnlineDirectoryActivity extends OnlineBaseActivity {

    @Override
    protected void initData() {

    }

    public void showFilterButton() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msgStr) {

    }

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
        TextView title_text = (TextView) findViewById(R.id.label_title);
        title_text.setText(title);
        findViewById(R.id.navBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Using replace rather than add swaps out any fragment already in the container, so only
        // this directory fragment is there after the commit.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, OnlineDirectoryFragment.newInstance(label, url)).commit();
    }
}
