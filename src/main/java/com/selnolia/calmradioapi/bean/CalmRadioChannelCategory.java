/*
 * Holds one category object as Gson reads it, with each field tied to its snake_case key by
 * @SerializedName. Numbers and flags use wrapper types, so any of them is null when its key is
 * missing or null. The links to channels and similar categories are kept as bare integer lists,
 * not objects. The accessors only read or write fields; nothing here resolves those integers or
 * checks the URL strings.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalmRadioChannelCategory implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    /**
     * These are Boolean wrappers, so isIsAtmospheric and isPostPlay can return null. Unboxing that
     * null into a boolean throws NullPointerException.
     */
    @SerializedName("is_atmospheric")
    private Boolean isAtmospheric;
    @SerializedName("post_play")
    private Boolean postPlay;
    @SerializedName("square_art_url")
    private String squareArtUrl;
    @SerializedName("hd_square_art_url")
    private String hdSquareArtUrl;
    @SerializedName("tiny_square_art_url")
    private String tinySquareArtUrl;
    /**
     * This field and the other Object fields, including videoId, are declared as Object, so Gson
     * picks the runtime type from the JSON value. A string becomes a String, a number becomes a
     * Double by default, an object becomes a Map, an array becomes a List, and null stays null.
     * Callers must check the type before casting.
     */
    @SerializedName("landscape_art_url")
    private Object landscapeArtUrl;
    @SerializedName("hd_landscape_art_url")
    private Object hdLandscapeArtUrl;
    @SerializedName("portrait_art_url")
    private Object portraitArtUrl;
    @SerializedName("hd_portrait_art_url")
    private Object hdPortraitArtUrl;
    @SerializedName("background_art_url")
    private String backgroundArtUrl;
    @SerializedName("video_id")
    private Object videoId;
    /**
     * Both lists hold plain Integers. Long.equals returns false for an Integer even when the
     * values are equal, so convert before comparing these with CalmRadioChannel's Long id.
     */
    @SerializedName("similar_categories")
    private List<Integer> similarCategories;
    @SerializedName("channels")
    private List<Integer> channels;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean isIsAtmospheric() {
        return isAtmospheric;
    }

    public void setIsAtmospheric(Boolean isAtmospheric) {
        this.isAtmospheric = isAtmospheric;
    }

    public Boolean isPostPlay() {
        return postPlay;
    }

    public void setPostPlay(Boolean postPlay) {
        this.postPlay = postPlay;
    }

    public String getSquareArtUrl() {
        return squareArtUrl;
    }

    public void setSquareArtUrl(String squareArtUrl) {
        this.squareArtUrl = squareArtUrl;
    }

    public String getHdSquareArtUrl() {
        return hdSquareArtUrl;
    }

    public void setHdSquareArtUrl(String hdSquareArtUrl) {
        this.hdSquareArtUrl = hdSquareArtUrl;
    }

    public String getTinySquareArtUrl() {
        return tinySquareArtUrl;
    }

    public void setTinySquareArtUrl(String tinySquareArtUrl) {
        this.tinySquareArtUrl = tinySquareArtUrl;
    }

    public Object getLandscapeArtUrl() {
        return landscapeArtUrl;
    }

    public void setLandscapeArtUrl(Object landscapeArtUrl) {
        this.landscapeArtUrl = landscapeArtUrl;
    }

    public Object getHdLandscapeArtUrl() {
        return hdLandscapeArtUrl;
    }

    public void setHdLandscapeArtUrl(Object hdLandscapeArtUrl) {
        this.hdLandscapeArtUrl = hdLandscapeArtUrl;
    }

    public Object getPortraitArtUrl() {
        return portraitArtUrl;
    }

    public void setPortraitArtUrl(Object portraitArtUrl) {
        this.portraitArtUrl = portraitArtUrl;
    }

    public Object getHdPortraitArtUrl() {
        return hdPortraitArtUrl;
    }

    public void setHdPortraitArtUrl(Object hdPortraitArtUrl) {
        this.hdPortraitArtUrl = hdPortraitArtUrl;
    }

    public String getBackgroundArtUrl() {
        return backgroundArtUrl;
    }

    public void setBackgroundArtUrl(String backgroundArtUrl) {
        this.backgroundArtUrl = backgroundArtUrl;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public List<Integer> getSimilarCategories() {
        return similarCategories;
    }

    public void setSimilarCategories(List<Integer> similarCategories) {
        this.similarCategories = similarCategories;
    }
}
