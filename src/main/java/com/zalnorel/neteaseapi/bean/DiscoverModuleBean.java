package com.zalnorel.neteaseapi.bean;

/**
 * An entry of the discover page's module row; type picks the icon and the screen.
 */
public class DiscoverModuleBean {
    private int type;
    private String title;
    private String tips;

    public DiscoverModuleBean(int type, String title, String tips) {
        this.type = type;
        this.title = title;
        this.tips = tips;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }
}
