/*
 * Describes one menu entry as a type code plus Android resource ids for its label and, optionally,
 * its icon. The static factories build the preset "open with" entries, so callers need not pair
 * the ids and resources by hand.
 */
package com.selnolia.control.phone.base;

import com.selnolia.control.phone.R;

public class MenuInfo {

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

    /**
     * Scan-mode codes sit in 21 to 26 and are listed out of numeric order; none of them clash with
     * the file and app action codes 1 to 15 above.
     */
    public static final int TYPE_DEPTH_SCAN = 22;
    public static final int TYPE_ACCURATE_SCAN = 24;
    public static final int TYPE_PORT_SCAN = 21;
    public static final int TYPE_MANUALLY_ADD = 23;
    public static final int TYPE_NORMAL_SCAN = 25;
    public static final int TYPE_QUICK_SCAN = 26;

    private int type;
    /**
     * name and icon hold resource ids (R.string and R.drawable in the factories below), not text
     * or images.
     */
    private int name;
    private int icon;

    public MenuInfo(int type, int name) {
        // With this two-argument constructor icon stays 0, the null resource id, so the entry
        // carries no icon.
        this.type = type;
        this.name = name;
    }

    public MenuInfo(int type, int icon, int name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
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

    /**
     * 创建默认的打开影片菜单
     */
    public static MenuInfo movie() {
        return new MenuInfo(TYPE_OPEN_WITH_MOVIE, R.drawable.ic_open_video, R.string.open_width_video);
    }

    /**
     * 创建默认的打开蓝光影片菜单
     */
    public static MenuInfo bluRay() {
        // Uses the same icon and label as movie(), so only the type code tells a Blu-ray entry
        // apart from a plain movie entry.
        return new MenuInfo(TYPE_OPEN_WITH_BLU_RAY, R.drawable.ic_open_video, R.string.open_width_video);
    }

    /**
     * 创建默认的导航菜单
     */
    public static MenuInfo navigation() {
        return new MenuInfo(TYPE_OPEN_WITH_NAVIGATION, R.drawable.ic_open_navagation, R.string.open_width_navigation);
    }

    /**
     * 创建默认的打开海报菜单
     */
    public static MenuInfo poster() {
        return new MenuInfo(TYPE_OPEN_POSTER_WALL, R.drawable.ic_open_poster_wall, R.string.open_width_poster_wall);
    }

    /**
     * 创建默认的打开目录菜单
     */
    public static MenuInfo dir() {
        return new MenuInfo(TYPE_OPEN_WITH_DIR, R.drawable.ic_open_dir, R.string.open_width_dir);
    }

    /**
     * 创建默认的打开音乐菜单
     */
    public static MenuInfo music() {
        return new MenuInfo(TYPE_OPEN_CUE_MUSIC, R.drawable.ic_open_music, R.string.open_width_music);
    }

    /**
     * 创建默认的打开文档菜单
     */
    public static MenuInfo txt() {
        return new MenuInfo(TYPE_OPEN_TXT, R.drawable.ic_open_txt, R.string.open_width_txt);
    }

    /**
     * 创建默认的打开第三方菜单
     */
    public static MenuInfo thirdParty() {
        return new MenuInfo(TYPE_OPEN_THIRD_PARTY, R.drawable.ic_open_third_party, R.string.open_width_third_party);
    }


}
