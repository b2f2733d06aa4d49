/*
 * Shows one system setting's choices in a list and sends the user's pick to the device. The page
 * can run as a single-choice list or a multi-choice list (option extra). It can also have a header
 * switch row. It loads the item from the url extra and retries every 200 ms while the load returns
 * null. Single choice posts an index. Multi choice keeps a JSON array of selected indexes in the
 * bean and treats reset items as exclusive choices. Success toasts, asks ListItemActivity to
 * refresh and returns the chosen title and position to the caller.
 */
package com.selnolia.control.old.phone.module.setting.activity;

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
import com.selnolia.control.old.phone.module.setting.adapter.SelectedItemAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.old.phone.module.setting.contract.SelectedItemContract;
import com.selnolia.control.old.phone.module.setting.model.SelectItemModel;
import com.selnolia.control.old.phone.module.setting.presenter.SelectItemPresenter;
import com.selnolia.control.old.phone.tool.ActivityObserveManager;
import com.selnolia.control.old.phone.tool.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelecteditemActivity extends SettingBaseActivity<SelectItemPresenter, SelectItemModel> implements
        SelectedItemContract.IView, SelectedItemAdapter.OnCategoryListItemListener {
    @BindView(R2.id.system_setting_rl)
    RecyclerView systemSettingRl;
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_text)
    TextView titleText;
    private SystemSettingBean itemBean;
    private String mTitle;
    private String baseUrl;
    private SelectedItemBean selectedItemBean;
    private int currentIndex;
    /**
     * Created on each successful load. clicked() and notifyDataSetChanged depend on it being set.
     */
    private SelectedItemAdapter selectedItemAdapter;
    /**
     * True selects multi-choice mode, where several indexes can be on at once.
     */
    private boolean option;
    private int position;
    private String setUrl;
    /**
     * Title of the last clicked entry, returned to the caller by returnSetSuccess.
     */
    private String title;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        itemBean = (SystemSettingBean) intent.getSerializableExtra("ITEM_BEAN");
        baseUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        option = intent.getBooleanExtra("option", false);
        position = intent.getIntExtra("position", 0);
        // The list is built only when returnGetItem answers.
        mPresenter.getItem(baseUrl);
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
        titleText.setText(mTitle);
        titleBack.setImageResource(R.drawable.old_app_file_back);
        systemSettingRl.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @OnClick(R2.id.title_back)
    public void onClick(View view) {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void returnSetSuccess(int option, BaseBean response) {
        // Tells an open ListItemActivity to reload, so its row shows the new value.
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
        ToastUtil.showToast(this, R.string.old_app_success);
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        // Only single-choice sets return a result. Multi-choice success, in
        // returnSetIndexsSuccess, toasts and refreshes but leaves the result unset.
        setResult(RESULT_OK, intent);
    }

    @Override
    public void returnSetIndexsSuccess(String indexs, BaseBean baseBean) {
        ToastUtil.showToast(this, R.string.old_app_success);
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
    }

    @Override
    public void returnGetItem(SelectedItemBean selectedItemBean) {
        if (selectedItemBean != null) {
            this.selectedItemBean = selectedItemBean;
            // Selection flags must be marked on the data before the adapter is built from it.
            setSelect();
            SelectedItemBean.ItemsBean item = this.selectedItemBean.getItem();
            // The flag tells the adapter whether a header switch row exists above the choices.
            selectedItemAdapter = new SelectedItemAdapter(this, this.selectedItemBean, item==null?false:true);
            selectedItemAdapter.setOnCategoryListener(this);
            systemSettingRl.setAdapter(selectedItemAdapter);
        } else {
            // A null item is retried after 200 ms with no limit on attempts.
            systemSettingRl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getItem(baseUrl);
                }
            }, 200);
        }
    }

    @Override
    public void clicked(int indexs) {
        // With a header switch row at position 0, adapter positions are one ahead of data indexes:
        // position 3 means data index 2.
        if (selectedItemBean.getItem() != null) {
            indexs = indexs - 1;
        }
        currentIndex = indexs;
        if (option) {
            // A reset item is exclusive. Picking it replaces the whole selection with just that
            // index.
            if (selectedItemBean.getData().get(indexs).isResetItem()) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(indexs);
                mPresenter.setIndexs(jsonArray.toString(), selectedItemBean.getUrl());
                selectedItemBean.setCurrentIndexs(jsonArray.toString());
            } else {
                List<Integer> list = new ArrayList<>();
                try {
                    String currentIndexs = selectedItemBean.getCurrentIndexs();
                    JSONArray jsonArray = (currentIndexs == null || currentIndexs.trim().equals(""))
                            ? new JSONArray() : new JSONArray(currentIndexs);
                    int length = jsonArray.length();
                    // Deselecting the only selected entry falls back to the first reset item, for
                    // example from [2] to [0]. With no reset item, nothing is sent and the stored
                    // indexes stay.
                    if (length == 1 && jsonArray.getInt(0) == indexs) {
                        for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                            if (selectedItemBean.getData().get(i).isResetItem()) {
                                JSONArray jsonArrays = new JSONArray();
                                jsonArrays.put(i);
                                mPresenter.setIndexs(jsonArrays.toString(), selectedItemBean.getUrl());
                                selectedItemBean.setCurrentIndexs(jsonArrays.toString());
                                break;
                            }
                        }
                    } else {
                        // Reset items are dropped before toggling. With [0] selected where 0 is a
                        // reset item, clicking 2 gives [2].
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (!selectedItemBean.getData().get(jsonArray.getInt(i)).isResetItem()) {
                                list.add(jsonArray.getInt(i));
                            }
                        }
                        // Toggle: an index already present is removed, otherwise it is appended.
                        // With [2,3] selected, clicking 3 gives [2].
                        if (list.contains(indexs)) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) == indexs) {
                                    list.remove(i);
                                }
                            }
                        } else {
                            list.add(indexs);
                        }
                        JSONArray jsonArrays = new JSONArray(list);
                        mPresenter.setIndexs(jsonArrays.toString(), selectedItemBean.getUrl());
                        selectedItemBean.setCurrentIndexs(jsonArrays.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Recomputes the per-entry flags from the new index array before the redraw below.
            setSelect();
        } else {
            mPresenter.set(indexs, selectedItemBean.getUrl());
            selectedItemBean.setCurrentIndex(indexs);
        }
        // Uses the data index after the header shift, so the title matches the clicked entry.
        title=selectedItemBean.getData().get(indexs).getTitle();
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchChange(int indexs, boolean isChecked) {
        String url = selectedItemBean.getItem().getUrl();
        // The header switch posts the inverse of its checked state to the header item's URL.
        mPresenter.setSwitch(url, !isChecked);
    }

    @Override
    public void returnSwitchChangeSuccess() {
        // After the switch is set, the item is reloaded after 200 ms to pick up the changes it
        // caused.
        systemSettingRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getItem(baseUrl);
            }
        }, 200);

    }

    /**
     * Marks each data entry as selected exactly when its index appears in currentIndexs. A null or
     * blank string, an empty array or a parse failure leaves every flag as it was.
     */
    private void setSelect() {
        try {
            if (selectedItemBean.getCurrentIndexs() == null) return;
            if (selectedItemBean.getCurrentIndexs().trim().equals("")) {
                return;
            }
            JSONArray jsonArray = new JSONArray(selectedItemBean.getCurrentIndexs());
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getInt(i));
            }
            int size = list.size();
            if (size > 0) {
                for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                    // Each inner pass clears the flag first, then sets it and stops on a match, so
                    // the last check alone decides the result.
                    for (int j = 0; j < size; j++) {
                        selectedItemBean.getData().get(i).setSelect(false);
                        if (list.get(j) == i) {
                            selectedItemBean.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
