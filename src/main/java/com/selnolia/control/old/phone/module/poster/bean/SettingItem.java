/*
 * Pairs two int values, setting and name, fixed by the constructor. Note that name is an int here,
 * not a string.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;

public class SettingItem implements Serializable {

    private int setting;
    private int name;

    public SettingItem(int setting, int name) {
        this.setting = setting;
        this.name = name;
    }

    public int getSetting() {
        return setting;
    }

    public int getName() {
        return name;
    }
}
