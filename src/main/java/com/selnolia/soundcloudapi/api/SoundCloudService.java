/*
 * Declares SoundCloud REST calls as a Retrofit interface: OAuth connect, token exchange and
 * refresh, then reads and writes on tracks, playlists, likes, reposts, comments, followings and
 * search. No base URL, client or auth handling lives here; the Retrofit instance that creates the
 * interface supplies the host. Each authenticated method takes the accept and Authorization header
 * values as plain arguments. loginAndGetToken and reFreshToken both post form fields to
 * /oauth2/token and both yield a SoundLoginInfo; they differ in sending code or refresh_token.
 * List calls taking linked_partitioning can be continued through getNextPage or getNextPage2,
 * which take a whole URL.
 */
package com.selnolia.soundcloudapi.api;

import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundCommentInfo;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundFollowingInfo;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackCollect;
import com.selnolia.soundcloudapi.bean.SoundTrackComment;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundTrackStream;
import com.selnolia.soundcloudapi.bean.SoundUpdatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SoundCloudService {
    /**
     * 登录接口
     *
     * @param client_id     client_id
     * @param redirect_uri  redirect_uri
     * @param response_type response_type
     */
    @GET("/connect")
    @Headers({"Accept: text/html"})
    Call<ResponseBody> connect(@Query("client_id") String client_id, @Query("redirect_uri") String redirect_uri, @Query("response_type") String response_type);

    /**
     * 登录后获取token
     *
     * @param accept        accept
     * @param contentType   contentType
     * @param grantType     grantType
     * @param clientId      clientId
     * @param clientSecret  clientSecret
     * @param redirectUri   redirectUri
     * @param code          code
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    Call<SoundLoginInfo> loginAndGetToken(@Header("accept") String accept, @Header("Content-Type") String contentType, @Field("grant_type") String grantType
        , @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri, @Field("code") String code);

    /**
     * 刷新token
     *
     * @param accept        accept
     * @param contentType   contentType
     * @param grantType     grantType
     * @param clientId      clientId
     * @param clientSecret  clientSecret
     * @param refresh_token refresh_token
     */
    @FormUrlEncoded
    @POST("/oauth2/token")
    Call<SoundLoginInfo> reFreshToken(@Header("accept") String accept, @Header("Content-Type") String contentType, @Field("grant_type") String grantType
        , @Field("client_id") String clientId, @Field("client_secret") String clientSecret, @Field("refresh_token") String refresh_token);

    /**
     * 获取动态中的单曲
     *
     * @param accept accept
     * @param limit  limit
     */
    @GET("/me/activities/tracks")
    Call<SoundTrackQuery> getMeActivityTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit);

    @GET
    Call<SoundTrackQuery> getNextPage(@Header("accept") String accept, @Header("Authorization") String Authorization, @Url String url);

    /**
     * Same request as getNextPage, but the body is parsed as SoundFollowingInfo, the type the
     * following, follower and user-search lists return, so the caller must choose the variant
     * matching the list the URL came from.
     */
    @GET
    Call<SoundFollowingInfo> getNextPage2(@Header("accept") String accept, @Header("Authorization") String Authorization, @Url String url);


    /**
     * 获取喜欢的声音
     *
     * @param accept            accept
     * @param linkedPartitioning linkedPartitioning
     */
    @GET("/me/likes/tracks")
    Call<SoundTrackQuery> getUserLikeTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit, @Query("access") String access, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Another user's likes come back as a bare JSON array of SoundPlaylistInfo.Track, not a
     * SoundTrackQuery. This variant sends neither access nor linked_partitioning, so there is no
     * page wrapper to continue from with getNextPage.
     */
    @GET("/users/{user_id}/likes/tracks")
    Call<List<SoundPlaylistInfo.Track>> getUserLikeTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit);


    /**
     * 获取SoundCloud播放列表 用户创建的
     */
    @GET("/me/playlists")
    Call<SoundTrackQuery> getUserPlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit, @Query("linked_partitioning") boolean linkedPartitioning, @Query("show_tracks") boolean show_tracks);

    /**
     * Unlike the /me variant, show_tracks comes before linked_partitioning here. Both are
     * booleans, so swapped arguments still compile and send each flag under the other name.
     */
    @GET("/users/{user_id}/playlists")
    Call<SoundTrackQuery> getUserPlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit, @Query("show_tracks") boolean show_tracks, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * 获取SoundCloud收藏的歌单列表
     *
     * @param accept            accept
     * @param linkedPartitioning linkedPartitioning
     * @param limit             limit
     */
    @GET("/me/likes/playlists")
    Call<SoundTrackQuery> getUserLikePlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Another user's liked playlists arrive as a plain list of SoundPlaylistInfo and accept
     * show_tracks. The /me variant instead returns a SoundTrackQuery and takes
     * linked_partitioning.
     */
    @GET("/users/{user_id}/likes/playlists")
    Call<List<SoundPlaylistInfo>> getUserLikePlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit, @Query("show_tracks") boolean show_tracks);


    /**
     * 获取SoundCloud专辑list
     */
    @GET("/playlists/{playlist_id}")
    Call<SoundPlaylistInfo> getPlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id, @Query("show_tracks") boolean show_tracks);

    /**
     * 获取SoundCloud专辑内部的东西
     *
     * @param accept            accept
     * @param linkedPartitioning linkedPartitioning
     * @param playlist_id       playlist_id
     */
    @GET("/playlists/{playlist_id}/tracks")
    Call<SoundTrackQuery> getPlaylistTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id, @Query("linked_partitioning") boolean linkedPartitioning);


    /**
     * 获取SoundCloud个人信息
     *
     * @param accept accept
     */
    @GET("/me")
    Call<SoundUserInfo> getUserInfo(@Header("accept") String accept, @Header("Authorization") String Authorization);

    /**
     * Fetches the profile of the given user id into the same SoundUserInfo type that /me fills.
     */
    @GET("/users/{user_id}")
    Call<SoundUserInfo> getUserInfo(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id);


    /**
     * 获取SoundCloud用户自己的声音
     *
     * @param accept            accept
     * @param linkedPartitioning linkedPartitioning
     * @param limit             limit
     */
    @GET("/me/tracks")
    Call<SoundTrackQuery> getUserTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Keeps linked_partitioning, so another user's tracks come back in the same SoundTrackQuery
     * shape as /me/tracks and can be continued with getNextPage the same way.
     */
    @GET("/users/{user_id}/tracks")
    Call<SoundTrackQuery> getUserTracks(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit, @Query("linked_partitioning") boolean linkedPartitioning);


    /**
     * 添加转发专辑
     *
     * @param accept   accept
     * @param playlist_id playlist_id
     */
    @POST("/reposts/playlists/{playlist_id}")
    Call<Void> reportPlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id);

    /**
     * 取消转发专辑
     *
     * @param accept   accept
     * @param playlist_id playlist_id
     */
    @DELETE("/reposts/playlists/{playlist_id}")
    Call<Void> deleteReportPlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id);


    /**
     * 取消转发歌曲
     *
     * @param accept   accept
     * @param track_id track_id
     */
    @DELETE("/reposts/tracks/{track_id}")
    Call<Void> deleteReportTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * 转发歌曲
     *
     * @param accept   accept
     * @param track_id track_id
     */
    @POST("/reposts/tracks/{track_id}")
    Call<Void> reportTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * 获取SoundCloud歌曲流
     *
     * @param track_id track_id
     */
    @GET("/tracks/{track_id}/streams")
    Call<SoundTrackStream> getTrackStream(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * 获取SoundCloud歌曲评论
     *
     * @param race_id 音乐的id
     * @param offset  评论的偏移量
     * @param limit   选取评论的数量
     */
    @GET("/tracks/{track_id}/comments")
    Call<List<SoundTrackComment>> getTrackComments(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String race_id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 上传单曲
     */
    @POST("/tracks")
    Call<Void> uploadTrack();

    /**
     * 更改单曲
     */
    @PUT("/tracks/{track_id}")
    Call<Void> updataTrack();

    /**
     * 获取单曲信息
     *
     * @param accept   accept
     * @param track_id track_id
     */
    @GET("/tracks/{track_id}")
    Call<SoundTrackInfo> getTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * 删除指定的单曲
     */
    @DELETE("/tracks/{track_id}")
    Call<Void> deleteTrack();

    /**
     * This overload fills the track_id placeholder from its argument and sends both auth headers.
     * The body is discarded as Void, so the caller learns the outcome only from the HTTP status on
     * the Response.
     */
    @DELETE("/tracks/{track_id}")
    Call<Void> deleteTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * 喜爱歌曲
     */
    @POST("/likes/tracks/{track_id}")
    Call<SoundBaseInfo> likeTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);

    /**
     * Same path as likeTrack; only the HTTP method differs, with DELETE removing the like that
     * POST adds.
     */
    @DELETE("/likes/tracks/{track_id}")
    Call<SoundBaseInfo> unLikeTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id);


    /**
     * 喜爱歌单
     */
    @POST("/likes/playlists/{playlist_id}")
    Call<SoundBaseInfo> likePlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id);

    /**
     * Playlist counterpart of unLikeTrack: a DELETE on the path that likePlaylist POSTs to.
     */
    @DELETE("/likes/playlists/{playlist_id}")
    Call<SoundBaseInfo> unLikePlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id);


    /**
     * 关注某个账号
     *
     * @param accept  accept
     * @param user_id user_id
     */
    @PUT("/me/followings/{user_id}")
    Call<SoundBaseInfo> followingsUser(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id);

    /**
     * 取消关注某个账号
     *
     * @param accept   accept
     * @param user_id user_id
     */
    @DELETE("/me/followings/{user_id}")
    Call<SoundBaseInfo> deleteFollowingsUser(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id);

    /**
     * 获取关注
     *
     * @param accept accept
     * @param limit  加载的数量
     * @param offset 偏移量
     */
    @GET("/me/followings")
    Call<SoundFollowingInfo> getUserFollowings(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Another user's followings take only limit, with no offset, so offset paging is available
     * only on the /me/followings variant above.
     */
    @GET("/users/{user_id}/followings")
    Call<SoundFollowingInfo> getUserFollowings(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit);

    /**
     * 获取粉丝
     *
     * @param accept accept
     * @param limit  加载的数量
     */
    @GET("/me/followers")
    Call<SoundFollowingInfo> getUserFollowers(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("limit") int limit);

    /**
     * Followers of the given user, parsed into the same SoundFollowingInfo as /me/followers, with
     * limit as the only query parameter.
     */
    @GET("/users/{user_id}/followers")
    Call<SoundFollowingInfo> getUserFollowers(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("user_id") String user_id, @Query("limit") int limit);

    /**
     * 创建播放列表
     *
     * @param accept            accept
     * @param SoundCreatePlaylist 请求体
     */
    @POST("/playlists")
    Call<SoundPlaylistInfo> createPlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Body SoundCreatePlaylist SoundCreatePlaylist);

    /**
     * 更新播放列表
     *
     * @param accept          accept
     * @param playlist_id     playlist_id
     * @param createPlaylist 请求体
     */
    @PUT("/playlists/{playlist_id}")
    Call<SoundPlaylistInfo> updatePlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id, @Body SoundCreatePlaylist createPlaylist);

    /**
     * 获取播放列表信息
     *
     * @param accept          accept
     * @param playlist_id     playlist_id
     */
    @GET("/playlists/{playlist_id}")
    Call<SoundUpdatePlaylist> getUpdatePlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id, @Query("show_tracks") boolean show_tracks);


    /**
     * 删除指定的播放列表
     *
     * @param playlist_id playlist_id
     */
    @DELETE("/playlists/{playlist_id}")
    Call<SoundBaseInfo> deletePlaylist(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("playlist_id") String playlist_id);

    /**
     * 搜索单曲
     */
    @GET("/tracks")
    Call<SoundTrackQuery> searchTrack(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("q") String search, @Query("limit") int limit, @Query("offset") int offset, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Free-text playlist search: q carries the words, and offset with limit selects the slice. For
     * example, offset 20 with limit 20 asks for items twenty-one to forty.
     */
    @GET("/playlists")
    Call<SoundTrackQuery> searchPlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization,@Query("q") String search, @Query("limit") int limit, @Query("offset") int offset, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Same /playlists endpoint as searchPlaylists, but filtered by genres instead of q. Passing
     * null genres drops the parameter, leaving only limit, offset and linked_partitioning.
     */
    @GET("/playlists")
    Call<SoundTrackQuery> searchAllPlaylists(@Header("accept") String accept, @Header("Authorization") String Authorization,@Query("genres") String genres, @Query("limit") int limit, @Query("offset") int offset, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * Track counterpart of searchAllPlaylists: /tracks filtered by genres instead of the q text
     * that searchTrack sends.
     */
    @GET("/tracks")
    Call<SoundTrackQuery> searchAll(@Header("accept") String accept, @Header("Authorization") String Authorization,@Query("genres") String genres, @Query("limit") int limit, @Query("offset") int offset, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * 查询用户
     *
     * @param accept accept
     */
    @GET("/users")
    Call<SoundFollowingInfo> searchUsers(@Header("accept") String accept, @Header("Authorization") String Authorization, @Query("q") String search, @Query("limit") int limit, @Query("offset") int offset, @Query("linked_partitioning") boolean linkedPartitioning);

    /**
     * 发表评论
     *
     * @param accept     accept
     * @param track_id   track_id
     * @param CommentInfo 请求体
     * @return SC回复评论
     */
    @POST("/tracks/{track_id}/comments")
    Call<SoundTrackComment> reportTrackComments(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id, @Body SoundCommentInfo CommentInfo);

    /***
     * 获取转发过这个单曲的账号
     */
    @GET("/tracks/{track_id}/reposters")
    Call<SoundTrackCollect> getTrackReposters(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id, @Query("limit") int limit);


    /***
     * 点赞过这个歌曲的喜欢账号
     */
    @GET("/tracks/{track_id}/favoriters")
    Call<List<SoundUserInfo>> getTrackLikes(@Header("accept") String accept, @Header("Authorization") String Authorization, @Path("track_id") String track_id, @Query("limit") int limit);



}
