package com.selnolia.control.phone.module.apps.mvp;

import java.util.ArrayList;

public interface AppsController {
    String GET_LIST = "/SelnoliaControlCenter/Apps/getApps";
    /**
     * These endpoints end in "packageName=". Callers append the package name raw, with no
     * encoding.
     */
    String OPEN_APP = "/SelnoliaControlCenter/Apps/openApp?packageName=";
    String CLEAR_APP = "/SelnoliaControlCenter/Apps/clearDataApp?packageName=";
    String UNINSTALL_APP = "/SelnoliaControlCenter/Apps/uninstallApp?packageName=";
    String ICON_APP = "/SelnoliaControlCenter/Apps/getAppIcon?packageName=";
    String INSTALL_STATE = "/AppInstall/state";
    String INSTALL = "/AppInstall/install";
    String CANCEL = "/AppInstall/cancel";
    /**
     * Sort codes sent as the "order" value by listSortInstall.
     */
    int SORT_A_Z = 45;
    int SORT_Z_A = 46;
    int SORT_INSTALL = 47;

    void list();

    void listInstallAction(String data);

    void open(String name);

    void clear(String name);

    void unInstall(String name);

    void clears(ArrayList<String> list);

    void unInstalls(ArrayList<String> list);

    void listSortInstall(int order);

    void getState(String data);

    void install(String url);

    void cancel(String url);

}
