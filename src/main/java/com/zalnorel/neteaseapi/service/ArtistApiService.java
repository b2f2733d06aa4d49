/*
 * Declares the artist endpoints as a Retrofit interface. Each method posts form-encoded fields and
 * gets back an ApiResult-wrapped body. Paged lists take limit and offset. The song-page and detail
 * queries each have a twin that returns a Call for blocking use, while the rest return RxJava
 * Observables.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.PageAlbum;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ArtistApiService {


    /**
     * Constants in an interface are implicitly public, static and final, so any caller can reach
     * these sort strings as ArtistApiService.SORT_TYPE_PUB_TIME or SORT_TYPE_SCORE.
     */
    public static final String SORT_TYPE_PUB_TIME = "pubTime";
    public static final String SORT_TYPE_SCORE = "score";


    /**
     * The artistType argument goes out under the form key "type".
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/list/bytype/get/v2")
    Observable<ApiResult<SearchArtistsResult>> queryArtistListByType(@Field("type")int artistType);

    /**
     * This v3 path returns a plain List of Artist, whereas the v2 call above returns a
     * SearchArtistsResult.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/list/bytype/get/v3")
    Observable<ApiResult<List<Artist>>> queryArtistListByTypeAndGender(@Field("areaId")int areaId, @Field("gender")int gender);



    /**
     * The form keys here are "artistsId" and "top", not "artistId" and "limit" as in the other
     * calls. The server matches keys by their exact text.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/hotsong/list/get/v2")
    Observable<ApiResult<List<MusicInfo>>> queryArtistTopSongList(@Field("artistsId") String artistId, @Field("top")int limit);

    /**
     * Sends the artist id, a type value, and limit and offset for paging.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/song/list/get")
    Observable<ApiResult<List<MusicInfo>>> queryArtistTopSongListByPage(@Field("artistId") String artistId,
                                                         @Field("type")int type, @Field("limit")int limit, @Field("offset")int offset);

    /**
     * Uses the same path and fields as queryArtistTopSongListByPage but returns a Call, so the
     * request runs only when the caller executes it.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/song/list/get")
    Call<ApiResult<List<MusicInfo>>> queryArtistTopSongListByPageSync(@Field("artistId") String artistId,
                                                        @Field("type") int type,
                                                        @Field("limit") int limit,
                                                        @Field("offset") int offset);


    /**
     * sortType is sent as a free string, and the page comes back as a PageAlbum.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artists/album/list/bytype/get/v3")
    Observable<ApiResult<PageAlbum>> queryArtistAlbumList(@Field("artistId") String artistId,
                                             @Field("sortType") String sortType,
                                             @Field("limit") int limit, @Field("offset") int offset);


    // 查询用户收藏的歌手列表
    @FormUrlEncoded
    @POST("/openapi/music/basic/artist/subed/get/v2")
    Observable<ApiResult<SearchArtistsResult>> querySubscribedArtistList(@Field("limit") int limitForArtist, @Field("offset") int offset);


    /**
     * The detail path is declared twice: once as an Observable and, below, once as a blocking
     * Call.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/artist/detail/get/v2")
    Observable<ApiResult<Artist>> queryArtistDetail(@Field("artistId") String artistId);

    @FormUrlEncoded
    @POST("/openapi/music/basic/artist/detail/get/v2")
    Call<ApiResult<Artist>> queryArtistDetailSync(@Field("artistId") String artistId);


}
