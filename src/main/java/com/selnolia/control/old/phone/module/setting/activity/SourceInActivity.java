/*
 * Lists the DAC output sources on a page and lets the user pick one. On start it requests the list
 * from the getDacOutputList endpoint. returnList builds a new adapter from each reply. A tap sends
 * the tapped position to setDacOutput and moves the highlight at once. Back and the title back
 * button close the page without the slide animation used by the other setting pages.
 */
package com.selnolia.control.old.phone.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.R2;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.setting.adapter.SourceInItemAdapter;
import com.selnolia.control.old.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.old.phone.module.setting.contract.SourceInContract;
import com.selnolia.control.old.phone.module.setting.model.SourceInModel;
import com.selnolia.control.old.phone.module.setting.presenter.SourceInPresenter;

import java.util.List;

// 输出源
public class SourceInActivity extends SettingBaseActivity<SourceInPresenter,SourceInModel> implements SourceInContract.IView {
    @BindView(R2.id.rl_source_in)
    RecyclerView rl_source_in;
    @BindView(R2.id.title_text)
    TextView titleText;

    @Override
    protected void initData() {
        // Option 0 is echoed back as the option argument of returnList.
        mPresenter.getList(0, "/SystemSettings/dacSettings/getDacOutputList");
    }
    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_source_in;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.old_app_source_output);
        rl_source_in.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick(R2.id.title_back)
    public void onClick(View view){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void returnList(int option, SourceListBean settingItems) {
        // Each reply replaces the adapter, so a repeated load resets the highlight to what the
        // bean says.
        SourceInItemAdapter sourceInItemAdapter=new SourceInItemAdapter(settingItems);
        sourceInItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SourceListBean.DataBean>() {
            @Override
            public void onItemClick(View v, List<SourceListBean.DataBean> list, int position) {
                // The URL ends in an index query parameter, and the position is passed alongside
                // it as the chosen source.
                mPresenter.setSource(position,"/SystemSettings/dacSettings/setDacOutput?index=");
                // The highlight moves before the device replies, and this page gives no feedback
                // on failure, because showErrorTip is empty.
                sourceInItemAdapter.setSelectedIndex(position);
            }
        });
        rl_source_in.setAdapter(sourceInItemAdapter);
    }
}
