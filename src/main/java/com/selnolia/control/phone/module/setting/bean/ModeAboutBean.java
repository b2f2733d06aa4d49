package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import java.util.List;

/**
 * Reply of the about query: one entry per line of the about page, or on older players the fixed fields.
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
        private String tag;
        private String name;
        private String title;
        private String value;
        private String icon;

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getIcon() {
            return icon;
        }
    }
}
