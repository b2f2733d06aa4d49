package com.zalnorel.tunein.bean;

/**
 * A link (e.g. a language) of a link list; data is the child it opens.
 */
public class LinkItemVo extends TuneinItemVo {
    private String title;
    private String link;
    private Object data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_LINK;
    }
}
