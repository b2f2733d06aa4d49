/*
 * A Gson-mapped bean that adds to BaseBean a boolean read from the JSON key "switch". The field is
 * named switchX because switch is a Java keyword.
 */
package com.selnolia.control.old.phone.module.setting.bean;

import com.google.gson.annotations.SerializedName;
import com.selnolia.control.phone.module.setting.base.BaseBean;

public class BookMarksBean extends BaseBean{

    @SerializedName("switch")
    private boolean switchX;

    public boolean isSwitchX() {
        return switchX;
    }

    public void setSwitchX(boolean switchX) {
        this.switchX = switchX;
    }
}
