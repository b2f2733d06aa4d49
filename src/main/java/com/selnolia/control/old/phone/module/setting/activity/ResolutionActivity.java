/*
 * Shows the output-resolution setting page with a resolution list and a lock-resolution switch. On
 * start it asks the presenter for the resolution list (option 993) and for the lock state. The
 * presenter answers through the IView callbacks. A list tap sends the chosen index to the
 * set-resolution endpoint, and a successful set reloads the list. The switch posts the inverse of
 * its checked state to the lock endpoint.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.module.setting.adapter.SelectedItemAdapter;
import com.selnolia.control.old.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.AutomaticFrameRateBean;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.old.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.old.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.old.phone.module.setting.presenter.SystemSettingPresenter;

/**
 * OUTPUT RESOLUTION
 */
public class ResolutionActivity extends SettingBaseActivity<SystemSettingPresenter, SystemSettingModel> implements SystemSettingContract.IView,
        SystemSettingAdapter.OnCategoryConfigListener, SelectedItemAdapter.OnCategoryListItemListener {
    @BindView(R2.id.resolution_rl)
    RecyclerView resolution_rl;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.title_back)
    ImageView title_back;
    @BindView(R2.id.switch_right)
    Switch switch_right;
    /**
     * Read by clicked() for the selection state. Neither this nor selectedItemAdapter is assigned
     * in this class, because returnList is empty.
     */
    private AutomaticFrameRateBean settingItems;
    private SelectedItemAdapter selectedItemAdapter;

    @Override
    protected void initData() {
        // 993 is passed back as the option argument of returnList, so a reply can be told apart
        // from other list requests.
        mPresenter.getList(993, "/SystemSettings/displaySettings/getResolutionList");
        mPresenter.getLockResolution();
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_resolution;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.old_app_system_setting_output_resolution);
        resolution_rl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        switch_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The value sent is the inverse of the switch state: checking the switch sends
                // false and unchecking it sends true.
                mPresenter.setSwitch("/SystemSettings/displaySettings/setLockResolution?switch=", !isChecked);
            }
        });
    }

    @OnClick(R2.id.title_back)
    public void onClick(View view) {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }


    @Override
    public void returnList(int option, SettingItemBean settingItems) {
    }

    @Override
    public void switchChange(int index, boolean isChecked) {

    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void clicked(int indexs) {
        // The request is sent first. The local index is then set and the list redrawn at once,
        // without waiting for the reply.
        mPresenter.set(indexs, "/SystemSettings/displaySettings/setResolution");
        settingItems.setCurrentIndex(indexs);
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void returnSetBookmarks(BaseBean response) {
        // After any set succeeds, the list is fetched again so the page reflects the device's
        // current resolution.
        mPresenter.getList(993, "/SystemSettings/displaySettings/getResolutionList");
    }

    /**
     * Back leaves with the same slide animation as the title back button.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void returnLockResolution(LockResolutionBean data) {
        boolean switchX = data.isSwitchX();
        // setChecked triggers the listener set in initView when the state actually changes.
        // Loading a different state therefore also sends one setLockResolution request.
        switch_right.setChecked(switchX);
    }
}
