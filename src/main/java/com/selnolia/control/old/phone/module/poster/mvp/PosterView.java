/*
 * Callbacks through which the presenter reports results, each delivered on the main thread. Views
 * need not implement this interface: the presenter matches annotated view methods by name and
 * parameter types against these declarations. Each presenter operation triggers at most one
 * callback.
 */
package com.selnolia.control.old.phone.module.poster.mvp;

import com.zalnorel.mylibrary.net.ListResult;
import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;
import com.selnolia.control.old.phone.module.poster.bean.GetWallpaperBean;
import com.selnolia.control.old.phone.module.poster.bean.PosterConfig;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourcesStatus;

import java.util.List;

public interface PosterView {
    void onAggregations(int type, ListResult<Aggregation> data);
    /**
     * The argument is a numeric code rather than text; the presenter sends values from 4001 to
     * 4008 depending on which operation failed.
     */
    void onError(int msg);
    void onPosterDirectory(String dir);
    /**
     * The name and value echo the arguments given to setConfig.
     */
    void onConfigSet(boolean success, String name, Object value);
    void onPosterConfig(PosterConfig data);
    void onSources(List<SourceInfo> sources);
    void onSourceAdd(int code, SourceInfo source);
    void onSourceDirs(List<String> dirs);
    void onIdentify(boolean success);
    void onChildrenLock(ChildrenLockInfo info);
    void onChangePassword(boolean success);
    void onSourcesStatus(SourcesStatus status);
    void onbackup();
    void onreset();
    void onWallpaper(GetWallpaperBean data);
    void onRecommends(ListResult<Aggregation> data);
    void onFilterAggregations(ListResult<Aggregation> data);
    void onCustomWallpaper();

}
