/*
 * Declares the poster module's presenter operations: adding, scanning, blacklisting and resetting
 * source libraries, backups, the control password, child-lock ratings, wallpapers and backgrounds,
 * and poster display settings. It also covers fetching aggregations, filtered lists,
 * recommendations and scrape progress.
 */
package com.selnolia.control.old.phone.module.poster.mvp;

import com.selnolia.control.old.phone.module.poster.bean.Aggregation;
import com.selnolia.control.old.phone.module.poster.bean.ChildrenLockInfo;
import com.zalnorel.mylibrary.posterbean.FilterInfo;
import com.selnolia.control.old.phone.module.poster.bean.SourceInfo;

/**
 * Only getAggregation returns a value; every other method is void, so its result has to reach the
 * caller some other way. getFilterAggregations has two overloads: one filters by a FilterInfo
 * within an aggregation, the other takes a type, a start and a count.
 */
public interface IPosterPresenter {

    /**
     * 添加资源库
     */
    void addSource(String category, String path);

    /**
     * 创建备份
     */
    void backup(String path);

    /**
     * 取消资源库扫描
     */
    void cancelScan(SourceInfo info);

    /**
     * 更改控制密码
     */
    void changePassword(String oldPwd, String newPwd);

    /**
     * 获取对象的详细信息集合
     */
    void getAggregations(int aggregationId, int contentId, int configId);

    /**
     * 获取对象的详细信息
     */
    Aggregation getAggregation(int aggregationId);


    /**
     * 获取所以资源库文件夹
     */
    void getSourceDirs(SourceInfo info);

    /**
     * 从本地相册或海报中搜索背景图
     */
    void getWallpaper();

    /**
     * 根据本地内容识别海报
     */
    void identify(String path);

    /**
     * 加载儿童锁信息
     */
    void loadChildrenLockInfo();

    /**
     * 加载海报配置信息
     */
    void loadPosterConfig();

    /**
     * 加载资源库列表
     */
    void loadSources();

    /**
     * 重置资源库
     */
    void reset(String path);

    /**
     * 开始扫描
     */
    void scanSource(SourceInfo info);

    /**
     * 设置儿童锁分级
     */
    void setCertification(int startTime, ChildrenLockInfo.CertificationInfo certificationInfo);

    /**
     * 设置配置信息
     */
    void setConfig(String name, Object value);

    /**
     * 设置自定义背景图
     */
    void setCustomWallpaper(String path);

    /**
     * 设置动态背景
     */
    void setDynamicBackground(int entryId, int

            sourceId, int showTitle);

    /**
     * 设置海报目录
     */
    void setPosterDirectory(String path);

    /**
     * 设置海报大小
     */
    void setPosterSize(int posterSize);

    /**
     * 功能锁定保护
     */
    void setProtection(int protection);

    /**
     * 添加资源库目录黑名单
     */
    void setSourceBlacklist(int source, String path);

    /**
     * 设置背景图
     */
    void setWallpaper(int wallpaperId, int themeId, int
            posterId);

    /**
     * 设置显示海报标签
     */
    void showPosterLabel(boolean show);

    /**
     * 设置显示海报标题
     */
    void showPosterTitle(boolean show);

    /**
     * 显示已观看
     */
    void showWatched(boolean show);

    /**
     * 获取过滤后数据
     */
    void getFilterAggregations(FilterInfo info, int aggregationId, int min);

    /**
     * 获取过滤后数据
     */
    void getFilterAggregations(int type, int start, int count);

    /**
     * 推荐列表
     */
    void getRecommends();

    /**
     * 刮削和更新进度
     */
    void getScrapInfo();
}
