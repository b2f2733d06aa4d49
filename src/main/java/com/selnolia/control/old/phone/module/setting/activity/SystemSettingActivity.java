/*
 * Shows the device's system settings as a vertical list and handles taps on each row. initData
 * registers this screen with ActivityObserveManager and asks the presenter for the list. The
 * answer arrives in returnList, which builds SystemSettingBean rows and installs a new adapter
 * over them. clicked acts on the row type: it toggles a switch, or opens a picker, a nested list,
 * a value adjuster or the about page. Pickers and adjusters are started for a result, and
 * onActivityResult writes the returned title back into the row they were opened from.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.old.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.old.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.old.phone.module.setting.model.InitSettingListData;
import com.selnolia.control.old.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.old.phone.module.setting.presenter.SystemSettingPresenter;
import com.selnolia.control.old.phone.tool.ActivityObserveManager;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingActivity extends SettingBaseActivity<SystemSettingPresenter, SystemSettingModel> implements SystemSettingContract.IView,
        SystemSettingAdapter.OnCategoryConfigListener, ObserveInerface {

    /**
     * 标题
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.system_setting_rl)
    RecyclerView systemSettingRl;
    private SystemSettingAdapter systemSettingAdapter;
    /**
     * Shared with the adapter, so positions from taps and from activity results index straight
     * into it. returnList replaces it on every reply.
     */
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();

    @Override
    protected void initData() {
        // Registration lets the manager call refreshData, which runs this method again, so every
        // refresh registers once more before refetching.
        ActivityObserveManager.getInstance().addObserve(this);
        mPresenter.getList(998, "/SystemSettings/getSystemSettings");
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_system_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.old_app_system_setting);
        systemSettingRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @OnClick(R.id.title_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * Called by the adapter with the tapped row's position. Type 0 rows are switches, type 1 opens
     * a single-choice picker and type 3 a nested list. Type 4 rows are matched by the suffix of
     * their index tag. Any other type starts nothing but still runs the transition and the row
     * refresh at the end.
     */
    @Override
    public void clicked(int position) {
        SystemSettingBean systemSettingBean = systemSettingBeans.get(position);
        switch (systemSettingBean.getType()) {
            case 0:
                // The local flag flips before the request, so notifyItemChanged below redraws the
                // switch in its new state.
                systemSettingBean.setSwitchSeletd(!systemSettingBean.isSwitchSeletd());
                mPresenter.setSwitch(systemSettingBean.getUrl(), !systemSettingBean.isSwitchSeletd());
                break;
            case 1:
                // Request code 999 is shared by every launch here that returns a result; the
                // position extra is what tells onActivityResult which row to update.
                startActivityForResult(new Intent(this, SelecteditemActivity.class)
                        .putExtra("url", systemSettingBean.getUrl())
                        .putExtra("position", position)
                        .putExtra("ITEM_BEAN", systemSettingBean)
                        .putExtra("title", systemSettingBean.getTitle()), 999);
                break;
            case 3:
                startActivity(new Intent(this, ListItemActivity.class)
                        .putExtra("url", systemSettingBean.getUrl())
                        .putExtra("position", position)
                        .putExtra("ITEM_BEAN", systemSettingBean));
                break;
            case 4:
                // For the scale, volume and offset rows, current must hold an integer string, or
                // Integer.parseInt throws NumberFormatException. The launches differ only in
                // target and in the value, percent and min extras: scale sends 1, true and 50;
                // volume sends 5, false and 0; offset goes to AudioOffsetActivity with 1, false
                // and -400.
                if (systemSettingBean.getIndex().endsWith("SettingsItemTagScreenScale")) {
                    startActivityForResult(new Intent(this, ScreenScalingActivity.class)
                            .putExtra("position", position)
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("value", 1)
                            .putExtra("percent", true)
                            .putExtra("min", 50)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagDACVolume")) {
                    startActivityForResult(new Intent(this, ScreenScalingActivity.class)
                            .putExtra("position", position)
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("value", 5)
                            .putExtra("percent", false)
                            .putExtra("min", 0)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagAudioOffset")) {
                    startActivityForResult(new Intent(this, AudioOffsetActivity.class)
                            .putExtra("position", position)
                            .putExtra("url", systemSettingBean.getUrl())
                            .putExtra("title", systemSettingBean.getTitle())
                            .putExtra("value", 1)
                            .putExtra("percent", false)
                            .putExtra("min", -400)
                            .putExtra("selectTitle", Integer.parseInt(systemSettingBean.getCurrent())), 999);
                } else if (systemSettingBean.getIndex().endsWith("SettingsItemTagAbout")) {
                    startActivity(new Intent(this, AboutActivity.class));
                }
                break;
        }
        // Runs after every tap, including switch rows that open no activity.
        overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        systemSettingAdapter.notifyItemChanged(position);
    }

    /**
     * requestCode is not checked, so any OK result with data is applied. position defaults to 0,
     * so a result without it updates the first row. For example, a result with position 2 and
     * title "80" sets row 2's current text to "80".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String title = (data.getStringExtra("title"));
            int position = data.getIntExtra("position", 0);
            int currentIndex = data.getIntExtra("currentIndex", 0);
            systemSettingBeans.get(position).setCurrent(title);
            systemSettingAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void returnList(int index, SettingItemBean bean) {
        // Builds new rows and a new adapter on every reply, so the adapter always works on the
        // list that this activity indexes.
        systemSettingBeans = InitSettingListData.initData(this, bean);
        systemSettingAdapter = new SystemSettingAdapter(this, systemSettingBeans, getDevice());
        systemSettingAdapter.setOnCategoryListener(this);
        systemSettingRl.setAdapter(systemSettingAdapter);
    }

    @Override
    public void returnLockResolution(LockResolutionBean bean) {

    }

    @Override
    public void returnSetBookmarks(BaseBean data) {

    }

    /**
     * ObserveInerface callback: refetches and rebuilds the whole list.
     */
    @Override
    public void refreshData() {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityObserveManager.getInstance().clearObserve();
    }
}
