/*
 * Holds the poster library settings: rating source, scrape sources, NFO mode, poster storage and
 * loading, background, language, size and display toggles. Named int constants give the codes for
 * each int setting, but the setters accept any int without checking. Defaults come from the field
 * initializers, so a new instance starts from those values rather than from all zeros.
 */
package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole object can be written by Java
 * serialization.
 */
public class PosterConfig implements Serializable {

    /**
     * Codes for displayRating; the default 0 is DISPLAY_RATING_ORIGINAL.
     */
    public static final int DISPLAY_RATING_ORIGINAL = 0;
    public static final int DISPLAY_RATING_DOU_BAN = 1;
    public static final int DISPLAY_RATING_IMDB = 2;

    /**
     * Codes for the general scrapSource, 0 to 3; the default is 0, the intelligent choice.
     */
    public static final int SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int SCRAP_SOURCE_TMDB = 1;
    public static final int SCRAP_SOURCE_DOU_BAN = 2;
    public static final int SCRAP_SOURCE_IMDB = 3;

    /**
     * Codes for scrapSourceMovie, 0 to 2, with the same values as the first three general codes.
     */
    public static final int MOVIE_SCRAP_SOURCE_INTELLIGENT = 0;
    public static final int MOVIE_SCRAP_SOURCE_TMDB = 1;
    public static final int MOVIE_SCRAP_SOURCE_DOU_BAN = 2;

    /**
     * TV codes start at 10, so none of them is 0, and isHasScrapSourceTv can treat 0 as unset.
     */
    public static final int TV_SCRAP_SOURCE_INTELLIGENT = 10;
    public static final int TV_SCRAP_SOURCE_TMDB = 11;
    public static final int TV_SCRAP_SOURCE_DOU_BAN = 12;
    public static final int TV_SCRAP_SOURCE_TVDB = 13;
    public static final int TV_SCRAP_SOURCE_TVMAZE = 14;

    /**
     * Codes for nfoMode; the field defaults to 2, NFO_ALTERNATIVE, not NFO_OFF.
     */
    public static final int NFO_OFF = 0;
    public static final int NFO_PRECEDENCE = 1;
    public static final int NFO_ALTERNATIVE = 2;

    /**
     * Starts at -1 rather than 0; the setter stores any long.
     */
    private long signature = -1;
    private boolean protection;
    /**
     * Null until set; nothing here checks the path.
     */
    private String posterDirectoryUrl = null;

    /**
     * 海报加载模式
     */
    private int posterLoadMode = 0;

    /**
     * 显示评分来源
     */
    private int displayRating = 0;

    /**
     * 刮削来源
     */
    private int scrapSource = 0;

    /**
     *  电影刮削来源
     */
    private int scrapSourceMovie = 0;

    /**
     *  电视刮削来源
     */
    private int scrapSourceTv = 0;


    /**
     * nfo配置模式
     */
    private int nfoMode = 2;

    /**
     * 是否支持本地图片
     */
    private boolean localImageSupport = false;

    /**
     * Automatic scanning and automatic updating both start off.
     */
    private boolean autoScan = false;
    private boolean autoUpdate = false;

    private boolean sortFilter = false;

    /**
     * True once a TV scrape source has been set. Example: the default 0 gives false, and
     * TV_SCRAP_SOURCE_TMDB (11) gives true. A movie code stored here, such as 1, would also give
     * true, because only the sign is tested.
     */
    public boolean isHasScrapSourceTv() {
        return scrapSourceTv > 0;
    }

    /**
     * Defaults to 0, MOVIE_SCRAP_SOURCE_INTELLIGENT.
     */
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

    /**
     * 保护锁
     */
    public boolean isProtection() {
        return protection;
    }

    public void setProtection(boolean protection) {
        this.protection = protection;
    }

    /**
     * 签名
     */
    public long getSignature() {
        return signature;
    }

    public void setSignature(long signature) {
        this.signature = signature;
    }

    /**
     * 自动更新
     */
    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    /**
     * 海报存储路径
     */
    public String getPosterDirectoryUrl() {
        return posterDirectoryUrl;
    }

    /**
     * Accepts null, which puts the field back in its initial unset state.
     */
    public void setPosterDirectoryUrl(String posterDirectoryUrl) {
        this.posterDirectoryUrl = posterDirectoryUrl;
    }

    /**
     * 海报加载模式
     */
    public int getPosterLoadMode() {
        return posterLoadMode;
    }

    public void setPosterLoadMode(int posterLoadMode) {
        this.posterLoadMode = posterLoadMode;
    }

    /**
     * 显示评分来源
     */
    public int getDisplayRating() {
        return displayRating;
    }

    public void setDisplayRating(int displayRating) {
        this.displayRating = displayRating;
    }

    /**
     * 刮削来源
     */
    public int getScrapSource() {
        return scrapSource;
    }

    public void setScrapSource(int scrapSource) {
        this.scrapSource = scrapSource;
    }

    /**
     * nfo配置模式
     */
    public int getNfoMode() {
        return nfoMode;
    }

    /**
     * Accepts any int, including values outside NFO_OFF to NFO_ALTERNATIVE.
     */
    public void setNfoMode(int nfoMode) {
        this.nfoMode = nfoMode;
    }

    /**
     * 是否支持本地图片
     */
    public boolean isLocalImageSupport() {
        return localImageSupport;
    }

    public void setLocalImageSupport(boolean localImageSupport) {
        this.localImageSupport = localImageSupport;
    }

    /**
     * 自动扫描
     */
    public boolean isAutoScan() {
        return autoScan;
    }

    public void setAutoScan(boolean autoScan) {
        this.autoScan = autoScan;
    }

    /**
     * 排序筛选
     */
    public boolean isSortFilter() {
        return sortFilter;
    }

    public void setSortFilter(boolean sortFilter) {
        this.sortFilter = sortFilter;
    }

    /**
     * 是否启动动态背景
     */
    private boolean dynamicBackgroundEnable = false;

    /**
     * The dynamic background starts disabled; its shade and vacuity keep their values while it is
     * off.
     */
    public boolean isDynamicBackgroundEnable() {
        return dynamicBackgroundEnable;
    }

    public void setDynamicBackgroundEnable(boolean dynamicBackgroundEnable) {
        this.dynamicBackgroundEnable = dynamicBackgroundEnable;
    }

    /**
     * 动态背景遮罩
     */
    private int dynamicBackgroundShade = 30;

    /**
     * 动态背景空灵
     */
    private int dynamicBackgroundVacuity = 10;

    /**
     * Defaults to 30; the setter takes any int, and no range is applied here.
     */
    public int getDynamicBackgroundShade() {
        return dynamicBackgroundShade;
    }

    public void setDynamicBackgroundShade(int dynamicBackgroundShade) {
        this.dynamicBackgroundShade = dynamicBackgroundShade;
    }

    /**
     * Defaults to 10, also unchecked.
     */
    public int getDynamicBackgroundVacuity() {
        return dynamicBackgroundVacuity;
    }

    public void setDynamicBackgroundVacuity(int dynamicBackgroundVacuity) {
        this.dynamicBackgroundVacuity = dynamicBackgroundVacuity;
    }

    /**
     * 语言
     */
    private String language;
    /**
     * Stored apart from language and set on its own, so the two can disagree if only one is
     * updated.
     */
    private String languageDisplayName;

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

    /**
     * 海报大小
     */
    private int posterSize = 0;

    /**
     * Defaults to 0; this class defines no size constants.
     */
    public int getPosterSize() {
        return posterSize;
    }

    public void setPosterSize(int posterSize) {
        this.posterSize = posterSize;
    }

    /**
     * Title and label are shown by default; the watched state stays hidden until enabled.
     */
    private boolean showTitle = true;
    private boolean showLabel = true;
    private boolean showWatched = false;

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
