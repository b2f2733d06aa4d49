/*
 * Contract for a playable audio item: name, author, duration, URL, cover and bitrate are readable,
 * and only URL and bitrate can be set.
 */
package com.zalnorel.neteaseapi.bean;

public interface IAudioInfo {
    String getAudioName();
    String getAudioAuthor();
    long getAudioDuration();
    String getAudioUrl();
    String getAudioCover();
    long getAudioBitrate();
    void setAudioUrl(String url);
    void setAudioBitrate(long bitrate);
}
