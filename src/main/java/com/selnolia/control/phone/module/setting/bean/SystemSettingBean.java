package com.selnolia.control.phone.module.setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a settings list as the screens show it (built by InitSettingListData from a SettingItemBean item).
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
    private int currentValue;
    private int maxValue;
    private int minValue;
    private boolean switchOpenHint;
    private String contentTips;
    private int position;
    private boolean switchOn;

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

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public boolean isSwitchOpenHint() {
        return switchOpenHint;
    }

    public void setSwitchOpenHint(boolean switchOpenHint) {
        this.switchOpenHint = switchOpenHint;
    }

    public String getContentTips() {
        return contentTips;
    }

    public void setContentTips(String contentTips) {
        this.contentTips = contentTips;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSwitch() {
        return switchOn;
    }

    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public List<SystemSettingBean> getSettingList() {
        return settingList;
    }
}
