/*
 * Retrofit description of the device's music-control HTTP endpoint: a single GET that passes the
 * requesting address and the path to play as query parameters and emits the parsed PlayMusicModel.
 */
package com.selnolia.control.old.phone.module.music.phoneserver.request;

import com.selnolia.control.phone.module.music.phoneserver.bean.PlayMusicModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    @GET("/ZidooMusicControl/v2/playControlDeviceMusic")
    Observable<PlayMusicModel> playControlDeviceLocalMusic(@Query("requestIp") String ipAddress, @Query("playPath") String musicPath);
}
