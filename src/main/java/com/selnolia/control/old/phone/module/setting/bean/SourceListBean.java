package com.selnolia.control.old.phone.module.setting.bean;

import com.zalnorel.mylibrary.bean.BaseBean;

import java.util.List;

/**
 * The device's input sources and the index of the current one.
 */
public class SourceListBean extends BaseBean {
    private int currentIndex;
    private List<DataBean> data;

    public int getCurrentIndex() {
        return currentIndex;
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
