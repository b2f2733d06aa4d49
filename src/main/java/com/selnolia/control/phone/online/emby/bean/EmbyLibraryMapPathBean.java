package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getEmbyMapPathList: the local paths mapped to server folders, keyed by the folder's
 * item id.
 */
public class EmbyLibraryMapPathBean extends EmbyBaseBean {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("itemId")
        private String itemId;
        @SerializedName("mapPath")
        private String mapPath;

        public String getItemId() {
            return itemId;
        }

        public String getMapPath() {
            return mapPath;
        }
    }
}
