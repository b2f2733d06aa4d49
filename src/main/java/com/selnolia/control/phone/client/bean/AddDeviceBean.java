package com.selnolia.control.phone.client.bean;

import java.util.List;

/**
 * The player models that can be added (the devices config): name, icon, the icon of the master
 * variant, the connection tag ("DAC..." for Bluetooth models) and whether it is offered.
 */
public class AddDeviceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String icon;
        private String mastIcon;
        private String tag;
        private boolean enble;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getMastIcon() {
            return mastIcon;
        }

        public String getTag() {
            return tag;
        }

        public boolean isEnble() {
            return enble;
        }
    }
}
