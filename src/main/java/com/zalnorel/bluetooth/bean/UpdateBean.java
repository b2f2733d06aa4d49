package com.zalnorel.bluetooth.bean;

import java.io.Serializable;

/**
 * The firmware update server's reply: status "update" when there is a newer firmware, and its
 * version, notes and whether to offer it (popup "0" or "1").
 */
public class UpdateBean implements Serializable {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String oversion;
        private String info;
        private String popup;

        public String getOversion() {
            return oversion;
        }

        public String getInfo() {
            return info;
        }

        public String getPopup() {
            return popup;
        }
    }
}
