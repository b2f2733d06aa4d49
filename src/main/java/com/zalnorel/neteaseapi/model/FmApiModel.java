package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.MusicInfo;

import java.util.List;

import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.FmApiService;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls of FmApiService; results are delivered to the subscriber on the main thread.
 */
public class FmApiModel {
    private FmApiService service;

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public FmApiModel(Retrofit retrofit) {
        this.service = retrofit.create(FmApiService.class);
    }

    public void loadPrivateFmPlaylist(Subscriber<ApiResult<List<MusicInfo>>> subscriber, int limit, boolean withPlayUrl){
        toSubscribe(service.loadPrivateFmPlaylist(limit, withPlayUrl), subscriber);
    }

    public void getScenceFmMusicListByTag(Subscriber<ApiResult<List<MusicInfo>>> subscriber, int limit, boolean withPlayUrl, String tag){
        toSubscribe(service.getScenceFmMusicListByTag(limit, withPlayUrl, tag), subscriber);
    }
}
