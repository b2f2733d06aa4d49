package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The device's stream qualities for KKBox and the index of the one in use.
 */
public class BoxQualityQuery {

    @SerializedName("selectIndex")
    private int selectIndex;
    @SerializedName("data")
    private List<Data> data;

    public int getSelectIndex() {
        return selectIndex;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("quality")
        private String quality;
        @SerializedName("title")
        private String title;

        public String getQuality() {
            return quality;
        }

        public String getTitle() {
            return title;
        }
    }
}
