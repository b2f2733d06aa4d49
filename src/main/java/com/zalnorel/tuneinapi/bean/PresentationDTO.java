/*
 * Holds the layout name and row count of an item's presentation from JSON;
 * ItemDTO.getPresentationLayout reads Layout and substitutes "" when this object is absent.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PresentationDTO implements Serializable {
    @SerializedName("Layout")
    private String layout;
    @SerializedName("RowCount")
    private int rowCount;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
