/*
 * Holds one entry of a channel's vip list, shaped like CalmRadioFree but with vipId and a
 * CalmRadioVipStream. Only recent_tracks has @SerializedName. vipId, channelId, id and streams are
 * matched by their field names, and each stays null when its key is absent.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalmRadioVip implements Serializable {

    private Long vipId;
    private Long channelId;
    private CalmRadioVipStream streams;
    private Long id;
    @SerializedName("recent_tracks")
    private String recentTracks;

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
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

    public CalmRadioVipStream getStreams() {
        return streams;
    }

    public void setStreams(CalmRadioVipStream streams) {
        this.streams = streams;
    }
}
