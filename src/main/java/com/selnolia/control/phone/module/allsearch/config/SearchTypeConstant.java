/*
 * Integer codes for the kinds of content a search can ask for. The types array lists all seven
 * codes in ascending order from 0, so types[i] equals i and one pass over the array covers every
 * kind.
 */
package com.selnolia.control.phone.module.allsearch.config;

public class SearchTypeConstant {
    public static final int SEARCH_TYPE_TRACK = 0; // 歌曲
    public static final int SEARCH_TYPE_ARTIST = 1; // 艺人
    public static final int SEARCH_TYPE_ALBUM = 2; // 专辑
    public static final int SEARCH_TYPE_PLAYLIST = 3; // 歌单
    public static final int SEARCH_TYPE_STATION = 4; // 电台
    public static final int SEARCH_TYPE_PODCAST = 5; // 播客
    public static final int SEARCH_TYPE_VOICE = 6; // 用户录音
    public static final int[] types={SEARCH_TYPE_TRACK,SEARCH_TYPE_ARTIST,SEARCH_TYPE_ALBUM,SEARCH_TYPE_PLAYLIST,SEARCH_TYPE_STATION,SEARCH_TYPE_PODCAST,SEARCH_TYPE_VOICE};
}
