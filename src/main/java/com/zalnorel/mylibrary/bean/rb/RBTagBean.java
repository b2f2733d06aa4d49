package com.zalnorel.mylibrary.bean.rb;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.mylibrary.bean.BaseRespose;

import java.util.List;

/**
 * A page of internet-radio categories (tags, countries, languages) and the offset it starts at.
 */
public class RBTagBean extends BaseRespose {

    private int offset;
    @SerializedName("data")
    private List<DataCategory> dataX;

    public int getOffset() {
        return offset;
    }

    public List<DataCategory> getDataX() {
        return dataX;
    }

    public static class DataCategory {

        private String name;
        private int stationcount;

        public String getName() {
            return name;
        }

        public int getStationcount() {
            return stationcount;
        }
    }
}
