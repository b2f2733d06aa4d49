package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * The DAC's reply for a list page of settings: its settings (st).
 */
public class SettingListBean {
    private List<StBean> st;

    public List<StBean> getSt() {
        return st;
    }

    /**
     * A setting of the page, as in SystemSettingBean's settings.
     */
    public static class StBean {
        private String tag;
        private String title;
        private int type;
        private String stitle;
        private int sw;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getStitle() {
            return stitle;
        }

        public int getSw() {
            return sw;
        }
    }
}
