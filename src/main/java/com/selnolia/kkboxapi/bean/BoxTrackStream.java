package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stream variants of a track; the first one is played.
 */
public class BoxTrackStream {

    @SerializedName("variants")
    private List<Variant> variants;

    public List<Variant> getVariants() {
        return variants;
    }

    public static class Variant {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
