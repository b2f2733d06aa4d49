package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.LyricInfo;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.LyricApiService;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls of LyricApiService; results are delivered to the subscriber on the main thread.
 */
public class LyricApiModel {
    private LyricApiService service;

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public LyricApiModel(Retrofit retrofit) {
        this.service = retrofit.create(LyricApiService.class);
    }

    public void loadLyric(Subscriber<ApiResult<LyricInfo>> subscriber, String songId){
        toSubscribe(service.loadLyric(songId), subscriber);
    }
}
