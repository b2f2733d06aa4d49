/*
 * Gson-mapped bean holding one boolean read from the JSON key "switch". Since switch is a Java
 * keyword, the field is stored as switchX and mapped with SerializedName.
 */
package com.selnolia.control.phone.module.setting.bean;

import com.google.gson.annotations.SerializedName;
import com.selnolia.control.phone.module.setting.base.BaseBean;

public class LockResolutionBean extends BaseBean {

    @SerializedName("switch")
    private boolean switchX;




    public boolean isSwitchX() {
        return switchX;
    }

    public void setSwitchX(boolean switchX) {
        this.switchX = switchX;
    }
}
