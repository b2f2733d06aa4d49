/*
 * Carries the single IsCustom flag of a logo object from JSON; Gson leaves it false when the key
 * is absent.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogoDTO implements Serializable {
    @SerializedName("IsCustom")
    private boolean isCustom;

    public boolean isIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }
}
