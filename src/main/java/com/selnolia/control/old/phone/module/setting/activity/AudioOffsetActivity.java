/*
 * Steps an audio offset value up or down and shows it as signed seconds. initData reads the
 * starting value (selectTitle), the step size, the lower bound and the target url from the
 * launching intent. Each accepted step sends the new value through the presenter's set call and
 * redraws the label. After each click the current value and the caller's list position are put
 * into the result intent. returnScreenScale redraws the label from a value the presenter supplies.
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

import java.text.DecimalFormat;

public class AudioOffsetActivity extends SettingBaseActivity<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.percent)
    TextView percent;
    /**
     * This is the current offset in steps. It starts from the intent extra and changes by value
     * per accepted click.
     */
    private int selectTitle;
    private int position;
    private String url;
    private int min;
    private int value;
    private boolean percentVis;
    private String title;
    private int currentIndex;


    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        url = getIntent().getStringExtra("url");
        selectTitle = getIntent().getIntExtra("selectTitle", 0);
        percentVis = getIntent().getBooleanExtra("percent", true);
        // value is the step per click (default 1), and min is the lower bound (default 1). The
        // upper bound of 400 is fixed in onclick.
        value = getIntent().getIntExtra("value", 1);
        title = getIntent().getStringExtra("title");
        min = getIntent().getIntExtra("min", 1);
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
        setView(selectTitle);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R2.id.title_back, R2.id.up, R2.id.down})
    public void onclick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
            overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
        } else if (view.getId() == R.id.down) {
            // Down adds the step only while the result stays at most 400. Up subtracts only while
            // the result stays at least min.
            if (selectTitle >= min && selectTitle + value <= 400) {
                selectTitle += value;
                mPresenter.set(selectTitle, url);
                setView(selectTitle);
            }
        } else if (view.getId() == R.id.up) {
            // Example with min 1 and value 1: from 2, up gives 1, and a further up is refused
            // because 0 is below min.
            if (selectTitle - value >= min && selectTitle <= 400) {
                selectTitle -= value;
                mPresenter.set(selectTitle, url);
                setView(selectTitle);
            }
        }
        // The result carries the value as a string under title, plus the position the caller
        // passed in, for the caller to update its list row.
        Intent intent = new Intent();
        intent.putExtra("title", selectTitle + "");
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
    }

    private void setView(int value) {
        String str;
        // Zero gets no prefix string, while positive and negative values get different prefixes in
        // front of the magnitude.
        if (value == 0) {
            str = "0.000" + mContext.getString(R.string.old_app_selnolia_audio_offert_msg_s);
        } else if (value > 0) {
            str = mContext.getString(R.string.old_app_selnolia_audio_offert_msg_1) + formatOffset(value) + mContext.getString(R.string.old_app_selnolia_audio_offert_msg_s);
        } else {
            str = mContext.getString(R.string.old_app_selnolia_audio_offert_msg_0) + formatOffset(value) + mContext.getString(R.string.old_app_selnolia_audio_offert_msg_s);
        }
        percent.setText(str);
    }

    // Each step is 25 ms; shown in seconds
    private String formatOffset(int value) {
        int temp = 25;
        // Example: value -6 gives 6 × 25 = 150 ms, which becomes 0.150 after dividing by 1000 and
        // formatting to three decimals.
        float num = (Math.abs(value) * temp * 1.00f) / 1000;
        DecimalFormat format = new DecimalFormat("0.000");
        return format.format(num);
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        // currentIndex only feeds the label here, and the click handlers keep stepping from
        // selectTitle.
        currentIndex = size.getCurrentIndex();
        setView(currentIndex);
    }

    @Override
    public void returnSetSuccess(int position, BaseBean baseBean) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }
}
