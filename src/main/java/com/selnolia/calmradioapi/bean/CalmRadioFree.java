/*
 * Holds one entry of a channel's free list. Only recent_tracks is mapped explicitly. freeId,
 * channelId, id and streams have no @SerializedName, so Gson matches them by their field names as
 * written, and each stays null when its key is absent. streams holds a single nested
 * CalmRadioFreeStream object, not a list.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalmRadioFree implements Serializable {

    private Long freeId;
    private Long channelId;
    private CalmRadioFreeStream streams;
    private Long id;
    @SerializedName("recent_tracks")
    private String recentTracks;

    public Long getFreeId() {
        return freeId;
    }

    public void setFreeId(Long freeId) {
        this.freeId = freeId;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecentTracks() {
        return recentTracks;
    }

    public void setRecentTracks(String recentTracks) {
        this.recentTracks = recentTracks;
    }

    public CalmRadioFreeStream getStreams() {
        return streams;
    }

    public void setStreams(CalmRadioFreeStream streams) {
        this.streams = streams;
    }
}
