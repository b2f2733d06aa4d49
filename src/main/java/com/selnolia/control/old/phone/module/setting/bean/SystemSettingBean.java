package com.selnolia.control.old.phone.module.setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the system settings list, built from a settings item: its tag, icon, title, row type, switch state, URL and current value.
 */
public class SystemSettingBean implements Serializable {
    private String index;
    private String icon;
    private String title;
    private int type;
    private boolean switchSeletd;
    private boolean showDialog;
    private String url;
    private String current;
    private List<SystemSettingBean> settingList;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public boolean isSwitchSeletd() {
        return switchSeletd;
    }

    public void setSwitchSeletd(boolean switchSeletd) {
        this.switchSeletd = switchSeletd;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public List<SystemSettingBean> getSettingList() {
        return settingList;
    }
}
