package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging of a list: the URL of the next page.
 */
public class PagingDTO implements Serializable {
    @SerializedName("Next")
    private String next;

    public String getNext() {
        return next;
    }
}
