package com.zalnorel.tunein.bean;

/**
 * A row with a title only; data is the item it opens.
 */
public class SimpleItemVo extends TuneinItemVo {
    private String title;
    private Object data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_SIMPLE;
    }
}
