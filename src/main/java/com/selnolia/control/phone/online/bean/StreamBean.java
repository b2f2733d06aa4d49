package com.selnolia.control.phone.online.bean;

import java.util.List;

/**
 * Reply of getMusicStreamQuality: the stream qualities a service offers and the position of the
 * one in use. quality is the id sent back to set it; qualityIcon is a device path (may be empty);
 * isTitle marks a heading row, isSupport whether the account may use that quality.
 */
public class StreamBean {

    private int selectIndex;
    private List<DataBean> data;

    public int getSelectIndex() {
        return selectIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String quality;
        private String title;
        private String qualityIcon;
        private boolean isTitle;
        private String description;
        private boolean isSupport;

        public String getQuality() {
            return quality;
        }

        public String getTitle() {
            return title;
        }

        public String getQualityIcon() {
            return qualityIcon;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public String getDescription() {
            return description;
        }

        public boolean isSupport() {
            return isSupport;
        }
    }
}
