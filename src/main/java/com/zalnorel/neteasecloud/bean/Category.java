package com.zalnorel.neteasecloud.bean;

/**
 * A titled group: a top list category (its code and title) or a podcast category (its title and
 * icon).
 */
public class Category {
    private String category;
    private String title;
    private int icon;

    public Category(String category, String title) {
        this.category = category;
        this.title = title;
    }

    public Category(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
