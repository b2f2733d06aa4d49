/*
 * Describes one menu entry: a type code that callers compare with the TYPE_ constants, an icon
 * drawable, and a label given either as a string resource id or as literal text. The static
 * factories build the fixed open-with entries.
 */
package com.zalnorel.mylibrary.bean;

import com.zalnorel.mylibrary.R;

public class MenuInfo {
    /**
     * Codes 1 to 15 cover general, app and open-with actions, and 21 to 31 cover scan and album
     * actions; all are distinct, so a switch on getType can tell them apart.
     */
    public static final int TYPE_SCAN = 1;
    public static final int TYPE_CLEAR = 2;
    public static final int TYPE_DELETE = 3;
    public static final int TYPE_PLAY_ALL = 4;

    public static final int TYPE_RENAME = 5;

    public static final int TYPE_APPS_CLEAR = 6;
    public static final int TYPE_APPS_UNINSTALL = 7;

    public static final int TYPE_OPEN_WITH_DIR = 8;
    public static final int TYPE_OPEN_WITH_MOVIE = 9;
    public static final int TYPE_OPEN_WITH_BLU_RAY = 10;
    public static final int TYPE_OPEN_WITH_NAVIGATION = 11;
    public static final int TYPE_OPEN_POSTER_WALL = 12;
    public static final int TYPE_OPEN_TXT = 13;
    public static final int TYPE_OPEN_CUE_MUSIC = 14;
    public static final int TYPE_OPEN_THIRD_PARTY = 15;

    // 一些高级扫描选项
    public static final int TYPE_DEPTH_SCAN = 22;  // 深度扫描
    public static final int TYPE_MANUALLY_ADD = 23;  // 手动添加目录
    public static final int TYPE_ACCURATE_SCAN = 24;  // 精准刮削
    public static final int TYPE_NORMAL_SCAN = 25;  // 普通扫描
    public static final int TYPE_QUICK_SCAN = 26;  // 快速扫描

    /**
     * Declared after 22 to 26 but still unique; declaration order does not matter to comparisons.
     */
    public static final int TYPE_PORT_SCAN = 21;  //端口扫描

    //专辑相关
    public static final int TYPE_ALBUM_FAVORITE = 27; //收藏
    public static final int TYPE_ALBUM_ADD_PLAYLIST = 28; //添加到播放列表
    public static final int TYPE_PLAY_ALL_NOW = 29;
    public static final int TYPE_ADD_ALL_TO_NEXT = 30;
    public static final int TYPE_ADD_ALL_TO_END = 31;

    private int type;
    private int icon;
    private int name;
    private String nameStr;

    /**
     * Leaves icon at 0, which is not a valid resource id, and nameStr null, so callers read the
     * label from getName.
     */
    public MenuInfo(int type, int name) {
        this.type = type;
        this.name = name;
    }

    public MenuInfo(int type, int icon, int name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }
    /**
     * Leaves name at 0 and the label comes from getNameStr; callers can tell the two label kinds
     * apart by whether nameStr is null.
     */
    public MenuInfo(int type, int icon, String nameStr) {
        this.type = type;
        this.icon = icon;
        this.nameStr = nameStr;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public String getNameStr() {
        return nameStr;
    }

    /**
     * Replaces the literal label; an entry built with a resource id keeps that id too, so both may
     * then be set.
     */
    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    /**
     * Each factory creates a fresh object, so callers may change the label without affecting other
     * menus.
     */
    public static MenuInfo movie() {
        return new MenuInfo(TYPE_OPEN_WITH_MOVIE, R.drawable.ic_open_video, R.string.open_width_video);
    }

    public static MenuInfo bluRay() {
        return new MenuInfo(TYPE_OPEN_WITH_BLU_RAY, R.drawable.ic_open_video, R.string.open_width_video);
    }

    public static MenuInfo navigation() {
        return new MenuInfo(TYPE_OPEN_WITH_NAVIGATION, R.drawable.ic_open_navagation, R.string.open_width_navigation);
    }

    public static MenuInfo poster() {
        return new MenuInfo(TYPE_OPEN_POSTER_WALL, R.drawable.ic_open_poster_wall, R.string.open_width_poster_wall);
    }

    public static MenuInfo dir() {
        return new MenuInfo(TYPE_OPEN_WITH_DIR, R.drawable.ic_open_dir, R.string.open_width_dir);
    }

    public static MenuInfo music() {
        return new MenuInfo(TYPE_OPEN_CUE_MUSIC, R.drawable.ic_open_music, R.string.open_width_music);
    }

    public static MenuInfo txt() {
        return new MenuInfo(TYPE_OPEN_TXT, R.drawable.ic_open_txt, R.string.open_width_txt);
    }

    public static MenuInfo thirdParty() {
        return new MenuInfo(TYPE_OPEN_THIRD_PARTY, R.drawable.ic_open_third_party, R.string.open_width_third_party);
    }

}
