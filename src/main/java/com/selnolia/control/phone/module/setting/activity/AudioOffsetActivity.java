/*
 * Lets the user step an audio offset down or up and shows it in seconds. initData reads the step
 * size, lower bound, starting offset, target URL and list position from the launching intent. Each
 * up or down click moves the offset by one step within min to 400, sends it through the presenter,
 * redraws the label and stores a RESULT_OK result for the caller. returnScreenScale redraws the
 * label from the presenter's currentIndex.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;
import com.selnolia.control.phone.module.setting.model.ScreenScalingModel;
import com.selnolia.control.phone.module.setting.presenter.ScreenScalingPresenter;

import java.text.DecimalFormat;

public class AudioOffsetActivity extends SettingBaseActivity<ScreenScalingPresenter, ScreenScalingModel>
        implements ScreenScalingContract.IView {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.percent)
    TextView percent;
    /**
     * Endpoint passed with every new offset to mPresenter.set.
     */
    private String url;
    private String title;
    /**
     * Lower bound for the offset (default 1); the upper bound is fixed at 400 in onclick.
     */
    private int min;
    /**
     * Step size for each click (default 1).
     */
    private int value;
    private int currentIndex;
    /**
     * Current offset in steps, taken from the intent and changed in place by each click; it is
     * returned to the caller as a string.
     */
    private int selectTitle;
    private boolean percentVis;
    /**
     * Row index in the caller's list, echoed back unchanged in the result.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_scaling;
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        url = getIntent().getStringExtra("url");
        selectTitle = getIntent().getIntExtra("selectTitle", 0);
        percentVis = getIntent().getBooleanExtra("percent", true);
        value = getIntent().getIntExtra("value", 1);
        title = getIntent().getStringExtra("title");
        min = getIntent().getIntExtra("min", 1);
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


    @OnClick({R.id.title_back, R.id.up, R.id.down})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.up:
                // Up subtracts one step only if the result stays at or above min. For example,
                // with min 1 and value 1, an offset of 5 becomes 4, while an offset of 1 stays 1.
                if (selectTitle - value >= min && selectTitle <= 400) {
                    int i = selectTitle - value;
                    selectTitle = i;
                    mPresenter.set(i, url);
                    setView(selectTitle);
                }
                break;
            case R.id.down:
                // Down adds one step only if the current value is at least min and the result
                // stays at or below 400; for example, 399 becomes 400, and 400 stays 400.
                if (selectTitle >= min && selectTitle + value <= 400) {
                    int i = selectTitle + value;
                    selectTitle = i;
                    mPresenter.set(i, url);
                    setView(selectTitle);
                }
                break;
        }
        // The result is rewritten after every click, including a step rejected by the bounds, and
        // always carries the current offset and the original position.
        Intent intent = new Intent();
        intent.putExtra("title", selectTitle + "");
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
    }

    /**
     * Zero gets a bare "0.000" with the unit. Positive and negative offsets get different prefix
     * strings (msg_1 and msg_0), and formatOffset supplies the magnitude.
     */
    private void setView(int rates) {
        String text;
        //如果是0，不为负，不为正
        if (rates == 0) {
            text = "0.000" + mContext.getString(R.string.selnolia_audio_offert_msg_s);
        } else if (rates > 0) {
            text = mContext.getString(R.string.selnolia_audio_offert_msg_1) + formatOffset(rates) + mContext.getString(R.string.selnolia_audio_offert_msg_s);
        } else {
            text = mContext.getString(R.string.selnolia_audio_offert_msg_0) + formatOffset(rates) + mContext.getString(R.string.selnolia_audio_offert_msg_s);
        }
        percent.setText(text);
    }

    private String formatOffset(int rates) {
        // Each step is worth 25 thousandths of a second and the sign is dropped; for example, -8
        // gives 200, then 0.200 after the division, formatted to three decimals.
        float offset = 25 * Math.abs(rates);
        offset *= 1.0f;
        offset /= 1000.0f;
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        return decimalFormat.format(offset);
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean bean) {
        // The presenter's index replaces only the label; selectTitle is not updated from it.
        currentIndex = bean.getCurrentIndex();
        setView(currentIndex);
    }

    @Override
    public void returnSetSuccess(int selectTitle, BaseBean bean) {
    }

    @Override
    public void returnSetSwitch(BaseBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
