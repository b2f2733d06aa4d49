package com.selnolia.control.phone.module.apps.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * Reply of the one-key installation list and state (read with fastjson): the packages and each
 * one's progress.
 */
public class AppInstalllListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @JSONField(name = "apk_list")
        private List<ApkListBean> apkList;

        public List<ApkListBean> getApkList() {
            return apkList;
        }

        public void setApkList(List<ApkListBean> apkList) {
            this.apkList = apkList;
        }

        public static class ApkListBean {
            private String apk_name;
            @JSONField(name = "package")
            private String packageX;
            private String version;
            private String focus_icon;
            private boolean upDate;
            private int states;
            private int progress;

            public String getApk_name() {
                return apk_name;
            }

            public void setApk_name(String apk_name) {
                this.apk_name = apk_name;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getFocus_icon() {
                return focus_icon;
            }

            public void setFocus_icon(String focus_icon) {
                this.focus_icon = focus_icon;
            }

            public boolean getUpDate() {
                return upDate;
            }

            public void setUpDate(boolean upDate) {
                this.upDate = upDate;
            }

            public int getStates() {
                return states;
            }

            public void setStates(int states) {
                this.states = states;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }
        }
    }
}
