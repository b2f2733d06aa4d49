package com.selnolia.control.phone.online.emby.bean;

/**
 * One row of the "my" page: an icon, a title and a count text such as "12 songs".
 */
public class EmbyFavoriteItem {
    private final int icon;
    private final String title;
    private final String count;

    public EmbyFavoriteItem(int icon, String title, String count) {
        this.icon = icon;
        this.title = title;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
