package com.selnolia.control.phone.module.apps.bean;

import android.graphics.drawable.Drawable;

/**
 * An app as the lists show it: from the player's app list or from an APK file on the phone.
 */
public class AppsBean {
    private String label;
    private String packageName;
    private String versionName;
    private int versionCode;
    private boolean canOpen;
    private boolean systemApp;
    private boolean canUninstall;
    private String icon;
    private Drawable drawableIcon;
    private String filePath;
    private long fileTime;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setCanOpen(boolean canOpen) {
        this.canOpen = canOpen;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setCanUninstall(boolean canUninstall) {
        this.canUninstall = canUninstall;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Drawable getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(Drawable drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileTime() {
        return fileTime;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }
}
