/*
 * Callbacks the presenter's handler calls with parsed results, and the message codes it switches
 * on. Each code is distinct so one Handler can route it; clear and uninstall reach the view
 * through onMessage, inherited from IView.
 */
package com.selnolia.control.old.phone.module.apps.mvp;

import com.selnolia.control.old.phone.base.IView;
import com.selnolia.control.old.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;

public interface AppsView extends IView {
    void onList(ListAppsBean adb);
    void onAppInstallactionList(AppInstalllListBean listBean);
    void onAppInstallactionState(AppInstallStateBean listBean);

    final static int TYPE_GET=64;
    final static int TYPE_OPEN=65;
    final static int APPINSTALLACTION=68;
    final static int TYPE_CLEAR=66;
    final static int TYPE_UNINSTALL=67;
    final static int APPINSTALL_STATE=85;


}
