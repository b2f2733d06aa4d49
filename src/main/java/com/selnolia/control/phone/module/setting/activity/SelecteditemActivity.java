/*
 * Shows the list of choices for one setting, fetched from the url extra, and sends single or
 * multiple selections back through the presenter. initData reads the extras and asks for the item.
 * returnGetItem stores the SelectedItemBean, marks selected rows with setSelect and builds the
 * adapter, fetching again after 200 ms while the result is null. A tap goes to clicked, which
 * sends one index or a JSON array of indexes and updates the bean so the adapter redraws at once.
 * On success a toast is shown and ListItemActivity is refreshed; a single-choice success also
 * returns the chosen title.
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
import com.selnolia.control.phone.module.setting.adapter.SelectedItemAdapter;
import com.selnolia.control.phone.module.setting.base.BaseBean;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SelectedItemBean;
import com.selnolia.control.phone.module.setting.bean.SystemSettingBean;
import com.selnolia.control.phone.module.setting.contract.SelectedItemContract;
import com.selnolia.control.phone.module.setting.model.SelectItemModel;
import com.selnolia.control.phone.module.setting.presenter.SelectItemPresenter;
import com.selnolia.control.phone.tool.ActivityObserveManager;
import com.zalnorel.mylibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelecteditemActivity extends SettingBaseActivity<SelectItemPresenter, SelectItemModel>
        implements SelectedItemContract.IView, SelectedItemAdapter.OnCategoryListItemListener {

    private SystemSettingBean itemBean;
    private SelectedItemAdapter selectedItemAdapter;
    private String baseUrl;
    private String mTitle;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.system_setting_rl)
    RecyclerView systemSettingRl;
    private SelectedItemBean selectedItemBean;
    private String setUrl;
    private String title;
    /**
     * True for multiple choice; it picks the branch taken in clicked.
     */
    private boolean option;
    /**
     * The caller's list position, returned unchanged in the result; it is not the tapped row.
     */
    private int position;
    private int currentIndex;


    public SelecteditemActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initData() {
        itemBean = (SystemSettingBean) getIntent().getSerializableExtra("ITEM_BEAN");
        baseUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        option = getIntent().getBooleanExtra("option", false);
        position = getIntent().getIntExtra("position", 0);
        mPresenter.getItem(baseUrl);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleText.setText(mTitle);
        systemSettingRl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void clicked(int position) {
        //判断adpater中是否存在信息，点击时-1
        if (selectedItemBean.getItem()!=null) position--;
        currentIndex = position;
        if (option){//多选
            //判断点击的item,如果是重置，则清空其他所有，并选中此项
            if (selectedItemBean.getData().get(position).isResetItem()){
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(position);
                mPresenter.setIndexs(jsonArray.toString(),selectedItemBean.getUrl());
                selectedItemBean.setCurrentIndexs(jsonArray.toString());
            }else{//如果点击的不是重置，则需要判断是否已经选中，如果已经选中，则再次点击取消选中，如果没有，则添加选中,最后需要判断时候还有重置选中，如果有则清除重置选中
                //将非重置项的选中全部添加到list中
                List<Integer> currentIndexs = new ArrayList<>();
                try {
                    String indexs = selectedItemBean.getCurrentIndexs();
                    JSONArray jsonArray = (indexs == null || indexs.trim().equals(""))
                            ? new JSONArray() : new JSONArray(indexs);
                    // If the tapped row is the only selection, tapping it again does not leave the
                    // set empty; the first item flagged as reset becomes the sole selection
                    // instead. With no reset item, nothing is sent and the stored indexes stay as
                    // they were.
                    if (jsonArray.length() == 1 && jsonArray.getInt(0) == position) {
                        for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                            if (selectedItemBean.getData().get(i).isResetItem()) {//找到重置项，选中重置项
                                JSONArray array = new JSONArray();
                                array.put(i);
                                mPresenter.setIndexs(array.toString(), selectedItemBean.getUrl());
                                selectedItemBean.setCurrentIndexs(array.toString());
                                break;
                            }

                        }
                    } else {
                        // Reset indexes are filtered out here, so picking any normal item also
                        // deselects reset; every stored index must be a valid position in getData.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (!selectedItemBean.getData().get(jsonArray.getInt(i)).isResetItem()) {
                                //加入重置之外的所有选中项
                                currentIndexs.add(jsonArray.getInt(i));
                            }
                        }
                        // Example with reset at index 0: stored [0,2] and a tap on 3 gives [2,3];
                        // stored [2,3] and a tap on 2 gives [3].
                        if (currentIndexs.contains(position)){//已经选中，取消选中
                            for (int i = 0; i < currentIndexs.size(); i++) {
                                if (currentIndexs.get(i)==position){
                                    currentIndexs.remove(i);
                                }
                            }
                        }else {
                            //如果不存在则添加
                            currentIndexs.add(position);
                        }
                        JSONArray array = new JSONArray(currentIndexs);
                        mPresenter.setIndexs(array.toString(), selectedItemBean.getUrl());
                        selectedItemBean.setCurrentIndexs(array.toString());
                    }
               } catch (JSONException e) {
                    e.printStackTrace();
               }
            }
            // Reapplies the per-row selected flags from the new index string before the adapter is
            // notified below.
            setSelect();
        }else {//单选
            // Single choice sends one index and records it in the bean as the current selection.
            mPresenter.set(position, selectedItemBean.getUrl());
            selectedItemBean.setCurrentIndex(position);//设置当前选中
        }
        // The tapped row's title is kept so that returnSetSuccess can put it in the result once
        // the set succeeds.
        title = selectedItemBean.getData().get(position).getTitle();
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void switchChange(int position, boolean isChecked) {
        // The switch belongs to the header item, so that item's own url is used rather than the
        // list's url.
        String url = selectedItemBean.getItem().getUrl();
        //注意同步的时候按钮状态与值相反
        mPresenter.setSwitch(url, !isChecked);
    }

    @Override
    public void returnSetSuccess(int type, BaseBean bean) {
        // Refreshing ListItemActivity lets the previous page show the new value; the result intent
        // gives it the chosen title and the original position.
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
        ToastUtil.showToast(this, R.string.success);
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void returnSetIndexsSuccess(String string, BaseBean bean) {
        // Multiple-choice success refreshes ListItemActivity but sets no activity result.
        ToastUtil.showToast(this, R.string.success);
        ActivityObserveManager.getInstance().notifyRefreshSpecialPage(ListItemActivity.class.getName());
    }

    @Override
    public void returnGetItem(SelectedItemBean selectedItemBean) {
        if (selectedItemBean != null) {
            this.selectedItemBean = selectedItemBean;
            setSelect();
            //信息置顶（如无信息则为null）
            SelectedItemBean.ItemsBean item = this.selectedItemBean.getItem();
            // The boolean tells the adapter whether the header row is present; clicked undoes that
            // same one-row offset.
            selectedItemAdapter = new SelectedItemAdapter(this, this.selectedItemBean, item != null, getDevice(), false);
            selectedItemAdapter.setOnCategoryListener(this);
            systemSettingRl.setAdapter(selectedItemAdapter);
        } else {
            // A null result triggers another fetch after 200 ms, and this repeats for as long as
            // the presenter keeps returning null.
            systemSettingRl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getItem(baseUrl);
                }
            }, 200);
        }
    }

    @Override
    public void returnSwitchChangeSuccess() {
        // After a switch change, the whole item is fetched again 200 ms later so the rows show
        // what the device now reports.
        systemSettingRl.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getItem(baseUrl);
            }
        }, 200);
    }

    /**
     * Turns the JSON index string into per-row select flags, where a row is selected only if its
     * index appears in the array: "[1,3]" over four rows gives false, true, false, true. A blank
     * string or an empty array leaves every flag as it was, and any exception is swallowed.
     */
    private void setSelect() {
        try {
            if (selectedItemBean.getCurrentIndexs() == null || selectedItemBean.getCurrentIndexs().trim().equals("")) {
                return;
            }
            JSONArray jsonArray = new JSONArray(selectedItemBean.getCurrentIndexs());
            List<Integer> currentIndexs = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                currentIndexs.add(jsonArray.getInt(i));
            }
            int length = currentIndexs.size();
            if (length > 0) {
                for (int i = 0; i < selectedItemBean.getData().size(); i++) {
                    for (int j = 0; j < length; j++) {
                        selectedItemBean.getData().get(i).setSelect(false);
                        if (currentIndexs.get(j) == i) {
                            selectedItemBean.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
}
