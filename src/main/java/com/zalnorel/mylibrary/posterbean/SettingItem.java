/*
 * Serializable pair of two int values, setting and name, set only by the constructor and read
 * through getters.
 */
package com.zalnorel.mylibrary.posterbean;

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
