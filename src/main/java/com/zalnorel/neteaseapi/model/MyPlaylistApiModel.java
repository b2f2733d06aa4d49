/*
 * Wraps a Retrofit-generated playlist service covering song details, the user's created,
 * subscribed and favourite playlists, tag browsing, playlist subscription, and adding or removing
 * tracks. Query methods pass the service's Observable to toSubscribe, which makes requests on the
 * IO thread and delivers callbacks on the main thread. fetchMusicInfoDetailSync and the two
 * track-editing methods block the caller and return values directly.
 */
package com.zalnorel.neteaseapi.model;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.PlayListTag;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.PlaylistsFromTag;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteaseapi.service.MyPlaylistApiService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPlaylistApiModel {

    private MyPlaylistApiService service;

    public MyPlaylistApiModel(Retrofit retrofit) {
        this.service = retrofit.create(MyPlaylistApiService.class);
    }

    /**
     * subscribeOn and unsubscribeOn use the IO scheduler; observeOn delivers each callback on the
     * Android main thread.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * ids, limit and offset are forwarded to the service unchanged.
     */
    public void fetchMusicInfoDetail(Subscriber<ApiResult<List<MusicInfo>>> subscriber, String ids, int limit, int offset){
        toSubscribe(service.fetchMusicInfoDetail(ids, limit, offset), subscriber);
    }

    /**
     * Blocking; it also checks getData() for null, so whenever it returns, the caller gets a
     * non-null list. That list is the service's data, or the immutable empty list on a null body,
     * an unsuccessful result, missing data or an IOException.
     */
    public List<MusicInfo> fetchMusicInfoDetailSync(String ids, int limit, int offset){
        try {
            ApiResult<List<MusicInfo>> result = service.fetchMusicInfoDetailSync(ids, limit, offset).execute().body();
            if (result != null && result.isSuccess() && result.getData() != null) {
                return result.getData();
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public void loadMySubedPlaylist(Subscriber<ApiResult<MultiPlaylists>> subscriber, int limit, int offset){
        toSubscribe(service.loadMySubedPlaylist(limit, offset), subscriber);
    }

    public void loadMyCreatePlaylist(Subscriber<ApiResult<MultiPlaylists>> subscriber, int limit, int offset){
        toSubscribe(service.loadMyCreatePlaylist(limit, offset), subscriber);
    }

    public void loadMyFavoritePlaylist(Subscriber<ApiResult<Playlist>> subscriber){
        toSubscribe(service.loadMyFavoritePlaylist(), subscriber);
    }

    public void loadPlaylistTags(Subscriber<ApiResult<List<PlayListTag>>> subscriber){
        toSubscribe(service.loadPlaylistTags(), subscriber);
    }

    public void loadPlaylistFromTag(Subscriber<ApiResult<PlaylistsFromTag>> subscriber, String cat, int limit, int offset){
        toSubscribe(service.loadPlaylistFromTag(cat, limit, offset), subscriber);
    }

    public void loadPlaylistDetail(Subscriber<ApiResult<Playlist>> subscriber, String playlistId){
        toSubscribe(service.loadPlaylistDetail(playlistId), subscriber);
    }

    /**
     * subscribePlaylist and unsubscribePlaylist differ only in the service call; both report a
     * Boolean result through the subscriber.
     */
    public void subscribePlaylist(Subscriber<ApiResult<Boolean>> subscriber, String playlistId){
        toSubscribe(service.subscribePlaylist(playlistId), subscriber);
    }

    public void unsubscribePlaylist(Subscriber<ApiResult<Boolean>> subscriber, String playlistId){
        toSubscribe(service.unsubscribePlaylist(playlistId), subscriber);
    }

    /**
     * Blocking; it returns the raw ApiResult whether or not it reports success, so callers must
     * inspect it. It returns null when the body is null or an IOException occurs.
     */
    public ApiResult<List<String>> addSongToMyPlaylist(String playlistId, String trackIds){
        Call<ApiResult<List<String>>> call = service.addSongToMyPlaylist(playlistId, trackIds);
        try {
            ApiResult<List<String>> result = call.execute().body();
            if (result != null) {
                return result;
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same contract as addSongToMyPlaylist: the raw result for any non-null body, and null on a
     * null body or an IOException.
     */
    public ApiResult<Boolean> removeSongFromMyPlaylist(String playlistId, String trackIds){
        Call<ApiResult<Boolean>> call = service.removeSongFromMyPlaylist(playlistId, trackIds);
        try {
            ApiResult<Boolean> result = call.execute().body();
            if (result != null) {
                return result;
            }

        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }
}
