/*
 * Shows one numeric setting as a seek bar whose range, starting value, title, tag and target path
 * come from the launching intent. Dragging updates a percentage label and the transparency of a
 * preview image. Releasing the bar sends the value to the presenter together with the path. The
 * tag decides whether the screen preview or the knob preview layout is shown. Leaving by the back
 * arrow or the back key goes through finish, which hands the final value and percentage back to
 * the caller as the result.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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

public class SettingProgressActivity extends SettingBaseActivity<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.seek)
    SeekBar seek;
    @BindView(R.id.screen)
    ImageView screen;
    @BindView(R.id.xuanniu)
    ImageView xuanniu;
    @BindView(R.id.xuanniuLayout)
    RelativeLayout xuanniuLayout;
    @BindView(R.id.screenLayout)
    RelativeLayout screenLayout;
    /**
     * Set only from the presenter's frame-rate reply; nothing in this class reads it back.
     */
    private int currentIndex;
    /**
     * position is passed back to the caller unchanged; currentValue is the live seek position; max
     * is the seek bar's range and the divisor of every percentage; min is the lowest position the
     * bar may settle on.
     */
    private int position, currentValue, max, min;
    private String title, tag, url;

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        url = getIntent().getStringExtra("url");
        currentValue = getIntent().getIntExtra("currentValue", 0);
        max = getIntent().getIntExtra("max", 1);
        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        min = getIntent().getIntExtra("min", 1);
        seek.setMax(max);
        seek.setProgress(currentValue);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pushing the bar back to min fires this listener again with min, so the label and
                // alphas are drawn for min on that second call.
                if (progress < min) {
                    seekBar.setProgress(min);
                    return;
                }
                currentValue = progress;
                // The integer cast truncates: with max 9 and progress 7 the ratio is 0.777...,
                // shown as 77.
                percent.setText((int) ((currentValue / (float) max) * 100) + getString(R.string.percentage_mark));
                // The screen preview gets 0.3 added so it never goes fully transparent; at
                // progress 40 of 100 the screen alpha is 0.7 and the knob alpha 0.4.
                screen.setAlpha(currentValue / (float) max + 0.3f);
                xuanniu.setAlpha(currentValue / (float) max);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentValue = seekBar.getProgress();
               // Only the release sends the value, so one drag produces one request rather than
               // one per step.
               mPresenter.set(seekBar.getProgress(), url);
            }
        });
        // Any other tag leaves both preview layouts as the layout file sets them.
        if (tag.equals("SettingsItemTagScreenBrightness")) {
            screenLayout.setVisibility(View.VISIBLE);
        } else if (tag.equals("SettingsItemTagKnobBrightness")) {
            xuanniuLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(title);
        // Draws the starting state from the intent values, matching what the listener would show
        // for currentValue.
        screen.setAlpha(currentValue / (float) max + 0.3f);
        xuanniu.setAlpha(currentValue / (float) max);
        percent.setText((int) (((float) currentValue / max) * 100) + getString(R.string.percentage_mark));
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_progress;
    }


    @OnClick(R.id.title_back)
    public void onclick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
            // finish runs first so the result is set, then the slide-out animation replaces the
            // default transition.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    public void finish() {
        Intent mIntent = new Intent();
        // The percentage is computed the same way as the label, so the caller gets the text the
        // user last saw.
        mIntent.putExtra("title", (int) (((float) currentValue / max) * 100) + getString(R.string.percentage_mark));
        mIntent.putExtra("currentValue", currentValue);
        mIntent.putExtra("position", position);
        // 设置结果，并进行传送
        this.setResult(Activity.RESULT_OK, mIntent);
        // setResult has to run before this call for the caller to receive the intent.
        super.finish();
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void returnSetSuccess(int position, BaseBean bean) {

    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        // Stores the reported index but redraws the views from currentValue and max, not from the
        // reply.
        this.currentIndex = size.getCurrentIndex();
        screen.setAlpha(currentValue / (float) max + 0.3f);
        xuanniu.setAlpha(currentValue / (float) max);
        percent.setText((int) (((float) currentValue / max) * 100) + getString(R.string.percentage_mark));

    }

    @Override
    public void returnSetSwitch(BaseBean bean) {

    }
}
