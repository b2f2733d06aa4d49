/*
 * Callbacks the presenter sends to registered receivers, delivered on the main thread through
 * postView(). A receiver only needs methods annotated with IPosterView whose names and parameter
 * types match these. Those matching methods are the only ones called.
 */
package com.selnolia.control.phone.module.poster.mvp;

import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.posterbean.Aggregation;
import com.zalnorel.mylibrary.posterbean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.GetWallpaperBean;
import com.zalnorel.mylibrary.posterbean.PosterConfig;
import com.zalnorel.mylibrary.posterbean.SourceInfo;
import com.zalnorel.mylibrary.posterbean.SourcesStatus;

import java.util.List;

public interface PosterView {
    /**
     * Codes 4001 to 4008 come from the presenter's failure paths.
     */
    void onError(int thridParty);

    void onPosterConfig(PosterConfig config);

    void onPosterDirectory(String directory);

    void onConfigSet(boolean ok, String key, Object value);

    void onSources(List<SourceInfo> sources);

    void onSourceAdd(int code, SourceInfo source);

    void onSourceDirs(List<String> dirs);

    void onIdentify(boolean ok);

    void onChildrenLock(ChildrenLockInfo info);

    void onChangePassword(boolean ok);

    void onSourcesStatus(SourcesStatus information);

    void onbackup();

    void onreset();

    void onWallpaper(GetWallpaperBean info);

    /**
     * type repeats the request's type so results of different listings can be told apart.
     */
    void onAggregations(int type, ListResult<Aggregation> result);

    void onRecommends(ListResult<Aggregation> result);

    void onFilterAggregations(ListResult<Aggregation> result);

    void onCustomWallpaper();
}
