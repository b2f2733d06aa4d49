/*
 * Holds one installationList string with a getter and setter, and no parsing or checks.
 */
package com.selnolia.control.phone.module.apps.bean;

public class AppInstallStateBean {

    private String installationList;

    public String getInstallationList() {
        return installationList;
    }

    public void setInstallationList(String installationList) {
        this.installationList = installationList;
    }

}
