/*
 * Shows one radio category: the title, query and type from the launching intent set the header and
 * build a single RBHomeFragment in fl_content.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.fragment.RBHomeFragment;

public class RBCategoryActivity extends OnlineBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_directory;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String query = intent.getStringExtra("query");
        // A missing "type" extra falls back to 6.
        int type = intent.getIntExtra("type", 6);
        ((TextView) findViewById(R.id.title_text)).setText(title);

        findViewById(R.id.title_back).setOnClickListener(v -> onBackPressed());

        // Uses replace, so the container holds just this one list fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, RBHomeFragment.newInstance(type, query))
                .commit();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    public void showFilterButton() {

    }
}
