package com.selnolia.control.old.phone.module.setting.bean;

import com.zalnorel.mylibrary.bean.BaseBean;

import java.util.List;

/**
 * The device's about reply: a list of named values, or on older players the fixed fields.
 */
public class ModeAboutBean extends BaseBean {
    private List<InfosBean> infos;
    private String model;
    private String net_mac;
    private String ip;
    private String ram;
    private String flash;
    private String firmware;
    private String androidversion;

    public List<InfosBean> getInfos() {
        return infos;
    }

    public String getModel() {
        return model;
    }

    public String getNet_mac() {
        return net_mac;
    }

    public String getIp() {
        return ip;
    }

    public String getRam() {
        return ram;
    }

    public String getFlash() {
        return flash;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public static class InfosBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
