/*
 * Serializable pair of ints, setting and name, fixed at construction; name is an int, not text,
 * and is returned as stored.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.io.Serializable;

public class SettingItem implements Serializable {
    private int setting;
    private int name;

    public SettingItem(int setting, int name) {
        this.setting = setting;
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public int getSetting() {
        return setting;
    }
}
