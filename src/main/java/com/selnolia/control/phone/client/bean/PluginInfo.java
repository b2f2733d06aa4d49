/*
 * Holds three int values, icon, name and describe, which the constructor sets once and getters
 * read; no setter changes them.
 */
package com.selnolia.control.phone.client.bean;

public class PluginInfo {
    private int icon;
    private int name;
    private int describe;

    public PluginInfo(int icon, int name, int describe) {
        this.icon = icon;
        this.name = name;
        this.describe = describe;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public int getDescribe() {
        return describe;
    }
}
