/*
 * Wraps the song endpoints in two styles. The asynchronous methods route a service Observable
 * through toSubscribe, so results land on the main thread. The Sync methods run a Retrofit Call on
 * the caller's own thread and block it until the response arrives. Because they block, they must
 * not run on the main thread. For a Sync method, a failed request, a missing body, or an ApiResult
 * whose isSuccess is false all collapse into an empty list or null.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.DolbyVoContent;
import com.zalnorel.neteaseapi.bean.HiresVoContent;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.MusicQualityType;
import com.zalnorel.neteaseapi.bean.PlayHint;
import com.zalnorel.neteaseapi.bean.UrlInfo;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.SongApiService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SongApiModel {

    /**
     * Built once from the supplied Retrofit and shared by the asynchronous and the blocking
     * methods alike.
     */
    private SongApiService service;

    public SongApiModel(Retrofit retrofit) {
        this.service = retrofit.create(SongApiService.class);
    }

    /**
     * Subscribes at once on the io scheduler and delivers callbacks on the Android main thread. To
     * stop a request, the caller unsubscribes its Subscriber.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void batchFetchMusicInfo(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String songIdList) {
        toSubscribe(service.batchFetchMusicInfo(songIdList), subscriber);
    }

    /**
     * songIdList is sent as one string. On success this returns the data list from the response.
     * On failure it returns Collections.emptyList(), which is immutable, so callers must copy it
     * before adding to it.
     */
    public List<MusicInfo> batchFetchMusicInfoSync(String songIdList) {
        try {
            Response<ApiResult<List<MusicInfo>>> response = service.batchFetchMusicInfoSync(songIdList).execute();
            // Retrofit gives a null body for a non-2xx status, so the null check covers HTTP
            // errors as well as empty replies.
            ApiResult<List<MusicInfo>> t = response.body();
            if (t != null && t.isSuccess()) {
                return t.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public void fetchMusicInfoDetail(Subscriber<ApiResult<MusicInfo>> subscriber,
                                     String songIdList, boolean withPlayUrl, int levelType) {
        toSubscribe(service.fetchMusicInfoDetail(songIdList, withPlayUrl, levelType), subscriber);
    }

    /**
     * Returns null, not an empty value, when the request fails or isSuccess is false, so callers
     * must null-check.
     */
    public MusicInfo fetchMusicInfoDetailSync(String songIdList, boolean withPlayUrl, int levelType) {
        try {
            Response<ApiResult<MusicInfo>> response = service.fetchMusicInfoDetailSync(songIdList, withPlayUrl, levelType).execute();
            ApiResult<MusicInfo> t = response.body();
            if (t != null && t.isSuccess()) {
                return t.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This overload calls a two-argument service method with withPlayUrl set to false and sends no
     * levelType.
     */
    public MusicInfo fetchMusicInfoDetailSync(String songIdList) {
        try {
            Response<ApiResult<MusicInfo>> response = service.fetchMusicInfoDetailSync(songIdList, false).execute();
            ApiResult<MusicInfo> t = response.body();
            if (t != null && t.isSuccess()) {
                return t.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void fetchMusicPlayUrl(Subscriber<ApiResult<UrlInfo>> subscriber, String songId, int bitrate) {
        toSubscribe(service.fetchMusicPlayUrl(songId, bitrate), subscriber);
    }

    /**
     * Blocks for one song's play URL at the given bitrate and returns null on any failure.
     */
    public UrlInfo fetchMusicPlayUrlSync(String songId, int bitrate) {
        try {
            Response<ApiResult<UrlInfo>> response = service.fetchMusicPlayUrlSync(songId, bitrate).execute();
            ApiResult<UrlInfo> t = response.body();
            if (t != null && t.isSuccess()) {
                return t.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取乐曲支持的码率列表
     * @param subscriber
     * @param songIdList
     */
    public void getMusicSupportedQuality(Subscriber<ApiResult<MusicQualityType>> subscriber, String songIdList) {
        toSubscribe(service.getMusicSupportQuality(songIdList), subscriber);
    }

    /**
     * Unlike the other blocking methods, this returns the whole ApiResult without checking
     * isSuccess, so the caller must inspect the result itself. Null means only that no body
     * arrived or an IOException occurred.
     */
    public ApiResult<Boolean> addOrRemoveFromMyFavoritePlaylist(String songId, boolean toFavorite) {

        Call<ApiResult<Boolean>> call =
                service.addOrRemoveFromMyFavoritePlaylist(songId, toFavorite);
        try {
            Response<ApiResult<Boolean>> response = call.execute();
            ApiResult<Boolean> t = response.body();
            if (t != null) {
                return t;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取音乐无权限时的提示文案
     * @param subscriber
     * @param songIdList
     */

    public void getHintForNoPrivilege(Subscriber<PlayHint> subscriber, String songIdList) {
        // The subscriber receives a bare PlayHint rather than an ApiResult, so no success flag
        // wraps this response.
        toSubscribe(service.getHintForNoPrivilege(songIdList), subscriber);
    }


    public void getHiresContent(Subscriber<ApiResult<HiresVoContent>> subscriber, String songId, boolean withUrl, int bitrate) {
        toSubscribe(service.getHiresContent(songId, withUrl, bitrate), subscriber);
    }

    /**
     * effect is passed through unchanged with the Dolby request, alongside songId, withUrl and
     * bitrate.
     */
    public void getDolbyContent(Subscriber<ApiResult<DolbyVoContent>> subscriber, String songId, boolean withUrl, int bitrate, String effect) {
        toSubscribe(service.getDolbyContent(songId, withUrl, bitrate, effect), subscriber);
    }


}
