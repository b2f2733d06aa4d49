package com.selnolia.control.phone.module.apps.mvp;

import com.selnolia.control.phone.base.IView;
import com.selnolia.control.phone.module.apps.bean.AppInstallStateBean;
import com.selnolia.control.phone.module.apps.bean.AppInstalllListBean;
import com.selnolia.control.phone.module.apps.bean.ListAppsBean;

public interface AppsView extends IView {
    /**
     * These are Message.what codes for the presenter's handler. They must stay distinct from each
     * other, because the handler switches on them.
     */
    int TYPE_GET = 0X40;
    int TYPE_OPEN = 0X41;
    int TYPE_CLEAR = 0X42;
    int TYPE_UNINSTALL = 0X43;
    // 获取当前安装APK包信息(下载中，安装中，失败)
    int APPINSTALL_STATE = 0X55;
    //请求 获取安装程序的列表
    int APPINSTALLACTION = 0X44;

    /**
     * onList only receives non-null results. The other callbacks may receive null.
     */
    void onList(ListAppsBean apps);

    void onAppInstallactionList(AppInstalllListBean list);

    void onAppInstallactionState(AppInstallStateBean stateBean);
}
