package com.zalnorel.neteasecloud.bean;

import java.io.Serializable;

/**
 * A scene radio tag and its icon.
 */
public class ScenceRadio implements Serializable {
    private String name;
    private int icon;

    public ScenceRadio(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
