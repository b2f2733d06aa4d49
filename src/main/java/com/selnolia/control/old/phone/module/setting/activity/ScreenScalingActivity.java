/*
 * Shows a stepped numeric setting, such as a screen-scaling percentage, with down and up buttons.
 * The caller passes the endpoint, start value, step, minimum and title as intent extras. Each
 * change is clamped to the range min to 100 and posted to the endpoint. Every button click stores
 * the current value and list position as the result for the calling page. returnScreenScale can
 * overwrite the label from the device's reported index.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.old.phone.module.setting.contract.ScreenScalingContract;
import com.selnolia.control.old.phone.module.setting.model.ScreenScalingModel;
import com.selnolia.control.old.phone.module.setting.presenter.ScreenScalingPresenter;

public class ScreenScalingActivity extends SettingBaseActivity<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView {
    @BindView(R2.id.percent)
    TextView percent;
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    private String title;
    /**
     * Current value shown and sent. The start value comes from the selectTitle extra and defaults
     * to 0.
     */
    private int selectTitle;
    /**
     * List position of the setting in the caller, returned unchanged so the caller knows which row
     * to update.
     */
    private int position;
    private int currentIndex;
    private String url;
    private boolean percentVis;

    /**
     * Step size for one press, default 1.
     */
    private int value;

    /**
     * Lower bound, default 1. The upper bound is fixed at 100. A start value below min, such as
     * the default 0, makes both buttons do nothing.
     */
    private int min;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        url = intent.getStringExtra("url");
        selectTitle = intent.getIntExtra("selectTitle", 0);
        percentVis = intent.getBooleanExtra("percent", true);
        value = intent.getIntExtra("value", 1);
        title = intent.getStringExtra("title");
        min = intent.getIntExtra("min",1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_screen_scaling;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(title);
        // The percent mark is appended only when the percent extra is true (the default).
        percent.setText(selectTitle+(percentVis? getString(R.string.old_app_percentage_mark):""));
    }

    @OnClick({R2.id.title_back, R2.id.down, R2.id.up})
    public void onclick(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
            overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
        } else if (i == R.id.down) {
            // Example: value 7, step 5, min 1 gives max(1, 2) = 2. The next press gives max(1, -3)
            // = 1, after which down is disabled.
            if (selectTitle > min&&selectTitle<=100) {
                selectTitle = Math.max(min, selectTitle - value);
                mPresenter.set(selectTitle, url);
                percent.setText(selectTitle+(percentVis?getString(R.string.old_app_percentage_mark):""));
            }
        } else if (i == R.id.up) {
            // Example: value 98, step 5 gives min(100, 103) = 100, after which up is disabled.
            if (selectTitle >=min&&selectTitle<100) {
                selectTitle = Math.min(100, selectTitle + value);
                mPresenter.set(selectTitle, url);
                percent.setText(selectTitle+(percentVis?getString(R.string.old_app_percentage_mark):""));
            }
        }
        // The result intent is rebuilt on every click, so the caller receives the latest value as
        // a string under title.
        Intent intent = new Intent();
        intent.putExtra("title", selectTitle + "");
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK,intent);
    }

    @Override
    public void returnSetSuccess(int position, BaseBean response) {
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        currentIndex = size.getCurrentIndex();
        // Only the label changes here. selectTitle keeps its old value, so the next step still
        // starts from it.
        percent.setText(currentIndex+(percentVis?getString(R.string.old_app_percentage_mark):""));
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }
}
