package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.DolbyVoContent;
import com.zalnorel.neteaseapi.bean.HiresVoContent;
import com.zalnorel.neteaseapi.bean.MusicInfo;
import com.zalnorel.neteaseapi.bean.MusicQualityType;
import com.zalnorel.neteaseapi.bean.PlayHint;
import com.zalnorel.neteaseapi.bean.UrlInfo;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Song endpoints. fetchMusicInfoDetail and the three fetchMusicInfoDetailSync overloads post to
 * the same path and differ only in which fields they send. Java picks the overload by argument
 * list, so another overload with the same parameter types would not compile. bitrate is a
 * primitive and is always sent where it appears. level, effects and immerseType are Strings and
 * are dropped from the body when null. getHintForNoPrivilege reads the response straight into
 * PlayHint with no ApiResult wrapper, so its converter sees the raw body. batchFetchMusicInfo and
 * its Sync twin share a path and must change together.
 */
public interface SongApiService {

    /**
     * 喜欢音乐,取消喜欢
     *
     * @param songId 歌曲 id
     * @param isLike true 从喜欢列表加入，false 从喜欢列表删除
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/playlist/song/like/v2")
    public Call<ApiResult<Boolean>> addOrRemoveFromMyFavoritePlaylist(@Field("songId") String songId, @Field("isLike") boolean isLike);

    /**
     * 批量歌单中歌曲 v2
     * @param songIdList 多个 id 用逗号全角逗号隔开
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/list/get/v2")
    public Observable<ApiResult<List<MusicInfo>>> batchFetchMusicInfo(@Field("songIdList") String songIdList);

    /**
     * 批量歌单中歌曲 v2
     * @param songIdList 多个 id 用逗号全角逗号隔开
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/list/get/v2")
    public Call<ApiResult<List<MusicInfo>>> batchFetchMusicInfoSync(@Field("songIdList") String songIdList);

    /**
     * 获取音乐详情
     * @param songId 歌曲 id，歌曲 id 支持字符串
     * @param withUrl 音乐地址
     * @param bitrate 码率
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/detail/get/v2")
    public Observable<ApiResult<MusicInfo>> fetchMusicInfoDetail(@Field("songId") String songId, @Field("withUrl") boolean withUrl, @Field("bitrate") int bitrate);

    /**
     * 获取音乐详情
     * @param songId 歌曲 id，歌曲 id 支持字符串
     * @param withUrl 音乐地址
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/detail/get/v2")
    public Call<ApiResult<MusicInfo>> fetchMusicInfoDetailSync(@Field("songId") String songId, @Field("withUrl") boolean withUrl);

    /**
     * 获取音乐详情
     * @param songId 歌曲 id，歌曲 id 支持字符串
     * @param withUrl 音乐地址
     * @param bitrate 码率
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/detail/get/v2")
    public Call<ApiResult<MusicInfo>> fetchMusicInfoDetailSync(@Field("songId") String songId, @Field("withUrl") boolean withUrl, @Field("bitrate") int bitrate);

    /**
     * 获取音乐详情
     * @param songId 歌曲 id，歌曲 id 支持字符串
     * @param withUrl 音乐地址
     * @param level 不传可走VIP单点逻辑，支持音质：standard,higher,exhigh；
     * 对应品质：标准质量音质、较高质量音质、极高质量
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/detail/get/v2")
    public Call<ApiResult<MusicInfo>> fetchMusicInfoDetailSync(@Field("songId") String songId, @Field("withUrl") boolean withUrl, @Field("level") String level, @Field("immerseType") String immerseType);

    /**
     * 获取音乐详情
     * @param songId 歌曲 id，歌曲 id 支持字符串
     *  @param withUrl 音乐地址
     * @param level 不传可走VIP单点逻辑，支持音质：standard,higher,exhigh；
     * 对应品质：标准质量音质、较高质量音质、极高质量
     * @param effects sounndEffect,传 dolby 支持杜比
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/detail/get/v2")
    public Call<ApiResult<MusicInfo>> fetchMusicInfoDetailSync(@Field("songId") String songId, @Field("withUrl") boolean withUrl, @Field("level") String level, @Field("effects") String effects, @Field("immerseType") String immerseType);

    /**
     * 获取音乐 url
     * @param songId 歌曲 id，歌曲 id 支持字符串
     * @param bitrate 码率
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/playurl/get/v2")
    public Observable<ApiResult<UrlInfo>> fetchMusicPlayUrl(@Field("songId") String songId, @Field("bitrate") int bitrate);

    /**
     * Blocking counterpart of fetchMusicPlayUrl, with the same path and fields. The returned Call
     * blocks whichever thread executes it.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/playurl/get/v2")
    public Call<ApiResult<UrlInfo>> fetchMusicPlayUrlSync(@Field("songId") String songId, @Field("bitrate") int bitrate);

    /**
     * 获取杜比内容
     * @param resourceTypes 资源类型APP_PAGE(页面类型) , BANNER(橱窗类型)
     * @param withUrl 音乐地址
     * @param bitrate 码率
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/dolby/list/get/v2")
    public Observable<ApiResult<DolbyVoContent>> getDolbyContent(@Field("resourceTypes") String resourceTypes, @Field("withUrl") boolean withUrl, @Field("bitrate") int bitrate, @Field("effects") String effects);

    /**
     * 获取无权限时提示
     * @param songId 歌曲 id,支持多个，用逗号隔开
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/text/play/get/v2")
    public Observable<PlayHint> getHintForNoPrivilege(@Field("songId") String songId);

    /**
     * 获取用户 Hires 内容
     * @param resourceTypes 资源类型,APP_PAGE(页面类型)/BANNER(橱窗类型)
     * @param withUrl 是否获取音频播放 URL 信息
     * @param bitrate 品质删选默认 64000 最高 320000 ,128000,192000,320000,640000,2000000
     * code 200: 成功
     * code 400: 请求参数错误
     * code 801: 请求会话错误
     * code -460: 未授权
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/hi/res/get")
    public Observable<ApiResult<HiresVoContent>> getHiresContent(@Field("resourceTypes") String resourceTypes, @Field("withUrl") boolean withUrl, @Field("bitrate") int bitrate);

    /**
     * 获取歌曲支持的音质
     * @param songId 歌曲 id，歌曲 id 支持字符串
     *
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/music/quality/sound/get")
    public Observable<ApiResult<MusicQualityType>> getMusicSupportQuality(@Field("songId") String songId);

    /**
     * Blocking twin of getMusicSupportQuality. Both share one path and response type, so edit them
     * together.
     */
    @FormUrlEncoded
    @POST("/openapi/music/basic/song/music/quality/sound/get")
    public Call<ApiResult<MusicQualityType>> getMusicSupportQualitySync(@Field("songId") String songId);

}
