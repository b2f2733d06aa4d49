package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import java.util.List;

/**
 * Reply of the about query: one entry per line of the about page.
 */
public class ModeAboutBean extends BaseBean {
    private List<InfosBean> infos;

    public List<InfosBean> getInfos() {
        return infos;
    }

    public static class InfosBean {
        private String tag;
        private String title;
        private String value;
        private String icon;

        public String getTag() {
            return tag;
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
