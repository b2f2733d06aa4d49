/*
 * Wraps a Retrofit-generated artist service for detail, top-song, album, category and
 * subscribed-artist queries. Most methods hand the service's Observable to toSubscribe, which does
 * the network work on the IO scheduler and calls the subscriber on the Android main thread. The
 * Sync variants block instead and report failure as null or as an empty list.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.PageAlbum;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.ArtistApiService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArtistApiModel {
    private ArtistApiService service;

    public ArtistApiModel(Retrofit retrofit) {
        this.service = retrofit.create(ArtistApiService.class);
    }

    /**
     * Subscribing and unsubscribing happen on Schedulers.io(); observeOn switches every subscriber
     * callback to the main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    public void queryArtistDetail(Subscriber<ApiResult<Artist>> subscriber, String artistId){
        toSubscribe(service.queryArtistDetail(artistId), subscriber);
    }

    /**
     * Blocking; it returns the body even when its isSuccess is false, so callers must check that
     * themselves. It returns null only when the body is null or an IOException occurs.
     */
    public ApiResult<Artist> queryArtistDetailSync(String artistId){
        try {
            Response<ApiResult<Artist>> response = service.queryArtistDetailSync(artistId).execute();
            ApiResult<Artist> result = response.body();
            if (result != null) {
                return result;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    public void queryArtistTopSongList(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String artistId, int top){
        toSubscribe(service.queryArtistTopSongList(artistId, top), subscriber);
    }

    public void queryArtistTopSongListByPage(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String artistId, int type, int limit, int offset){
        toSubscribe(service.queryArtistTopSongListByPage(artistId, type, limit, offset), subscriber);
    }

    /**
     * Blocking counterpart of queryArtistTopSongListByPage. Unlike queryArtistDetailSync it
     * unwraps the data, and it falls back to the immutable empty list on a null body, an
     * unsuccessful result or an IOException, so callers must not add to the returned list.
     */
    public List<MusicInfo> queryArtistTopSongListByPageSync(String artistId, int type, int limit, int offset){
        try {
            ApiResult<List<MusicInfo>> result = service.queryArtistTopSongListByPageSync(artistId, type, limit, offset).execute().body();
            if (result != null && result.isSuccess()) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    /**
     * orderType is passed as a string alongside the paging values, and the result arrives as a
     * PageAlbum rather than a bare list.
     */
    public void queryArtistAlbumList(Subscriber<ApiResult<PageAlbum>> subscriber, String artistId, String orderType, int limit, int offset){
        toSubscribe(service.queryArtistAlbumList(artistId, orderType, limit, offset), subscriber);
    }

    public void queryArtistListByType(Subscriber<ApiResult<SearchArtistsResult>> subscriber, int category){
        toSubscribe(service.queryArtistListByType(category), subscriber);
    }

    public void queryArtistListByTypeAndGender(Subscriber<ApiResult<List<Artist>>> subscriber, int type, int gender){
        toSubscribe(service.queryArtistListByTypeAndGender(type, gender), subscriber);
    }

    public void querySubscribedArtistList(Subscriber<ApiResult<SearchArtistsResult>> subscriber, int limit, int offset){
        toSubscribe(service.querySubscribedArtistList(limit, offset), subscriber);
    }
}
