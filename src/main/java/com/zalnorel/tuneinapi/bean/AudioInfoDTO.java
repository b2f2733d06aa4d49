/*
 * Describes one audio stream's bitrate, reliability and media type as read from the JSON keys in
 * the annotations; absent numeric keys leave 0 and an absent media type leaves null.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AudioInfoDTO implements Serializable {
    @SerializedName("Bitrate")
    private int bitrate;
    /**
     * Held as a double, so fractional values from the JSON keep their decimals.
     */
    @SerializedName("Reliability")
    private double reliability;
    @SerializedName("MediaType")
    private String mediaType;

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public double getReliability() {
        return reliability;
    }

    public void setReliability(double reliability) {
        this.reliability = reliability;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
