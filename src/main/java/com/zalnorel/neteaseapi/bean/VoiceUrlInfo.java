package com.zalnorel.neteaseapi.bean;

/**
 * Play address of a podcast voice.
 */
public class VoiceUrlInfo {
    private String resourceId;
    private String url;

    public String getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }
}
