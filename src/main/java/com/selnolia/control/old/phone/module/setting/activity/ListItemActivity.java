/*
 * Shows the settings of one category as a list and routes each entry to an edit screen or a reset
 * screen. initData registers with the observer manager, reads the category bean and url from the
 * intent, and asks the presenter for the list. returnListItem then keeps the returned settingsBean
 * and builds the adapter. Clicking an item opens SelecteditemActivity for a result, or
 * RecoveryActivity for one of three reset tags, and onActivityResult writes the returned title
 * into that item. refreshData, reached through the observer interface, reruns initData, and
 * onDestroy unregisters.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.module.setting.adapter.ListItemAdapter;
import com.selnolia.control.old.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.old.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.old.phone.module.setting.contract.ListItemContract;
import com.selnolia.control.old.phone.module.setting.model.ListItemModel;
import com.selnolia.control.old.phone.module.setting.presenter.ListItemPresenter;
import com.selnolia.control.old.phone.tool.ActivityObserveManager;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListItemActivity extends SettingBaseActivity<ListItemPresenter, ListItemModel>
        implements ListItemContract.IView, ListItemAdapter.OnCategoryListItemListener,
        SystemSettingAdapter.OnCategoryConfigListener, ObserveInerface {

    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    @BindView(R2.id.system_setting_rl)
    RecyclerView systemSettingRl;
    private ListItemAdapter listItemAdapter;
    private SystemSettingAdapter systemSettingAdapter;
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    private List<SystemSettingBean> settingItems;
    private SystemSettingBean itemBean;
    /**
     * This stays null until returnListItem runs, and clicked and onActivityResult read its items,
     * so both depend on that callback having arrived first.
     */
    private SettingItemBean.SettingsBean settingsBean;

    @Override
    protected void initData() {
        ActivityObserveManager.getInstance().addObserve(this);

        // ITEM_BEAN must be present, because initView and the next lines dereference itemBean
        // without a check.
        itemBean = (SystemSettingBean) getIntent().getSerializableExtra("ITEM_BEAN");
        String url = getIntent().getStringExtra("url");
        // 998 is passed as the position argument, and the reply comes back through returnListItem.
        mPresenter.getList(998, url);
        settingItems = itemBean.getSettingList();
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
        titleText.setText(itemBean.getTitle());
        titleBack.setImageResource(R.drawable.old_app_file_back);

        systemSettingRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R2.id.title_back})
    public void onClick(View v) {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void clicked(int position) {
        SettingItemBean.SettingsBean.ItemsBean itemsBean = settingsBean.getItems().get(position);
        // Option 4 marks reset/clear actions that need a confirmation screen
        if (itemsBean.getOption() != 4) {
            Intent intent = new Intent(this, SelecteditemActivity.class);
            intent.putExtra("POSITION", position);
            intent.putExtra("url", itemsBean.getUrl());
            intent.putExtra("title", itemsBean.getTitle());
            // option is sent as a boolean that is true only when the item's option equals 2.
            intent.putExtra("option", itemsBean.getOption() == 2);
            // Request code 999 is sent, but onActivityResult does not check it and acts on any OK
            // result that carries data.
            startActivityForResult(intent, 999);
        } else if (itemsBean.getTag().equals("SettingsItemTagResetClearApp")
                || itemsBean.getTag().equals("SettingsItemTagResetOpenWrt")
                || itemsBean.getTag().equals("SettingsItemTagResetFactory")) {
            // The tag becomes RecoveryActivity's type, which picks its message and reset endpoint.
            // An option-4 item with any other tag opens nothing, though the transition below still
            // runs.
            startActivity(new Intent(this, RecoveryActivity.class)
                    .putExtra("type", itemsBean.getTag()).putExtra("title", itemsBean.getTitle()));
        }
        overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&& data!=null) {
            String title = data.getStringExtra("title");
            // position defaults to 0 when the extra is missing, which would retitle the first
            // item.
            int position = data.getIntExtra("position", 0);
            int currentIndex = data.getIntExtra("currentIndex", 0);
            // Only the title text is changed in place, and then the adapter redraws every row.
            settingsBean.getItems().get(position).setTitle(title);
            listItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void returnListItem(int position, SettingItemBean.SettingsBean settingsBean) {
        this.settingsBean = settingsBean;
        // Each arriving list builds a new adapter from this bean, replacing the previous one.
        listItemAdapter = new ListItemAdapter(this, settingsBean, getDevice());
        listItemAdapter.setOnCategoryListener(this);
        systemSettingRl.setAdapter(listItemAdapter);
    }

    @Override
    public void clearSuccess() {
        ToastUtil.showToast(this,R.string.old_app_success);
    }

    @Override
    public void refreshData() {
        // This reruns initData in full, which calls addObserve again and requests list 998 anew.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from holding this activity after it is destroyed.
        ActivityObserveManager.getInstance().removeObserve(this);
    }
}
