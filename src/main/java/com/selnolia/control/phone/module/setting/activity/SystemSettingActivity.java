/*
 * Shows the device's system settings as a list and routes each tap to the screen or action that
 * the row's type calls for. initData registers with the observer manager, reads the icon extra and
 * asks the presenter for the list. The presenter answers through returnList, which rebuilds the
 * list and the adapter; later taps arrive in clicked with the adapter position. Editors started
 * with request code 999 send back a position, title and currentValue, which onActivityResult
 * writes into the matching row. Switch rows are toggled in place and pushed through the
 * presenter's setSwitch.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.phone.module.setting.model.InitSettingListData;
import com.selnolia.control.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.phone.module.setting.presenter.SystemSettingPresenter;
import com.selnolia.control.phone.tool.ActivityObserveManager;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingActivity extends SettingBaseActivity<SystemSettingPresenter, SystemSettingModel> implements SystemSettingContract.IView, SystemSettingAdapter.OnCategoryConfigListener, ObserveInerface {

    @BindView(R.id.system_setting_rl)
    RecyclerView systemSettingRl;
    @BindView(R.id.title_text)
    TextView titleText;
    private SystemSettingAdapter systemSettingAdapter;
    /**
     * This is the same list object handed to the adapter in returnList, so an adapter position
     * indexes it directly; returnList replaces it on every reply.
     */
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    /**
     * Taken from the launching intent and passed on unchanged to the about screen.
     */
    private String icon;

    @Override
    protected void initData() {
        // This runs again on every refreshData, so each refresh repeats both the registration and
        // the list request.
        ActivityObserveManager.getInstance().addObserve(this);
        icon = getIntent().getStringExtra("icon");
        // The answer comes back through returnList; 998 is passed as the request type, which
        // returnList does not read.
        mPresenter.getList(998, "/SystemSettings/getSystemSettings");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.system_setting);
        // The list is vertical and not reversed; an adapter is attached only once the list arrives
        // in returnList.
        systemSettingRl.setLayoutManager(new LinearLayoutManager(SystemSettingActivity.this,
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void returnLockResolution(LockResolutionBean lockResolutionBean) {
    }

    @OnClick({R.id.title_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void clicked(int position) {
        // The row type decides the action: 1 and 5 open a selection list for result, 3 opens a
        // nested list without result, 4 opens a screen picked by the suffix of the row's index
        // tag, 6 opens a progress editor for result, and 0 toggles a switch.
        SystemSettingBean systemSettingBean = systemSettingBeans.get(position);
        switch (systemSettingBean.getType()) {
            case 1:
            case 5:
                startActivityForResult(new Intent(SystemSettingActivity.this, SelecteditemActivity.class)
                        .putExtra("url", systemSettingBean.getUrl())
                        .putExtra("position", position)
                        .putExtra("ITEM_BEAN", systemSettingBean)
                        .putExtra("title", systemSettingBean.getTitle()), 999);
                break;
            case 3:
                startActivity(new Intent(SystemSettingActivity.this, ListItemActivity.class)
                        .putExtra("url", systemSettingBean.getUrl())
                        .putExtra("position", position)
                        .putExtra("ITEM_BEAN", systemSettingBean));
                break;
            case 4:
                // Tags are matched by suffix, so any prefix before the tag name is ignored; an
                // index matching none of the five suffixes opens nothing.
                if (systemSettingBean.getIndex().endsWith("SettingsItemTagScreenScale")) {
                    // Scale is edited as a percentage in steps of 1 from a minimum of 80; the
                    // row's current text must parse as an int here, otherwise parseInt throws.
                    startActivityForResult(new Intent(SystemSettingActivity.this, ScreenScalingActivity.class)
                            .putExtra("position", position)
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("value", 1)
                            .putExtra("percent", true)
                            .putExtra("min", 80)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagDACVolume")) {
                    // Volume uses steps of 5 from 0, shown without a percent sign.
                    startActivityForResult(new Intent(SystemSettingActivity.this, ScreenScalingActivity.class)
                            .putExtra("position", position)
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("value", 5)
                            .putExtra("percent", false)
                            .putExtra("min", 0)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagAudioOffset")) {
                    // Offset allows negative values down to -400 in steps of 1.
                    startActivityForResult(new Intent(SystemSettingActivity.this, AudioOffsetActivity.class)
                            .putExtra("position", position)
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("value", 1)
                            .putExtra("percent", false)
                            .putExtra("min", -400)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagAbout")) {
                    startActivity(new Intent(SystemSettingActivity.this, AboutActivity.class)
                            .putExtra("icon", icon));
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagResetFactory")) {
                    startActivity(new Intent(SystemSettingActivity.this, RecoveryActivity.class)
                            .putExtra("type", "SettingsItemTagResetFactory")
                            .putExtra("title", systemSettingBean.getTitle()));
                }
                break;
            case 6:
                // Unlike case 4, the bounds come from the row itself through getMinValue and
                // getMaxValue, and the index tag is passed along as well.
                Intent intent = new Intent(SystemSettingActivity.this, SettingProgressActivity.class)
                        .putExtra("position", position)
                        .putExtra("title", systemSettingBean.getTitle())
                        .putExtra("url", systemSettingBean.getUrl())
                        .putExtra("tag", systemSettingBean.getIndex())
                        .putExtra("value", 1)
                        .putExtra("percent", true)
                        .putExtra("min", systemSettingBean.getMinValue())
                        .putExtra("max", systemSettingBean.getMaxValue())
                        .putExtra("currentValue", systemSettingBean.getCurrentValue());
                try {
                    // A non-numeric current text only drops the selectTitle extra; the editor
                    // still opens.
                    intent.putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, 999);
                break;
            case 0:
                // Turning a switch off, or turning on a row whose isSwitchOpenHint is false,
                // toggles at once; only turning on a row with the hint set asks for confirmation
                // first. Example: a row that is off with the hint set goes to the dialog, while
                // the same row when on toggles directly.
                if (systemSettingBean.isSwitchSeletd() || !systemSettingBean.isSwitchOpenHint()) {
                    systemSettingBean.setSwitchSeletd(!systemSettingBean.isSwitchSeletd());
                    systemSettingAdapter.notifyItemChanged(position);
                    // The flag is flipped first, so the presenter receives its negation, which is
                    // the state before the tap.
                    mPresenter.setSwitch(systemSettingBean.getUrl(), !systemSettingBean.isSwitchSeletd());
                } else {
                    // Switching on needs confirmation first
                    new ConfirmDialog<SystemSettingBean>(SystemSettingActivity.this)
                            .setMessage(systemSettingBean.getContentTips())
                            .setOnConfirmListener((v, systemSetting) -> {
                                // This is the same toggle as the direct branch, run only when the
                                // dialog is confirmed; declining leaves the row untouched.
                                systemSettingBean.setSwitchSeletd(!systemSettingBean.isSwitchSeletd());
                                systemSettingAdapter.notifyItemChanged(position);
                                mPresenter.setSwitch(systemSettingBean.getUrl(), !systemSettingBean.isSwitchSeletd());
                            }).show();
                }
                break;
            default:
                break;
        }
        // This runs after every branch, including the switch toggle and the default case, so the
        // transition and the rebind of this row happen even when no screen was started.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        systemSettingAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every startActivityForResult call in this class uses 999, so the request code is not
        // checked and any OK result with data updates a row.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String title = data.getStringExtra("title");
                    // Falls back to row 0 when the reply carries no position.
                    int position = data.getIntExtra("position", 0);
                    int currentValue = data.getIntExtra("currentValue", 0);
                    // A position out of range, or a list not yet loaded, throws here and is only
                    // logged; the row is then left as it was.
                    systemSettingBeans.get(position).setCurrent(title);
                    systemSettingBeans.get(position).setCurrentValue(currentValue);
                    systemSettingAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(SystemSettingActivity.this, msg);
    }

    @Override
    public void returnList(int type, SettingItemBean settingItemBean) {
        // Each reply replaces both the list and the adapter, so clicked and onActivityResult
        // always work on the rows of the latest reply.
        systemSettingBeans = InitSettingListData.initData(this, settingItemBean);
        systemSettingAdapter = new SystemSettingAdapter(this, systemSettingBeans, getDevice());
        systemSettingAdapter.setOnCategoryListener(SystemSettingActivity.this);
        systemSettingRl.setAdapter(systemSettingAdapter);
    }

    @Override
    public void refreshData() {
        // Called through ObserveInerface; it reruns the whole load, which registers again and
        // builds a new adapter when the reply arrives.
        initData();
    }

    @Override
    public void returnSetBookmarks(BaseBean baseBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityObserveManager.getInstance().clearObserve();
    }
}
