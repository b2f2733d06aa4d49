/*
 * Shows the system settings screen as a flat list and opens a detail screen for each kind of row.
 * initData registers this fragment with ActivityObserveManager and asks the presenter for the
 * list; the presenter answers in returnList, which builds the rows through InitSettingListData and
 * attaches a new adapter. The adapter reports taps to clicked, which either toggles a switch row
 * and sends it through the presenter, or adds a detail fragment on top of this one. Changes to a
 * row come back through the activity-scoped SystemSettingVM that initView observes. settingVM is
 * assigned only in initPresenter, so initView depends on initPresenter having run first.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.phone.module.setting.bean.LockResolutionBean;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.SystemSettingContract;
import com.selnolia.control.phone.module.setting.model.InitSettingListData;
import com.selnolia.control.phone.module.setting.model.SystemSettingModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingVM;
import com.selnolia.control.phone.module.setting.presenter.SystemSettingPresenter;
import com.selnolia.control.phone.tool.ActivityObserveManager;

import java.util.ArrayList;
import java.util.List;

public class SystemSettingFragment extends SettingBaseFragment<SystemSettingPresenter, SystemSettingModel> implements SystemSettingContract.IView, ObserveInerface, SystemSettingAdapter.OnCategoryConfigListener {

    /**
     * Read from the "icon" argument and passed on unchanged to AboutFragment.
     */
    private String icon;
    /**
     * Rows shown by the adapter, headers included. Positions from taps and from LiveData updates
     * index into this list, and returnList replaces it on each load.
     */
    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    private SystemSettingAdapter systemSettingAdapter;
    /**
     * Last fragment that switchFragment added over this screen.
     */
    private Fragment mContent;

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for SystemSettingVM
     * gets this same instance and its LiveData.
     */
    private SystemSettingVM settingVM;


    /**
     * Stores the icon under the key "icon" so that initView and initData can read it back from the
     * arguments.
     */
    public static SystemSettingFragment newInstance(String icon) {
        Bundle args = new Bundle();
        args.putString("icon", icon);
        SystemSettingFragment fragment = new SystemSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Uses the activity rather than this fragment as the owner, so the ViewModel outlives this
        // fragment and is shared with fragments added on top of it.
        ViewModelProvider provider=new ViewModelProvider(requireActivity());
        settingVM =provider.get(SystemSettingVM.class);
    }

    @Override
    public void initView() {
        // Arguments are absent when the fragment is created without newInstance.
        if (getArguments() != null) {
            icon = getArguments().getString("icon");
        }
        titleText.setText(R.string.system_setting);
        systemSettingRl.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // Drops an update whose type differs from the row now at that position, so a stale
        // position cannot overwrite a different kind of row. For example, an update for position 3
        // with type 6 is ignored if row 3 is a type 0 switch. An out-of-range position, or an
        // update that arrives before returnList has built the adapter, throws inside the try and
        // is only printed.
        settingVM.getLiveData().observe(getViewLifecycleOwner(), settingBean->{
            try {
                String title = settingBean.getTitle();
                int position = settingBean.getPosition();
                if(settingBean.getType()!=systemSettingBeans.get(position).getType()) return;
                int currentValue = settingBean.getCurrentValue();
                // The update's title becomes the row's displayed current text, and its
                // currentValue becomes the row's numeric value.
                systemSettingBeans.get(position).setCurrent(title);
                systemSettingBeans.get(position).setCurrentValue(currentValue);
                systemSettingAdapter.notifyItemChanged(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initData() {
        // Registration is paired with clearObserve in onDestroy.
        ActivityObserveManager.getInstance().addObserve(this);
        // Unlike initView there is no null check here, so this fragment needs arguments, as
        // newInstance provides.
        icon = getArguments().getString("icon");
        // The result arrives in returnList.
        mPresenter.getList(998, "/SystemSettings/getSystemSettings");
    }

    @Override
    public void refreshData() {
        // Re-runs the full load, which also registers with ActivityObserveManager again.
        initData();
    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    public void returnList(int model, SettingItemBean bean) {
        // Each load builds a fresh list and a fresh adapter. Positions held by fragments opened
        // earlier refer to the old list, which the type check in initView guards against.
        systemSettingBeans = InitSettingListData.initData(requireContext(), bean);
        systemSettingAdapter = new SystemSettingAdapter(requireContext(), systemSettingBeans, getDevice());
        systemSettingAdapter.setOnCategoryListener(this);
        systemSettingRl.setAdapter(systemSettingAdapter);
    }

    @Override
    public void returnLockResolution(LockResolutionBean bean) {

    }

    @Override
    public void returnSetBookmarks(BaseBean bean) {

    }

    @Override
    public void clicked(int position) {
        // position comes from the adapter and indexes the same list the adapter was built with.
        SystemSettingBean bean = systemSettingBeans.get(position);
        Log.i("zxs", "clicked: " + bean.getIndex());
        // Header rows (type 999) and any type without a case match nothing here and are only
        // redrawn.
        switch (bean.getType()) {
            case 0:
                // The confirm dialog appears only when switching an off row on and the row asks
                // for a hint. Every other toggle applies at once. In both paths the row is flipped
                // and redrawn before the request is sent.
                if (!bean.isSwitchSeletd() && bean.isSwitchOpenHint()) {
                    new ConfirmDialog<>(requireContext())
                            .setMessage(bean.getContentTips())
                            .setOnConfirmListener((view, confirm) -> {
                                bean.setSwitchSeletd(!bean.isSwitchSeletd());

                                systemSettingAdapter.notifyItemChanged(position);
                                mPresenter.setSwitch(bean.getUrl(), !bean.isSwitchSeletd());
                            })
                            .show();
                } else {
                    bean.setSwitchSeletd(!bean.isSwitchSeletd());
                    systemSettingAdapter.notifyItemChanged(position);
                    mPresenter.setSwitch(bean.getUrl(), !bean.isSwitchSeletd());
                }
                break;
            case 4:
                // The index is matched by suffix. This row opens a percent scaler with a minimum
                // of 50 whose start value is parsed from the row's current text, so "95" gives 95.
                // A current text that is not an integer throws NumberFormatException.
                if (bean.getIndex().endsWith("SettingsItemTagScreenScale")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("url", bean.getUrl());
                    bundle.putInt("value", 1);
                    bundle.putInt("position", position);
                    bundle.putInt("min", 50);
                    bundle.putBoolean("percent", true);
                    bundle.putInt("selectTitle", Integer.parseInt(bean.getCurrent()));
                    switchFragment(ScreenScalingFragment.newInstance(bundle));
                } else if (bean.getIndex().endsWith("SettingsItemTagDACVolume") ||
                        bean.getIndex().endsWith("SettingsItemTagAudioOffset")) {
                    // these items open nothing
                } else if (bean.getIndex().endsWith("SettingsItemTagAbout")) {
                    // The about screen gets the icon this fragment received.
                    switchFragment(AboutFragment.newInstance(icon));
                } else if (bean.getIndex().endsWith("SettingsItemTagResetFactory")) {
                    // The recovery screen gets the tag and the row's title.
                    switchFragment(RecoveryFragment.newInstance("SettingsItemTagResetFactory", bean.getTitle()));
                }
                break;
            case 1:
            case 5:
                // Types 1 and 5 share the selection screen. It receives the row's position so it
                // can point its update back at this row.
                switchFragment(SelectedItemFragment.newInstance(bean, bean.getUrl(), bean.getTitle(), false, position));
                break;
            case 3:
                switchFragment(ListItemFragment.newInstance(bean, bean.getUrl()));
                break;
            case 6:
                // Passes the row's current, maximum and minimum values so the progress screen can
                // start at the shown value within the row's range.
                switchFragment(SettingProgressFragment.newInstance(position, bean.getTitle(), bean.getCurrentValue(), bean.getIndex(), bean.getUrl(), bean.getMaxValue(), bean.getMinValue()));
                break;
        }
        // Runs after every branch, so even rows that open nothing are redrawn.
        systemSettingAdapter.notifyItemChanged(position);
    }

    /**
     * Hands the parent fragment manager to settings fragments before adding them, so they can
     * manage their own transactions.
     */
    private void switchFragment(Fragment to) {
        if (to instanceof SettingBaseFragment) {
            SettingBaseFragment to1 = (SettingBaseFragment) to;
            to1.setFragmentManager(getParentFragmentManager());
        }
        // Adds the new fragment over this one instead of replacing it, so this fragment and its
        // list stay alive underneath, using a slide-in animation.
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.left_out).add(R.id.fragment_container, to).commit();
        mContent = to;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addObserve in initData.
        ActivityObserveManager.getInstance().clearObserve();
    }
}
