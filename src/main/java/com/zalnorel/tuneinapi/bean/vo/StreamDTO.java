/*
 * Holds the details of one playable stream: guide and stream ids, title, whether it can be played
 * and whether it is live, the URL to play, the id of the next guide entry and the media type. No
 * SerializedName annotations are used, so Gson binds these fields by their exact Java names.
 */
package com.zalnorel.tuneinapi.bean.vo;

import java.io.Serializable;

public class StreamDTO implements Serializable {

    private String guideId;
    private int streamId;
    private String title;
    private boolean canPlay;
    /**
     * The accessors are named isLive and setLive, but the stored field keeps its is prefix, so
     * name-based Gson mapping expects the JSON key isLive.
     */
    private boolean isLive;
    private String playUrl;
    private String nextGuideId;
    private String mediaType;

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getNextGuideId() {
        return nextGuideId;
    }

    public void setNextGuideId(String nextGuideId) {
        this.nextGuideId = nextGuideId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
