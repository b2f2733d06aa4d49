package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * The DAC's reply for the about page: name and value rows (st).
 */
public class AboutBean {
    private List<StBean> st;

    public List<StBean> getSt() {
        return st;
    }

    public static class StBean {
        private String name;
        private String valus;

        public String getName() {
            return name;
        }

        public String getValus() {
            return valus;
        }
    }
}
