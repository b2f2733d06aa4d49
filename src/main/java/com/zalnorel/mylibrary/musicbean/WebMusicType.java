/*
 * Assigns a distinct int code to each music or radio source and offers static checks that compare
 * a given code against one code or a group of codes. The codes run from 1 to 28, and no constant
 * uses 25. Each check is a plain equality test, so an unknown code yields false rather than an
 * error.
 */
package com.zalnorel.mylibrary.musicbean;

public class WebMusicType {
    /**
     * These are compile-time constants, so Java copies their values into the classes that use
     * them, and changing a number means recompiling those callers. No two constants may share a
     * value, or the checks below would match both sources.
     */
    public static final int UPNP_MUSIC = 1;
    public static final int CONTROL_DEVICE_MUSIC = 2;
    public static final int TIDAL_MUSIC = 3;
    public static final int BAIDU_NETDISK_MUSIC = 4;
    public static final int WEBDAV_MUSIC = 5;
    public static final int FTP_MUSIC = 6;
    public static final int ALIYUNDRIVE_MUSIC = 7;
    public static final int PLEX_MUSIC = 8;
    public static final int ONLINE_TIDAL_MUSIC = 9;
    public static final int ONLINE_QOBUZ_MUSIC = 10;
    public static final int ONLINE_AMAZON_MUSIC = 11;
    public static final int ONLINE_HIGHRES_AUDIO = 12;
    public static final int ONLINE_M3U = 13;
    public static final int ONEDRIVE_MUSIC = 14;
    public static final int DROPBOX_MUSIC = 15;
    public static final int RADIO_PARADISE_MUSIC = 16;
    public static final int ONLINE_DEEZER_AUDIO = 17;
    public static final int NETEASE_CLOUD_MUSIC=18;
    public static final int RADIO_BROWSER=19;
    public static final int ONLINE_IDAGIO_MUSIC=20;
    public static final int EMBY_MUSIC=21;
    public static final int SOUND_CLOUD_MUSIC=22;
    public static final int JELLY_FIN_MUSIC=23;
    public static final int CALM_RADIO = 24;
    public static final int KKBOX_MUSIC = 26;
    public static final int SONY_MUSIC=27;
    public static final int TUNEIN_RADIO = 28;

    public static boolean isRPStation(int id) {
        return id == RADIO_PARADISE_MUSIC;
    }

    public static boolean isRBStation(int id) {
        return id == RADIO_BROWSER;
    }

    public static boolean isSoundCloudMusic(int id) {
        return id == SOUND_CLOUD_MUSIC;
    }

    public static boolean isCalmRadio(int id) {
        return id == CALM_RADIO;
    }

    public static boolean isTuneinRadio(int id) {
        return id == TUNEIN_RADIO;
    }

    public static boolean isKKBoxMusic(int id) {
        return id == KKBOX_MUSIC;
    }

    public static boolean isSonyMusic(int id) {
        return id == SONY_MUSIC;
    }
    /**
     * Groups five codes: 9, 10, 11, 12 and 17. Codes 3 and 13 are outside the group, so
     * isAirableMusic(3) is false while isAirableMusic(9) is true.
     */
    public static boolean isAirableMusic(int id) {
        return id == ONLINE_TIDAL_MUSIC || id == ONLINE_QOBUZ_MUSIC ||
                id == ONLINE_AMAZON_MUSIC || id == ONLINE_HIGHRES_AUDIO ||
                id == ONLINE_DEEZER_AUDIO;
    }

    public static boolean isNeteaseCloudMusic(int id) {
        return id == NETEASE_CLOUD_MUSIC;
    }
}
