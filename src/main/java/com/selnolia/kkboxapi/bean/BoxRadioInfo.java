package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A genre or mood station with the tracks it plays.
 */
public class BoxRadioInfo {

    @SerializedName("tracks")
    private BoxTrackQuery tracks;

    public BoxTrackQuery getTracks() {
        return tracks;
    }
}
