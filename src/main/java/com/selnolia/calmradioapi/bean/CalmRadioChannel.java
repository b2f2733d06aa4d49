/*
 * Holds one channel as Gson reads it from JSON. @SerializedName maps each scalar field to its
 * snake_case key, and the vip and free lists carry the channel's nested entries, each with its own
 * stream object. Every accessor only reads or writes its field, with no checks and no copying. The
 * class, CalmRadioVip, CalmRadioFree and their stream classes all implement Serializable, so a
 * whole channel can go through Java serialization as long as the list implementations can too.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalmRadioChannel implements Serializable {

    private Long id;
    @SerializedName("story")
    private boolean story;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("md_description")
    private String mdDescription;
    @SerializedName("square_art_url")
    private String squareArtUrl;
    @SerializedName("hd_square_art_url")
    private String hdSquareArtUrl;
    @SerializedName("tiny_square_art_url")
    private String tinySquareArtUrl;
    @SerializedName("landscape_art_url")
    private String landscapeArtUrl;
    @SerializedName("hd_landscape_art_url")
    private String hdLandscapeArtUrl;
    @SerializedName("portrait_art_url")
    private String portraitArtUrl;
    @SerializedName("hd_portrait_art_url")
    private String hdPortraitArtUrl;
    @SerializedName("tunein_id")
    private String tuneinId;
    @SerializedName("tunein_recent")
    private String tuneinRecent;
    @SerializedName("category")
    private int category;
    private List<CalmRadioVip> vip;
    private List<CalmRadioFree> free;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isStory() {
        return story;
    }

    public void setStory(boolean story) {
        this.story = story;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMdDescription() {
        return mdDescription;
    }

    public void setMdDescription(String mdDescription) {
        this.mdDescription = mdDescription;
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

    public String getLandscapeArtUrl() {
        return landscapeArtUrl;
    }

    public void setLandscapeArtUrl(String landscapeArtUrl) {
        this.landscapeArtUrl = landscapeArtUrl;
    }

    public String getHdLandscapeArtUrl() {
        return hdLandscapeArtUrl;
    }

    public void setHdLandscapeArtUrl(String hdLandscapeArtUrl) {
        this.hdLandscapeArtUrl = hdLandscapeArtUrl;
    }

    public String getPortraitArtUrl() {
        return portraitArtUrl;
    }

    public void setPortraitArtUrl(String portraitArtUrl) {
        this.portraitArtUrl = portraitArtUrl;
    }

    public String getHdPortraitArtUrl() {
        return hdPortraitArtUrl;
    }

    public void setHdPortraitArtUrl(String hdPortraitArtUrl) {
        this.hdPortraitArtUrl = hdPortraitArtUrl;
    }

    public String getTuneinId() {
        return tuneinId;
    }

    public void setTuneinId(String tuneinId) {
        this.tuneinId = tuneinId;
    }

    public String getTuneinRecent() {
        return tuneinRecent;
    }

    public void setTuneinRecent(String tuneinRecent) {
        this.tuneinRecent = tuneinRecent;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * This returns the stored list itself, so any change a caller makes to it shows up in this
     * channel.
     */
    public List<CalmRadioVip> getVip() {
        return vip;
    }

    public void setVip(List<CalmRadioVip> vip) {
        this.vip = vip;
    }

    public List<CalmRadioFree> getFree() {
        return free;
    }

    public void setFree(List<CalmRadioFree> free) {
        this.free = free;
    }
}
