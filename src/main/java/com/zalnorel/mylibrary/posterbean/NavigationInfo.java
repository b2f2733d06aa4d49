/*
 * Describes one navigation entry: one of twelve Type categories with a display name and an int
 * icon, fixed by the constructor because there are no setters.
 */
package com.zalnorel.mylibrary.posterbean;

public class NavigationInfo {

    public enum Type{
        ALL,
        FAVORITE,
        HISTORY,
        COLLECTION,
        TV,
        BLU_RAY,
        VIDEO_4K,
        VIDEO_3D,
        SUITABLE_FOR_CHILDREN,
        RECENTLY_ADDED,
        NOT_WATCHED,
        NOT_MATCHED
    }

    private Type type;
    private int icon;
    private String name;

    /**
     * Note the argument order: name comes before icon.
     */
    public NavigationInfo(Type type, String name, int icon) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
