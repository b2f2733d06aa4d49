/*
 * Fetches a user profile through one parameterless Retrofit POST, emitted as an RxJava Observable
 * wrapping ApiResult.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.Profile;
import com.zalnorel.neteaseapi.response.ApiResult;

import retrofit2.http.POST;

import rx.Observable;

public interface UserApiService {
    /**
     * 获取用户详情 v2
     */
    @POST("/openapi/music/basic/user/profile/get/v2")
    public Observable<ApiResult<Profile>> fetchUserDetail();
}
