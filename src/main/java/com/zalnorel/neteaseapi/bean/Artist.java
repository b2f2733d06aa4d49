package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

public class Artist implements Serializable {
    private String id;
    private String name;
    private String transName;
    private String coverImgUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTransName() {
        return transName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }
}
