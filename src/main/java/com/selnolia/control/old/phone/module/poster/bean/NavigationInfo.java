/*
 * Describes one navigation entry: a Type category, a display name and an int icon. All three are
 * set once by the constructor and exposed only through getters.
 */
package com.selnolia.control.old.phone.module.poster.bean;

public class NavigationInfo {

    private Type type;
    private int icon;
    private String name;

    /**
     * The arguments come in the order type, name, icon, which is not the order the fields are
     * declared.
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

    public enum Type {
        ALL,FAVORITE,HISTORY,COLLECTION,TV,BLU_RAY,VIDEO_4K,VIDEO_3D,SUITABLE_FOR_CHILDREN,RECENTLY_ADDED,NOT_WATCHED,NOT_MATCHED
    }
}
