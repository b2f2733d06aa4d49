/*
 * Describes an item's follow state: separate follow and unfollow URLs, whether following is
 * allowed and already active, a follower count, a guide id, follow text, a preset flag and a list
 * of options, each mapped to the JSON key in its annotation. Nothing here picks between the two
 * URLs by isFollowing; that choice is left to the caller.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FollowDTO implements Serializable {
    @SerializedName("FollowUrl")
    private String followUrl;
    @SerializedName("UnFollowUrl")
    private String unFollowUrl;
    @SerializedName("CanFollow")
    private boolean canFollow;
    @SerializedName("IsFollowing")
    private boolean isFollowing;
    @SerializedName("FollowerCount")
    private int followerCount;
    @SerializedName("GuideId")
    private String guideId;
    @SerializedName("FollowText")
    private String followText;
    @SerializedName("IsPreset")
    private boolean isPreset;
    @SerializedName("Options")
    private List<OptionsDTO> options;

    /**
     * isFollowing and setFollowing drop the Is prefix but read and write the same field the
     * annotation maps to IsFollowing.
     */
    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    /**
     * isPreset has two accessor pairs, this one and isIsPreset/setIsPreset below, both backed by
     * the one field, so a write through either is seen by both.
     */
    public boolean isPreset() {
        return isPreset;
    }

    public void setPreset(boolean preset) {
        isPreset = preset;
    }

    public String getFollowUrl() {
        return followUrl;
    }

    public void setFollowUrl(String followUrl) {
        this.followUrl = followUrl;
    }

    public String getUnFollowUrl() {
        return unFollowUrl;
    }

    public void setUnFollowUrl(String unFollowUrl) {
        this.unFollowUrl = unFollowUrl;
    }

    public boolean isCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getFollowText() {
        return followText;
    }

    public void setFollowText(String followText) {
        this.followText = followText;
    }

    /**
     * The list is stored and returned without copying, and stays null when the Options key is
     * absent.
     */
    public List<OptionsDTO> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsDTO> options) {
        this.options = options;
    }

    public boolean isIsPreset() {
        return isPreset;
    }

    public void setIsPreset(boolean isPreset) {
        this.isPreset = isPreset;
    }
}
