package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * A page of the DAC's getSettings reply: groups of settings, each with its title and its
 * settings (csettings).
 */
public class SystemSettingBean {
    private List<SettingsBean> settings;

    public List<SettingsBean> getSettings() {
        return settings;
    }

    public static class SettingsBean {
        private String title;
        private List<CsettingsBean> csettings;

        public String getTitle() {
            return title;
        }

        public List<CsettingsBean> getCsettings() {
            return csettings;
        }

        /**
         * A setting: its command tag, title, type (how it opens: a switch, a choice list, a list
         * page or the about page; 999 marks a group header), the current value's title (stitle)
         * and the switch state (sw, 1 = on).
         */
        public static class CsettingsBean {
            private String tag;
            private String title;
            private int type;
            private String stitle;
            private int sw;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getStitle() {
                return stitle;
            }

            public void setStitle(String stitle) {
                this.stitle = stitle;
            }

            public int getSw() {
                return sw;
            }

            public void setSw(int sw) {
                this.sw = sw;
            }
        }
    }
}
