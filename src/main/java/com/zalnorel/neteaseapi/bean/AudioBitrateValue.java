/*
 * Pairs each quality tier with an int read through getValue, rising from 0 for AUTO_BITRATE to
 * 1999 for HIRES_BITRATE.
 */
package com.zalnorel.neteaseapi.bean;

public enum AudioBitrateValue {
    AUTO_BITRATE(0),
    LQ_BITRATE(128),
    MQ_BITRATE(192),
    HQ_BITRATE(320),
    SQ_BITRATE(999),
    HIRES_BITRATE(1999);

    public int value;
    private AudioBitrateValue(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }

}
