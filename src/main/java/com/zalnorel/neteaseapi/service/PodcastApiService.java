package com.zalnorel.neteaseapi.service;

import com.zalnorel.neteaseapi.bean.MyCollectPodcast;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.PodcastCategoryList;
import com.zalnorel.neteaseapi.bean.PodcastCategoryTag;
import com.zalnorel.neteaseapi.bean.SceneVO;
import com.zalnorel.neteaseapi.bean.VoiceCategoryList;
import com.zalnorel.neteaseapi.bean.VoiceListVO;
import com.zalnorel.neteaseapi.bean.VoiceUrlInfo;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.response.ApiResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PodcastApiService {

    /**
     * 批量获取专辑
     * @param ids 专辑ID, 多个以逗号分割
     *
     * @code 200: 成功
     * @code 501: 请求结果出错（非 200，无返回内容）
     * @code 801: 获取专辑详情出错（code = 501 的 errmsg 字段）
     */
    @FormUrlEncoded
    @POST("/openapi/voice/get/voicelist")
    public Observable<ApiResult<PodcastCategoryList>> batchGetPodcastList(@Field("ids") String ids);

    /**
     * 热门分类 - 全部
     * @param limit 返回数量, 默认 48
     * @param offset 偏移数量，用于分页, 如:从 0 查询，则 offset=0；从 50 查询，则 offset=50
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/voice/category/voice")
    public Observable<ApiResult<PodcastCategoryList>> getCategoryPodcast(@Field("limit") int limit, @Field("offset") int offset
            , @Field("categoryType") int categoryType, @Field("categoryId") long categoryId);

    /**
     * 热门分类 - 二级分类
     * @param parentId 当前一级分类的Id
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/voice/category/second")
    public Observable<ApiResult<List<PodcastCategoryTag>>> getCategoryPodcastSecond(@Field("parentId") long parentId);

    /**
     * 热门分类 - 一级分类
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @POST("/openapi/voice/category/top")
    public Observable<ApiResult<List<PodcastCategoryTag>>> getCategoryPodcastTop();


    /**
     * 音频-推荐
     */
    @FormUrlEncoded
    @POST("/openapi/voice/category/rcmd/program")
    public Observable<ApiResult<VoiceCategoryList>> getCategoryVoice(@Field("limit") int limit
            , @Field("categoryType") int categoryType, @Field("categoryId") int categoryId, @Field("filterIds") String filterIds);

    /**
     * 播客-推荐
     * @param limit 返回数量, 默认 48
     * @param offset 偏移数量，用于分页, 如:从 0 查询，则 offset=0；从 50 查询，则 offset=50
     * @param categoryType 类别类型，0-默认
     * @param categoryId 类别id
     * @param filterIds 一级分类包含的标签ids，使用英文逗号分隔
     */
    @FormUrlEncoded
    @POST("/openapi/voice/category/rcmd/voice")
    public Observable<ApiResult<PodcastCategoryList>> getCategoryRecommendPodcast(@Field("limit") int limit
            , @Field("offset") int offset, @Field("categoryType") int categoryType, @Field("categoryId") long categoryId
            , @Field("filterIds") String filterIds);

    /**
     * 我订阅的播客
     * @param cursor 游标，0 为第一页
     * @param limit 数目
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/fallspage/my/collect")
    public Observable<ApiResult<MyCollectPodcast>> getMyCollectPodcast(@Field("cursor") String cursor, @Field("limit") int limit);

    /**
     * 获取播客中的音频列表
     * @param id 专辑ID
     * @param limit 返回数量, 默认 48
     * @param offset 偏移数量，用于分页, 如:从 0 查询，则 offset=0；从 50 查询，则 offset=50
     * @param asc 是否倒序，默认true不倒序
     *
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/voice/list")
    public Observable<ApiResult<VoiceListVO>> getVoicesInPodcast(@Field("id") long id, @Field("limit") int limit
            , @Field("offset") int offset, @Field("asc") boolean asc);

    /**
     * 获取播客中的音频列表, 同步接口
     * @param id 专辑ID
     * @param limit 返回数量
     * @param offset 偏移数量，用于分页
     * @param asc 是否倒序
     */
    @FormUrlEncoded
    @POST("/openapi/voice/list")
    public Call<ApiResult<VoiceListVO>> getVoicesInPodcastSync(@Field("id") long id, @Field("limit") int limit
            , @Field("offset") int offset, @Field("asc") boolean asc);

    /**
     * 播客场景 - 场景列表
     * @param channelId 渠道ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/scene/fm/list")
    public Observable<ApiResult<List<SceneVO>>> getRecommendFmScenes(@Field("channelId") String channelId);

    /**
     * 播客推荐
     * @param limit 返回数量, 默认 48
     * @param offset 偏移数量，用于分页, 如:从 0 查询，则 offset=0；从 50 查询，则 offset=50
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/recommend/guess/like/radio/list")
    public Observable<ApiResult<List<Podcast>>> getRecommendPodcast(@Field("limit") int limit, @Field("offset") int offset);

    /**
     * 播客场景 - 获取声音列表
     * @param channelId 渠道ID
     * @param sceneId 场景ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/scene/fm/voice/list")
    public Observable<ApiResult<List<VoiceVO>>> getRecommendVoiceFromScene(@Field("channelId") String channelId, @Field("sceneId") String sceneId);

    /**
     * 播客场景 - 获取声音列表, 同步接口
     * @param channelId 渠道ID
     * @param sceneId 场景ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/scene/fm/voice/list")
    public Call<ApiResult<List<VoiceVO>>> getRecommendVoiceFromSceneSync(@Field("channelId") String channelId, @Field("sceneId") String sceneId);

    /**
     * 相似播客
     * @param limit 返回数量, 默认 48
     * @param id 播客ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/voice/similar")
    public Observable<ApiResult<List<Podcast>>> getSimilarRecommendPodcast(@Field("limit") int limit
            , @Field("id") long id);

    /**
     * 播客音频/声音播放地址
     * @param id 声音ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/dj/program/playurl/get")
    public Call<ApiResult<String>> getVoicePlayUrl(@Field("id") String id);

    /**
     * 播客音频/声音播放地址
     * @param resourceId 声音ID
     * @param resourceType 资源类型 VOICE_PLAY = "VOICE_PLAY";
     * RADIO_BIZ_PROGRAM = "RADIO_BIZ_PROGRAM";
     * PODCAST_PROGRAM = "PODCAST_PROGRAM";
     * LIVE_COMBINE = "LIVE_COMBINE";
     *
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/play/url/get/v1")
    public Call<ApiResult<VoiceUrlInfo>> getVoicePlayUrlV1(@Field("resourceId") String resourceId, @Field("resourceType") String resourceType);

    /**
     * 订阅播客
     * @param radioId 播客ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/subscribe")
    public Observable<ApiResult<Boolean>> subscribePodcast(@Field("radioId") long radioId);

    /**
     * 取消订阅播客
     * @param radioId 播客ID
     * @code 200: 成功
     * @code 400: 非法参数
     */
    @FormUrlEncoded
    @POST("/openapi/podcast/unsubscribe")
    public Observable<ApiResult<Boolean>> unsubscribePodcast(@Field("radioId") long radioId);
}
