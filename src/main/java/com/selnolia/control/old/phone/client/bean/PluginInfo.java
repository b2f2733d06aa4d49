/*
 * Holds three int values for a plugin tile; PluginAdapter passes icon to setImageResource and name
 * to setText, so those two are resource ids.
 */
package com.selnolia.control.old.phone.client.bean;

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
