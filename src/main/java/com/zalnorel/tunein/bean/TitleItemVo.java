package com.zalnorel.tunein.bean;

/**
 * A section title row.
 */
public class TitleItemVo extends TuneinItemVo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return TYPE_TITLE;
    }
}
