/*
 * Declares every poster-wall operation the phone can ask of a device: configuration, media sources
 * and scanning, display toggles, children lock, backup and reset, wallpaper, and aggregation
 * listings. Results come back through PosterView callbacks rather than return values;
 * getAggregation is the only method that returns its result directly.
 */
package com.selnolia.control.phone.module.poster.mvp;

import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.zalnorel.mylibrary.posterbean.SourceInfo;

public interface IPosterPresenter {
    void loadPosterConfig();

    void setPosterDirectory(String directory);

    void setConfig(String key, Object value);

    void loadSources();

    void addSource(String url, String name);

    void scanSource(SourceInfo si);

    void getSourceDirs(SourceInfo si);

    void setSourceBlacklist(int id, String blacklist);

    void setPosterSize(int size);

    void showPosterTitle(boolean enable);

    void showPosterLabel(boolean enable);

    void showWatched(boolean enable);

    void identify(String pwd);

    void loadChildrenLockInfo();

    void changePassword(String oldPwd, String newPwd);

    void setProtection(int enable);

    void setCertification(int enable, ChildrenLockInfo.CertificationInfo info);

    void getScrapInfo();

    void backup(String dir);

    void reset(String dir);

    void getWallpaper();

    void setWallpaper(int blurriness, int lightness, int saturability);

    void setDynamicBackground(int main_enable, int level_of_shade, int blurriness);

    void cancelScan(SourceInfo si);

    /**
     * start and count are passed through as the start and count query values of the request.
     */
    void getAggregations(int type, int start, int count);

    Aggregation getAggregation(int id);

    void getRecommends();

    void getFilterAggregations(int type, int start, int count);

    /**
     * Takes every filter field from the FilterInfo, while the overload above takes only a type.
     */
    void getFilterAggregations(FilterInfo filterinfo, int start, int count);

    void setCustomWallpaper(String wallpaper);
}
