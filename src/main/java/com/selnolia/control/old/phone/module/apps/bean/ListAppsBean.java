package com.selnolia.control.old.phone.module.apps.bean;

import java.util.List;

/**
 * The player's reply to getApps: its installed apps.
 */
public class ListAppsBean {
    private List<AppsBean> apps;

    public List<AppsBean> getApps() {
        return apps;
    }

    public static class AppsBean {
        private String label;
        private String packageName;
        private String versionName;
        private int versionCode;
        private boolean isCanOpen;
        private boolean isSystemApp;
        private boolean isCanUninstall;

        public String getLabel() {
            return label;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isIsCanOpen() {
            return isCanOpen;
        }

        public boolean isIsSystemApp() {
            return isSystemApp;
        }

        public boolean isIsCanUninstall() {
            return isCanUninstall;
        }
    }
}
