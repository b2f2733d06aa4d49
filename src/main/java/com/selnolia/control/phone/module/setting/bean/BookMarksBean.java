/*
 * Gson-mapped bean holding one boolean that arrives under the JSON key "switch"; since switch is a
 * Java keyword, the field is named switchX and mapped with SerializedName.
 */
package com.selnolia.control.phone.module.setting.bean;

import com.google.gson.annotations.SerializedName;
import com.selnolia.control.phone.module.setting.base.BaseBean;

public class BookMarksBean extends BaseBean {

    @SerializedName("switch")
    private boolean switchX;



    public boolean isSwitchX() {
        return switchX;
    }

    public void setSwitchX(boolean switchX) {
        this.switchX = switchX;
    }
}
