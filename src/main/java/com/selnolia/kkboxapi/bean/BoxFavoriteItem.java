package com.selnolia.kkboxapi.bean;

/**
 * An entry of the "mine" menu, built in code: its icon, its name and a count text (may be empty).
 */
public class BoxFavoriteItem {

    private int icon;
    private String name;
    private String count;

    public BoxFavoriteItem(int icon, String name, String count) {
        this.icon = icon;
        this.name = name;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
