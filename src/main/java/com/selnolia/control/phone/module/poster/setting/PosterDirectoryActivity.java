/*
 * Lets the user pick a poster directory on the device and one of four poster load modes, working
 * through a PosterPresenter whose replies are handled by the methods marked IPosterView. On start
 * it asks for the poster config, and the reply fills the path text and checks the matching radio
 * button. Picking a radio button, directly or through its explain row, sends that mode to the
 * device, and choosing a folder in the file browser sends the new directory. The last mode the
 * device confirmed is kept in mPosterLoadMode and returned to the caller as the "mode" result when
 * the user leaves.
 */
package com.selnolia.control.phone.module.poster.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.selnolia.control.file.browse.FileBrowse;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

public class PosterDirectoryActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup mGroup;
    private PosterPresenter mPresenter;
    /**
     * -1 means no mode is known yet; the loaded config and each confirmed change set it, and
     * onBackPressed reads it.
     */
    private int mPosterLoadMode = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_directory);
        mGroup = findViewById(R.id.group);
        mGroup.setOnCheckedChangeListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.poster_directory);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.change).setOnClickListener(this);
        findViewById(R.id.close_explain).setOnClickListener(this);
        findViewById(R.id.spare_explain).setOnClickListener(this);
        findViewById(R.id.priority_explain).setOnClickListener(this);
        findViewById(R.id.special_explain).setOnClickListener(this);

        // The presenter is bound to this screen's device and attached to this activity; onDestroy
        // detaches it again.
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
    }


    /**
     * Receives the loaded config, where mode 0 is close, 1 spare, 2 priority and 3 special. Any
     * other value is still stored but checks no button.
     */
    @IPosterView
    public void onPosterConfig(PosterConfig config){
        onPosterDirectory(config.getPosterDirectoryUrl());
        // The listener is removed while the button is checked, so showing the stored mode does not
        // send it straight back to the device as a change.
        mGroup.setOnCheckedChangeListener(null);
        mPosterLoadMode = config.getPosterLoadMode();
        switch (config.getPosterLoadMode()) {
            case 0:
                mGroup.check(R.id.close);
                break;
            case 1:
                mGroup.check(R.id.spare);
                break;
            case 2:
                mGroup.check(R.id.priority);
                break;
            case 3:
                mGroup.check(R.id.special);
                break;
            default:
        }
        mGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Only the "posterLoadMode" key is handled. The local mode changes only when the device
     * reports success, so after a failed change the result still carries the last confirmed value.
     */
    @IPosterView
    public void onConfigSet(boolean result, String key, Object value) {
        if (key.equals("posterLoadMode")) {
            if (result) {
                mPosterLoadMode = (int) value;
            } else {
                toast(R.string.operate_fail);
            }
        }
    }

    /**
     * 4003 shows the generic failure message, 4001 and 4002 show their own messages, and other
     * codes are ignored.
     */
    @IPosterView
    public void onError(int errorCode){
        switch (errorCode) {
            case 4003:
                toast(R.string.operate_fail);
                break;
            case 4001:
                toast(R.string.msg_get_poster_config_fail);
                break;
            case 4002:
                toast(R.string.msg_change_directory_fail);
        }
    }

    @IPosterView
    public void onPosterDirectory(String url){
        ((TextView)findViewById(R.id.path)).setText(url);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.change:
                // Opens a file browser limited to directories; the chosen folder comes back in
                // onActivityResult under request code 123.
                new FileBrowse(this).setFilter(FileBrowse.FILTER_DIR).setTitle(getString(R.string.select_poster_directory)).setTargets(FileBrowse.TARGET_DIR).setRequestCode(123).browse();
                break;
            case R.id.close_explain:
                // Checking the button fires onCheckedChanged, so tapping an explain row has the
                // same effect as tapping its radio button.
                check(R.id.close);
                break;
            case R.id.spare_explain:
                check(R.id.spare);
                break;
            case R.id.priority_explain:
                check(R.id.priority);
                break;
            case R.id.special_explain:
                check(R.id.special);
                break;
        }
    }

    private void check(int id) {
        ((RadioButton)mGroup.findViewById(id)).setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen path is read from the "url" extra and sent to the device through the
        // presenter.
        if (data != null && requestCode == 123) {
            String path = data.getStringExtra("url");
            mPresenter.async().setPosterDirectory(path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When a mode is known, it is returned as "mode" with RESULT_OK; before any config has
        // arrived, back behaves as usual and sets no result.
        if (mPosterLoadMode != -1) {
            Intent intent = new Intent();
            intent.putExtra("mode", mPosterLoadMode);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach(this);
    }

    /**
     * Turns the checked button id into its mode number, from close 0 through special 3, and asks
     * the device to store it; the local value only updates later, in onConfigSet.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.close:
                setPosterLoadMode(0);
                break;
            case R.id.spare:
                setPosterLoadMode(1);
                break;
            case R.id.priority:
                setPosterLoadMode(2);
                break;
            case R.id.special:
                setPosterLoadMode(3);
                break;
        }
        SettingFragment.initData();
    }

    /**
     * Sends the mode under the "posterLoadMode" key, the same key onConfigSet filters on.
     */
    private void setPosterLoadMode(int mode) {
        mPresenter.async().setConfig("posterLoadMode", mode);
        SettingFragment.initData();
    }
}
