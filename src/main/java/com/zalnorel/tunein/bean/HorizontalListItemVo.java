package com.zalnorel.tunein.bean;

import java.util.List;

/**
 * A titled horizontal strip of square tiles, with an optional "more"; data is the container item.
 */
public class HorizontalListItemVo extends TuneinItemVo {
    private String title;
    private boolean showTitle;
    private boolean showMore;
    private List<SquareItemVo> squareItemVoList;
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

    public List<SquareItemVo> getSquareItemVoList() {
        return squareItemVoList;
    }

    public void setSquareItemVoList(List<SquareItemVo> squareItemVoList) {
        this.squareItemVoList = squareItemVoList;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_HORIZONTAL_LIST;
    }
}
