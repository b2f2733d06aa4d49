/*
 * Shows a slider for one value, with a percentage label and two preview images whose transparency
 * follows the value. initData reads the position, title, current value, range, tag and URL from
 * the arguments, binds the views and wires the seek bar. Dragging only updates the display;
 * releasing sends the value through the presenter. Leaving the page posts the position, percentage
 * text and value to the activity-scoped view model.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.ScreenScalingContract;
import com.selnolia.control.phone.module.setting.model.ScreenScalingModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingVM;
import com.selnolia.control.phone.module.setting.presenter.ScreenScalingPresenter;

public class SettingProgressFragment extends SettingBaseFragment<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView {
    private ImageView screen;
    private ImageView xuanniu;
    private int value;
    private int max;
    private int min;
    private int position;
    private int currentValue;
    private String tag;
    private String title;
    private String url;
    private TextView percent;
    private SeekBar seek;
    private int currentIndex;
    private RelativeLayout screenLayout;
    private RelativeLayout xuanniuLayout;
    private SystemSettingVM settingVM;

    /**
     * These keys must match the ones read in initData.
     */
    public static SettingProgressFragment newInstance(int position, String title, int currentValue, String tag, String url, int max, int min) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("max", max);
        bundle.putInt("min", min);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("tag", tag);
        bundle.putInt("currentValue", currentValue);
        SettingProgressFragment fragment = new SettingProgressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The activity scope lets the opening page receive what remove posts.
        settingVM = new ViewModelProvider(requireActivity()).get(SystemSettingVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_progress;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position", 0);
            url = arguments.getString("url");
            currentValue = arguments.getInt("currentValue", 0);
            // max defaults to 1, so the divisions below never divide by zero when the argument is
            // absent; min also defaults to 1.
            max = arguments.getInt("max", 1);
            title = arguments.getString("title");
            tag = arguments.getString("tag");
            min = arguments.getInt("min", 1);
        }
        screen = mContentView.findViewById(R.id.screen);
        xuanniu = mContentView.findViewById(R.id.xuanniu);
        percent = mContentView.findViewById(R.id.percent);
        seek = mContentView.findViewById(R.id.seek);
        xuanniuLayout = mContentView.findViewById(R.id.xuanniuLayout);
        screenLayout = mContentView.findViewById(R.id.screenLayout);
        titleText.setText(title);
        // Example: currentValue 40 and max 80 give a ratio of 0.5, so the screen image gets alpha
        // 0.8, the other image 0.5, and the label reads "50" plus the percent mark.
        screen.setAlpha(currentValue / (float) max + 0.3f);
        xuanniu.setAlpha(currentValue / (float) max);

        // The cast truncates, so a ratio of 0.999 shows 99.
        percent.setText(((int) (currentValue / (float) max * 100)) + getString(R.string.percentage_mark));
        titleBack.setOnClickListener(v -> remove());
        seek.setMax(max);
        seek.setProgress(currentValue);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under min snap back to min; setProgress fires this callback again with
                // min, which then takes the normal path.
                if (progress < min) {
                    seekBar.setProgress(min);
                    return;
                }
                currentValue = progress;
                percent.setText(((int) (currentValue / (float) max * 100)) + getString(R.string.percentage_mark));
                screen.setAlpha(currentValue / (float) max + 0.3f);
                xuanniu.setAlpha(currentValue / (float) max);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release sends a value, so one drag makes one request.
                currentValue = seekBar.getProgress();
                mPresenter.set(seekBar.getProgress(), url);
            }
        });
        // The tag picks which preview layout is shown; any other tag shows neither.
        if (tag.equals("SettingsItemTagScreenBrightness")) {
            screenLayout.setVisibility(View.VISIBLE);
        } else if (tag.equals("SettingsItemTagKnobBrightness")) {
            xuanniuLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    protected void remove() {
        // Posts after the base removal, with the title recomputed using the same truncating
        // percentage as the label.
        super.remove();
        SystemSettingBean bean = new SystemSettingBean();
        bean.setPosition(position);
        bean.setTitle(((int) (currentValue / (float) max * 100)) + getString(R.string.percentage_mark));
        bean.setCurrentValue(currentValue);
        settingVM.setLiveData(bean);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        // Stores the reply's index but redraws from the local currentValue, not from the reply.
        currentIndex = size.getCurrentIndex();
        screen.setAlpha(currentValue / (float) max + 0.3f);
        xuanniu.setAlpha(currentValue / (float) max);
        percent.setText(((int) ((currentValue / (float) max) * 100)) + getString(R.string.percentage_mark));
    }

    @Override
    public void returnSetSuccess(int index, BaseBean bean) {

    }

    @Override
    public void returnSetSwitch(BaseBean bean) {

    }
}
