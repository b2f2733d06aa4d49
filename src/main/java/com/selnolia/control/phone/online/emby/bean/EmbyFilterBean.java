package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getEmbyScreen: the filter groups of a library, each under its key ("styles", "years",
 * "studios").
 */
public class EmbyFilterBean extends EmbyBaseBean {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("key")
        private String key;
        @SerializedName("items")
        private List<Item> items;

        public String getKey() {
            return key;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item {
            @SerializedName("Name")
            private String Name;
            @SerializedName("Id")
            private String Id;

            public String getName() {
                return Name;
            }

            public String getId() {
                return Id;
            }
        }
    }
}
