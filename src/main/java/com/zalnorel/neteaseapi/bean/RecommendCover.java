package com.zalnorel.neteaseapi.bean;

public class RecommendCover {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
