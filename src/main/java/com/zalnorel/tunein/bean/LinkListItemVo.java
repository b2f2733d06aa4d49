package com.zalnorel.tunein.bean;

import java.util.List;

/**
 * A titled row of links; data is the container item.
 */
public class LinkListItemVo extends TuneinItemVo {
    private String title;
    private boolean showTitle;
    private List<LinkItemVo> linkItemVos;
    private Object data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public List<LinkItemVo> getLinkItemVos() {
        return linkItemVos;
    }

    public void setLinkItemVos(List<LinkItemVo> linkItemVos) {
        this.linkItemVos = linkItemVos;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_LINK_LIST;
    }
}
