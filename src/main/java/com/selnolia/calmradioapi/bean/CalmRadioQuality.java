package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getMusicStreamQuality: the stream qualities offered and the index of the one in use.
 */
public class CalmRadioQuality {

    @SerializedName("selectIndex")
    private int selectIndex;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("quality")
        private String quality;
        @SerializedName("title")
        private String title;

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
