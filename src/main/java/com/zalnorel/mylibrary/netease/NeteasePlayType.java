/*
 * Integer codes 0 to 8 that pick what a music playback request opens or plays, from the playlist
 * page through to podcast scene radio. They are plain ints, so nothing checks that a value is in
 * range.
 */
package com.zalnorel.mylibrary.netease;

public class NeteasePlayType {

    /**
     * 打开播放列表页
     */
    public static final int TYPE_MUSIC_LIST = 0;

    /**
     * 直接播放歌单
     */
    public static final int TYPE_PLAYLIST = 1;

    /**
     * 播放专辑
     */
    public static final int TYPE_ALBUM = 2;

    /**
     * 播放歌手
     */
    public static final int TYPE_ARTIST = 3;

    /**
     * 播放私人FM
     */
    public static final int TYPE_PRIVATE_FM = 4;

    /**
     * 播放场景电台
     */
    public static final int TYPE_SCENCE_RADIO = 5;

    /**
     * 播放每日推荐
     */
    public static final int TYPE_DAILY_RECOMMEND = 6;

    /**
     * 播放声音电台
     */
    public static final int TYPE_PODCAST_VOICE = 7;

    /**
     * 播放播客场景电台fm
     */
    public static final int TYPE_PODCAST_SCENE_FM = 8;
}
