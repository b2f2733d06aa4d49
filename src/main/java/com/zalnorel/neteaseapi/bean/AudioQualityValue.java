/*
 * Gives each quality tier a sequential code from 1 to 6.
 */
package com.zalnorel.neteaseapi.bean;

public enum AudioQualityValue {
    AUTO_BITRATE(1),
    LQ_BITRATE(2),
    MQ_BITRATE(3),
    HQ_BITRATE(4),
    SQ_BITRATE(5),
    HIRES_BITRATE(6);

    public int value;
    private AudioQualityValue(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }

    /**
     * Scans values() in order; any code outside 1..6, such as 0 or 7, returns AUTO_BITRATE rather
     * than null.
     */
    public static AudioQualityValue fromInt(int intValue) {
        for (AudioQualityValue value : AudioQualityValue.values()) {
            if(value.getValue() == intValue){
                return value;
            }
        }
        return AUTO_BITRATE;
    }
}
