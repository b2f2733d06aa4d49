/*
 * Edits one setting described by a serialized item from the launching intent. The screen shows a
 * seek bar with start and end labels, a value label, and an on/off switch when the item carries
 * item settings. Progress is sent to the presenter while dragging, but only for jumps larger than
 * a tenth of the range, and again on release. Replies update the value label and the stored switch
 * state. finish returns the last label, the last sent progress, the position and the switch state
 * to the caller.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;
import com.selnolia.control.phone.module.setting.model.ScreenScalingModel;
import com.selnolia.control.phone.module.setting.presenter.ScreenScalingPresenter;

public class SettingProgressSoftActivity extends SettingBaseActivity<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView{
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.max_tv)
    TextView maxTv;
    @BindView(R.id.seek)
    SeekBar seek;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_switch)
    Switch titleSwitch;
    /**
     * Label text taken first from the item and then from each set reply; the caller receives it as
     * the title.
     */
    private String currentTitle = "";
    private int position = 0;
    /**
     * The last progress sent to the presenter, which the drag throttle measures against.
     */
    private int currentValue = 0;
    /**
     * One tenth of the item's maximum progress.
     */
    private double threshold;
    private SettingItemBean.SettingsBean.ItemsBean settingItem;
    private SettingItemBean.SettingsBean.ItemsBean.ItemSettings itemSettings;

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        // May be null, in which case itemSettings stays null as well.
        settingItem = (SettingItemBean.SettingsBean.ItemsBean)getIntent().getSerializableExtra("settingsItem");
        if (settingItem!=null){
            itemSettings = settingItem.getItemSettings();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // Uses settingItem without a null check, so this screen needs the intent to carry the
        // item.
        currentTitle = settingItem.getCurrentTitle();
        currentValue = settingItem.getCurrentProgress();
        threshold = settingItem.getMaxProgress() * 0.1;
        titleText.setText(settingItem.getTitle());
        numberTv.setText(settingItem.getCurrentTitle());
        seek.setMax(settingItem.getMaxProgress());
        seek.setProgress(settingItem.getCurrentProgress());
        minTv.setText(settingItem.getStartTitle());
        maxTv.setText(settingItem.getEndTitle());
        // The switch is made visible only for items that have their own item settings.
        if (itemSettings!=null){
            titleSwitch.setVisibility(View.VISIBLE);
            titleSwitch.setChecked(itemSettings.isSwitchStatus());
        }
        titleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the status held before the tap; the stored value flips only when
                // returnSetSwitch sees success.
                mPresenter.setSwitch(itemSettings.getUrl(),itemSettings.isSwitchStatus());
            }
        });
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With a maximum of 50 the threshold is 5.0: from a last sent 20, progress 24
                // sends nothing, while 26 sends 26 and becomes the new reference.
                if (Math.abs(currentValue - progress) > threshold) {
                    currentValue = progress;
                    mPresenter.set(progress, settingItem.getUrl());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                currentValue = seekBar.getProgress();
                // Release always sends, so the final position reaches the presenter even when the
                // last step was within the threshold.
                mPresenter.set(seekBar.getProgress(), settingItem.getUrl());
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {

    }

    @Override
    public void returnSetSuccess(int position, BaseBean bean) {
        // The shown number comes from the reply, not from the seek position.
        currentTitle = bean.getCurrentTitle();
        numberTv.setText(currentTitle);
    }

    @Override
    public void returnSetSwitch(BaseBean bean) {
        // Only status 200 counts as success and toggles the stored state.
        if (bean.getStatus() == 200){
            itemSettings.setSwitchStatus(!itemSettings.isSwitchStatus());
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void finish() {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", currentTitle);
        mIntent.putExtra("position", position);
        mIntent.putExtra("currentProgress", currentValue);
        // Switch status is returned only for items that have item settings.
        if (itemSettings!=null){
            mIntent.putExtra("settingItemSwitchStatus", itemSettings.isSwitchStatus());
        }
        // 设置结果，并进行传送
        this.setResult(Activity.RESULT_OK, mIntent);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_progress_soft;
    }
}
