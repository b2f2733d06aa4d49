/*
 * Holds an installation list as a single string with a getter and a setter.
 */
package com.selnolia.control.old.phone.module.apps.bean;

public class AppInstallStateBean {
    private String installationList;

    public String getInstallationList() {
        return installationList;
    }

    public void setInstallationList(String installationList) {
        this.installationList = installationList;
    }
}
