package com.selnolia.control.old.phone.module.setting.bean;

import com.zalnorel.mylibrary.bean.BaseBean;

import java.util.List;

/**
 * A setting with a current index and its choices (frame rate, screen scale, audio offset, resolution).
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
