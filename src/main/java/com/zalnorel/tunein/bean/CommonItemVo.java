/*
 * Display model for one generic list row, reporting TYPE_COMMON as its view type. It carries
 * title, subtitle and image URL text and an arbitrary payload object. Its flags toggle the image,
 * the live badge, the subtitle and the next-arrow icon, mark whether the row can be played, and
 * hold the state of a playback animation. It is a plain bean with no logic linking its fields.
 */
package com.zalnorel.tunein.bean;

/**
 * 普通UI展示,公共显示类。
 */
public class CommonItemVo extends TuneinItemVo {

    /**
     * Public string key, so other classes that refer to playing-state updates can share the same
     * value.
     */
    public static final String KEY_UPDATE_PLAYING_STATE = "updatePlayingState";

    private String title;
    private String subTitle;
    private String imageUrl;
    /**
     * Untyped payload, so callers must cast it back to whatever type they stored.
     */
    private Object data;
    private boolean showImage;
    private boolean showLive;
    private boolean isPlayable;
    private boolean showNextIcon;
    private boolean showSubTitle;

    /**
     * The two animation flags are independent: no setter touches the other flag, so one can be on
     * while the other is off.
     */
    private boolean isShowAnim;
    private boolean isPlayingAnim;

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isPlayable() {
        return isPlayable;
    }

    public void setPlayable(boolean playable) {
        isPlayable = playable;
    }


    public boolean isShowAnim() {
        return isShowAnim;
    }

    public void setShowAnim(boolean showAnim) {
        isShowAnim = showAnim;
    }

    public boolean isPlayingAnim() {
        return isPlayingAnim;
    }

    public void setPlayingAnim(boolean playingAnim) {
        isPlayingAnim = playingAnim;
    }

    @Override
    public int getViewType() {
        return TYPE_COMMON;
    }

    public boolean isShowLive() {
        return showLive;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowSubTitle() {
        return showSubTitle;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isShowNextIcon() {
        return showNextIcon;
    }

    public void setShowNextIcon(boolean showNextIcon) {
        this.showNextIcon = showNextIcon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
