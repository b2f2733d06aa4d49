/*
 * Lists the device's output resolutions and mirrors a lock-resolution switch, through the shared
 * system-setting presenter. initData requests the resolution list under request type 993 and also
 * requests the lock state. returnLockResolution copies that state onto the switch, and toggling
 * the switch sends the inverted value to setLockResolution. A tapped position is sent to
 * setResolution, and when the presenter reports the change through returnSetBookmarks the list is
 * requested again.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.setting.adapter.SelectedItemAdapter;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.phone.module.setting.presenter.SystemSettingPresenter;

public class ResolutionActivity extends SettingBaseActivity<SystemSettingPresenter, SystemSettingModel>
        implements SystemSettingContract.IView, SystemSettingAdapter.OnCategoryConfigListener,
        SelectedItemAdapter.OnCategoryListItemListener {

    @BindView(R.id.resolution_rl)
    RecyclerView resolution_rl;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.switch_right)
    Switch switch_right;
    private SelectedItemAdapter selectedItemAdapter;
    private AutomaticFrameRateBean settingItems;

    public ResolutionActivity() {
    }

    @Override
    protected void initData() {
        mPresenter.getList(993, "/SystemSettings/displaySettings/getResolutionList");
        //获取锁定分辨率信息
        mPresenter.getLockResolution();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resolution;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.system_setting_output_resolution);
        resolution_rl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        switch_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //注意同步的时候按钮状态与值相反
                mPresenter.setSwitch("/SystemSettings/displaySettings/setLockResolution?switch=", !isChecked);
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnList(int type, SettingItemBean bean) {
    }

    @Override
    public void clicked(int position) {
        // The request goes out before the local index changes; the adapter is then redrawn so the
        // tapped row shows as current without waiting for the reloaded list.
        mPresenter.set(position, "/SystemSettings/displaySettings/setResolution");
        settingItems.setCurrentIndex(position);
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchChange(int position, boolean isChecked) {

    }

    @Override
    public void returnSetBookmarks(BaseBean bean) {
        // Reloading after a successful set keeps the list in step with what the device applied;
        // 993 is the same request type that initData uses.
        mPresenter.getList(993, "/SystemSettings/displaySettings/getResolutionList");
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        //返回键
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void returnLockResolution(LockResolutionBean LockResolutionBean) {
        //同步锁定分辨率开关状态
        boolean switchX = LockResolutionBean.isSwitchX();
        // Switch.setChecked runs the listener from initView whenever the checked state actually
        // changes, so applying a fetched state that differs from the current one also sends a
        // setLockResolution request.
        switch_right.setChecked(switchX);
    }

    @Override
    public void onBackPressed() {
        // Back finishes with the same slide animation as the title back arrow.
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
