package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Hot search words, or the suggestions for a typed keyword.
 */
public class SonyHotWord {

    @SerializedName("hotwords")
    private List<String> hotwords;
    @SerializedName("suggests")
    private List<String> suggests;

    public List<String> getHotwords() {
        return hotwords;
    }

    public List<String> getSuggests() {
        return suggests;
    }
}
