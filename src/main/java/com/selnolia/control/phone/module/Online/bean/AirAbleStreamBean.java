/*
 * Describes one playable stream of a track by audio type, codec, quality and URL, all plain
 * Strings with no parsing or checks, so any may be null until set.
 */
package com.selnolia.control.phone.module.Online.bean;

public class AirAbleStreamBean {
    private String audioType;
    private String codec;
    private String quality;
    private String streamUrl;

    public String getAudioType() {
        return audioType;
    }

    public String getCodec() {
        return codec;
    }

    public String getQuality() {
        return quality;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
