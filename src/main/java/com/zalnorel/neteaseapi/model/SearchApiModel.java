/*
 * Wraps the search endpoints so that callers pass an RxJava 1 Subscriber and receive results on
 * the Android main thread. The constructor builds the Retrofit service once. Each public method
 * asks that service for an Observable and hands it, with the caller's subscriber, to toSubscribe,
 * which sets the threading and subscribes. No method returns anything: data and errors reach only
 * the subscriber. The request starts during the call itself, because subscribe runs inside it.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.SearchAlbumsResult;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.bean.SearchHotRecord;
import com.zalnorel.neteaseapi.bean.SearchMusicResult;
import com.zalnorel.neteaseapi.bean.SearchPodcastResult;
import com.zalnorel.neteaseapi.bean.SearchSuggestResult;
import com.zalnorel.neteaseapi.bean.SearchVoiceResult;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.SearchApiService;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchApiModel {

    /**
     * Set once in the constructor and shared by every search method, so all requests use the base
     * URL and converters of the Retrofit instance that was passed in.
     */
    private SearchApiService service;

    public SearchApiModel(Retrofit retrofit) {
        // Retrofit builds a proxy that turns each annotated SearchApiService method into an HTTP
        // call returning an Observable.
        this.service = retrofit.create(SearchApiService.class);
    }

    /**
     * Does the network work and unsubscription on the io scheduler and delivers onNext, onError
     * and onCompleted on the main thread. The returned Subscription is dropped, so a caller
     * cancels by calling unsubscribe on its own Subscriber.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * limit and offset pass through unchanged for paging. For example, limit 20 with offset 40
     * asks for the third page of twenty.
     */
    public void searchSongByNameAndArtist(Subscriber<ApiResult<SearchMusicResult>> subscriber,
                                          String songName, String artistName, int limit, int offset) {
        toSubscribe(service.searchSongByNameAndArtist(songName, artistName, limit, offset), subscriber);
    }

    public void searchSongByKeyword(Subscriber<ApiResult<SearchMusicResult>> subscriber,
                                          String keyword, int limit, int offset) {
        toSubscribe(service.searchSongByKeyword(keyword, limit, offset), subscriber);
    }


    /**
     * The keyword search and the tag search below both deliver MultiPlaylists, so one subscriber
     * type can handle either result.
     */
    public void searchPlayListByKeyword(Subscriber<ApiResult<MultiPlaylists>> subscriber,
                          String keyword, int limit, int offset) {
        toSubscribe(service.searchPlayListByKeyword(keyword, limit, offset), subscriber);
    }

    public void searchPlaylistFromTag(Subscriber<ApiResult<MultiPlaylists>> subscriber,
                                      String tag, int limit, int offset) {
        toSubscribe(service.searchPlaylistFromTag(tag, limit, offset), subscriber);
    }

    public void searchArtistsByKeyword(Subscriber<ApiResult<SearchArtistsResult>> subscriber,
                                String keyword, int limit, int offset) {
        toSubscribe(service.searchArtistsByKeyword(keyword, limit, offset), subscriber);
    }

    public void searchAlbumsByKeyword(Subscriber<ApiResult<SearchAlbumsResult>> subscriber,
                                String keyword, int limit, int offset) {
        toSubscribe(service.searchAlbumsByKeyword(keyword, limit, offset), subscriber);
    }



    /**
     * The model method names say Podcast and Voice in the singular, but they forward to the plural
     * service methods.
     */
    public void searchPodcastByKeyword(Subscriber<ApiResult<SearchPodcastResult>> subscriber,
                                       String keyword, int limit, int offset) {
        toSubscribe(service.searchPodcastsByKeyword(keyword, limit, offset), subscriber);
    }

    public void searchVoiceByKeyword(Subscriber<ApiResult<SearchVoiceResult>> subscriber,
                                     String keyword, int limit, int offset) {
        toSubscribe(service.searchVoicesByKeyword(keyword, limit, offset), subscriber);
    }

    public void searchAlbumByNameAndArtist(Subscriber<ApiResult<SearchAlbumsResult>> subscriber,
                                           String albumName, String artistName, int limit, int offset) {
        toSubscribe(service.searchAlbumByNameAndArtist(albumName, artistName, limit, offset), subscriber);
    }

    /**
     * Takes only a count, no keyword, and the records arrive as a plain List inside ApiResult.
     */
    public void queryHotSearchWords(Subscriber<ApiResult<List<SearchHotRecord>>> subscriber, int limit) {
        toSubscribe(service.queryHotSearchWords(limit), subscriber);
    }

    /**
     * Sends only the keyword. Nothing here limits how many suggestions come back.
     */
    public void queryHotSearchSuggest(Subscriber<ApiResult<SearchSuggestResult>> subscriber, String keyword) {
        toSubscribe(service.queryHotSearchSuggest(keyword), subscriber);
    }


}
