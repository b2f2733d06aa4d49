package com.selnolia.control.old.phone.module.Online.bean;

/**
 * One playable stream of an online track, sent to the player as JSON.
 */
public class AirAbleStreamBean {

    private String audioType;
    private String codec;
    private String quality;
    private String streamUrl;

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
