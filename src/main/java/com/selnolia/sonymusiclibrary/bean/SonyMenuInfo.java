/*
 * Describes one entry of an item action menu as an action type code plus a display title, both
 * fixed at construction because there are no setters.
 */
package com.selnolia.sonymusiclibrary.bean;

public class SonyMenuInfo {

    /**
     * Action codes run from 1 to 13 with no gaps; TYPE_DELETE_TRACK (7) and TYPE_REMOVE_TRACK (8)
     * are separate codes.
     */
    public static final int TYPE_FAVORITE = 1; // 喜欢
    public static final int TYPE_CANCEL_FAVORITE = 2; // 取消喜欢
    public static final int TYPE_ADD_TO_SONG_LIST = 3; // 添加到歌单
    public static final int TYPE_REMOVE_FORM_SONG_LIST = 4; // 从歌单删除
    public static final int TYPE_VIEW_ARTIST = 5; // 查看艺人
    public static final int TYPE_VIEW_COMMENT = 6; // 评论
    public static final int TYPE_DELETE_TRACK = 7;
    public static final int TYPE_REMOVE_TRACK = 8; // 删除歌曲
    public static final int TYPE_VIEW_ALBUM = 9; // 查看专辑
    public static final int TYPE_PLAY_NOW = 10; // 立即播放
    public static final int TYPE_PLAY_NEXT = 11; // 下一首播放
    public static final int TYPE_ADD_PLAY_QUEUE = 12; // 添加到播放列表
    public static final int TYPE_AUDITION = 13; // 试听

    private int type;
    private String title;

    /**
     * The type is not checked against the constants above.
     */
    public SonyMenuInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

}
