package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * A podcast (voice list).
 */
public class Podcast implements Serializable {
    private long id;
    private String name;
    private String picUrl;
    private String desc;
    private String djName;
    private String category;
    private String secondCategory;
    private long createTime;
    private long playCount;
    private long programCount;
    private boolean subscribe;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getDjName() {
        return djName;
    }

    public String getCategory() {
        return category;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getProgramCount() {
        return programCount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
