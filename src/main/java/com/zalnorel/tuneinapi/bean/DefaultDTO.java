package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The default behaviour of an item: the action a tap runs.
 */
public class DefaultDTO implements Serializable {
    @SerializedName("ActionName")
    private String actionName;

    public String getActionName() {
        return actionName;
    }
}
