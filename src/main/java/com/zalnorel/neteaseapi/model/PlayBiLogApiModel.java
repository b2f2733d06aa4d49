/*
 * Sends playback start and end log events through a Retrofit-generated service. Each is a blocking
 * call that reduces the reply to a single boolean, so both methods must run off the main thread.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.PlayBiLogApiService;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayBiLogApiModel {
    private PlayBiLogApiService service;

    public PlayBiLogApiModel(Retrofit retrofit) {
        this.service = retrofit.create(PlayBiLogApiService.class);
    }

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * Returns true only when the body exists, reports success and its data equals Boolean.TRUE;
     * Boolean.TRUE.equals turns null data into false instead of throwing on unboxing.
     */
    public boolean logStart(String action, int bitrate, int file, String type, long startLogTime, String id, String alg){
        try {
            Response<ApiResult<Boolean>> response = service.logStart(action, bitrate, file, type, startLogTime, id, alg).execute();
            ApiResult<Boolean> result = response.body();
            if (result != null && result.isSuccess()) {
                return Boolean.TRUE.equals(result.getData());
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes the same fields as logStart plus time and end, all forwarded unchanged, and reduces
     * the reply the same way; an IOException also yields false.
     */
    public boolean logEnd(String action, int bitrate, int file, String type, long startLogTime, String id, double time, String end, String alg){
        try {
            Response<ApiResult<Boolean>> response = service.logEnd(action, bitrate, file, type, startLogTime, id, time, end, alg).execute();
            ApiResult<Boolean> result = response.body();
            if (result != null && result.isSuccess()) {
                return Boolean.TRUE.equals(result.getData());
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

}
