/*
 * Shows the apps on the connected device and lets the user open, clear, uninstall or sort them. An
 * AppsPresenter bound to the device fetches the list in onCreate and delivers it to onList, which
 * rebuilds the adapter. Item callbacks from the adapter become presenter calls, with clear and
 * uninstall sent only after a confirm dialog. The one-tap install button starts
 * AppAKeyInstallationActivity for a result, and the list is fetched again when that screen returns
 * a refresh flag. Message codes 66 and 67 from the presenter show success toasts.
 */
package com.selnolia.control.old.phone.module.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseActivity;
import com.selnolia.control.old.phone.base.MenuInfo;
import com.selnolia.control.old.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.old.phone.base.dialog.SortPopWindow;
import com.selnolia.control.old.phone.module.apps.adapter.LinearAdapter;
import com.selnolia.control.old.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.old.phone.module.apps.dialog.AppsDialog;
import com.selnolia.control.old.phone.module.apps.mvp.AppsPresenter;
import com.selnolia.control.old.phone.module.apps.mvp.AppsView;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.old.phone.module.apps.task.TaskRunnable;
import com.selnolia.control.old.phone.module.apps.utils.AppsSortTool;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.share.ShareActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsActivity extends BaseActivity implements AppsView,LinearAdapter.ItemListener,View.OnClickListener {
    private SwipeRecycler mRecyclerView;
    private LinearAdapter mLinearAdapter;
    private AppsPresenter mPresenter;
    /**
     * Last list from the presenter. onSort sorts its app list in place, and while it is null
     * nothing has loaded, so sorting is skipped.
     */
    private ListAppsBean apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_app_activity_apps);
        ((TextView) findViewById(R.id.title)).setText(R.string.old_app_apps_all_list);
        mPresenter=new AppsPresenter(getDevice());
        mPresenter.attachView(this);
        mRecyclerView=findViewById(R.id.apps_view);
        // The list request goes out right after attaching; the result arrives later through
        // onList.
        mPresenter.list();
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.sort).setOnClickListener(this);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.a_key_install).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView(this);
    }

    @Override
    public void onItemClick(View view, List<ListAppsBean.AppsBean> apps, int position) {
        // The package comes from the adapter's own list at that position rather than the apps
        // argument, so it follows any order set by setApps.
        mPresenter.open(mLinearAdapter.getApps().get(position).getPackageName());
    }

    @Override
    public void onClear(List<ListAppsBean.AppsBean> apps, int position) {
        // The confirm handler ignores its data argument and clears the package read from the
        // captured apps list at position.
        new ConfirmDialog<SourceInfo>(this)
                .setTip(R.string.old_app_tip)
                .setMessage(getString(R.string.old_app_apps_clear)+" "+apps.get(position).getLabel())
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                    @Override
                    public void onConform(View view, SourceInfo data) {
                        mPresenter.clear(apps.get(position).getPackageName());
                    }
                }).show();
    }

    @Override
    public void onDel(List<ListAppsBean.AppsBean> apps, int position) {
        ListAppsBean.AppsBean appsBean = apps.get(position);
        // The bean is stored in the dialog with setInfo and handed back to the confirm handler,
        // which uninstalls its package.
        new ConfirmDialog<ListAppsBean.AppsBean>(this)
                .setTip(R.string.old_app_tip).setInfo(appsBean)
                .setMessage(getString(R.string.old_app_apps_uninstall) + " " + appsBean.getLabel())
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener<ListAppsBean.AppsBean>() {
                    @Override
                    public void onConform(View view, ListAppsBean.AppsBean data) {
                        mPresenter.unInstall(data.getPackageName());
                    }
                }).show();
    }

    @Override
    public boolean onItemLongClick(View view, List<ListAppsBean.AppsBean> apps, int position) {
        // The dialog gets the presenter, package name, label and whether the app can be
        // uninstalled, so it can issue its own actions.
        new AppsDialog(this, mPresenter, apps.get(position).getPackageName(),
                apps.get(position).getLabel(), apps.get(position).isIsCanUninstall()).show();
        return true;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            onBackPressed();
        } else if (i == R.id.menu) {
            startActivity(new Intent(this, ShareActivity.class));
        } else if (i == R.id.sort) {
            sort(view);
        } else if (i == R.id.a_key_install) {
            // Request code 999 ties this launch to the check in onActivityResult.
            startActivityForResult(new Intent(this, AppAKeyInstallationActivity.class), 999);
            overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent with refresh true triggers a reload; the result code is not
        // checked, and backing out of the install screen without a setResult call gives null data.
        if (requestCode == 999 && data != null && data.getBooleanExtra("refresh", false)) {
            mPresenter.list();
        }
    }

    @Override
    public void onList(ListAppsBean beans) {
        this.apps=beans;
        // A new adapter replaces the old one on every list delivery, so a reload after
        // installation redraws the whole list.
        mLinearAdapter=new LinearAdapter(beans,mRecyclerView,getDevice());
        mLinearAdapter.setListener(this);
        mRecyclerView.setAdapter(mLinearAdapter);
    }

    @Override
    public void onAppInstallactionList(AppInstalllListBean beans) {

    }

    @Override
    public void onAppInstallactionState(AppInstallStateBean bean) {

    }

    @Override
    public void onMessage(int msg) {
        // Any other code is ignored.
        switch (msg){
            case 66:
                Toast.makeText(this, getString(R.string.old_app_apps_clear_success), Toast.LENGTH_SHORT).show();
                break;
            case 67:
                Toast.makeText(this, getString(R.string.old_app_apps_uninstall_success), Toast.LENGTH_SHORT).show();
                break;
        }
    }
    private void sort(View dropDown){
        // Popup sizes are given in dp and multiplied by the screen density; at density 2 the width
        // is 200 px and the drop-down offset is -88, 18.
        float density = getResources().getDisplayMetrics().density;
        SortPopWindow popWindow=new SortPopWindow(this,(int)(100*density)) {
            @Override
            protected List<MenuInfo> onCreateMenus() {
                List<MenuInfo> infos=new ArrayList<>();
                // Menu type values 0 to 3 are the cases onSort handles.
                infos.add(new MenuInfo(0,R.string.old_app_sort_a_z));
                infos.add(new MenuInfo(1,R.string.old_app_sort_z_a));
                infos.add(new MenuInfo(2,R.string.old_app_sort_date));
                infos.add(new MenuInfo(3,R.string.old_app_sort_use));
                return infos;
            }
            @Override
            protected void onMenu(MenuInfo info) {onSort(info.getType());}
        };
        popWindow.showAsDropDown(dropDown,(int)(-44*density),(int)(9*density));
    }
    public void onSort(final int type){
        if (apps == null) {
            return;
        }
        // The work runs on a pool thread, so the list is changed off the UI thread and the adapter
        // is touched only inside runOnUiThread.
        TaskPoolExecutor.run(new TaskRunnable<List<ListAppsBean.AppsBean>>(apps.getApps()) {
            @Override
            protected void onRun(List<ListAppsBean.AppsBean> appsBeans) {
                switch (type){
                    case 0:
                        // Cases 0 and 1 reorder apps.getApps() in place with comparators from
                        // AppsSortTool.
                        Collections.sort(appsBeans, AppsSortTool.getAppsAZComparator());
                        break;
                    case 1:
                        Collections.sort(appsBeans, AppsSortTool.getAppsZAComparator());
                        break;
                    case 2:
                        // Cases 2 and 3 leave the local list as it is and pass the ordering to the
                        // presenter.
                        mPresenter.listSortInstall(2);
                        break;
                    case 3:
                        mPresenter.listSortInstall(3);
                        break;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs for every type after the switch, pushing the current list to the
                        // adapter.
                        mLinearAdapter.setApps(apps.getApps());
                    }
                });
            }
        });

    }
}
