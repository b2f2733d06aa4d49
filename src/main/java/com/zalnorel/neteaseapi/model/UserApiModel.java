package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.Profile;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.UserApiService;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls of UserApiService; results are delivered to the subscriber on the main thread.
 */
public class UserApiModel {
    private UserApiService service;

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public UserApiModel(Retrofit retrofit) {
        this.service = retrofit.create(UserApiService.class);
    }

    public void fetchUserDetail(Subscriber<ApiResult<Profile>> subscriber){
        toSubscribe(service.fetchUserDetail(), subscriber);
    }
}
