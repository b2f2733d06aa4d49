/*
 * Wraps a Retrofit-generated recommendation service for the daily cover and songs, recommended
 * playlists, top lists and similar songs. Every method is asynchronous and only hands the
 * service's Observable and the caller's Subscriber to toSubscribe.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.RecommendCover;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.RecommendApiService;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendApiModel {
    private RecommendApiService service;

    public RecommendApiModel(Retrofit retrofit) {
        this.service = retrofit.create(RecommendApiService.class);
    }

    /**
     * Requests run on the IO scheduler and subscriber callbacks on the Android main thread, so no
     * method here blocks its caller.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public void loadDailyRecommendCover(Subscriber<ApiResult<RecommendCover>> subscriber){
        toSubscribe(service.loadDailyRecommendCover(), subscriber);
    }

    /**
     * loadDailyRecommendPlaylist takes only a limit, while the playlist and top-list loaders also
     * take an offset.
     */
    public void loadDailyRecommendPlaylist(Subscriber<ApiResult<List<MusicInfo>>> subscriber, int limit){
        toSubscribe(service.loadDailyRecommendPlaylist(limit), subscriber);
    }

    public void loadRecommendPlaylist(Subscriber<ApiResult<MultiPlaylists>> subscriber, int limit, int offset){
        toSubscribe(service.loadRecommendPlaylist(limit, offset), subscriber);
    }

    public void loadTopList(Subscriber<ApiResult<List<Playlist>>> subscriber, int limit, int offset){
        toSubscribe(service.loadTopList(limit, offset), subscriber);
    }

    /**
     * songIds is a single string passed through to the service unchanged.
     */
    public void loadSimilarSongList(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String songIds){
        toSubscribe(service.loadSimilarSongList(songIds), subscriber);
    }

}
