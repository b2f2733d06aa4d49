/*
 * Declares two play-record calls that post to the same path and differ by their action value and
 * their extra fields. Both return Call, so the caller must execute or enqueue them for anything to
 * be sent.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.response.ApiResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlayBiLogApiService {


    /**
     * Sends action, bitrate, file, type, startLogTime, id, and the strategy under the key "alg".
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/play/data/record")
    Call<ApiResult<Boolean>> logStart(@Field("action") String action,
                                      @Field("bitrate") int bitrate,
                                      @Field("file") int file,
                                      @Field("type") String type,
                                      @Field("startLogTime") long startLogTime,
                                      @Field("id") String id,
                                      @Field("alg") String strategy
    );

    /**
     * Sends the same fields as logStart, plus "time" as a double taken from playTime and "end"
     * taken from cloudState.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/play/data/record")
    Call<ApiResult<Boolean>> logEnd(@Field("action") String action,
                                  @Field("bitrate") int bitrate,
                                  @Field("file") int file,
                                  @Field("type") String type,
                                  @Field("startLogTime") long startLogTime,
                                  @Field("id") String id,
                                  @Field("time") double playTime,
                                  @Field("end") String cloudState,
                                  @Field("alg") String strategy
    );



}
