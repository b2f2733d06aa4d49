package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.DownloadInfo;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.DownloadApiService;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls of DownloadApiService; results are delivered to the subscriber on the main thread.
 */
public class DownloadApiModel {
    private DownloadApiService service;

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public DownloadApiModel(Retrofit retrofit) {
        this.service = retrofit.create(DownloadApiService.class);
    }

    public void fetchDownloadUrl(Subscriber<ApiResult<DownloadInfo>> subscriber, String songId, int bitrate){
        toSubscribe(service.fetchDownloadUrl(songId, bitrate), subscriber);
    }

    public void fetchDownloadFailToast(Subscriber<ApiResult<String>> subscriber, String songId){
        toSubscribe(service.fetchDownloadFailToast(songId), subscriber);
    }
}
