/*
 * Backs up and restores the device's database through the presenter. Tapping either path field
 * opens FileBrowse, and the picked path comes back in onActivityResult (123 for the backup
 * directory, 124 for the restore file) and is written into that field. The copy and restore
 * buttons refuse an empty field with a message; otherwise they pass the field text to backup or
 * reset. Success arrives in onbackup or onreset, and errors 4002 and 4003 show messages.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.browse.FileBrowse;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.old.phone.tool.Utils;

/**
 * 数据库配置
 */
public class DatabaseActivity extends BaseActivity implements View.OnClickListener {

    private PosterPresenter mPresenter;
    /**
     * Holds the chosen backup directory; its text is what backup receives, and it is also tapped
     * to browse.
     */
    private TextView copyPath;
    /**
     * Holds the chosen restore file; its text is what reset receives.
     */
    private TextView restorePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_database);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.old_app_database);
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
    public void onError(int errorCode) {
        // Only 4002 and 4003 produce messages; any other code is ignored.
        if (errorCode == 4002) {
            toast(R.string.old_app_msg_change_directory_fail);
        } else if (errorCode == 4003) {
            toast(R.string.old_app_operate_fail);
        }

    }

    @IPosterView
    public void onbackup() {
        ToastUtil.showToast(this, getString(R.string.old_app_backup_success));
    }

    @IPosterView
    public void onreset() {
        ToastUtil.showToast(this, getString(R.string.old_app_reset_success));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            onBackPressed();
        } else if (i == R.id.copy) {
            // An empty path shows a prompt and returns without calling the presenter.
            if (Utils.isEmpty(copyPath.getText().toString())){
                ToastUtil.showToast(this,getString(R.string.old_app_select_dir));
                return;
            }
            mPresenter.async().backup(copyPath.getText().toString());
        } else if (i == R.id.copy_path) {
            //备份目录浏览
            new FileBrowse(this)
                    .setFilter(1)
                    .setTitle(getString(R.string.old_app_select_backup_file_dir))
                    .setTargets(1)
                    .setRequestCode(123)
                    .browse();

        } else if (i == R.id.restore) {
            if (Utils.isEmpty(restorePath.getText().toString())){
                ToastUtil.showToast(this,getString(R.string.old_app_select_dir));
                return;
            }
            mPresenter.async().reset(restorePath.getText().toString());
        } else if (i == R.id.restore_path) {
            //恢复路径浏览
            new FileBrowse(this)
                    .setFilter(1048576)
                    .setTitle(getString(R.string.old_app_browse_backup_file))
                    .setRequestCode(124)
                    .setTargets(1048576)
                    .setCustomExtras("ztb")
                    .browse();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any returned Intent on either request code replaces that
        // field's text, and a missing url extra leaves the field null-set.
        if (data != null && 123 == requestCode){
            String url = data.getStringExtra("url");
            copyPath.setText(url);
        }else if (data != null && 124 == requestCode){
            String url = data.getStringExtra("url");
            restorePath.setText(url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back, both from the title bar and the system key, goes straight to the default behaviour.
     */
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
