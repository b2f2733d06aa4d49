package com.selnolia.soundcloudapi.api;

import com.selnolia.soundcloudapi.bean.SoundBaseBean;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Control endpoints served by the playback device. All of them are GET requests with query
 * parameters. Retrofit URL-encodes each value, including the login JSON.
 */
public interface SoundCloudPlayService {
    /**
     * 播放SoundCloud音乐
     *
     * @param mode     播放模式
     * @param itemId   SoundCloud返回的id
     * @param isChange 是否切换播放列表
     */
    @GET("/ZidooMusicControl/v2/playSoundCloudMusic")
    Call<SoundBaseBean> playSoundCloudMusic(@Query("mode") int mode, @Query("itemId") String itemId, @Query("isChange") boolean isChange, @Query("isShuffle") boolean isShuffle, @Query("trackId") String trackId);

    /**
     * （登录 登出）SoundCloud
     *
     * @param tag            平台标识，如soundcloud
     * @param soundLoginInfo 用户登录的json，logout为登出
     */
    @GET("/ZidooMusicControl/v2/loginMusicServicePlatform")
    Call<SoundBaseBean> loginMusicServicePlatform(@Query("tag") String tag, @Query("loginJson") String soundLoginInfo);


    /**
     * 【SoundCloud】获取登陆信息
     *
     * @param tag     平台标识，如soundcloud
     * @param refresh 是否刷新
     */
    @GET("/ZidooMusicControl/v2/getMusicServicePlatformLoginInfo")
    Call<SoundMusicServerLoginInfo> getMusicServicePlatformLoginInfo(@Query("tag") String tag, @Query("refresh") boolean refresh);

}
