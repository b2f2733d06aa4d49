/*
 * Abstract base for list row models. Each subclass returns one of the TYPE_ constants from
 * getViewType so callers can branch on it, and the cast helpers then narrow a row to its concrete
 * class. The ids 0 to 10 must stay distinct, or two row kinds would report the same view type.
 */
package com.zalnorel.tunein.bean;

public abstract class TuneinItemVo {
    public static final String NEXT_BUNDLE = "nextBundle";
    public static final String KEY_UPDATE_POSITIONS = "updatePositions";
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_SIMPLE = 2;
    public static final int TYPE_BANNER = 3;
    public static final int TYPE_LOCATION = 4;
    public static final int TYPE_VERTICAL_LIST = 5;
    public static final int TYPE_HORIZONTAL_LIST = 6;
    public static final int TYPE_SQUARE = 7;
    public static final int TYPE_LINK_LIST = 8;
    public static final int TYPE_LINK = 9;
    public static final int TYPE_GRID = 10;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public abstract int getViewType();

    /**
     * These casts are unchecked: calling one that does not match the object's class throws
     * ClassCastException. Check getViewType first; for example, only a row reporting TYPE_COMMON
     * may use castCommonItemVo.
     */
    public CommonItemVo castCommonItemVo() {
        return (CommonItemVo) this;
    }

    public TitleItemVo castTitleItemVo() {
        return (TitleItemVo) this;
    }

    public SimpleItemVo castSimpleItemVo() {
        return (SimpleItemVo) this;
    }

    public BannerItemVo castBannerItemVo() {
        return (BannerItemVo) this;
    }

    public LocationItemVo castLocationItemVo() {
        return (LocationItemVo) this;
    }

    public VerticalListItemVo castVerticalListItemVo() {
        return (VerticalListItemVo) this;
    }

    public HorizontalListItemVo castHorizontalListItemVo() {
        return (HorizontalListItemVo) this;
    }

    public SquareItemVo castSquareItemVo() {
        return (SquareItemVo) this;
    }

    public LinkListItemVo castLinkListItemVo() {
        return (LinkListItemVo) this;
    }

    public LinkItemVo castLinkItemVo() {
        return (LinkItemVo) this;
    }

    public GridItemVo castGridItemVo() {
        return (GridItemVo) this;
    }

}
