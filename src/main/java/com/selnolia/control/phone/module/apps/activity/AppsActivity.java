/*
 * Lists the apps on the connected device and lets the user open, uninstall, clear, sort or
 * bulk-install them. The presenter's list response arrives in onList, which builds the
 * LinearAdapter; row callbacks then route actions back through the same presenter. Uninstall and
 * clear go through a ConfirmDialog first, and their success codes come back through onMessage as
 * toasts. The install screen is started for a result, and the list is reloaded when it reports a
 * refresh.
 */
package com.selnolia.control.phone.module.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.zalnorel.mylibrary.bean.MenuInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.selnolia.control.file.dialog.SortPopWindow;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.dialog.ConfirmDialog;
import com.selnolia.control.phone.module.apps.adapter.LinearAdapter;
import com.selnolia.control.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;
import com.selnolia.control.phone.module.apps.dialog.AppsDialog;
import com.selnolia.control.phone.module.apps.mvp.AppsPresenter;
import com.selnolia.control.phone.module.apps.mvp.AppsView;
import com.zalnorel.mylibrary.task.TaskPoolExecutor;
import com.selnolia.control.phone.module.apps.task.TaskRunnable;
import com.selnolia.control.phone.module.apps.utils.AppsSortTool;
import com.selnolia.control.phone.module.apps.view.SwipeRecycler;
import com.selnolia.control.phone.module.share.ShareActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppsActivity extends BaseActivity implements AppsView, LinearAdapter.ItemListener, View.OnClickListener {

    private SwipeRecycler mRecyclerView;
    private LinearAdapter mLinearAdapter;
    private AppsPresenter mPresenter;
    /**
     * Holds the last list from onList. onSort sorts its inner list in place, and that same list
     * object is handed back to the adapter.
     */
    private ListAppsBean apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        TextView title = findViewById(R.id.title);
        title.setText(R.string.apps_all_list);
        mPresenter = new AppsPresenter(getDevice());
        mPresenter.attachView(this);
        mRecyclerView = findViewById(R.id.apps_view);
        // The list request goes out before any adapter exists. mLinearAdapter stays null until
        // onList runs.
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
    public void onItemClick(final View v, List<ListAppsBean.AppsBean> list, int position) {
        // The package is read from the adapter's own list at position, not from the list argument.
        mPresenter.open(mLinearAdapter.getApps().get(position).getPackageName());
    }

    @Override
    public void onDel(List<ListAppsBean.AppsBean> list, final int position) {
        // The bean is handed to the dialog through setInfo and comes back to the listener as s,
        // which supplies the package to uninstall.
        final ListAppsBean.AppsBean bean = list.get(position);
        new ConfirmDialog<ListAppsBean.AppsBean>(this).setTip(R.string.tip).setInfo(bean)
                .setMessage(getString(R.string.apps_uninstall) + " " + bean.getLabel()).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<ListAppsBean.AppsBean>() {
                    @Override
                    public void onConform(View v, ListAppsBean.AppsBean s) {
                        mPresenter.unInstall(s.getPackageName());
                    }
                }).show();
    }

    @Override
    public boolean onItemLongClick(View view, List<ListAppsBean.AppsBean> list, int position) {
        // The presenter is passed in so that actions in the dialog use the same device connection.
        // The last flag carries whether the app can be uninstalled.
        new AppsDialog(this, mPresenter, list.get(position).getPackageName(),
                list.get(position).getLabel(), list.get(position).isIsCanUninstall()).show();
        return true;
    }

    @Override
    public void onClear(List<ListAppsBean.AppsBean> list, final int position) {
        // No info is set on this dialog. The listener ignores its argument and reads the package
        // from the captured list and position instead.
        final List<ListAppsBean.AppsBean> mlist = list;
        new ConfirmDialog<SourceInfo>(this).setTip(R.string.tip)
                .setMessage(getString(R.string.apps_clear) + " " + list.get(position).getLabel()).setOnConfirmListener(new ConfirmDialog.OnConfirmListener<SourceInfo>() {
                    @Override
                    public void onConform(View v, SourceInfo s) {
                        mPresenter.clear(mlist.get(position).getPackageName());
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort:
                sort(v);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.a_key_install:
                // Request code 999 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, AppAKeyInstallationActivity.class), 999);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens only when the child returned refresh=true. Its title-bar back calls
        // finish without a result, so data is null on that path and nothing reloads.
        if (requestCode == 999) {
            if (data != null && data.getBooleanExtra("refresh", false)) {
                mPresenter.list();
            }
        }
    }

    @Override
    public void onList(ListAppsBean list) {
        apps = list;
        // Every list response builds a new adapter and replaces the previous one, along with its
        // listener.
        mLinearAdapter = new LinearAdapter(list, mRecyclerView, getDevice());
        mLinearAdapter.setListener(this);
        mRecyclerView.setAdapter(mLinearAdapter);
    }

    @Override
    public void onMessage(int msg) {
        switch (msg) {
            // 67 shows the uninstall toast and 66 shows the clear toast. Any other code is
            // ignored.
            case 67:
                Toast.makeText(this, getString(R.string.apps_uninstall_success), Toast.LENGTH_SHORT).show();
                break;
            case 66:
                Toast.makeText(this, getString(R.string.apps_clear_success), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void sort(View v) {
        // Sizes are given in dp and scaled to pixels. At density 2.0, the 100 passed to the
        // constructor becomes 200, and the offsets -44 and 9 become -88 and 18.
        float density = getResources().getDisplayMetrics().density;
        new SortPopWindow(this, (int) (100 * density), 0) {
            @Override
            protected List<MenuInfo> onCreateMenus() {
                List<MenuInfo> menus = new ArrayList<>();
                // These type ids, 0 to 3, are the cases that onSort switches on.
                menus.add(new MenuInfo(0, R.string.sort_a_z));
                menus.add(new MenuInfo(1, R.string.sort_z_a));
                menus.add(new MenuInfo(2, R.string.sort_date));
                menus.add(new MenuInfo(3, R.string.sort_use));
                return menus;
            }

            @Override
            protected void onMenu(MenuInfo menu) {
                onSort(menu.getType());
            }
        }.showAsDropDown(v, (int) (-44 * density), (int) (9 * density));
    }

    public void onSort(final int type) {
        if (apps == null) {
            return;
        }
        // Sorting runs on the pool, in place, on the list held by apps. Before onList has set apps
        // there is nothing to sort.
        TaskPoolExecutor.run(new TaskRunnable<List<ListAppsBean.AppsBean>>(apps.getApps()) {
            @Override
            protected void onRun(List<ListAppsBean.AppsBean> data) {
                // Types 0 and 1 sort the list locally in place. Types 2 and 3 instead ask the
                // presenter for an ordering from the device and leave data unchanged here.
                switch (type) {
                    case 0:
                        //sort a-z
                        Collections.sort(data, AppsSortTool.getAppsAZComparator());
                        break;
                    case 1:
                        //sort z-a
                        Collections.sort(data, AppsSortTool.getAppsZAComparator());
                        break;
                    case 2:
                        //sort 导入时间
                        mPresenter.listSortInstall(2);
                        break;
                    case 3:
                        //sort 使用频率
                        mPresenter.listSortInstall(3);
                        break;
                    default:
                        break;
                }
                // onRun runs on the pool thread, so the adapter update is posted to the UI thread.
                // mLinearAdapter is set whenever apps is, because onList assigns both together.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // apps.getApps() is read when the runnable executes. For types 2 and 3 it
                        // therefore re-sets the current, unsorted list.
                        mLinearAdapter.setApps(apps.getApps());
                    }
                });
            }
        });
    }

    @Override
    public void onAppInstallactionList(AppInstalllListBean beans) {

    }

    @Override
    public void onAppInstallactionState(AppInstallStateBean beans) {

    }
}
