/*
 * Declares the requests the apps screen can make of a remote device, plus the path strings they
 * use. Paths ending in "packageName=" get a package name appended directly. The install paths
 * carry no query and are passed whole as the url of listInstallAction, getState, install and
 * cancel.
 */
package com.selnolia.control.old.phone.module.apps.mvp;

import java.util.ArrayList;

public interface AppsController {

    void list();

    void listSortInstall(int sortInstall);

    void open(String url);

    void cancel(String url);

    void listInstallAction(String url);

    void getState(String url);

    void install(String url);

    void clear(String url);

    void unInstall(String url);

    void clears(ArrayList<String> url);

    void unInstalls(ArrayList<String> url);

    String GET_LIST="/SelnoliaControlCenter/Apps/getApps";
    String OPEN_APP="/SelnoliaControlCenter/Apps/openApp?packageName=";
    String ICON_APP="/SelnoliaControlCenter/Apps/getAppIcon?packageName=";
    String CLEAR_APP="/SelnoliaControlCenter/Apps/clearDataApp?packageName=";
    String UNINSTALL_APP="/SelnoliaControlCenter/Apps/uninstallApp?packageName=";

    int SORT_A_Z=45;
    int SORT_Z_A=46;
    int SORT_INSTALL=47;

    String INSTALL_STATE="/AppInstall/state";
    String INSTALL="/AppInstall/install";
    String CANCEL="/AppInstall/cancel";
}
