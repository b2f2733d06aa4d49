/*
 * Integer codes for where playback comes from, plus a separate set of sub-source codes. The
 * comment above maps 1 to 8.
 */
package com.selnolia.control.phone.module.music.utils;

/**
 * 1:Type C 输入
 * 2:Optical 输入
 * 3:Coaxial 输入
 * 4:BT 输入
 * 5:本地播放
 * 6:Cast 播放
 * 7:DLNA 播放
 * 8:Online 播放
 */
public class ZalnoRelPlayContants {
    public static final int PLAY_TYPE_UNKNOWN = 0;
    /**
     * A negative code sits outside the 1 to 8 range listed above.
     */
    public static final int PLAY_TYPE_INPUT_DMP = -1;

    public static final int PLAY_TYPE_INPUT_TYPE_C = 1;
    public static final int PLAY_TYPE_INPUT_OPTICAL = 2;
    public static final int PLAY_TYPE_INPUT_COAXIAL = 3;
    public static final int PLAY_TYPE_INPUT_BT = 4;
    public static final int PLAY_TYPE_LOCAL = 5;
    public static final int PLAY_TYPE_CAST = 6;
    public static final int PLAY_TYPE_DLNA = 7;
    public static final int PLAY_TYPE_ONLINE = 8;

    /**
     * Sub-type codes are a separate numbering that reuses 0 to 4. A value therefore means nothing
     * until you know whether it is a play type or a sub-type.
     */
    public static final int PLAY_TYPE_SUB_UNKNOWN = 0;
    public static final int PLAY_TYPE_SUB_ROON = 1;
    public static final int PLAY_TYPE_SUB_TIDAL = 2;
    public static final int PLAY_TYPE_SUB_AIRPLAY = 3;
    public static final int PLAY_TYPE_SUB_SPOTIFY = 4;

}
