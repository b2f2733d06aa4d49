/*
 * Lists the available source outputs and lets the user pick one. The list is requested from the
 * presenter when data loads. returnList builds a fresh adapter from each reply and installs it on
 * the vertical list. A tap sends the chosen position to the presenter and marks that row selected
 * at once, without waiting for a reply. The back arrow and the back key both just finish,
 * returning no result.
 */
package com.selnolia.control.phone.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.setting.adapter.SourceInItemAdapter;
import com.selnolia.control.phone.module.setting.base.SettingBaseActivity;
import com.selnolia.control.phone.module.setting.bean.SourceListBean;
import com.selnolia.control.phone.module.setting.contract.SourceInContract;
import com.selnolia.control.phone.module.setting.model.SourceInModel;
import com.selnolia.control.phone.module.setting.presenter.SourceInPresenter;

import java.util.List;

public class SourceInActivity extends SettingBaseActivity<SourceInPresenter, SourceInModel> implements SourceInContract.IView{

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rl_source_in)
    RecyclerView rl_source_in;

    @Override
    protected void initData() {
        // Position 0 is passed along with the path; the reply arrives in returnList.
        mPresenter.getList(0,"/SystemSettings/dacSettings/getDacOutputList");
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        titleText.setText(R.string.source_output);
        // Items stack top to bottom, not reversed.
        rl_source_in.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_in;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void returnList(int position, SourceListBean bean) {
        // Each reply gets a new adapter that replaces the previous one, including its selection
        // mark.
        SourceInItemAdapter adapter = new SourceInItemAdapter(bean);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SourceListBean.DataBean>(){
            @Override
            public void onItemClick(View v, List<SourceListBean.DataBean> list, int position) {
                // The path ends in an index query parameter and is handed to the presenter with
                // the clicked position.
                mPresenter.setSource(position,"/SystemSettings/dacSettings/setDacOutput?index=");
                // The row is marked right away, independent of the request's result.
                adapter.setSelectedIndex(position);
            }
        });
        rl_source_in.setAdapter(adapter);
    }
}
