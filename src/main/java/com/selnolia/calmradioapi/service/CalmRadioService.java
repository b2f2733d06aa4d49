/*
 * Retrofit interface for the radio backend: each method maps to a relative GET path and turns its
 * arguments into query parameters with the names given in the annotations. Each method returns a
 * Call that sends nothing until it is executed or enqueued, and the response body is converted by
 * whatever converter the Retrofit instance was built with.
 */
package com.selnolia.calmradioapi.service;

import com.selnolia.calmradioapi.bean.CalmRadioBaseBean;
import com.selnolia.calmradioapi.bean.CalmRadioChannel;
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;
import com.selnolia.calmradioapi.bean.CalmRadioChannelRow;
import com.selnolia.calmradioapi.bean.CalmRadioQuality;
import com.selnolia.calmradioapi.bean.CalmRadioToken;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every request, including state changes such as login, quality setting and favorite toggles, is a
 * GET, so all values, loginJson included, travel URL-encoded in the query string. int and boolean
 * arguments are sent as their text forms, for example isFavorite=true or offset=0, and Retrofit
 * leaves out a query parameter whose value is null. Categories are requested by a row id and
 * channels by a category id, so browsing needs ids taken from an earlier response; favorite and
 * recent channel lists are paged with offset and limit.
 */
public interface CalmRadioService {

    /**
     * 登录calmradio
     * @param tag
     * @param loginJson
     * @return
     */
    @GET("loginMusicServicePlatform")
    Call<CalmRadioBaseBean> loginMusicServicePlatform(@Query("tag") String tag,
                                                                @Query("loginJson") String loginJson);

    /**
     * 查询access_token
     * @param tag
     * @return
     */
    @GET("getMusicServicePlatformLoginInfo")
    Call<CalmRadioToken> getLoginInfo(@Query("tag") String tag);

    /**
     * 初始化radio数据
     * @return
     */
    @GET("getCalmRadioMetadataRows")
    Call<List<CalmRadioChannelRow>> getCalmRadioMetadataRows();

    /**
     * 获取radio分类
     * @return
     */
    @GET("getCalmRadioMetadataCategories")
    Call<List<CalmRadioChannelCategory>> getCalmRadioMetadataCategories(@Query("rowId") String rowId);

    /**
     * 通过分类获取channel
     * @return
     */
    @GET("getCalmRadioMetadataChannels")
    Call<List<CalmRadioChannel>> getCalmRadioMetadataChannels(@Query("categoryId") String categoryId);

    /**
     * 获取喜欢的frequency
     *
     * @return
     */
    @GET("getCalmRadioFavoriteChannels")
    Call<List<CalmRadioChannel>> getCalmRadioFavoriteChannels(@Query("offset") int offset,
                                                                      @Query("limit") int limit);

    /**
     * 播放频道
     * @return
     */
    @GET("playCalmRadio")
    Call<CalmRadioBaseBean> playCalmRadio(@Query("channelId") String channelId);

    /**
     * 获取频道信息
     * @return
     */
    @GET("getCalmRadioChannelInfo")
    Call<CalmRadioChannel> getCalmRadioChannelInfo(@Query("channelId") String channelId);

    /**
     * 设置频道音质
     *
     * @return
     */
    @GET("setAirAbleStreamQuality")
    Call<CalmRadioBaseBean> setAirAbleStreamQuality(@Query("id") String id,
                                              @Query("quality") String quality);

    /**
     * 搜索频道（音乐列表）
     * @param searchText
     * @return
     */
    @GET("searchCalmRadioChannelInfo")
    Call<List<CalmRadioChannel>> searchCalmRadioChannelInfo(@Query("searchText") String searchText);

    /**
     * 查询频道音质
     * @param id
     * @return
     */
    @GET("getMusicStreamQuality")
    Call<CalmRadioQuality> getMusicStreamQuality(@Query("id") String id);

    /**
     * 加入或者取消收藏
     *
     * @return
     */
    @GET("favoriteCalmRadioChannel")
    Call<CalmRadioBaseBean> favoriteCalmRadioChannel(@Query("id") String id,
                                                             @Query("isFavorite") boolean isFavorite);

    /**
     * 是否是电台收藏
     *
     * @return
     */
    @GET("isCalmRadioFavoriteChannel")
    Call<CalmRadioBaseBean> isCalmRadioFavoriteChannel(@Query("id") String id);

    /**
     * 加入或者取消收藏
     *
     * @return
     */
    @GET("favorMusicServiceMusic")
    Call<CalmRadioBaseBean> favorMusicServiceMusic(@Query("tag") String tag,
                                                           @Query("songId") String songId,
                                                           @Query("favor") boolean favor);

    /**
     * 上次播放
     *
     */
    @GET("getCalmRadioLastChannels")
    Call<List<CalmRadioChannel>> getCalmRadioLastChannels(@Query("offset") int offset,
                                                                  @Query("limit") int limit);
}
