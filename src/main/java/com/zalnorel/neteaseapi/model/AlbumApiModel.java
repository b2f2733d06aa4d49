/*
 * Wraps a Retrofit-generated album service and offers each query in one of two ways:
 * asynchronously through an Rx Subscriber, or as a blocking call that returns plain data.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.AlbumApiService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumApiModel {
    private AlbumApiService service;

    /**
     * Requests run on the IO scheduler and results arrive on the Android main thread, so
     * subscriber callbacks may update views.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public AlbumApiModel(Retrofit retrofit) {
        this.service = retrofit.create(AlbumApiService.class);
    }

    public void queryAlbumDetail(Subscriber<ApiResult<Album>> subscriber, String albumId){
        toSubscribe(service.queryAlbumDetail(albumId), subscriber);
    }

    public void queryAlbumSongList(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String albumId){
        toSubscribe(service.queryAlbumSongList(albumId), subscriber);
    }

    /**
     * Blocks the caller on the network, so call it off the main thread; a null body (as Retrofit
     * gives for a non-2xx reply), an unsuccessful result or an IOException all yield the immutable
     * empty list.
     */
    public List<MusicInfo> queryAlbumSongListSync(String albumId){
        try {
            ApiResult<List<MusicInfo>> result = service.queryAlbumSongListSync(albumId).execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
