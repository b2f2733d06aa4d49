/*
 * Shows a list of choices loaded from a URL and lets the user pick one or, when the option
 * argument is set, several, sending each change back through the presenter. initView reads the
 * arguments and asks the presenter for the list. returnGetItem stores the bean, marks selected
 * rows with setSelect and builds the adapter, whose clicks and switch toggles come back to clicked
 * and switchChange. Multi-select state lives in the bean as a JSON array string of data indexes. A
 * single-choice success posts the chosen title and row position to the view model shared across
 * the activity.
 */
package com.selnolia.control.phone.module.setting.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.SettingBaseFragment;
import com.selnolia.control.phone.module.setting.activity.ListItemActivity;
import com.selnolia.control.phone.module.setting.adapter.SelectedItemAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.SelectedItemContract;
import com.selnolia.control.phone.module.setting.model.SelectItemModel;
import com.selnolia.control.phone.module.setting.model.SystemSettingVM;
import com.selnolia.control.phone.module.setting.presenter.SelectItemPresenter;
import com.selnolia.control.phone.tool.ActivityObserveManager;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelectedItemFragment extends SettingBaseFragment<SelectItemPresenter, SelectItemModel>
        implements SelectedItemContract.IView, SelectedItemAdapter.OnCategoryListItemListener {

    /**
     * URL the list is fetched from; both delayed refetches reuse it.
     */
    private String baseUrl;
    private String setUrl;
    private String mTitle;
    private int currentIndex;
    /**
     * True keeps several entries as a JSON index array sent through setIndexs; false sends one
     * index through set.
     */
    private boolean option;
    /**
     * Row position taken from the arguments and passed back unchanged in the view model update.
     */
    private int position;
    private SystemSettingVM settingVM;
    private SelectedItemBean selectedItemBean;
    private SelectedItemAdapter selectedItemAdapter;
    /**
     * Row that opened this page; it may be null, which both returnGetItem and returnSetSuccess
     * check.
     */
    private SystemSettingBean itemBean;
    /**
     * Title of the last clicked entry, read later by returnSetSuccess.
     */
    private String title;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Scoped to the activity, so the opening page gets the same instance and can observe what
        // returnSetSuccess posts.
        settingVM = new ViewModelProvider(requireActivity()).get(SystemSettingVM.class);
    }

    @Override
    public void initView() {
        // If the arguments are missing, the exception is only printed, the fields stay null or
        // default, and the fetch below still runs.
        try {
            baseUrl = getArguments().getString("url");
            mTitle = getArguments().getString("title");
            option = getArguments().getBoolean("option", false);
            position = getArguments().getInt("position", 0);
            itemBean = (SystemSettingBean) getArguments().getSerializable("ITEM_BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back through returnGetItem, which also installs the adapter.
        mPresenter.getItem(baseUrl);
        background.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(v -> remove());
        titleText.setText(mTitle);
        systemSettingRl.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * These keys must match the ones read in initView.
     */
    public static SelectedItemFragment newInstance(SystemSettingBean bean, String url, String title, boolean option, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM_BEAN", bean);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("option", option);
        bundle.putInt("position", position);
        SelectedItemFragment fragment = new SelectedItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void clicked(int index) {
        // with a switch header row, the data list starts one row later
        if (selectedItemBean.getItem() != null) {
            index = index - 1;
        }
        currentIndex = index;
        // Multi-select path: the reset entry is exclusive, so selecting it replaces the whole set;
        // with the reset entry at index 0 the stored string becomes "[0]".
        if (option) {
            if (selectedItemBean.getData().get(index).isResetItem()) {
                JSONArray array = new JSONArray();
                array.put(index);
                mPresenter.setIndexs(array.toString(), selectedItemBean.getUrl());
                selectedItemBean.setCurrentIndexs(array.toString());
            } else {
                List<Integer> list = new ArrayList<>();
                try {
                    String indexs = selectedItemBean.getCurrentIndexs();
                    JSONArray array = (indexs == null || indexs.trim().equals(""))
                            ? new JSONArray() : new JSONArray(indexs);
                    // Example: the current string is "[2]" and index 2 is clicked, so the last
                    // real choice is being removed; the first reset entry found becomes the
                    // selection instead of an empty set.
                    if (array.length() == 1 && array.getInt(0) == index) {
                        // deselecting the only selected entry falls back to the reset item
                        for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                            if (selectedItemBean.getData().get(i).isResetItem()) {
                                JSONArray array1 = new JSONArray();
                                array1.put(i);
                                mPresenter.setIndexs(array1.toString(), selectedItemBean.getUrl());
                                selectedItemBean.setCurrentIndexs(array1.toString());
                                break;
                            }
                        }
                    } else {
                        // Reset entries are dropped from the kept list, so picking any normal
                        // entry clears an earlier reset choice; "[0]" with 0 as the reset entry
                        // and index 3 clicked gives "[3]".
                        for (int i = 0; i < array.length(); i++) {
                            if (!selectedItemBean.getData().get(array.getInt(i)).isResetItem()) {
                                list.add(array.getInt(i));
                            }
                        }
                        // Toggle: a kept index is removed and a new one is appended, so from
                        // "[1,3]" clicking 3 gives "[1]" and clicking 4 gives "[1,3,4]".
                        if (list.contains(index)) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) == index) {
                                    list.remove(i);
                                }
                            }
                        } else {
                            list.add(index);
                        }
                        JSONArray array1 = new JSONArray(list);
                        mPresenter.setIndexs(array1.toString(), selectedItemBean.getUrl());
                        selectedItemBean.setCurrentIndexs(array1.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Refreshes each row's select flag from the new string before the adapter redraws at
            // the end of the method.
            setSelect();
        } else {
            // Single choice: the reply arrives in returnSetSuccess, which needs the title set
            // below.
            mPresenter.set(index, selectedItemBean.getUrl());
            selectedItemBean.setCurrentIndex(index);
        }
        // index has already been shifted for the header row, so it addresses the data list
        // directly.
        title = selectedItemBean.getData().get(index).getTitle();
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchChange(int index, boolean isSwitch) {
        // Passes the inverse of the adapter's flag; the success reply triggers a refetch of the
        // whole list.
        String url = selectedItemBean.getItem().getUrl();
        mPresenter.setSwitch(url, !isSwitch);
    }

    @Override
    protected void onBackPressed() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(requireContext(), msg);
    }

    @Override
    public void returnSetSuccess(int index, BaseBean bean) {
        // Refreshes the list page and posts type, chosen title and row position to the
        // activity-scoped view model. This reads itemBean, so the view model is only updated when
        // itemBean is non-null.
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
        ToastUtil.showToast(requireContext(), R.string.success);
        if (itemBean == null) {
            return;
        }
        SystemSettingBean settingBean = new SystemSettingBean();
        settingBean.setType(itemBean.getType());
        settingBean.setTitle(title);
        settingBean.setPosition(position);
        settingVM.setLiveData(settingBean);
    }

    @Override
    public void returnSetIndexsSuccess(String index, BaseBean bean) {
        ToastUtil.showToast(requireContext(), R.string.success);
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
    }

    @Override
    public void returnGetItem(SelectedItemBean bean) {
        // A null reply schedules another fetch after 200 ms, and this repeats until a bean
        // arrives.
        if (bean != null) {
            this.selectedItemBean = bean;
            setSelect();
            SelectedItemBean.ItemsBean item = selectedItemBean.getItem();
            if (itemBean != null) {
                String index = itemBean.getIndex();
                // Flags items whose tag ends in one of four suffixes; the flag is passed to the
                // adapter unchanged.
                boolean isTitle = index.endsWith("SettingsItemTagScreenMode")
                        || index.endsWith("SettingsItemTagVUMode")
                        || index.endsWith("SettingsItemTagPlayMode")
                        || index.endsWith("SettingsItemTagSpPlayMode");
                // item != null tells the adapter that a header switch row exists, the same
                // condition clicked uses to shift indexes.
                selectedItemAdapter = new SelectedItemAdapter(requireContext(), selectedItemBean, item != null, getDevice(), isTitle);
            } else {
                selectedItemAdapter = new SelectedItemAdapter(requireContext(), selectedItemBean, item != null, getDevice(), false);
            }
            selectedItemAdapter.setOnCategoryListener(this);
            systemSettingRl.setAdapter(selectedItemAdapter);
        } else {
            systemSettingRl.postDelayed(() -> mPresenter.getItem(baseUrl), 200);
        }
    }

    @Override
    public void returnSwitchChangeSuccess() {
        // Reloads after a switch change so the list shows the server state.
        systemSettingRl.postDelayed(() -> mPresenter.getItem(baseUrl), 200);
    }

    /**
     * Parses currentIndexs and marks each data row selected exactly when its position appears in
     * the array; "[1,3]" over four rows selects rows 1 and 3 and clears 0 and 2. A null or blank
     * string or an empty array leaves every flag as it was, and parse errors are only printed.
     */
    private void setSelect() {
        try {
            if (selectedItemBean.getCurrentIndexs() != null && !selectedItemBean.getCurrentIndexs().trim().equals("")) {
                JSONArray array = new JSONArray(selectedItemBean.getCurrentIndexs());
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getInt(i));
                }
                int size = list.size();
                if (size > 0) {
                    for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                        for (int j = 0; j < size; j++) {
                            selectedItemBean.getData().get(i).setSelect(false);
                            if (list.get(j) == i) {
                                selectedItemBean.getData().get(i).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
