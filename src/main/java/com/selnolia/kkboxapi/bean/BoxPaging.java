package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Paging of a data API list; next (the next page's URL) is null on the last page.
 */
public class BoxPaging {

    @SerializedName("next")
    private String next;

    public String getNext() {
        return next;
    }
}
