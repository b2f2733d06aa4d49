/*
 * Lists apps offered for one-tap installation on the device and follows their install progress.
 * onCreate attaches an AppsPresenter and requests the list. The list callback either shows the
 * empty tip or builds the adapter and starts mSeekTimer, whose task keeps requesting install
 * state; each state reply is parsed into a new list that replaces the adapter's data. Tapping an
 * item opens, cancels or starts an install by position. Leaving via back reports in the result
 * Intent whether anything reached full progress, so the caller can reload its own list.
 */
package com.selnolia.control.old.phone.module.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.module.apps.adapter.LinearInstallationAdapter;
import com.selnolia.control.old.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.old.phone.module.apps.mvp.AppsPresenter;
import com.selnolia.control.old.phone.module.apps.mvp.AppsView;
import com.selnolia.control.phone.module.apps.view.CircleProgressBar;

import java.util.List;

import org.garrotec.tool.others.TaskTimer;

public class AppAKeyInstallationActivity extends BaseActivity implements AppsView,
        LinearInstallationAdapter.ItemListener {
    private RecyclerView rl_installation;
    private LinearInstallationAdapter linearInstallationAdapter;
    /**
     * Latest list, replaced by every state reply; onBackPressed reads it to decide what result to
     * return.
     */
    private AppInstalllListBean appInstalllListBean;
    private AppsPresenter mPresenter;
    private View install_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_app_akey_installation);
        rl_installation = findViewById(R.id.rl_installation);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
            }
        });
        ((TextView) findViewById(R.id.title_text)).setText(R.string.old_app_installation);
        install_tips = findViewById(R.id.install_tips);
        rl_installation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPresenter = new AppsPresenter(getDevice());
        mPresenter.attachView(this);
        initData();
    }

    private void initData() {
        mPresenter.listInstallAction("/AppInstall/installationList");
    }

    @Override
    public void onList(ListAppsBean beans) {
    }

    @Override
    public void onAppInstallactionList(AppInstalllListBean beans) {
        appInstalllListBean = beans;
        // A null bean, null data or an empty data list all count as nothing to install. The timer
        // starts only in the branch that creates the adapter, so state replies have an adapter to
        // update.
        if (beans == null || beans.getData() == null || appInstalllListBean.getData().size() <= 0) {
            install_tips.setVisibility(View.VISIBLE);
        } else {
            install_tips.setVisibility(View.GONE);
            linearInstallationAdapter = new LinearInstallationAdapter(appInstalllListBean, rl_installation);
            linearInstallationAdapter.setListener(this);
            rl_installation.setAdapter(linearInstallationAdapter);
            mSeekTimer.schedule(500, 1000);
        }
    }

    @Override
    public void onAppInstallactionState(AppInstallStateBean bean) {
        if (bean == null) {
            return;
        }
        // The state reply carries the whole list as a JSON string, which fastjson parses into the
        // same bean type used for the first list. A null parse result returns early, keeping the
        // adapter's current data.
        appInstalllListBean = JSON.parseObject(bean.getInstallationList(), AppInstalllListBean.class);
        if (appInstalllListBean == null) {
            return;
        }
        linearInstallationAdapter.setData(appInstalllListBean);
    }

    @Override
    public void onBackPressed() {
        if (appInstalllListBean != null && appInstalllListBean.getData() != null
                && !appInstalllListBean.getData().isEmpty()) {
            // Only the first data group's apk list is checked. A single entry at progress 100 is
            // enough to set RESULT_OK with refresh true, which AppsActivity uses to fetch its list
            // again.
            for (AppInstalllListBean.DataBean.ApkListBean bean : appInstalllListBean.getData().get(0).getApkList()) {
                if (bean.getProgress() == 100) {
                    Intent intent = new Intent();
                    intent.putExtra("refresh", true);
                    setResult(RESULT_OK, intent);
                    break;
                }
            }
        }
        // super.onBackPressed finishes the activity, so setResult has to run before it.
        super.onBackPressed();
        overridePendingTransition(R.anim.old_app_left_in, R.anim.old_app_right_out);
    }

    @Override
    public void onMessage(int msg) {

    }

    /**
     * Each tick asks the presenter for /AppInstall/state, and replies arrive in
     * onAppInstallactionState.
     */
    private TaskTimer mSeekTimer = new TaskTimer() {
        @Override
        protected void onTask() {
            mPresenter.getState("/AppInstall/state");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops further state requests before the presenter drops this
        // view.
        if (mSeekTimer != null) {
            mSeekTimer.cancel();
        }
        mPresenter.detachView(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(CircleProgressBar v, List<AppInstalllListBean.DataBean.ApkListBean> listBeans, int position) {
        // A states value of 5 makes the tap open the package of the first list entry instead of
        // installing.
        if (listBeans.get(0).getStates() == 5) {
            mPresenter.open(listBeans.get(0).getPackageX());
        } else {
            // A bar that is already loading sends a cancel for this position instead of a second
            // install.
            if (v.getStatus() == CircleProgressBar.Status.Loading) {
                mPresenter.install("/AppInstall/cancel?position=" + position);
            } else {
                // Otherwise the bar is reset to loading at 0 and the timer is cancelled and
                // rescheduled before the install request is sent by position, so polling resumes
                // from this tap.
                v.setStatus(CircleProgressBar.Status.Loading);
                v.setProgress(0);
                mSeekTimer.cancel();
                mSeekTimer.schedule(1000, 1000);
                mPresenter.install("/AppInstall/install?position=" + position);
            }
        }
    }
}
