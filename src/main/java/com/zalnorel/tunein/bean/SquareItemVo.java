package com.zalnorel.tunein.bean;

/**
 * A square tile of a horizontal strip; the flags drive the playing overlay. data is the child it
 * opens or plays.
 */
public class SquareItemVo extends TuneinItemVo {
    private String title;
    private String imageUrl;
    private boolean playable;
    private boolean showAnim;
    private boolean playingAnim;
    private Object data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public boolean isPlayingAnim() {
        return playingAnim;
    }

    public void setPlayingAnim(boolean playingAnim) {
        this.playingAnim = playingAnim;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getViewType() {
        return TYPE_SQUARE;
    }
}
