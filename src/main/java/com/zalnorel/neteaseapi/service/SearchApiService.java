package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.SearchAlbumsResult;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.bean.SearchHotRecord;
import com.zalnorel.neteaseapi.bean.SearchMusicResult;
import com.zalnorel.neteaseapi.bean.SearchPodcastResult;
import com.zalnorel.neteaseapi.bean.SearchSuggestResult;
import com.zalnorel.neteaseapi.bean.SearchVoiceResult;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Search endpoints. All are form-encoded POSTs returning RxJava 1 Observables, which send nothing
 * until subscribed. Paging is by offset, not page number: offset = (page - 1) * limit. So page 3
 * at a limit of 30 is offset 60, and at 35 for searchPlaylistFromTag it is offset 70. Keep limit
 * the same across pages, or pages overlap or skip items. limit and offset are primitive ints, so
 * they are always posted and cannot be left out; passing 0 sends 0. A keyword, tag or name passed
 * as null is dropped from the body by Retrofit rather than sent empty. Keywords are form-encoded,
 * so spaces and non-ASCII text are escaped in transit. searchAlbumByNameAndArtist and
 * searchAlbumsByKeyword share the SearchAlbumsResult type but use different paths.
 * searchPodcastsByKeyword and searchVoicesByKeyword use the /openapi/search/multi/terminal paths
 * rather than /openapi/music/basic.
 */
public interface SearchApiService {
    /**
     * 搜索热词
     * @param limit 热榜数量,整数,默认为 10
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/hot/keyword/get/v2")
    public Observable<ApiResult<List<SearchHotRecord>>> queryHotSearchWords(@Field("limit") int limit);

    /**
     * 搜索结果说明
     * 搜索建议 v2
     * @param keyword 关键词
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/suggest/keyword/get/v2")
    public Observable<ApiResult<SearchSuggestResult>> queryHotSearchSuggest(@Field("keyword") String keyword);

    /**
     * @param albumName 专辑名称
     * @param artistName 歌手名称
     * @param limit 搜索数量,默认为 30
     * @param offset 起始点,默认为 0
     * @code 200: 成功
     * @code 400: 请求参数错误
     * @code 801: 请求会话错误
     * @code -460: 未授权
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/song/by/album/artist/get/v2")
    public Observable<ApiResult<SearchAlbumsResult>> searchAlbumByNameAndArtist(@Field("albumName") String albumName
            , @Field("artistName") String artistName, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * 根据关键词搜索专辑 v2
     * @param keyword 关键词字符串
     * @param limit 返回数量 , 默认为 30
     * @param offset 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30, 其中 30 为 limit 的值 , 默认为 0
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/album/get/v2")
    public Observable<ApiResult<SearchAlbumsResult>> searchAlbumsByKeyword(@Field("keyword") String keyword
            , @Field("limit") int limit, @Field("offset") int offset);


    /**
     * 根据关键词获取歌手 v2
     * @param keyword 关键词字符串
     * @param limit 返回数量 , 默认为 30
     * @param offset 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30, 其中 30 为 limit 的值 , 默认为 0
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/artists/get/v2")
    public Observable<ApiResult<SearchArtistsResult>> searchArtistsByKeyword(@Field("keyword") String keyword
            , @Field("limit") int limit, @Field("offset") int offset);


    /**
     * 根据关键词搜索歌单
     * @param keyword 关键词字符串
     * @param limit 返回数量 , 默认为 30
     * @param offset 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30, 其中 30 为 limit 的值 , 默认为 0
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/playlist/get/v2")
    public Observable<ApiResult<MultiPlaylists>> searchPlayListByKeyword(@Field("keyword") String keyword
            , @Field("limit") int limit, @Field("offset") int offset);

    /**
     * 搜索标签歌单（无标签搜索出的歌单列表为空）v2
     * @param tag tag参数请参照搜索标签
     * @param limit 返回数量 , 默认为 35
     * @param offset 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 35, 其中 35 为 limit 的值 , 默认为 0
     * @code 200: 成功
     * @code 400: 请求参数错误
     * @code -460: 未授权
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/playlist/bytag/get/v2")
    public Observable<ApiResult<MultiPlaylists>> searchPlaylistFromTag(@Field("tag") String tag
            , @Field("limit") int limit, @Field("offset") int offset);


    /**
     * 搜索播客列表
     * @param keyword String 必须 关键词
     * @param limit integer($int32) 可选 返回数量 , 默认为 30
     * @param offset integer($int32) 可选 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30,
     * 其中 30 为 limit 的值 , 默认为 0
     * @code 200: 成功
     * @code 400: 请求参数错误
     * @code 801: 请求会话错误
     * @code -460: 未授权
     */
    @FormUrlEncoded
    @POST("/openapi/search/multi/terminal/voicelist")
    public Observable<ApiResult<SearchPodcastResult>> searchPodcastsByKeyword(@Field("keyword") String keyword, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * 关键词搜索
     * @param keyword 关键词字符串
     * @param limit 返回数量 , 默认为 30
     * @param offset 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30, 其中 30 为 limit 的值 , 默认为 0
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/song/get/v2")
    public Observable<ApiResult<SearchMusicResult>> searchSongByKeyword(@Field("keyword") String keyword, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * 按歌名和歌手名搜索歌曲
     * @param songName 歌曲名称
     * @param artistName 歌手名称
     * @param limit 搜索数量 , 默认为 30
     * @param offset 起始点 , 默认为 0
     * @code 200: 成功
     * @code 400: 请求参数错误
     * @code 801: 请求会话错误
     * @code -460: 未授权
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/search/song/by/artist/song/get/v2")
    public Observable<ApiResult<SearchMusicResult>> searchSongByNameAndArtist(@Field("songName") String songName, @Field("artistName") String artistName, @Field("limit") int limit, @Field("offset") int offset);

    /**
     * 搜索电台列表
     * @param keyword String 必须 关键词
     * @param limit integer($int32) 可选 返回数量 , 默认为 30
     * @param offset integer($int32) 可选 偏移数量 , 用于分页 , 如 : 从 0 开始 , 偏移数量应该是 : ( 页数 -1)* 30,
     * 其中 30 为 limit 的值 , 默认为 0
     */
    @FormUrlEncoded
    @POST("/openapi/search/multi/terminal/program")
    public Observable<ApiResult<SearchVoiceResult>> searchVoicesByKeyword(@Field("keyword") String keyword, @Field("limit") int limit, @Field("offset") int offset);

}
