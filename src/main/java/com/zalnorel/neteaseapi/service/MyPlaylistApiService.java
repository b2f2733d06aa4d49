/*
 * Declares the current user's playlist endpoints as a Retrofit interface: created and subscribed
 * lists, favorites, detail, tags, playlists by tag, subscribing and unsubscribing, and adding or
 * removing songs. Paged lists take limit and offset. The add and remove calls and one song-list
 * query return Call for blocking execution, and the rest return Observables.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.PlayListTag;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.PlaylistsFromTag;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MyPlaylistApiService {

    /**
     * Pages through the playlists the user created, using limit and offset.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/created/get/v2")
    Observable<ApiResult<MultiPlaylists>> loadMyCreatePlaylist(@Field("limit") int limit, @Field("offset") int offset);


    /**
     * Sends all the song ids in one "songIdList" string and returns a List of String.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/song/batch/like")
    Call<ApiResult<List<String>>> addSongToMyPlaylist(@Field("playlistId") String playlistId, @Field("songIdList") String songIdList);


    /**
     * Posts to the batch delete path with the same two fields as the add call, but receives a
     * Boolean.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/song/batch/delete")
    Call<ApiResult<Boolean>> removeSongFromMyPlaylist(@Field("playlistId") String playlistId, @Field("songIdList") String songIdList);


    /**
     * The parameter is named songIdList, yet it is sent under the form key "playlistId". What the
     * server reads is the key.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/song/list/get/v3")
    Observable<ApiResult<List<MusicInfo>>> fetchMusicInfoDetail(@Field("playlistId") String songIdList,
                                                                @Field("limit") int limit, @Field("offset") int offset);

    /**
     * Uses the same path and fields as above but returns a Call, so the request runs only when
     * executed.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/song/list/get/v3")
    Call<ApiResult<List<MusicInfo>>>  fetchMusicInfoDetailSync(@Field("playlistId") String songIdList,
                                                                @Field("limit") int limit, @Field("offset") int offset);


    @POST("/openapi/music/basic/playlist/star/get/v2")
    Observable<ApiResult<Playlist>> loadMyFavoritePlaylist();


    // 收藏的歌单列表
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/subed/get/v2")
    Observable<ApiResult<MultiPlaylists>> loadMySubedPlaylist(@Field("limit") int limit, @Field("offset") int offset);



    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/detail/get/v2")
    Observable<ApiResult<Playlist>> loadPlaylistDetail(@Field("playlistId") String playlistId);


    /**
     * Like loadMyFavoritePlaylist, this posts with no fields and returns the tag list.
     */
    @POST("/openapi/music/basic/playlist/tag/get/v2")
    Observable<ApiResult<List<PlayListTag>>> loadPlaylistTags();


    /**
     * The result type here is PlaylistsFromTag, not MultiPlaylists.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/oftag/get/v2")
    Observable<ApiResult<PlaylistsFromTag>> loadPlaylistFromTag(@Field("tag") String tag,
                                                                          @Field("limit") int limit, @Field("offset") int offset);


    /**
     * The subscribe and unsubscribe calls both send the playlist id under the key "id".
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/sub/v2")
    Observable<ApiResult<Boolean>> subscribePlaylist(@Field("id") String playlistId);

    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/unsub/v2")
    Observable<ApiResult<Boolean>> unsubscribePlaylist(@Field("id") String playlistId);


}
