/*
 * Carries the data for one entry as a mutable object whose fields are stored and returned as given
 * by plain accessors, with no checks and no defaults beyond Java's own null, zero and false.
 */
package com.zalnorel.mylibrary.bean;

import java.util.List;

public class SelectBean {
    private String id;
    private String title;
    private int type;
    private boolean selectable;
    private String key;
    /**
     * The getter and setter pass this same list reference in and out, so changes a caller makes to
     * the list are seen here too.
     */
    private List<OnlineRootBean.ImagesBean> images;
    private boolean hasLine;

    public String getId() {
        return id;
    }

    public List<OnlineRootBean.ImagesBean> getImages() {
        return images;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 0 until setType is called.
     */
    public int getType() {
        return type;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<OnlineRootBean.ImagesBean> images) {
        this.images = images;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }
}
