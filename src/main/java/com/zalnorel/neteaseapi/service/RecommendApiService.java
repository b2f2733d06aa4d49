/*
 * Declares the recommendation endpoints as a Retrofit interface: Retrofit generates the
 * implementation, turns each method into a POST to its path, and delivers the decoded reply as an
 * ApiResult inside an RxJava Observable. The methods share no state and need no particular call
 * order, and each request runs when its Observable is subscribed.
 */
package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.MultiPlaylists;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.RecommendCover;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RecommendApiService {

    /**
     * 每日更新推荐歌单 v2
     * @param limit 10
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/recommend/songlist/get/v2")
    public Observable<ApiResult<List<MusicInfo>>> loadDailyRecommendPlaylist(@Field("limit") int limit);

    /**
     * 每日更新推荐歌单封面
     */
    @POST("/openapi/music/basic/recommend/daily/image")
    public Observable<ApiResult<RecommendCover>> loadDailyRecommendCover();

    /**
     * 推荐歌单
     * @param limit 返回歌单数量
     * @param offset index偏移,默认为 0
     * @code 200: 成功
     * @code 400: 请求参数错误
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/recommend/playlist/get")
    public Observable<ApiResult<MultiPlaylists>> loadRecommendPlaylist(@Field("limit") int limit, @Field("offset") int offset);

    /**
     * 获得相似歌曲 v2
     * @param songId 音乐id
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/similar/song/list/get/v2")
    public Observable<ApiResult<List<MusicInfo>>> loadSimilarSongList(@Field("songId") String songId);

    /**
     * 获取所有榜单内容摘要
     * @param limit 舍弃
     * @param offset 舍弃
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/toplist/get/v2")
    public Observable<ApiResult<List<Playlist>>> loadTopList(@Field("limit") int limit, @Field("offset") int offset);

}
