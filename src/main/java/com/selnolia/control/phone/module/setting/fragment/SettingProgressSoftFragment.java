/*
 * Shows a slider configured by a serialized settings item, with start and end labels, the title of
 * the current value, and an optional switch in the title bar. Values go through the presenter
 * while dragging when they move more than a threshold from the last sent value, and again on
 * release. Each success reply supplies the displayed title. The switch sends its stored status,
 * and the local status flips only after a 200 reply. Leaving the page posts the position, title,
 * value and switch state to the activity-scoped view model.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;
import com.selnolia.control.phone.module.setting.model.ScreenScalingModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingVM;
import com.selnolia.control.phone.module.setting.presenter.ScreenScalingPresenter;

public class SettingProgressSoftFragment extends SettingBaseFragment<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView {

    @BindView(R.id.title_back)
    ImageView titleBack;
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
    @BindView(R.id.title_switch)
    Switch titleSwitch;
    private String currentTitle = "";
    private int position = 0;
    /**
     * Last value sent to the presenter, which is the reference point for the threshold.
     */
    private int currentValue = 0;
    private SettingItemBean.SettingsBean.ItemsBean.ItemSettings itemSettings;
    private SystemSettingVM settingVM;
    private SettingItemBean.SettingsBean.ItemsBean settingItem;
    /**
     * Computed from the maximum in initView.
     */
    private double threshold;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_progress_soft;
    }

    @Override
    public void initView() {
        position = getArguments().getInt("position", 0);
        settingItem = (SettingItemBean.SettingsBean.ItemsBean) getArguments().getSerializable("settingsItem");
        if (settingItem != null) {
            // itemSettings stays null when the item has none; the switch then stays hidden and
            // remove leaves its state unset.
            itemSettings = settingItem.getItemSettings();
        }
        settingVM = new ViewModelProvider(requireActivity()).get(SystemSettingVM.class);
        currentTitle = settingItem.getCurrentTitle();
        currentValue = settingItem.getCurrentProgress();
        // while dragging, only send a new value after a change of more than 10% of the range
        threshold = settingItem.getMaxProgress() * 0.1;
        titleText.setText(settingItem.getTitle());
        numberTv.setText(settingItem.getCurrentTitle());
        seek.setMax(settingItem.getMaxProgress());
        // Set before the listener is attached below, so the initial value triggers no request.
        seek.setProgress(settingItem.getCurrentProgress());
        minTv.setText(settingItem.getStartTitle());
        maxTv.setText(settingItem.getEndTitle());
        if (itemSettings != null) {
            titleSwitch.setVisibility(View.VISIBLE);
            titleSwitch.setChecked(itemSettings.isSwitchStatus());
        }
        titleSwitch.setOnClickListener(v -> {
            // Sends the stored status rather than the switch's checked state; returnSetSwitch
            // flips it on success.
            mPresenter.setSwitch(itemSettings.getUrl(), itemSettings.isSwitchStatus());
        });
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: a max of 50 gives a threshold of 5.0; from 20, progress 25 is not sent
                // because the difference must exceed 5, while 26 is sent and becomes the new
                // reference.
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
                // The release always sends the final value, even when it is within the threshold.
                currentValue = seekBar.getProgress();
                mPresenter.set(seekBar.getProgress(), settingItem.getUrl());
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {

    }

    @Override
    public void returnSetSuccess(int index, BaseBean bean) {
        // The label shows the title from the reply, and remove posts the same title.
        currentTitle = bean.getCurrentTitle();
        numberTv.setText(currentTitle);
    }

    @Override
    public void returnSetSwitch(BaseBean bean) {
        // Only status 200 flips the stored status; on other replies the switch view is not reset.
        if (bean.getStatus() == 200) {
            itemSettings.setSwitchStatus(!itemSettings.isSwitchStatus());
        }
    }

    @Override
    protected void remove() {
        // Posts to the view model before super.remove, the reverse of the order in
        // SettingProgressFragment.
        SystemSettingBean bean = new SystemSettingBean();
        bean.setPosition(position);
        bean.setTitle(currentTitle);
        bean.setCurrentValue(currentValue);
        if (itemSettings != null) {
            bean.setSwitch(itemSettings.isSwitchStatus());
        }
        settingVM.setLiveData(bean);
        super.remove();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
