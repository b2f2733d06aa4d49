package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;

import java.util.List;

/**
 * Reply of a setting with a current index and its options.
 */
public class AutomaticFrameRateBean extends BaseBean {
    private int currentIndex;
    private List<DataBean> data;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
