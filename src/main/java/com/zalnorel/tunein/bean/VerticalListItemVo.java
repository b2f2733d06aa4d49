package com.zalnorel.tunein.bean;

import java.util.List;

/**
 * A titled vertical list of common rows, with an optional "more"; data is the container item.
 */
public class VerticalListItemVo extends TuneinItemVo {
    private String title;
    private boolean showTitle;
    private boolean showMore;
    private List<CommonItemVo> commonItemVoList;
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

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public List<CommonItemVo> getCommonItemVoList() {
        return commonItemVoList;
    }

    public void setCommonItemVoList(List<CommonItemVo> commonItemVoList) {
        this.commonItemVoList = commonItemVoList;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_VERTICAL_LIST;
    }
}
