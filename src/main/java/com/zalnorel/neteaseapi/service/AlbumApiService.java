/*
 * Declares the album endpoints as a Retrofit interface that posts form-encoded fields. The album
 * song list path appears twice: once as an Observable for reactive use and once as a Call that a
 * caller can execute on its own thread.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AlbumApiService {



    @FormUrlEncoded
    @POST("/openapi/music/basic/album/detail/get/v2")
    Observable<ApiResult<Album>> queryAlbumDetail(@Field("albumId") String albumId);

    @FormUrlEncoded
    @POST("/openapi/music/basic/album/song/list/get/v2")
    Observable<ApiResult<List<MusicInfo>>> queryAlbumSongList(@Field("albumId") String albumId);

    /**
     * Posts to the same path as queryAlbumSongList, but returns a Call, so the caller decides when
     * to execute it and on which thread.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/album/song/list/get/v2")
    Call<ApiResult<List<MusicInfo>>> queryAlbumSongListSync(@Field("albumId") String albumId);
}
