package com.selnolia.control.old.phone.module.setting.bean;

import com.zalnorel.mylibrary.bean.BaseBean;

import java.util.List;

/**
 * A choice setting: its optional switch item, the choices, the URL to set them and the chosen index (or indexes, as a JSON array, for multiple choice).
 */
public class SelectedItemBean extends BaseBean {
    private ItemsBean item;
    private List<DataBean> data;
    private String url;
    private int currentIndex;
    private String currentIndexs;

    public ItemsBean getItem() {
        return item;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getCurrentIndexs() {
        return currentIndexs;
    }

    public void setCurrentIndexs(String currentIndexs) {
        this.currentIndexs = currentIndexs;
    }

    public static class ItemsBean {
        private int option;
        private String title;
        private boolean switchStatus;
        private String url;

        public int getOption() {
            return option;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSwitchStatus() {
            return switchStatus;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class DataBean {
        private String title;
        private boolean resetItem;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public boolean isResetItem() {
            return resetItem;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
