/*
 * Shows the device's poster directory and lets the user pick one of four poster load modes from a
 * radio group. onCreate binds a PosterPresenter to the current device and asks it to load the
 * config in the background. Results come back in the @IPosterView methods, and the confirmed mode
 * is kept so that going back can return it to the caller as the "mode" extra. A new directory is
 * chosen in a FileBrowse screen, and its result is handled in onActivityResult under request code
 * 123.
 */
package com.selnolia.control.old.phone.module.poster.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.browse.FileBrowse;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.fragment.SettingFragment;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

public class PosterDirectoryActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private PosterPresenter mPresenter;
    private RadioGroup mGroup;
    /**
     * -1 means no mode is known yet, either because the config has not loaded or because no set
     * has succeeded; while it stays -1, back falls through to the default behaviour with no
     * result.
     */
    private int mPosterLoadMode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_poster_directory);
        mGroup = (RadioGroup) findViewById(R.id.group);
        mGroup.setOnCheckedChangeListener(this);
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_poster_directory);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.change).setOnClickListener(this);
        findViewById(R.id.close_explain).setOnClickListener(this);
        findViewById(R.id.spare_explain).setOnClickListener(this);
        findViewById(R.id.priority_explain).setOnClickListener(this);
        findViewById(R.id.special_explain).setOnClickListener(this);
        mPresenter = new PosterPresenter(getDevice());
        mPresenter.attach(this);
        mPresenter.async().loadPosterConfig();
    }

    @IPosterView
    public void onPosterConfig(PosterConfig config) {
        onPosterDirectory(config.getPosterDirectoryUrl());
        // detach the listener so restoring the saved mode does not write it back
        mGroup.setOnCheckedChangeListener(null);
        // The mode is stored even when it is outside 0–3, in which case no radio button is checked
        // but back still returns the value.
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
        }
        // The listener is reattached only after check(), so later user taps send setConfig again.
        mGroup.setOnCheckedChangeListener(this);

    }

    @IPosterView
    public void onConfigSet(boolean result, String key, Object value) {
        // Only "posterLoadMode" replies are handled here; the value is unboxed as an int. On
        // failure the previous confirmed mode stays in mPosterLoadMode.
        if (key.equals("posterLoadMode")) {
            if (result) {
                mPosterLoadMode = (int) value;
            } else {
                toast(R.string.old_app_operate_fail);
            }
        }
    }

    @IPosterView
    public void onError(int code) {
        // Codes other than 4001–4003 are ignored silently.
        switch (code) {
            case 4001:
                toast(R.string.old_app_msg_get_poster_config_fail);
                break;
            case 4002:
                toast(R.string.old_app_msg_change_directory_fail);
                break;
            case 4003:
                toast(R.string.old_app_operate_fail);
                break;
        }
    }

    @IPosterView
    public void onPosterDirectory(String url) {
        ((TextView) findViewById(R.id.path)).setText(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.change) {
            // The request code 123 must match the check in onActivityResult, or the chosen
            // directory is dropped.
            new FileBrowse(this)
                    .setFilter(1)
                    .setTitle(getString(R.string.old_app_select_poster_directory))
                    .setTargets(1)
                    .setRequestCode(123)
                    .browse();
        } else if (id == R.id.close_explain) {
            // Tapping an explanation row checks its radio button, which fires onCheckedChanged
            // exactly as a direct tap would.
            check(R.id.close);
        } else if (id == R.id.spare_explain) {
            check(R.id.spare);
        } else if (id == R.id.priority_explain) {
            check(R.id.priority);
        } else if (id == R.id.special_explain) {
            check(R.id.special);
        }
    }

    private void check(int resId) {
        RadioButton button = (RadioButton) mGroup.findViewById(resId);
        button.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any returned intent carrying request code 123 passes its
        // "url" extra to the presenter, which may be null.
        if (data != null) {
            if (requestCode == 123) {
                String url = data.getStringExtra("url");
                mPresenter.async().setPosterDirectory(url);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A confirmed mode is returned with RESULT_OK so the caller can refresh; otherwise the
        // activity closes without setting a result.
        if (mPosterLoadMode != -1) {
            Intent intent = new Intent();
            intent.putExtra("mode", mPosterLoadMode);
            setResult(RESULT_OK, intent);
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.close) {
            setPosterLoadMode(0);
        } else if (checkedId == R.id.spare) {
            setPosterLoadMode(1);
        } else if (checkedId == R.id.priority) {
            setPosterLoadMode(2);
        } else if (checkedId == R.id.special) {
            setPosterLoadMode(3);
        }
        SettingFragment.initData();
    }

    /**
     * The mode is not recorded here; mPosterLoadMode changes only when onConfigSet reports
     * success.
     */
    private void setPosterLoadMode(int value) {
        mPresenter.async().setConfig("posterLoadMode", value);
        SettingFragment.initData();
    }
}
