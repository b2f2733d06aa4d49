/*
 * Retrofit interface for the device's HTTP API: one GET that sends requestIp and playPath as query
 * parameters and emits the parsed PlayMusicModel.
 */
package com.selnolia.control.phone.module.music.phoneserver.request;

import com.selnolia.control.phone.module.music.phoneserver.bean.PlayMusicModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @GET("/ZidooMusicControl/v2/playControlDeviceMusic")
    Observable<PlayMusicModel> playControlDeviceLocalMusic(@Query("requestIp") String requestIp, @Query("playPath") String playPath);

}
