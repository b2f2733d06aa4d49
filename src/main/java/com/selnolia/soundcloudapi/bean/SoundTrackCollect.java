package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of users who reposted a track.
 */
public class SoundTrackCollect {

    @SerializedName("collection")
    private List<SoundUserInfo> collection;

    public List<SoundUserInfo> getCollection() {
        return collection;
    }
}
