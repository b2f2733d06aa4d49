/*
 * Describes how one item can be played, as Gson reads it from a Play JSON object; ItemDTO reaches
 * it through Actions.getPlay. ItemDTO's shortcuts read PlayUrl, CanPlay, IsLive and NextGuideId
 * here, and fall back to "" or false only when this object itself is missing. When their keys are
 * absent, the booleans and Position default to false and 0, and the string fields stay null.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//播放
public class PlayDTO implements Serializable {
    @SerializedName("GuideId")
    private String guideId;
    @SerializedName("IsLive")
    private boolean isLive;
    /**
     * StartTime stays the raw JSON string; nothing here parses it, so any time handling is up to
     * the caller.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("CanPlay")
    private boolean canPlay;
    /**
     * A missing Position key reads as 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("Position")
    private int position;
    @SerializedName("PreferredGuideId")
    private String preferredGuideId;
    @SerializedName("PlayUrl")
    private String playUrl;
    @SerializedName("ScrollableNowPlaying")
    private boolean scrollableNowPlaying;
    @SerializedName("Stream")
    private String stream;
    @SerializedName("SubscriptionRequired")
    private boolean subscriptionRequired;
    @SerializedName("CanCast")
    private boolean canCast;
    /**
     * ItemDTO.getNextGuideId returns this value unchanged, so a null here reaches the caller as
     * null, not as the "" fallback.
     */
    @SerializedName("NextGuideId")
    private String nextGuideId;

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public boolean isScrollableNowPlaying() {
        return scrollableNowPlaying;
    }

    public void setScrollableNowPlaying(boolean scrollableNowPlaying) {
        this.scrollableNowPlaying = scrollableNowPlaying;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPreferredGuideId() {
        return preferredGuideId;
    }

    public void setPreferredGuideId(String preferredGuideId) {
        this.preferredGuideId = preferredGuideId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isIsLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public boolean isSubscriptionRequired() {
        return subscriptionRequired;
    }

    public void setSubscriptionRequired(boolean subscriptionRequired) {
        this.subscriptionRequired = subscriptionRequired;
    }

    public boolean isCanCast() {
        return canCast;
    }

    public void setCanCast(boolean canCast) {
        this.canCast = canCast;
    }

    public String getNextGuideId() {
        return nextGuideId;
    }

    public void setNextGuideId(String nextGuideId) {
        this.nextGuideId = nextGuideId;
    }
}
