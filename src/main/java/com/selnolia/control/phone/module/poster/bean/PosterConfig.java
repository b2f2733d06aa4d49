/*
 * Serializable settings record for scraping sources, rating display, NFO handling, library
 * scanning, the dynamic background and poster display. The choice fields use integer codes
 * declared as constant groups, and the field defaults are members of those groups. Accessors read
 * and write fields directly. The one derived value is whether a TV scrape source is set.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.io.Serializable;

public class PosterConfig implements Serializable {
    /**
     * General scrape source codes, stored in scrapSource; its default of 0 is
     * SCRAP_SOURCE_INTELLIGENT.
     */
    public static final int SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int SCRAP_SOURCE_TMDB = 1;
    public static final int SCRAP_SOURCE_DOU_BAN = 2;
    public static final int SCRAP_SOURCE_IMDB = 3;

    /**
     * Movie codes use 0 to 2, the same numbers as the matching general codes for intelligent, TMDB
     * and Dou Ban.
     */
    public static final int MOVIE_SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int MOVIE_SCRAP_SOURCE_TMDB = 1;
    public static final int MOVIE_SCRAP_SOURCE_DOU_BAN = 2;

    /**
     * TV codes start at 10, so they never collide with movie or general codes and are all above
     * zero, which isHasScrapSourceTv depends on.
     */
    public static final int TV_SCRAP_SOURCE_INTELLIGENT = 10;
    public static final int TV_SCRAP_SOURCE_TMDB = 11;
    public static final int TV_SCRAP_SOURCE_DOU_BAN = 12;
    public static final int TV_SCRAP_SOURCE_TVDB = 13;
    public static final int TV_SCRAP_SOURCE_TVMAZE = 14;

    /**
     * Codes for displayRating; its default of 0 is DISPLAY_RATING_ORIGINAL.
     */
    public static final int DISPLAY_RATING_ORIGINAL = 0;
    public static final int DISPLAY_RATING_DOU_BAN = 1;
    public static final int DISPLAY_RATING_IMDB = 2;

    /**
     * Codes for nfoMode; its default of 2 is NFO_ALTERNATIVE, not NFO_OFF.
     */
    public static final int NFO_OFF = 0;
    public static final int NFO_PRECEDENCE = 1;
    public static final int NFO_ALTERNATIVE = 2;

    /**
     * Starts at -1 rather than 0 and keeps that value until setSignature stores another.
     */
    private long signature = -1;
    /**
     * Null until a directory is set.
     */
    private String posterDirectoryUrl = null;
    private int posterLoadMode = 0;
    private String language;
    private String languageDisplayName;
    private int displayRating = 0;
    private int scrapSource = 0;
    private int scrapSourceMovie = 0;
    /**
     * The default of 0 matches no TV_SCRAP_SOURCE_ code, so a fresh config reports no TV source.
     */
    private int scrapSourceTv = 0;
    private int nfoMode = 2;
    private boolean localImageSupport = false;
    private boolean autoScan = false;
    private boolean autoUpdate = false;
    private boolean sortFilter = false;
    private boolean dynamicBackgroundEnable = false;
    /**
     * Shade starts at 30 and vacuity at 10, and the setters store any int without clamping.
     */
    private int dynamicBackgroundShade = 30;
    private int dynamicBackgroundVacuity = 10;
    private int posterSize = 0;
    /**
     * With no initializer, protection starts false, while showTitle and showLabel start true.
     */
    private boolean protection;
    private boolean showTitle = true;
    private boolean showLabel = true;
    private boolean showWatched = false;

    public int getDisplayRating() {
        return displayRating;
    }

    public int getDynamicBackgroundShade() {
        return dynamicBackgroundShade;
    }

    public int getDynamicBackgroundVacuity() {
        return dynamicBackgroundVacuity;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguageDisplayName() {
        return languageDisplayName;
    }

    public int getNfoMode() {
        return nfoMode;
    }

    public String getPosterDirectoryUrl() {
        return posterDirectoryUrl;
    }

    public int getPosterLoadMode() {
        return posterLoadMode;
    }

    public int getPosterSize() {
        return posterSize;
    }

    public int getScrapSource() {
        return scrapSource;
    }

    public int getScrapSourceMovie() {
        return scrapSourceMovie;
    }

    public int getScrapSourceTv() {
        return scrapSourceTv;
    }

    public long getSignature() {
        return signature;
    }

    public boolean isAutoScan() {
        return autoScan;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public boolean isDynamicBackgroundEnable() {
        return dynamicBackgroundEnable;
    }

    /**
     * True only for a positive value. The default 0, or any negative value, gives false;
     * TV_SCRAP_SOURCE_INTELLIGENT, which is 10, gives true. A movie code such as 1 stored here
     * would also give true.
     */
    public boolean isHasScrapSourceTv() {
        return scrapSourceTv > 0;
    }

    public boolean isLocalImageSupport() {
        return localImageSupport;
    }

    public boolean isProtection() {
        return protection;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowWatched() {
        return showWatched;
    }

    public boolean isSortFilter() {
        return sortFilter;
    }

    public void setAutoScan(boolean autoScan) {
        this.autoScan = autoScan;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setDisplayRating(int displayRating) {
        this.displayRating = displayRating;
    }

    public void setDynamicBackgroundEnable(boolean dynamicBackgroundEnable) {
        this.dynamicBackgroundEnable = dynamicBackgroundEnable;
    }

    public void setDynamicBackgroundShade(int dynamicBackgroundShade) {
        this.dynamicBackgroundShade = dynamicBackgroundShade;
    }

    public void setDynamicBackgroundVacuity(int dynamicBackgroundVacuity) {
        this.dynamicBackgroundVacuity = dynamicBackgroundVacuity;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageDisplayName(String languageDisplayName) {
        this.languageDisplayName = languageDisplayName;
    }

    public void setLocalImageSupport(boolean localImageSupport) {
        this.localImageSupport = localImageSupport;
    }

    /**
     * Any int is stored, and values outside NFO_OFF to NFO_ALTERNATIVE are not rejected.
     */
    public void setNfoMode(int nfoMode) {
        this.nfoMode = nfoMode;
    }

    public void setPosterDirectoryUrl(String posterDirectoryUrl) {
        this.posterDirectoryUrl = posterDirectoryUrl;
    }

    public void setPosterLoadMode(int posterLoadMode) {
        this.posterLoadMode = posterLoadMode;
    }

    public void setPosterSize(int posterSize) {
        this.posterSize = posterSize;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    public void setScrapSource(int scrapSource) {
        this.scrapSource = scrapSource;
    }

    public void setScrapSourceMovie(int scrapSourceMovie) {
        this.scrapSourceMovie = scrapSourceMovie;
    }

    public void setScrapSourceTv(int scrapSourceTv) {
        this.scrapSourceTv = scrapSourceTv;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowWatched(boolean showWatched) {
        this.showWatched = showWatched;
    }

    public void setSignature(long signature) {
        this.signature = signature;
    }

    public void setSortFilter(boolean sortFilter) {
        this.sortFilter = sortFilter;
    }
}
