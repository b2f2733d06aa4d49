/*
 * Backs up and restores device data through a PosterPresenter, using paths picked with FileBrowse.
 * Tapping a path field opens a browser: a directory picker for backup (request 123), or a file
 * picker limited by the custom extra ztb for restore (request 124). onActivityResult writes the
 * url extra into the matching field, and the copy and restore buttons send that text to backup or
 * reset. onbackup, onreset and onError report the outcome with toasts.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.tool.Utils;

public class DatabaseActivity extends BaseActivity implements View.OnClickListener {


    private PosterPresenter mPresenter;
    private TextView copyPath;
    private TextView restorePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_database);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.database);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.copy).setOnClickListener(this);
        copyPath = findViewById(R.id.copy_path);
        copyPath.setOnClickListener(this);
        findViewById(R.id.restore).setOnClickListener(this);
        restorePath = findViewById(R.id.restore_path);
        restorePath.setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
    }

    @IPosterView
    public void onError(int event) {
        // Only 4002 and 4003 show a message; any other code is ignored.
        switch (event) {
            case 4002:
                toast(R.string.msg_change_directory_fail);
                break;
            case 4003:
                toast(R.string.operate_fail);
                break;
        }
    }


    @IPosterView
    public void onbackup() {
        ToastUtil.showToast(this, getString(R.string.backup_success));
    }

    @IPosterView
    public void onreset() {
        ToastUtil.showToast(this, getString(R.string.reset_success));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // The back arrow goes through onBackPressed, which here only calls super.
                onBackPressed();
                break;
            case R.id.copy_path: {
                new FileBrowse(this)
                        .setFilter(FileBrowse.FILTER_DIR)
                        .setTitle(getString(R.string.select_backup_file_dir))
                        .setTargets(FileBrowse.TARGET_DIR)
                        .setRequestCode(123).
                        browse();
                break;
            }
            case R.id.copy: {
                // If no path has been chosen, the user is asked to select one and nothing is sent;
                // the restore case below works the same way.
                if (Utils.isEmpty(copyPath.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.select_dir));
                    return;
                }
                mPresenter.async().backup(copyPath.getText().toString());
                break;
            }
            case R.id.restore_path: {
                new FileBrowse(this)
                        .setFilter(FileBrowse.FILTER_CUSTOM)
                        .setTitle(getString(R.string.browse_backup_file))
                        .setRequestCode(124)
                        .setTargets(FileBrowse.TARGET_CUSTOM)
                        .setCustomExtras("ztb")
                        .browse();
                break;
            }
            case R.id.restore: {
                if (Utils.isEmpty(restorePath.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.select_dir));
                    return;
                }
                mPresenter.async().reset(restorePath.getText().toString());
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs non-null data, and resultCode is not checked. The request code decides which field
        // receives the url extra; any other code changes neither field.
        if (data != null && requestCode == 123) {
            String urls = data.getStringExtra("url");
            copyPath.setText(urls);
        } else if (data != null && requestCode == 124) {
            String urls = data.getStringExtra("url");
            restorePath.setText(urls);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }
}
