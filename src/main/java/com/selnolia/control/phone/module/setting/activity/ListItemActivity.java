/*
 * Shows a nested settings list fetched from a URL and routes each row tap by its option type.
 * initData registers with ActivityObserveManager, reads the intent extras and asks the presenter
 * for the list; returnListItem stores the returned SettingsBean and builds the adapter that calls
 * clicked. Switch rows toggle in place, sometimes after a confirmation dialog. Reset rows open
 * RecoveryActivity. Progress and selection rows open child screens whose RESULT_OK data
 * onActivityResult writes back into the stored bean before refreshing that row. refreshData
 * reloads by running initData again, and onDestroy removes the observer.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.setting.adapter.ListItemAdapter;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.ListItemContract;
import com.selnolia.control.phone.module.setting.model.ListItemModel;
import com.selnolia.control.phone.module.setting.presenter.ListItemPresenter;
import com.selnolia.control.phone.tool.ActivityObserveManager;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 嵌套类型的设置
 * </pre>
 */

public class ListItemActivity extends SettingBaseActivity<ListItemPresenter, ListItemModel>
        implements ListItemContract.IView, ListItemAdapter.OnCategoryListItemListener, SystemSettingAdapter.OnCategoryConfigListener, ObserveInerface {
    @BindView(R.id.system_setting_rl)
    RecyclerView systemSettingRl;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * The same list held in settingsBean; clicked and onActivityResult index into it by adapter
     * position.
     */
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    private SystemSettingBean itemBean;
    private SettingItemBean.SettingsBean settingsBean;
    private ListItemAdapter listItemAdapter;
    private String title;


    @Override
    protected void initData() {
        // Registering lets ActivityObserveManager call refreshData; onDestroy removes the
        // registration.
        ActivityObserveManager.getInstance().addObserve(this);
        itemBean = (SystemSettingBean) getIntent().getSerializableExtra("ITEM_BEAN");
        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mPresenter.getList(998, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        // The title from the serialized ITEM_BEAN wins; the plain "title" extra is used only when
        // no bean was passed.
        titleText.setText(itemBean == null ? title : itemBean.getTitle());
        systemSettingRl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnListItem(int position, SettingItemBean.SettingsBean listItemBean) {
        // Each reply replaces both the stored bean and the adapter. Taps and returned results
        // depend on settingsBean, so they need this callback to have run first.
        settingsBean = listItemBean;
        listItemAdapter = new ListItemAdapter(this, listItemBean, getDevice());
        listItemAdapter.setOnCategoryListener(this);
        systemSettingRl.setAdapter(listItemAdapter);
    }

    @Override
    public void clearSuccess() {
        ToastUtil.showToast(this, R.string.success);
    }

    @Override
    public void returnSetSwitch(BaseBean bean) {

    }

    @Override
    public void clicked(int position) {
        SettingItemBean.SettingsBean.ItemsBean bean = settingsBean.getItems().get(position);
        switch (bean.getOption()) {
            case 0:
                // Turning a switch off, or any switch without an open-hint flag, toggles at once.
                // setSwitch receives the status from before the flip, and then the local bean and
                // the row are flipped.
                if (bean.isSwitchStatus() || !bean.isSwitchOpenHint()) {
                    mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                    bean.setSwitchStatus(!bean.isSwitchStatus());
                    listItemAdapter.setWitch(position, bean.isSwitchStatus());
                } else if (bean.getTitle().contains("AC3") || bean.getTitle().contains("DTS")) {
                    mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                    bean.setSwitchStatus(!bean.isSwitchStatus());
                    listItemAdapter.setWitch(position, bean.isSwitchStatus());
                } else {
                    // Otherwise the item's contentTips are shown, and the switch toggles only if
                    // the user confirms.
                    new ConfirmDialog<SettingItemBean.SettingsBean.ItemsBean>(this)
                            .setMessage(bean.getContentTips())
                            .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SettingItemBean.SettingsBean.ItemsBean>() {
                                @Override
                                public void onConform(View v, SettingItemBean.SettingsBean.ItemsBean item) {
                                    mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                                    bean.setSwitchStatus(!bean.isSwitchStatus());
                                    listItemAdapter.setWitch(position, bean.isSwitchStatus());
                                }
                            })
                            .show();
                }


                break;
            case 4:
                // Only these three reset tags open RecoveryActivity; any other option-4 row starts
                // nothing, although the transition below still runs.
                if (bean.getTag().equals("SettingsItemTagResetClearApp") || bean.getTag().equals("SettingsItemTagResetOpenWrt") || bean.getTag().equals("SettingsItemTagResetFactory"))
                    startActivity(new Intent(this, RecoveryActivity.class)
                            .putExtra("type", bean.getTag())
                            .putExtra("title", bean.getTitle()));


                break;
            case 7:
                // Progress rows get the whole item bean and their position; the result returns
                // through onActivityResult like the selection screen's.
                startActivityForResult(new Intent(this, SettingProgressSoftActivity.class)
                        .putExtra("settingsItem", bean).putExtra("position", position), 999);
                break;
            default:

                Intent intent = new Intent(this, SelecteditemActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getTitle());
                // The child screen receives a boolean that is true only for option 2, not the
                // option number itself.
                intent.putExtra("option", bean.getOption() == 2);
                startActivityForResult(intent, 999);
                break;
        }
        // Runs after every branch, including taps that start no activity.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled for any request code, as long as they are RESULT_OK with data.
        // Missing extras fall back to position 0, a null title, progress 0 and switch off.
        if (resultCode == RESULT_OK && data != null) {
            String title = data.getStringExtra("title");
            int position = data.getIntExtra("position", 0);
            int currentProgress = data.getIntExtra("currentProgress", 0);
            boolean settingItemSwitchStatus = data.getBooleanExtra("settingItemSwitchStatus", false);
            // The returned title is written to both the selected and the current title, so the row
            // shows the new choice at once.
            settingsBean.getItems().get(position).setSelectTitle(title);
            settingsBean.getItems().get(position).setCurrentTitle(title);
            settingsBean.getItems().get(position).setCurrentProgress(currentProgress);
            final SettingItemBean.SettingsBean.ItemsBean.ItemSettings itemSettings = settingsBean.getItems().get(position).getItemSettings();
            // Only items that have nested ItemSettings get the returned switch status; other items
            // ignore it.
            if (itemSettings != null) {
                itemSettings.setSwitchStatus(settingItemSwitchStatus);
            }
            listItemAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }


    @OnClick(R.id.title_back)
    public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void refreshData() {
        // Reloading re-runs the whole of initData: it reads the intent again, registers the
        // observer again and asks the presenter for a fresh list.
        initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityObserveManager.getInstance().removeObserve(this);
    }
}
