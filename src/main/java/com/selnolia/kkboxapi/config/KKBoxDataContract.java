/*
 * Holds two separate groups of integer codes: three ways to insert a song into the play queue, and
 * codes naming which kind of list or query a set of returned data came from.
 */
package com.selnolia.kkboxapi.config;

/**
 * KKBox接口数据配置表，用来区别KKBox接口返回的数据
 */
public class KKBoxDataContract {
    /**
     * These play-mode values 0 to 2 overlap the data-type codes below, so a bare 0, 1 or 2 is
     * ambiguous unless the group is known.
     */
    public static final int SONY_PLAY_NOW = 0;   //插播播放中的歌曲
    public static final int SONY_PLAY_NEXT = 1;   //下一首播放
    public static final int SONY_PLAY_ADD_END = 2;  //添加到播放列表


    /**
     * Data-type codes are distinct from one another but not contiguous: 11 to 13, 18 to 20, 24 and
     * 29 are unused.
     */
    public static final int KKBOX_SEARCH_TRACK = 0;

    public static final int KKBOX_PLAYLIST_DAILY = 1;//每日歌单
    public static final int KKBOX_PLAYLIST_ID = 2;  //歌单列表 id
    public static final int KKBOX_ALBUM_ID = 3;     //专辑列表 id
    public static final int KKBOX_ARTIST_TRACK = 4; //歌手热门音乐 id
    public static final int KKBOX_FAVORITE_TRACK = 5; //我喜欢的音乐
    public static final int KKBOX_PRIVATE_PLAYLIST_ID = 6;  //我的歌单
    public static final int KKBOX_HISTORY_PLAYLIST_ID = 7;  //收听历史id
    public static final int KKBOX_RADIO_GENRE_ID = 8;   //电台分类 id
    public static final int KKBOX_RADIO_MOOD_ID = 9;    //电台心情 id
    public static final int KKBOX_RADIO_STYLE_ID = 10;   //电台风格 id

    public static final int KKBOX_PLAYLIST_LIST = 14;   //歌单
    public static final int KKBOX_GENRE_LIST = 15;     //搜索标签
    public static final int KKBOX_MOOD_LIST = 16;     //搜索标签
    public static final int KKBOX_AlBUM_LIST = 17;    //排行榜
    public static final int KKBOX_SEARCH_ALBUM = 21;
    public static final int KKBOX_SEARCH_PLAYLIST = 22;
    public static final int KKBOX_SEARCH_ARTIST = 23;


    public static final int KKBOX_ARTIST_ALBUM = 25;        //歌手专辑
    public static final int KKBOX_ARTIST_ARTIST = 26;       //相似歌手
    public static final int KKBOX_ALL_TRACK = 27;           //追歌
    public static final int KKBOX_PLAY_HISTORY = 28;        //播放历史
    public static final int KKBOX_FAVORITE_ALBUM = 30;      //喜欢的专辑
    public static final int KKBOX_FAVORITE_PLAYLIST = 31;   //喜欢的歌单
    public static final int KKBOX_MY_PLAYLIST = 32;         //我的歌单
    public static final int KKBOX_RADIO_STYLE_LIST = 33;
    public static final int KKBOX_RADIO_MOOD_LIST = 34;
    public static final int KKBOX_RADIO_GENRE_LIST = 35;
    /**
     * Its comment matches KKBOX_ALL_TRACK, yet the value is 36 rather than 27, so the two are
     * separate codes.
     */
    public static final int KKBOX_PLAYLIST_DAILY_NEW = 36;           //追歌
}
