/*
 * Describes one menu entry by an action type code, an icon drawable id and a label string id, with
 * factory methods for the open-with entries. The type code is what tells entries apart: movie()
 * and bluRay() share the same icon and label and differ only in type.
 */
package com.selnolia.control.old.phone.base;

import com.selnolia.control.old.phone.R;

public class MenuInfo {

    /**
     * Action codes a MenuInfo carries in type; no constant here takes the values 16 to 20.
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
    public static final int TYPE_PORT_SCAN = 21;
    public static final int TYPE_DEPTH_SCAN = 22;
    public static final int TYPE_MANUALLY_ADD = 23;
    public static final int TYPE_ACCURATE_SCAN = 24;
    public static final int TYPE_NORMAL_SCAN = 25;
    public static final int TYPE_QUICK_SCAN = 26;

    /**
     * name and icon hold Android resource ids, not text or images; the factories pass R.string and
     * R.drawable values.
     */
    private int name ;
    private int icon;
    private int type;

    public MenuInfo(int type,int icon,int name){
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    /**
     * Leaves icon at 0, so getIcon returns 0 for entries built this way.
     */
    public MenuInfo(int type,int name){
        this.type = type;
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

    public static MenuInfo movie(){
        return new MenuInfo(TYPE_OPEN_WITH_MOVIE,R.drawable.old_app_ic_open_video,R.string.old_app_open_width_video);
    }

    public static MenuInfo bluRay(){
        // Same icon and label as movie(); only TYPE_OPEN_WITH_BLU_RAY separates the two.
        return new MenuInfo(TYPE_OPEN_WITH_BLU_RAY,R.drawable.old_app_ic_open_video,R.string.old_app_open_width_video);
    }

    public static MenuInfo navigation(){
        return new MenuInfo(TYPE_OPEN_WITH_NAVIGATION,R.drawable.old_app_ic_open_navagation,R.string.old_app_open_width_navigation);
    }

    public static MenuInfo poster(){
        return new MenuInfo(TYPE_OPEN_POSTER_WALL,R.drawable.old_app_ic_open_poster_wall,R.string.old_app_open_width_poster_wall);
    }

    public static MenuInfo dir(){
        return new MenuInfo(TYPE_OPEN_WITH_DIR,R.drawable.old_app_ic_open_dir,R.string.old_app_open_width_dir);
    }

    public static MenuInfo music(){
        return new MenuInfo(TYPE_OPEN_CUE_MUSIC,R.drawable.old_app_ic_open_music,R.string.old_app_open_width_music);
    }

    public static MenuInfo txt(){
        return new MenuInfo(TYPE_OPEN_TXT,R.drawable.old_app_ic_open_txt,R.string.old_app_open_width_txt);
    }

    public static MenuInfo thirdParty(){
        return new MenuInfo(TYPE_OPEN_THIRD_PARTY,R.drawable.old_app_ic_open_third_party, R.string.old_app_open_width_third_party);
    }
}
