/*
 * Wraps one DefaultDTO read from the JSON key Default, held in defaultX because default is a
 * reserved Java word.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BehaviorsDTO implements Serializable {
    @SerializedName("Default")
    private DefaultDTO defaultX;

    public DefaultDTO getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(DefaultDTO defaultX) {
        this.defaultX = defaultX;
    }
}
