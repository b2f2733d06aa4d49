/*
 * Shows the device's pending installs and keeps them current by polling. The presenter sends the
 * install list to onAppInstallactionList, which shows it in the adapter and starts mSeekTimer.
 * Each timer tick requests the state, and onAppInstallactionState parses the embedded list into
 * the adapter again. Item clicks open, cancel or start an install by position. Back reports a
 * refresh result to the caller when any apk has reached progress 100.
 */
package com.selnolia.control.phone.module.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.apps.adapter.LinearInstallationAdapter;
import com.selnolia.control.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.phone.module.apps.mvp.AppsPresenter;
import com.selnolia.control.phone.module.apps.mvp.AppsView;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class AppAKeyInstallationActivity extends BaseActivity implements AppsView, LinearInstallationAdapter.ItemListener {

    private RecyclerView rl_installation;
    private LinearInstallationAdapter linearInstallationAdapter;
    private AppInstalllListBean appInstalllListBean;
    private AppsPresenter mPresenter;
    private View install_tips;
    /**
     * Each tick only sends a state request. The answer comes back through onAppInstallactionState,
     * so all adapter updates happen there and not here.
     */
    private TaskTimer mSeekTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            mPresenter.getState("/AppInstall/state");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_akey_installation);
        rl_installation = (RecyclerView) this.findViewById(R.id.rl_installation);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        TextView title_text = findViewById(R.id.title_text);
        title_text.setText(R.string.installation);
        install_tips = findViewById(R.id.install_tips);
        rl_installation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The view must be attached before initData, so that the list response reaches
        // onAppInstallactionList.
        mPresenter = new AppsPresenter(getDevice());
        mPresenter.attachView(this);
        initData();
    }

    private void initData() {
        mPresenter.listInstallAction("/AppInstall/installationList");
    }

    @Override
    public void onList(ListAppsBean listAppsBean) {

    }

    @Override
    public void onAppInstallactionList(AppInstalllListBean beans) {
        appInstalllListBean=beans;
        // appInstalllListBean is stored before this check, so onBackPressed sees the null or empty
        // list. An empty list returns before the timer starts, so no polling happens.
        if (beans==null || beans.getData()==null || appInstalllListBean.getData().size()<=0){
            //列表没有正在下载的
            install_tips.setVisibility(View.VISIBLE);
            return;
        }
        install_tips.setVisibility(View.GONE);
        linearInstallationAdapter=new LinearInstallationAdapter(appInstalllListBean,rl_installation);
        linearInstallationAdapter.setListener(this);
        rl_installation.setAdapter(linearInstallationAdapter);
        // Polling starts here and only once a non-empty list has a live adapter.
        mSeekTimer.schedule(500, 1000);
    }

    @Override
    public void onAppInstallactionState(final AppInstallStateBean installStateBean) {
        if (installStateBean==null) return;
        // The state response carries the whole list as a JSON string. fastjson parses it into the
        // same bean type as the first list, and the result replaces the stored list that
        // onBackPressed inspects.
        AppInstalllListBean beans=JSON.parseObject(installStateBean.getInstallationList(),AppInstalllListBean.class);
        appInstalllListBean=beans;
        if (beans==null) return;
        //更新状态
        linearInstallationAdapter.setData(beans);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks from calling the presenter after it is detached.
        if (mSeekTimer != null) {
            mSeekTimer.cancel();
        }
        mPresenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(CircleProgressBar v, List<AppInstalllListBean.DataBean.ApkListBean> mListmobileBeans, int position) {
        // Only the first element of the clicked list decides the action. States 5 opens its
        // package; any other state toggles install or cancel for the row position.
        if (mListmobileBeans.get(0).getStates()==5){
            mPresenter.open(mListmobileBeans.get(0).getPackageX());

        }else {
            // A bar already in Loading means the click cancels that position. Otherwise the bar is
            // reset to Loading at 0 and polling is restarted before the install request goes out.
            if (v.getStatus() == CircleProgressBar.Status.Loading) {
                //取消安装
                mPresenter.install("/AppInstall/cancel?position=" + position);
            } else {
                //安装
                v.setStatus(CircleProgressBar.Status.Loading);
                v.setProgress(0);
                mSeekTimer.cancel();
                mSeekTimer.schedule(1000, 1000);
                mPresenter.install("/AppInstall/install?position=" + position);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Only the apk list of the first data entry is checked. One apk at progress 100 is enough
        // to set RESULT_OK with refresh=true. This must happen before super.onBackPressed finishes
        // the activity so the result is delivered.
        if (appInstalllListBean != null && appInstalllListBean.getData() != null && appInstalllListBean.getData().size() > 0) {
            List<AppInstalllListBean.DataBean.ApkListBean> apk_list = appInstalllListBean.getData().get(0).getApkList();
            if (apk_list != null) {
                for (AppInstalllListBean.DataBean.ApkListBean apkListBean : apk_list) {
                    if (apkListBean.getProgress() == 100) {
                        Intent intent = new Intent();
                        intent.putExtra("refresh", true);
                        setResult(RESULT_OK, intent);
                        break;
                    }
                }
            }
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onMessage(int msg) {
    }
}
