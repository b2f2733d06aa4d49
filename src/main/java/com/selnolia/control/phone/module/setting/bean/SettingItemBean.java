package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of a settings page: its groups, each with its items and what each item shows and sets.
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

        public static class ItemsBean implements Serializable {
            private String tag;
            private String icon;
            private String title;
            private int option;
            private String url;
            private String selectTitle;
            private int currentValue;
            private int maxValue;
            private int minValue;
            private boolean switchStatus;
            private boolean switchOpenHint;
            private String contentTips;
            private String currentTitle;
            private int currentProgress;
            private int maxProgress;
            private String startTitle;
            private String endTitle;
            private ItemSettings itemSettings;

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

            public String getUrl() {
                return url;
            }

            public String getSelectTitle() {
                return selectTitle;
            }

            public void setSelectTitle(String selectTitle) {
                this.selectTitle = selectTitle;
            }

            public int getCurrentValue() {
                return currentValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public int getMinValue() {
                return minValue;
            }

            public boolean isSwitchStatus() {
                return switchStatus;
            }

            public void setSwitchStatus(boolean switchStatus) {
                this.switchStatus = switchStatus;
            }

            public boolean isSwitchOpenHint() {
                return switchOpenHint;
            }

            public void setSwitchOpenHint(boolean switchOpenHint) {
                this.switchOpenHint = switchOpenHint;
            }

            public String getContentTips() {
                return contentTips;
            }

            public String getCurrentTitle() {
                return currentTitle;
            }

            public void setCurrentTitle(String currentTitle) {
                this.currentTitle = currentTitle;
            }

            public int getCurrentProgress() {
                return currentProgress;
            }

            public void setCurrentProgress(int currentProgress) {
                this.currentProgress = currentProgress;
            }

            public int getMaxProgress() {
                return maxProgress;
            }

            public String getStartTitle() {
                return startTitle;
            }

            public String getEndTitle() {
                return endTitle;
            }

            public ItemSettings getItemSettings() {
                return itemSettings;
            }

            public static class ItemSettings implements Serializable {
                private String url;
                private boolean switchStatus;

                public String getUrl() {
                    return url;
                }

                public boolean isSwitchStatus() {
                    return switchStatus;
                }

                public void setSwitchStatus(boolean switchStatus) {
                    this.switchStatus = switchStatus;
                }
            }
        }
    }
}
