package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import java.util.List;

/**
 * Reply of a choice setting: its options, the chosen one (or, for a multiple choice, a JSON array of chosen indexes) and the URL that sets it.
 */
public class SelectedItemBean extends BaseBean {
    private int currentIndex;
    private String currentIndexs;
    private String url;
    private List<DataBean> data;
    private ItemsBean item;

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

    public String getUrl() {
        return url;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ItemsBean getItem() {
        return item;
    }

    public static class DataBean {
        private String title;
        private String icon;
        private boolean select;
        private boolean resetItem;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isResetItem() {
            return resetItem;
        }
    }

    public static class ItemsBean {
        private String title;
        private String url;
        private int option;
        private boolean switchStatus;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getOption() {
            return option;
        }

        public boolean isSwitchStatus() {
            return switchStatus;
        }
    }
}
