/*
 * Adjusts one numeric setting in steps between a minimum and 100. The endpoint, step, minimum,
 * start value and title all come from the launching intent. Each down or up press moves the value
 * by the step, clamps it, sends it to the presenter at the given url and redraws the label.
 * returnScreenScale also redraws the label from a value the presenter supplies. After every click,
 * the current value and the caller's list position are put into the activity result.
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

public class ScreenScalingActivity extends SettingBaseActivity<ScreenScalingPresenter,ScreenScalingModel> implements ScreenScalingContract.IView{
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.percent)
    TextView percent;
    private int position;
    private String url;
    private int currentIndex;
    private String title;
    /**
     * Current value that is shown and sent; it starts from the selectTitle extra, which is 0 when
     * absent.
     */
    private int selectTitle;
    private boolean percentVis;
    private int value;
    private int min;

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position",0);
        url = getIntent().getStringExtra("url");
        selectTitle = getIntent().getIntExtra("selectTitle",0);
        percentVis = getIntent().getBooleanExtra("percent",true);
        value = getIntent().getIntExtra("value",1);
        title = getIntent().getStringExtra("title");
        min = getIntent().getIntExtra("min",1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_scaling;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        titleText.setText(title);
        // The percent sign is appended only when the percent extra is true or missing.
        percent.setText(selectTitle + (percentVis ? getString(R.string.percentage_mark) : ""));
    }

    @Override
    public void returnScreenScale(AutomaticFrameRateBean size) {
        currentIndex = size.getCurrentIndex();
        percent.setText(currentIndex + (percentVis ? getString(R.string.percentage_mark) : ""));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.title_back,R.id.down,R.id.up})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
                break;
            case R.id.down:
                // Steps down only from above min and up to 100, then clamps to min: with min 1 and
                // step 5, 50 becomes 45 and 3 becomes max(1, -2) = 1.
                if (selectTitle> min && selectTitle <= 100){
                    selectTitle = Math.max(min, selectTitle - value);
                    mPresenter.set(selectTitle,url);
                    percent.setText(selectTitle + (percentVis ? getString(R.string.percentage_mark) : ""));
                }
                break;
            case R.id.up:
                // Steps up only from min or above and below 100, clamped at 100: with step 5, 98
                // becomes min(100, 103) = 100.
                if (selectTitle>=min && selectTitle < 100){
                    selectTitle = Math.min(100, selectTitle + value);
                    mPresenter.set(selectTitle,url);
                    percent.setText(selectTitle + (percentVis ? getString(R.string.percentage_mark) : ""));
                }
                break;
        }
        // This runs for every handled view, so the result holds selectTitle as a string and the
        // caller's position even when the value did not change.
        Intent intent = new Intent();
        intent.putExtra("title",selectTitle+"");
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
    }

    @Override
    public void returnSetSuccess(int type, BaseBean bean) {

    }

    @Override
    public void returnSetSwitch(BaseBean bean) {

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
