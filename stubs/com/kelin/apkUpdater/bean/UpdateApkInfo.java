// Stand-in for ApkUpdater: bean.UpdateApkInfo, the version offered and where its APK is downloaded from.
package com.kelin.apkUpdater.bean;

public class UpdateApkInfo {
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateMsg;
    private boolean manualUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    /** A check the user asked for: the version cannot be skipped. */
    public boolean isManualUpdate() {
        return manualUpdate;
    }

    public void setManualUpdate(boolean manualUpdate) {
        this.manualUpdate = manualUpdate;
    }
}
