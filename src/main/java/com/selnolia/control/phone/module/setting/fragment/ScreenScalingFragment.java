/*
 * A stepper page that adjusts an integer between a minimum and 100, optionally shown with a
 * percent mark. initView reads the start value, step, minimum, URL and list position from the
 * bundle built by the caller. Each up or down tap changes the value, sends it at once through the
 * presenter and redraws the label. returnScreenScale can overwrite the value with the one the
 * device reports. On close, remove posts the final value and position to the activity-scoped
 * SystemSettingVM so the list page can update its row.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.os.Bundle;
import android.view.View;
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

public class ScreenScalingFragment extends SettingBaseFragment<ScreenScalingPresenter, ScreenScalingModel> implements ScreenScalingContract.IView, View.OnClickListener {
    TextView percent;

    private int position;
    /**
     * The current numeric value. It is changed by the buttons and by returnScreenScale, and posted
     * as text on close.
     */
    private int selectTitle;
    private int min;
    private boolean percentVis;
    /**
     * The step size applied by each up or down tap.
     */
    private int value;
    private String url;
    private int currentIndex;
    private SystemSettingVM settingVM;
    private String title;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // This is the same activity-scoped instance that ListItemFragment observes.
        settingVM = new ViewModelProvider(requireActivity()).get(SystemSettingVM.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_scaling;
    }

    /**
     * The caller builds the bundle itself. initView reads the keys position, url, selectTitle,
     * percent, value, title and min.
     */
    public static ScreenScalingFragment newInstance(Bundle args) {
        ScreenScalingFragment fragment = new ScreenScalingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments the page stays blank: no listeners are attached and the percent view
        // is never looked up.
        if(getArguments() == null) return;
        Bundle bundle = getArguments();
        position = bundle.getInt("position",0);
        url = bundle.getString("url");
        selectTitle = bundle.getInt("selectTitle",0);
        // The defaults are a start of 0, a step of 1, a minimum of 1, and a visible percent mark.
        // With those defaults neither button passes its guard, because 0 is below the minimum.
        percentVis = bundle.getBoolean("percent",true);
        value = bundle.getInt("value",1);
        title = bundle.getString("title");
        min = bundle.getInt("min",1);

        titleText.setText(title);
        titleBack.setOnClickListener(this);
        mContentView.findViewById(R.id.up).setOnClickListener(this);
        mContentView.findViewById(R.id.down).setOnClickListener(this);
        percent = mContentView.findViewById(R.id.percent);
        percent.setText(selectTitle+(percentVis ? getString(R.string.percentage_mark) : ""));
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        currentIndex = size.getCurrentIndex();
        selectTitle = currentIndex;
        // The next up or down steps from the reported value.
        percent.setText(currentIndex + (percentVis ? getString(R.string.percentage_mark) : ""));
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                remove();
                break;
            case R.id.down:
                // Down applies only above the minimum and at or below 100, and it clamps to the
                // minimum. For example, with min 1 and step 10, a value of 5 becomes max(1, -5) =
                // 1.
                if (selectTitle > min && selectTitle <= 100) {
                    selectTitle = Math.max(min, selectTitle - value);
                    // Every tap is sent right away, so several quick taps produce one request
                    // each.
                    mPresenter.set(selectTitle, url);
                    percent.setText(selectTitle + (percentVis ? getString(R.string.percentage_mark) : ""));
                }
                break;
            case R.id.up:
                if (selectTitle >= min && selectTitle < 100) {
                    // Up applies only from the minimum to below 100, and it clamps at 100. For
                    // example, 95 with step 10 becomes 100, after which further up taps are
                    // ignored.
                    selectTitle = Math.min(100, selectTitle + value);
                    mPresenter.set(selectTitle, url);
                    percent.setText(selectTitle + (percentVis ? getString(R.string.percentage_mark) : ""));
                }
                break;
        }
    }

    // Passes the chosen value back to the list that opened this page
    @Override
    protected void remove() {
        // The bean is posted on every close, even if the value never changed. Its title is the
        // value as text, for example "40", which ListItemFragment writes into the row at this
        // position before reloading the list.
        super.remove();
        SystemSettingBean bean = new SystemSettingBean();
        bean.setTitle(""+selectTitle);
        bean.setPosition(position);
        settingVM.setLiveData(bean);
    }

    @Override
    public void returnSetSuccess(int currentName, BaseBean baseBean) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void returnSetSwitch(BaseBean baseBean) {

    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    public void showErrorTip(String msg) {


    }
}
