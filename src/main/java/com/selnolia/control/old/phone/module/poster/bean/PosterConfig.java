/*
 * Holds the poster module's settings as one mutable, Serializable bean: scraping sources, NFO
 * handling, rating display, scan and update switches, dynamic background values, language and
 * poster display options. The constructor supplies the defaults, and each setter stores its
 * argument unchecked. The only derived value is isHasScrapSourceTv. The integer settings take
 * their meaning from the constant groups declared at the top, whose values overlap, so a number
 * means something only together with the field it is stored in.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;

public class PosterConfig implements Serializable {

    /**
     * Movie sources use 0 to 2 and TV sources start at 10, so a movie code and a TV code never
     * share a value. The generic SCRAP_SOURCE group reuses 0 to 2 and adds 3.
     */
    public static final int MOVIE_SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int MOVIE_SCRAP_SOURCE_TMDB = 1;
    public static final int MOVIE_SCRAP_SOURCE_DOU_BAN = 2;
    public static final int TV_SCRAP_SOURCE_INTELLIGENT = 10;
    public static final int TV_SCRAP_SOURCE_TMDB = 11;
    public static final int TV_SCRAP_SOURCE_DOU_BAN = 12;
    public static final int TV_SCRAP_SOURCE_TVDB = 13;
    public static final int TV_SCRAP_SOURCE_TVMAZE = 14;
    public static final int SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int SCRAP_SOURCE_TMDB = 1;
    public static final int SCRAP_SOURCE_DOU_BAN = 2;
    public static final int SCRAP_SOURCE_IMDB = 3;
    /**
     * These are the values for nfoMode. The constructor picks NFO_ALTERNATIVE (2) as the default.
     */
    public static final int NFO_OFF = 0;
    public static final int NFO_PRECEDENCE = 1;
    public static final int NFO_ALTERNATIVE = 2;
    /**
     * These are the values for displayRating. The default of 0 is DISPLAY_RATING_ORIGINAL, which
     * is declared last although it is the lowest code.
     */
    public static final int DISPLAY_RATING_DOU_BAN = 1;
    public static final int DISPLAY_RATING_IMDB = 2;
    public static final int DISPLAY_RATING_ORIGINAL = 0;

    /**
     * The constructor does not assign this, so it starts false. language and languageDisplayName
     * likewise start as null.
     */
    private boolean protection;
    private long signature;
    private String posterDirectoryUrl;
    private int posterLoadMode;
    private int displayRating;
    private int scrapSource;
    private int scrapSourceMovie;
    private int scrapSourceTv;
    private int nfoMode;
    private boolean localImageSupport;
    private boolean autoScan;
    private boolean autoUpdate;
    private boolean sortFilter;
    private boolean dynamicBackgroundEnable;
    private int dynamicBackgroundShade;
    private int dynamicBackgroundVacuity;
    private String language;
    private String languageDisplayName;
    private int posterSize;
    private boolean showTitle;
    private boolean showLabel;
    private boolean showWatched;

    //海报设置
    public PosterConfig() {
        // Defaults are: signature -1, load mode, rating, poster size and all three source settings
        // 0, NFO mode 2, shade 30, vacuity 10, titles and labels shown, and watched marks hidden.
        // The remaining boolean switches start off.
        signature = -1;
        posterDirectoryUrl = null;
        posterLoadMode = 0;
        displayRating = 0;
        scrapSource = 0;
        scrapSourceMovie = 0;
        // A TV source of 0 matches none of the TV_SCRAP_SOURCE constants, which start at 10, so by
        // default isHasScrapSourceTv reports false.
        scrapSourceTv = 0;
        nfoMode = 2;
        localImageSupport = false;
        autoScan = false;
        autoUpdate = false;
        sortFilter = false;
        dynamicBackgroundEnable = false;
        dynamicBackgroundShade = 30;
        dynamicBackgroundVacuity = 10;
        posterSize = 0;
        showTitle = true;
        showLabel=true;
        showWatched=false;
    }

    /**
     * Derived from scrapSourceTv alone, with no backing field. For example, the default 0 gives
     * false, while TV_SCRAP_SOURCE_TMDB (11) or any other TV constant gives true. A negative value
     * also gives false.
     */
    public boolean isHasScrapSourceTv() {
        return scrapSourceTv > 0;
    }

    public int getScrapSourceMovie() {
        return scrapSourceMovie;
    }

    public void setScrapSourceMovie(int scrapSourceMovie) {
        this.scrapSourceMovie = scrapSourceMovie;
    }

    public int getScrapSourceTv() {
        return scrapSourceTv;
    }

    public void setScrapSourceTv(int scrapSourceTv) {
        this.scrapSourceTv = scrapSourceTv;
    }

    public boolean isProtection() {
        return protection;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    /**
     * Starts at -1 from the constructor. Nothing in this class reads or updates it apart from this
     * accessor pair.
     */
    public long getSignature() {
        return signature;
    }

    public void setSignature(long signature) {
        this.signature = signature;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public String getPosterDirectoryUrl() {
        return posterDirectoryUrl;
    }

    public void setPosterDirectoryUrl(String posterDirectoryUrl) {
        this.posterDirectoryUrl = posterDirectoryUrl;
    }

    public int getPosterLoadMode() {
        return posterLoadMode;
    }

    public void setPosterLoadMode(int posterLoadMode) {
        this.posterLoadMode = posterLoadMode;
    }

    public int getDisplayRating() {
        return displayRating;
    }

    public void setDisplayRating(int displayRating) {
        this.displayRating = displayRating;
    }

    public int getScrapSource() {
        return scrapSource;
    }

    public void setScrapSource(int scrapSource) {
        this.scrapSource = scrapSource;
    }

    public int getNfoMode() {
        return nfoMode;
    }

    public void setNfoMode(int nfoMode) {
        this.nfoMode = nfoMode;
    }

    public boolean isLocalImageSupport() {
        return localImageSupport;
    }

    public void setLocalImageSupport(boolean localImageSupport) {
        this.localImageSupport = localImageSupport;
    }

    public boolean isAutoScan() {
        return autoScan;
    }

    public void setAutoScan(boolean autoScan) {
        this.autoScan = autoScan;
    }

    public boolean isSortFilter() {
        return sortFilter;
    }

    public void setSortFilter(boolean sortFilter) {
        this.sortFilter = sortFilter;
    }

    public boolean isDynamicBackgroundEnable() {
        return dynamicBackgroundEnable;
    }

    public void setDynamicBackgroundEnable(boolean dynamicBackgroundEnable) {
        this.dynamicBackgroundEnable = dynamicBackgroundEnable;
    }

    public int getDynamicBackgroundShade() {
        return dynamicBackgroundShade;
    }

    /**
     * Stored as given. The defaults of 30 and 10 are not clamped or range checked, so any int is
     * accepted here and in the vacuity setter.
     */
    public void setDynamicBackgroundShade(int dynamicBackgroundShade) {
        this.dynamicBackgroundShade = dynamicBackgroundShade;
    }

    public int getDynamicBackgroundVacuity() {
        return dynamicBackgroundVacuity;
    }

    public void setDynamicBackgroundVacuity(int dynamicBackgroundVacuity) {
        this.dynamicBackgroundVacuity = dynamicBackgroundVacuity;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageDisplayName() {
        return languageDisplayName;
    }

    public void setLanguageDisplayName(String languageDisplayName) {
        this.languageDisplayName = languageDisplayName;
    }

    public int getPosterSize() {
        return posterSize;
    }

    public void setPosterSize(int posterSize) {
        this.posterSize = posterSize;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean isShowWatched() {
        return showWatched;
    }

    public void setShowWatched(boolean showWatched) {
        this.showWatched = showWatched;
    }
}
