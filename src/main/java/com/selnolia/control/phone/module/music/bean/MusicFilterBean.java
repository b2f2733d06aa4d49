package com.selnolia.control.phone.module.music.bean;

import java.util.List;

/**
 * One filter group of the music library (key \"categories\" or \"genres\") with its entries.
 */
public class MusicFilterBean {
    private String key;
    private String name;
    private List<FilterTypeInfo> data;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<FilterTypeInfo> getData() {
        return data;
    }
}
