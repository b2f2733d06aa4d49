package com.selnolia.control.old.phone.module.setting.bean;

import com.zalnorel.mylibrary.bean.BaseBean;

import java.util.List;

/**
 * The device's settings page: groups of items, each with its tag, icon, title, option kind, switch state, URL and selected value.
 */
public class SettingItemBean extends BaseBean {
    private List<SettingsBean> settings;

    public List<SettingsBean> getSettings() {
        return settings;
    }

    public static class SettingsBean extends BaseBean {
        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String tag;
            private String icon;
            private String title;
            private int option;
            private boolean switchStatus;
            private String url;
            private String selectTitle;

            public String getTag() {
                return tag;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getOption() {
                return option;
            }

            public boolean isSwitchStatus() {
                return switchStatus;
            }

            public String getUrl() {
                return url;
            }

            public String getSelectTitle() {
                return selectTitle;
            }
        }
    }
}
