package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A playlist or top list. specialType 5 marks the user's own "liked songs" list.
 */
public class Playlist implements Serializable {
    private String id;
    private String name;
    private String coverImgUrl;
    private String describe;
    private String creatorNickName;
    private long createTime;
    private long playCount;
    private long subscribedCount;
    private int trackCount;
    private int specialType;
    private List<String> tags;
    private boolean subed;
    private String category;
    private String updateFrequency;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getSubscribedCount() {
        return subscribedCount;
    }

    public void setSubscribedCount(long subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public int getSpecialType() {
        return specialType;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isSubed() {
        return subed;
    }

    public void setSubed(boolean subed) {
        this.subed = subed;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUpdateFrequency() {
        return updateFrequency;
    }
}
