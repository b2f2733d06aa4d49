package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Size of the whole list a page is taken from.
 */
public class BoxSummary {

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }
}
