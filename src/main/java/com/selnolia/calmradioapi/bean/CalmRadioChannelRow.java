/*
 * Holds one row entry as Gson reads it, mapping each snake_case key through @SerializedName; the
 * nested Color class takes the colors object. A row refers to categories only by integer ids, in
 * the single category field and in the categories list, and nothing here links those ids to
 * category objects. Unlike the channel classes, this class does not implement Serializable, so
 * Java serialization of a row throws NotSerializableException.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalmRadioChannelRow {

    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;

    /**
     * This is a primitive int, so a missing key leaves 0. A row without a position looks the same
     * as a row at position 0.
     */
    @SerializedName("position")
    private int position;
    /**
     * This is typed as Object, so Gson chooses the Java type from the JSON value: String, Double
     * by default, Map, List or null.
     */
    @SerializedName("video_id")
    private Object videoId;
    @SerializedName("kind")
    private String kind;
    /**
     * Unlike position, this is a wrapper, so it is null when the key is missing. Unboxing it into
     * an int then throws NullPointerException.
     */
    @SerializedName("category")
    private Integer category;
    @SerializedName("art_url")
    private String artUrl;
    @SerializedName("web_art_url")
    private String webArtUrl;
    @SerializedName("roku_art_url")
    private String rokuArtUrl;
    @SerializedName("sonos_art_url")
    private String sonosArtUrl;
    @SerializedName("app_art_url")
    private String appArtUrl;
    @SerializedName("background_art_url")
    private String backgroundArtUrl;
    /**
     * Gson fills this from the nested colors object, using the Color class below. It is null when
     * the row has no colors key.
     */
    @SerializedName("colors")
    private Color colors;
    @SerializedName("categories")
    private List<Integer> categories;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getArtUrl() {
        return artUrl;
    }

    public void setArtUrl(String artUrl) {
        this.artUrl = artUrl;
    }

    public String getWebArtUrl() {
        return webArtUrl;
    }

    public void setWebArtUrl(String webArtUrl) {
        this.webArtUrl = webArtUrl;
    }

    public String getRokuArtUrl() {
        return rokuArtUrl;
    }

    public void setRokuArtUrl(String rokuArtUrl) {
        this.rokuArtUrl = rokuArtUrl;
    }

    public String getSonosArtUrl() {
        return sonosArtUrl;
    }

    public void setSonosArtUrl(String sonosArtUrl) {
        this.sonosArtUrl = sonosArtUrl;
    }

    public String getAppArtUrl() {
        return appArtUrl;
    }

    public void setAppArtUrl(String appArtUrl) {
        this.appArtUrl = appArtUrl;
    }

    public String getBackgroundArtUrl() {
        return backgroundArtUrl;
    }

    public void setBackgroundArtUrl(String backgroundArtUrl) {
        this.backgroundArtUrl = backgroundArtUrl;
    }

    public Color getColors() {
        return colors;
    }

    public void setColors(Color colors) {
        this.colors = colors;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    /**
     * This class is static, so Gson can build it without an enclosing row. Both gradient values
     * are kept as the raw strings from the JSON, with no parsing.
     */
    public static class Color {
        @SerializedName("gradient_start")
        private String gradientStart;
        @SerializedName("gradient_end")
        private String gradientEnd;

        public String getGradientStart() {
            return gradientStart;
        }

        public void setGradientStart(String gradientStart) {
            this.gradientStart = gradientStart;
        }

        public String getGradientEnd() {
            return gradientEnd;
        }

        public void setGradientEnd(String gradientEnd) {
            this.gradientEnd = gradientEnd;
        }
    }
}
