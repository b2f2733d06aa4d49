/*
 * Declares two radio endpoints that return a batch of songs as an Observable List of MusicInfo.
 * Both take a limit and a withPlayUrl flag; the second also sends a tag.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FmApiService {



    /**
     * limit sets how many songs to request, and withPlayUrl is sent as a boolean form field.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/radio/fm/get/v2")
    Observable<ApiResult<List<MusicInfo>>> loadPrivateFmPlaylist(@Field("limit") int limit
            , @Field("withPlayUrl") boolean withPlayUrl);

    /**
     * Uses the same fields as the private radio call, plus "tag", and posts to the tagged radio
     * path.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/radio/tag/fm/get/v2")
    Observable<ApiResult<List<MusicInfo>>> getScenceFmMusicListByTag(@Field("limit") int limit,
                                                                      @Field("withPlayUrl") boolean withPlayUrl,
                                                                      @Field("tag") String tag);

}
