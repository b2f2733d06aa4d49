/*
 * Declares a single endpoint that posts a songId and returns its lyric info wrapped in ApiResult
 * as an Observable.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.LyricInfo;
import com.zalnorel.neteaseapi.response.ApiResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LyricApiService {

    @FormUrlEncoded
    @POST("/openapi/music/basic/song/lyric/get/v2")
    Observable<ApiResult<LyricInfo>> loadLyric(@Field("songId") String songId);

}
