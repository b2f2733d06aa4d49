/*
 * A settings page that shows a list of setting items loaded from a URL and reacts to taps by
 * toggling a switch or opening a child page. initView reads the arguments and asks the presenter
 * for the list. The presenter hands the list back through returnListItem, which stores it and
 * attaches a fresh ListItemAdapter. The adapter reports taps to clicked, where each item's option
 * decides what happens. Child pages post their results to an activity-scoped SystemSettingVM; the
 * observer here reloads the list and patches the affected row in place.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.setting.adapter.ListItemAdapter;
import com.selnolia.control.phone.module.setting.adapter.SystemSettingAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.ObserveInerface;
import com.selnolia.control.phone.module.setting.bean.SettingItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.ListItemContract;
import com.selnolia.control.phone.module.setting.model.ListItemModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingVM;
import com.selnolia.control.phone.module.setting.presenter.ListItemPresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListItemFragment extends SettingBaseFragment<ListItemPresenter, ListItemModel> implements ListItemContract.IView, ListItemAdapter.OnCategoryListItemListener, SystemSettingAdapter.OnCategoryConfigListener, ObserveInerface {

    private List<SystemSettingBean> systemSettingBeans = new ArrayList<>();
    /**
     * The list last delivered by the presenter. The adapter renders it, and clicked and the
     * live-data observer change its items in place by adapter position. It stays null until
     * returnListItem first runs.
     */
    private SettingItemBean.SettingsBean settingsBean;
    private ListItemAdapter listItemAdapter;
    private SystemSettingVM settingVM;
    /**
     * The parent bean passed in by newInstance. It supplies the fallback header title and is
     * forwarded unchanged to SelectedItemFragment.
     */
    private SystemSettingBean itemBean;
    private String title;
    /**
     * The list URL from the arguments, kept so that every refresh triggered by the observer
     * requests the same list.
     */
    private String mUrl;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Without a title argument, the title stays null and the header falls back to the bean's own
     * title.
     */
    public static ListItemFragment newInstance(SystemSettingBean item, String url) {
        Bundle args = new Bundle();
        args.putSerializable("ITEM_BEAN", item);
        args.putString("url", url);
        ListItemFragment fragment = new ListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ListItemFragment newInstance(SystemSettingBean item, String url, String title) {
        Bundle args = new Bundle();
        args.putSerializable("ITEM_BEAN", item);
        args.putString("url", url);
        args.putString("title", title);
        ListItemFragment fragment = new ListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mUrl = bundle.getString("url");
            title = bundle.getString("title");
            // The constant 998 is passed through to the presenter as is. The list comes back
            // through returnListItem, which replaces the adapter.
            mPresenter.getList(998, mUrl);
            this.itemBean = (SystemSettingBean) bundle.getSerializable("ITEM_BEAN");
        }
        // Scoping the view model to the activity gives this page and the child pages it opens the
        // same instance. ScreenScalingFragment posts to this instance when it closes.
        settingVM = new ViewModelProvider(requireActivity()).get(SystemSettingVM.class);

        // Observing with the view lifecycle owner stops delivery once this page's view is
        // destroyed.
        settingVM.getLiveData().observe(getViewLifecycleOwner(), s -> {
            try {
                // The full list is requested again from the server, and the changed row is also
                // patched locally so it updates before that reply arrives.
                mPresenter.getList(998, mUrl);

                int position = s.getPosition();
                s.getCurrentValue();
                String title = s.getTitle();
                // For example, a child page posting title "55" with position 3 sets item 3's
                // selected title to "55" and redraws only that row. The surrounding try block
                // absorbs a position outside the list or an update that arrives before any list
                // exists.
                settingsBean.getItems().get(position).setSelectTitle(title);
                settingsBean.getItems().get(position).setSwitchStatus(s.isSwitch());
                listItemAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }


        });


        background.setVisibility(View.VISIBLE);

        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> remove());
        // The "title" argument takes precedence, and the bean's title is used only when no title
        // was passed.
        titleText.setText(title != null || itemBean == null ? title : itemBean.getTitle());
        // Only the layout manager is set here; the adapter is attached later, once the presenter
        // returns the list.
        systemSettingRl.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
    }


    /**
     * Called by ListItemAdapter with the tapped row's position, which indexes straight into
     * settingsBean's items.
     */
    @Override
    public void clicked(int position) {
        SettingItemBean.SettingsBean.ItemsBean bean = settingsBean.getItems().get(position);

        // Option 0 toggles a switch, 4 does nothing, 7 opens a progress page, all others a selection list
        switch (bean.getOption()) {
            case 0: {
                // A confirmation is needed only when turning a switch on for an item that asks for
                // a hint. Titles containing AC3 or DTS skip the dialog even then.
                if (!bean.isSwitchStatus() && bean.isSwitchOpenHint()) {
                    if (bean.getTitle().contains("AC3") || bean.getTitle().contains("DTS")) {
                        // The presenter receives the status from before the toggle. The bean is
                        // flipped afterwards, and setWitch redraws just that row with the new
                        // value.
                        mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                        boolean switchStatus = !bean.isSwitchStatus();
                        bean.setSwitchStatus(switchStatus);
                        listItemAdapter.setWitch(position, switchStatus);
                    } else {
                        // The dialog shows the item's own tip text. The switch changes only if the
                        // user confirms, so cancelling leaves both the device and the row
                        // untouched.
                        new ConfirmDialog<>(requireContext()).setMessage(bean.getContentTips())
                                .setOnConfirmListener((v, bean1) -> {
                                    mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                                    boolean switchStatus = !bean.isSwitchStatus();
                                    bean.setSwitchStatus(switchStatus);
                                    listItemAdapter.setWitch(position, switchStatus);
                                }).show();
                    }

                } else {
                    mPresenter.setSwitch(bean.getUrl(), bean.isSwitchStatus());
                    boolean switchStatus = !bean.isSwitchStatus();
                    bean.setSwitchStatus(switchStatus);
                    listItemAdapter.setWitch(position, switchStatus);
                }
                break;
            }
            case 4:
                break;
            case 7: {
                Bundle bundle = new Bundle();
                // The progress page receives the whole item and its position rather than a URL.
                bundle.putSerializable("settingsItem", bean);
                bundle.putInt("position", position);
                SettingProgressSoftFragment fragment = new SettingProgressSoftFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment);
                break;
            }
            default: {
                // Any other option opens a selection list. The flag passed is true only for option
                // 2, and the parent bean is forwarded with the item's URL and title.
                switchFragment(SelectedItemFragment.newInstance(itemBean, bean.getUrl(), bean.getTitle(), bean.getOption() == 2, position));
                break;
            }
        }
    }

    @Override
    public void refreshData() {
        initData();
    }

    @Override
    public void returnListItem(int deviceStatus, SettingItemBean.SettingsBean settings) {
        this.settingsBean = settings;
        listItemAdapter = new ListItemAdapter(requireContext(), settingsBean, getDevice());
        listItemAdapter.setOnCategoryListener(this);
        systemSettingRl.setAdapter(listItemAdapter);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void clearSuccess() {
        ToastUtil.showToast(requireContext(), R.string.success);
    }

    @Override
    public void returnSetSwitch(BaseBean baseBean) {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackPressed() {

    }

    /**
     * Opens a child page on top of this one. A SettingBaseFragment target receives this fragment's
     * parent manager to use. The target is added, not swapped in, to the activity's
     * fragment_container, so this page stays underneath. No back-stack entry is recorded, and any
     * exception from the transaction is printed and swallowed.
     */
    private void switchFragment(Fragment targetFragment) {
        try {
            if (targetFragment instanceof SettingBaseFragment)
                ((SettingBaseFragment) targetFragment).setFragmentManager(getParentFragmentManager());
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out).add(R.id.fragment_container, targetFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
