/*
 * Declares the download endpoints: one that fetches a song's download info at a chosen bitrate,
 * and one that fetches the text to show when a download fails.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.DownloadInfo;
import com.zalnorel.neteaseapi.response.ApiResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取音乐下载地址
 */
public interface DownloadApiService {

    /**
     * Sends songId and bitrate as form fields and receives a DownloadInfo wrapped in ApiResult.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/downloadurl/get/v2")
    Observable<ApiResult<DownloadInfo>> fetchDownloadUrl(@Field("songId") String songId, @Field("bitrate") int bitrate);


    /**
     * 下载相关接口触发失败时文案提示
     * @param songId
     * @return
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/text/download/get/v2")
    Observable<ApiResult<String>> fetchDownloadFailToast(@Field("songId") String songId);


}
