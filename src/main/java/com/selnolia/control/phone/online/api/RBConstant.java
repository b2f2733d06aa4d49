/*
 * Holds path templates for the device's station endpoints. Each %s is filled positionally by
 * String.format in RBApi, so placeholder order must match the argument order there.
 */
package com.selnolia.control.phone.online.api;

public class RBConstant {
    public static final String BASE_URL = "/ZidooMusicControl/v2";

    /**
     * 获取流媒体首页电台列表
     */
    public static final String RB_GET_RB_HOME_LIST = "/ZidooMusicControl/v2/getRBHomeList";

    /**
     * 获取流媒体首页电台列表详情
     */
    public static final String RB_GET_RB_STATIONS = "/SelnoliaMusicControl/v2/getRBStations?type=%s&offset=%s&limit=%s";

    /**
     * 获取流媒体首页电台列表详情
     */
    public static final String RB_GET_RB_CATEGORY_STATIONS = "/SelnoliaMusicControl/v2/getRBCategoryStations?query=%s&type=%s&offset=%s&limit=%s";


    /**
     * 搜索RB电台
     */
    public static final String RB_SEARCH_RB_STATIONS = "/SelnoliaMusicControl/v2/searchRBStations?query=%s&offset=%s&limit=%s";

    /**
     * 收藏RB电台
     */
    public static final String RB_FAVOR_RB_STATION = "/SelnoliaMusicControl/v2/favorRBStation?id=%s&favor=%s";

    /**
     * 删除RB电台
     */
    public static final String RB_DELETE_RB_STATION = "/SelnoliaMusicControl/v2/deleteRBStation?id=%s";

    /**
     * 播放RB
     */
    public static final String RB_PLAY_RB_STATION = "/SelnoliaMusicControl/v2/playRBStation?type=%s&playType=%s&id=%s&index=%s&query=%s";

    /**
     * 添加RB电台
     */
    public static final String RB_ADD_RB_STATIONS = "/SelnoliaMusicControl/v2/addRBStation?name=%s&addr=%s&iconAddr=%s";


    /**
     * 编辑RB电台
     */
    public static final String RB_EDIT_RB_STATIONS = "/SelnoliaMusicControl/v2/editRBStation?id=%s&name=%s&addr=%s&iconAddr=%s";

}
