/*
 * Fixed entry pairing a Type value with a display name and an int icon, all set by the constructor
 * and never changed, since there are no setters. The constructor takes type, name and icon in that
 * order, which differs from the field order.
 */
package com.selnolia.control.phone.module.poster.bean;

public class NavigationInfo {
    public enum Type {
        ALL, FAVORITE, HISTORY, COLLECTION, TV, BLU_RAY, VIDEO_4K, VIDEO_3D,
        SUITABLE_FOR_CHILDREN, RECENTLY_ADDED, NOT_WATCHED, NOT_MATCHED
    }

    private int icon;
    private String name;
    private Type type;

    public NavigationInfo(Type type, String name, int icon) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
