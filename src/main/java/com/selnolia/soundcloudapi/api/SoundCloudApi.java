/*
 * Wraps the SoundCloud REST service for the app. The constructor's init reads the client id,
 * secret and redirect URI from shared preferences into static fields and builds a Retrofit client
 * over an OkHttp client. Almost every endpoint method reads the current access token from
 * SoundUserManager and passes it, with a fixed JSON content-type string, to SoundCloudService.
 * Most return a Call for the caller to run; the blocking helpers run it at once and return the
 * parsed body. The OkHttp interceptor adds a device User-Agent and a timestamp query parameter to
 * each request. On a 401 it fetches a new token through SoundCloudPlayApi, saves it and replays
 * the request once, and otherwise opens the login screen.
 */
package com.selnolia.soundcloudapi.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundCommentInfo;
import com.selnolia.soundcloudapi.bean.SoundCreatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundFollowingInfo;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundPlaylistInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackCollect;
import com.selnolia.soundcloudapi.bean.SoundTrackComment;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackQuery;
import com.selnolia.soundcloudapi.bean.SoundTrackStream;
import com.selnolia.soundcloudapi.bean.SoundUpdatePlaylist;
import com.selnolia.soundcloudapi.bean.SoundUserInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SoundCloudApi {

    /**
     * Used to read the preferences, look up SoundUserManager, read the Android ID and start the
     * login activity; getInstance keeps the context of whichever caller created the shared
     * instance.
     */
    private Context context;
    /**
     * Shared instance. getInstance creates it only when it is null, newInstance always replaces
     * it, and setNull clears it so that the next getInstance rebuilds the client and rereads the
     * preferences.
     */
    private static volatile SoundCloudApi api;
    private static final String baseUrl = "https://api.soundcloud.com";
    /**
     * These three are static and public, so every instance and any outside reader sees the values
     * loaded by the most recent init; they stay empty until an instance has been built.
     */
    public static String clientId = "";
    public static String clientSecret = "";
    public static String redirectUri = "";

    /**
     * Retrofit proxy created in init; every endpoint method below goes through it, so it must
     * exist before any of them is called.
     */
    private SoundCloudService soundCloudService;

    public SoundCloudApi(Context context) {
        this.context = context;
        init();
    }

    public static SoundCloudApi getInstance(Context context) {
        if (api == null) {
            api = new SoundCloudApi(context);
        }
        return api;
    }

    /**
     * Use this after the stored client credentials change: the new instance rereads them, builds a
     * fresh client and becomes the shared one.
     */
    public static SoundCloudApi newInstance(Context context) {
        api = new SoundCloudApi(context);
        return api;
    }

    public static void setNull() {
        if (api != null) {
            api = null;
        }
    }

    public void init() {
        // All three keys live in the same preference file and default to the empty string, in
        // which case the OAuth calls below send empty values.
        clientId = SPUtil.getString(context, "sound_cloud_api", "sound_cloud_api_client_id", "");
        clientSecret = SPUtil.getString(context, "sound_cloud_api", "sound_cloud_api_client_secret", "");
        redirectUri = SPUtil.getString(context, "sound_cloud_api", "sound_cloud_api_redirect_uri", "");

        // The RxJava adapter lets service methods return Observables as well as Calls, and the
        // Gson converter turns JSON bodies into the bean classes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkhttpInstance())
                .build();
        soundCloudService = retrofit.create(SoundCloudService.class);
    }

    public OkHttpClient getOkhttpInstance() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("soundcloudapi");
        // Both timeouts are 7 seconds. The interceptor is added at application level, so it sees
        // each call once and may call chain.proceed a second time for the retry.
        return new OkHttpClient.Builder()
                .readTimeout(7000L, TimeUnit.MILLISECONDS)
                .connectTimeout(7000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // The first attempt sends the rewritten request, but the URL checked below
                        // comes from chain.request(), the caller's URL before Time_Stamp was
                        // appended.
                        Response originalResponse = chain.proceed(getNewRequest(chain));
                        String urlstring = chain.request().url().toString();
                        // On 401 (except for the token endpoint) fetch a fresh token and retry once
                        if (originalResponse.code() == 401 && !TextUtils.isEmpty(urlstring) && !urlstring.contains("oauth2/token")) {
                            // The token fetch runs synchronously on the thread already executing
                            // this call, so the original request waits for it.
                            Call<SoundMusicServerLoginInfo> mSoundTrackQueryCall = SoundCloudPlayApi.getInstance(context).getMusicServicePlatformLoginInfo(true);
                            retrofit2.Response<SoundMusicServerLoginInfo> response;
                            try {
                                response = mSoundTrackQueryCall.execute();
                            } catch (IOException e) {
                                // The 401 response is closed before rethrowing so its connection
                                // is released; the caller then receives the IOException rather
                                // than the 401.
                                originalResponse.close();
                                throw e;
                            }
                            // A null body, which Retrofit gives for a non-2xx token response, and
                            // a null data field both lead to the login screen and hand back the
                            // original 401.
                            SoundMusicServerLoginInfo body1 = response.body();
                            if (body1 != null) {
                                SoundLoginInfo soundLoginInfo = body1.getData();
                                if (soundLoginInfo != null) {
                                    // The token is saved before the retry because getNewRequest2
                                    // reads it back from SoundUserManager, not from this response.
                                    SoundUserManager.getInstance(context).saveLoginToken(soundLoginInfo);
                                    // The first response is closed before the chain proceeds again
                                    // so its connection is released.
                                    originalResponse.close();
                                    ResponseBody body = originalResponse.body();
                                    if(body != null) {
                                        body.close();
                                    }
                                    // The retried response is returned whatever its status, so a
                                    // second 401 reaches the caller and no further refresh is
                                    // tried.
                                    return chain.proceed(getNewRequest2(chain));
                                } else {
                                    // The login screen is opened from the interceptor's thread,
                                    // and the 401 is still returned so the caller's callback sees
                                    // the failure.
                                    loginAgain();
                                    return originalResponse;
                                }
                            } else {
                                loginAgain();
                                return originalResponse;
                            }
                        } else {
                            return originalResponse;
                        }
                    }
                })
                .build();
    }

    /**
     * Joins the device model and the Android ID with one space for the User-Agent header. If the
     * ID lookup returns null, string concatenation yields the model followed by the text null. Any
     * exception gives an empty string, which is still sent as the header value.
     */
    public String getDeviceInfo() {
        try {
            String deviceInfo =  Build.MODEL + " " + Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return deviceInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the first attempt from the caller's request: it adds a User-Agent header and appends
     * Time_Stamp with the current epoch milliseconds, so two sends of one request carry different
     * URLs. For example, a query of limit=20 becomes limit=20&Time_Stamp= followed by the
     * millisecond count, with existing parameters kept ahead of it.
     */
    private Request getNewRequest(Interceptor.Chain chain) {
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder()
                .addHeader("User-Agent", getDeviceInfo())
                .build();
        final HttpUrl httpUrl = newRequest.url()
                .newBuilder()
                .addQueryParameter("Time_Stamp", System.currentTimeMillis() + "")
                .build();
        newRequest = newRequest.newBuilder().url(httpUrl).build();
        return newRequest;
    }

    /**
     * Builds the retry from the caller's original request again, not from the first rewritten one,
     * so User-Agent and Time_Stamp each appear once, the latter with a fresh value. Any
     * Authorization header is dropped and replaced by the saved token exactly as stored, with no
     * prefix added here.
     */
    private Request getNewRequest2(Interceptor.Chain chain) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        Request originalRequest = chain.request();
        Request newRequest = originalRequest.newBuilder()
                .addHeader("User-Agent", getDeviceInfo())
                .removeHeader("Authorization")
                .addHeader("Authorization", accessToken)
                .build();
        final HttpUrl httpUrl = newRequest.url()
                .newBuilder()
                .addQueryParameter("Time_Stamp", System.currentTimeMillis() + "")
                .build();
        newRequest = newRequest.newBuilder().url(httpUrl).build();
        return newRequest;
    }

    /**
     * Starts the login activity through an implicit intent action in the default category. It is
     * called from the interceptor, so it fires on the network thread for whichever request got the
     * 401.
     */
    private void loginAgain() {
        Intent intent = new Intent();
        intent.setAction("com.selnolia.soundcloud.activity.SoundLoginActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    public Call<ResponseBody> connect() {
        // Sends the connect request with response_type code and returns the raw body instead of a
        // parsed bean.
        return soundCloudService.connect(clientId, redirectUri, "code");
    }

    /**
     * Builds the same connect query as plain text, for example to load in a browser view. The
     * stored values are concatenated as they are, without URL encoding.
     */
    public String getConnectUrl() {
        return baseUrl + "/connect?" + "client_id=" + clientId + "&redirect_uri=" + redirectUri + "&response_type=code";
    }

    /**
     * Exchanges the authorization code returned to the redirect URI for a token, using the
     * authorization_code grant and the stored client id and secret.
     */
    public Call<SoundLoginInfo> loginAndGetToken(String code) {
        return soundCloudService.loginAndGetToken("application/json; charset=utf-8", "application/x-www-form-urlencoded", "authorization_code", clientId, clientSecret, redirectUri, code);
    }

    public Call<SoundLoginInfo> reFreshToken() {
        // Takes the refresh token from the saved login, so a login must have been saved before
        // this is called; the grant type sent is refresh_token.
        String refresh_token = SoundUserManager.getInstance(context).getLoginToken().getRefreshToken();
        return soundCloudService.reFreshToken("application/json; charset=utf-8", "application/x-www-form-urlencoded", "refresh_token", clientId, clientSecret, refresh_token);
    }

    // 获取用户详情
    public Call<SoundUserInfo> getUserInfo() {
        // The token is read when the Call is built, not when it runs. A Call created before a
        // refresh therefore carries the old token until the interceptor's 401 retry swaps in the
        // new one; every wrapper below works this way.
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserInfo("application/json; charset=utf-8", accessToken);
    }

    // 获取用户喜欢的音乐列表
    public Call<SoundTrackQuery> getUserLikeTracks(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserLikeTracks("application/json; charset=utf-8", accessToken, limit, "playable,preview,blocked", true);
    }

    /**
     * Blocking variant with a fixed page size of 20. It runs on the calling thread, so Android
     * forbids it on the main thread. It returns null on an IOException or when the response has no
     * body, such as on a non-2xx status.
     */
    public SoundTrackQuery getUserLikeTracks() {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackQuery> response = soundCloudService.getUserLikeTracks("application/json; charset=utf-8", accessToken, 20, "playable,preview,blocked", true).execute();
            return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取用户喜欢的歌单
    public Call<SoundTrackQuery> getUserLikePlaylists(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserLikePlaylists("application/json; charset=utf-8", accessToken, limit, true);
    }

    // 获取用户上传的音乐列表
    public Call<SoundTrackQuery> getUserTracks(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserTracks("application/json; charset=utf-8", accessToken, limit, true);
    }


    /**
     * Blocking form of getUserTracks with the same fixed page size of 20; failures are printed and
     * turned into null.
     */
    public SoundTrackQuery getUserTracks() {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackQuery> response = soundCloudService.getUserTracks("application/json; charset=utf-8", accessToken, 20, true).execute();
            return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取用户上传的歌单列表
    public Call<SoundTrackQuery> getUserPlaylists(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserPlaylists("application/json; charset=utf-8", accessToken, limit, true, true);
    }

    // 获取用户关注的艺人列表
    public Call<SoundFollowingInfo> getUserFollowings(int firstId, int limit) {
        // The service takes the page size before firstId, so the two arguments swap places here
        // compared with this method's signature.
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserFollowings("application/json; charset=utf-8", accessToken, limit, firstId);
    }

    // 获取被关注列表
    public Call<SoundFollowingInfo> getUserFollowers(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // The no-argument forms in this block act for the logged-in user; the overloads taking a
        // user_id further down ask about another user.
        return soundCloudService.getUserFollowers("application/json; charset=utf-8", accessToken, limit);
    }

    // 获取SC美歌单
    public Call<SoundTrackQuery> getMeActivityTracks(int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getMeActivityTracks("application/json; charset=utf-8", accessToken, limit);
    }

    public Call<SoundBaseInfo> followingsUser(String user_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.followingsUser("application/json; charset=utf-8", accessToken, user_id);
    }

    public Call<SoundBaseInfo> deleteFollowingsUser(String user_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.deleteFollowingsUser("application/json; charset=utf-8", accessToken, user_id);
    }

    public Call<SoundTrackQuery> getNextPage(String next_href) {
        // Fetches the page at a next_href returned by an earlier list call; getNextPage2 does the
        // same for lists of users.
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getNextPage("application/json; charset=utf-8", accessToken, next_href);
    }

    /**
     * Unlike the other blocking helpers, this one catches every Exception, so a runtime failure
     * also ends as null.
     */
    public SoundTrackQuery getNextPageTrack(String next_href) {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackQuery> response = soundCloudService.getNextPage("application/json; charset=utf-8", accessToken, next_href).execute();
            return response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Call<SoundFollowingInfo> getNextPage2(String next_href) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getNextPage2("application/json; charset=utf-8", accessToken, next_href);
    }

    // 搜索作品
    public Call<SoundTrackQuery> searchTrack(String query, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // Like the other searches, it passes the page size before firstId and always sends true as
        // the last argument.
        return soundCloudService.searchTrack("application/json; charset=utf-8", accessToken, query, limit, firstId, true);
    }

    // 搜索歌单
    public Call<SoundTrackQuery> searchPlaylists(String query, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.searchPlaylists("application/json; charset=utf-8", accessToken, query, limit, firstId, true);
    }

    // 搜索人
    public Call<SoundFollowingInfo> searchUsers(String query, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.searchUsers("application/json; charset=utf-8", accessToken, query, limit, firstId, true);
    }

    // 搜索全部
    public Call<SoundTrackQuery> searchAll(String query, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.searchAll("application/json; charset=utf-8", accessToken, query, limit, firstId, true);
    }

    // 搜索全部歌单
    public Call<SoundTrackQuery> searchAllPlaylist(String query, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.searchAllPlaylists("application/json; charset=utf-8", accessToken, query, limit, firstId, true);
    }

    // 创建歌单
    public Call<SoundPlaylistInfo> createPlaylist(SoundCreatePlaylist playlist) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // The playlist bean is handed to the service as is; the Gson converter turns it into the
        // request body.
        return soundCloudService.createPlaylist("application/json; charset=utf-8", accessToken, playlist);
    }

    // 获取歌单
    public Call<SoundPlaylistInfo> getPlaylist(String playlist_id, boolean show_tracks) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getPlaylist("application/json; charset=utf-8", accessToken, playlist_id, show_tracks);
    }

    // 更新歌单准备数据
    public Call<SoundUpdatePlaylist> getUpdatePlaylist(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // Fetches the playlist in the form returned by getUpdatePlaylist, ready to be changed and
        // sent back through updatePlaylist.
        return soundCloudService.getUpdatePlaylist("application/json; charset=utf-8", accessToken, playlist_id, true);
    }

    // 更新歌单
    public Call<SoundPlaylistInfo> updatePlaylist(String playlist_id, SoundCreatePlaylist playlist) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.updatePlaylist("application/json; charset=utf-8", accessToken, playlist_id, playlist);
    }

    // 删除歌单
    public Call<SoundBaseInfo> deletePlaylist(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.deletePlaylist("application/json; charset=utf-8", accessToken, playlist_id);
    }

    // 获取歌单音乐列表
    public Call<SoundTrackQuery> getPlaylistTracks(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getPlaylistTracks("application/json; charset=utf-8", accessToken, playlist_id, true);
    }

    /**
     * Blocking form of getPlaylistTracks; it returns null on an IOException or when the response
     * has no body.
     */
    public SoundTrackQuery getTrackList(String playlist_id) {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackQuery> response = soundCloudService.getPlaylistTracks("application/json; charset=utf-8", accessToken, playlist_id, true).execute();
            return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 收藏歌单
    public Call<SoundBaseInfo> likePlaylist(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.likePlaylist("application/json; charset=utf-8", accessToken, playlist_id);
    }

    // 取消收藏歌单
    public Call<SoundBaseInfo> unLikePlaylist(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.unLikePlaylist("application/json; charset=utf-8", accessToken, playlist_id);
    }

    // 举报歌单
    public Call<Void> reportPlaylist(String playlist_id) {
        // Calls typed Void discard any response body, so callers only learn the HTTP status.
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.reportPlaylist("application/json; charset=utf-8", accessToken, playlist_id);
    }

    // 取消举报歌单
    public Call<Void> deleteReportPlaylist(String playlist_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.deleteReportPlaylist("application/json; charset=utf-8", accessToken, playlist_id);
    }

    // 获取音乐
    public Call<SoundTrackInfo> getTrack(String track_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getTrack("application/json; charset=utf-8", accessToken, track_id);
    }

    // 删除音乐
    public Call<Void> deleteTrack(String track_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.deleteTrack("application/json; charset=utf-8", accessToken, track_id);
    }

    // 播放音乐流
    public Call<SoundTrackStream> getTrackStream(String track_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getTrackStream("application/json; charset=utf-8", accessToken, track_id);
    }

    /**
     * Blocking lookup of the stream link given by getHttpMp3128Url. An IOException is rethrown
     * unchecked instead of being swallowed, while a missing body yields an empty string.
     */
    public String getTrackUrl(String track_id) {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackStream> response = soundCloudService.getTrackStream("application/json; charset=utf-8", accessToken, track_id).execute();
            SoundTrackStream soundTrackStream = response.body();
            if(soundTrackStream != null) {
                return soundTrackStream.getHttpMp3128Url();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return "";
    }

    // 获取音乐评论列表
    public Call<List<SoundTrackComment>> getTrackComments(String track_id, int firstId, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // The comment list call takes firstId before limit, the reverse of the order used by the
        // search wrappers.
        return soundCloudService.getTrackComments("application/json; charset=utf-8", accessToken, track_id, firstId, limit);
    }

    // 举报音乐评论
    public Call<SoundTrackComment> reportTrackComment(String comment_id, SoundCommentInfo info) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.reportTrackComments("application/json; charset=utf-8", accessToken, comment_id, info);
    }

    // 获取音乐点赞列表
    public Call<List<SoundUserInfo>> getTrackLikes(String track_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getTrackLikes("application/json; charset=utf-8", accessToken, track_id, limit);
    }

    // 获取音乐转发列表
    public Call<SoundTrackCollect> getTrackReports(String track_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // Despite the method name, this asks the service for the users who reposted the track and
        // returns them as a SoundTrackCollect.
        return soundCloudService.getTrackReposters("application/json; charset=utf-8", accessToken, track_id, limit);
    }

    // 收藏SC音乐
    public Call<SoundBaseInfo> likeTrack(String trackId) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.likeTrack("application/json; charset=utf-8", accessToken, trackId);
    }

    // 取消收藏SC音乐
    public Call<SoundBaseInfo> unLikeTrack(String trackId) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.unLikeTrack("application/json; charset=utf-8", accessToken, trackId);
    }

    // 举报音乐
    public Call<Void> reportTrack(String track_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.reportTrack("application/json; charset=utf-8", accessToken, track_id);
    }

    // 取消举报音乐
    public Call<Void> deleteReportTrack(String track_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.deleteReportTrack("application/json; charset=utf-8", accessToken, track_id);
    }


    // 用户详情
    public Call<SoundUserInfo> getUserInfo(String user_id) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserInfo("application/json; charset=utf-8", accessToken, user_id);
    }

    // 用户关注的艺人列表
    public Call<SoundFollowingInfo> getUserFollowings(String user_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserFollowings("application/json; charset=utf-8", accessToken, user_id, limit);
    }

    // 用户的被关注列表
    public Call<SoundFollowingInfo> getUserFollowers(String user_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserFollowers("application/json; charset=utf-8", accessToken, user_id, limit);
    }

    // 用户的上传歌单列表
    public Call<SoundTrackQuery> getUserPlaylists(String user_id, int limit, boolean linked_partitioning) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // Unlike the no-id overload, this one lets the caller choose linked_partitioning; the last
        // argument is always true.
        return soundCloudService.getUserPlaylists("application/json; charset=utf-8", accessToken, user_id, limit, linked_partitioning, true);
    }

    // 用户的上传音乐列表
    public Call<SoundTrackQuery> getUserTracks(String user_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserTracks("application/json; charset=utf-8", accessToken, user_id, limit, true);
    }

    /**
     * Blocking form for another user's uploads with a fixed page size of 20; null on failure or
     * when the response has no body.
     */
    public SoundTrackQuery getUserTracks(String user_id) {
        try {
            String accessToken = SoundUserManager.getInstance(context).getAccessToken();
            retrofit2.Response<SoundTrackQuery> response = soundCloudService.getUserTracks("application/json; charset=utf-8", accessToken, user_id, 20, true).execute();
            return response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 用户的喜欢歌单列表
    public Call<List<SoundPlaylistInfo>> getUserLikePlaylists(String user_id, int limit, boolean linked_partitioning) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        // Returns a plain List instead of the paged SoundTrackQuery used by the logged-in user's
        // version, so there is no next_href to follow.
        return soundCloudService.getUserLikePlaylists("application/json; charset=utf-8", accessToken, user_id, limit, linked_partitioning);
    }

    // 用户的喜欢音乐列表
    public Call<List<SoundPlaylistInfo.Track>> getUserLikeTracks(String user_id, int limit) {
        String accessToken = SoundUserManager.getInstance(context).getAccessToken();
        return soundCloudService.getUserLikeTracks("application/json; charset=utf-8", accessToken, user_id, limit);
    }

    /**
     * Rewrites an artwork URL to its 500x500 size by replacing every "-large" with "-t500x500";
     * for example, name-large.jpg becomes name-t500x500.jpg. Null or empty input is returned as it
     * is, and a URL without "-large" comes back unchanged.
     */
    public static String getNewImageUrl(String artwork_url) {
        if(TextUtils.isEmpty(artwork_url)) {
            return artwork_url;
        } else {
            return artwork_url.replace("-large", "-t500x500");
        }
    }
    
}
