/*
 * Wraps a remote radio-directory API behind one shared client: the constructor loads credentials,
 * tokens and device and location values from TuneinConfig, then builds an OkHttp and Retrofit
 * stack whose TuneinService does the HTTP work. The asynchronous methods pass an RxJava Observable
 * to toSubscribe, which runs the request on the IO scheduler and delivers results on the Android
 * main thread. The blocking methods call execute() on the caller's thread and turn failures into
 * null, false or an empty list. Token exchange and refresh write new tokens back to config, and a
 * refresh also reloads the public fields. Most query calls send the same partnerId, version,
 * serial and latlon values taken from those fields.
 */
package com.zalnorel.tuneinapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.tuneinapi.bean.ItemDTO;
import com.zalnorel.tuneinapi.bean.vo.AccessToken;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.NowPlayingVo;
import com.zalnorel.tuneinapi.bean.vo.ProfileVo;
import com.zalnorel.tuneinapi.bean.vo.SearchVo;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.zalnorel.tuneinapi.interceptor.BaseInterceptor;
import com.zalnorel.tuneinapi.service.TuneinService;
import com.selnolia.tv.WebUrlManager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TuneinApi {

    //超时时间
    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * Base URL of the Retrofit instance; auth, report and link-following calls instead pass full
     * URLs built from the other hosts below or supplied by the caller.
     */
    private static String TUNEIN_API_HOST = "https://api.radiotime.com";
    private static String TUNEIN_AUTH_HOST = "https://tunein.com";
    /**
     * Path appended to the auth host for both the authorization-code exchange and the
     * refresh-token request.
     */
    private static String TUNEIN_REFRESH_TOKEN = "/api/v1/auth/refresh";
    /**
     * Goes into the login URL as is, without URL encoding.
     */
    private static String TUNEIN_REDIRECT_URI = "https://www.vendor.example/auth_callback.html";

    private static String TUNEIN_REPORT_HOST = "https://report.core-api.tunein.com";

    /**
     * Lazily created by getInstance; volatile makes the assigned reference visible to other
     * threads once it is set.
     */
    public static volatile TuneinApi api = null;

    private Retrofit retrofit;
    private TuneinService service;

    /**
     * Copies of the stored tokens; the access token is stored with its scheme prefix, for example
     * "Bearer abc".
     */
    public String REFRESHTOKEN = "";
    public String ACCESSTOKEN = "";
    public String CLIENT_SECRET;
    public String CLIENT_ID;

    /**
     * Has no default, so it is only set once initTuneinToken runs, which the constructor does
     * before any request can be made.
     */
    public String LATITUDE;
    public String LONGITUDE = "";
    /**
     * Joined as "latitude,longitude", e.g. "1.5" and "2.5" give "1.5,2.5"; the comma is present
     * even when either part is empty.
     */
    public String LATLON = "";

    public String VERSION = "";
    /**
     * Device MAC with the colons removed, set in initTuneinToken.
     */
    public String SERIAL = "";

    public String USERNAME = "";

    private Context mContext;

    /**
     * Fields must be loaded before the service exists, because every request map reads CLIENT_ID,
     * VERSION, SERIAL and LATLON at call time.
     */
    public TuneinApi(Context context) {
        mContext = context;
        initTuneinToken();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        BaseInterceptor interceptor = new BaseInterceptor(mContext);
        builder.addInterceptor(interceptor);
        //设置连接超时时间
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Retrofit tries converters in the order added, so the scalars converter handles String
        // responses such as favorites and reports as raw text, and Gson handles the value-object
        // types.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(TUNEIN_API_HOST)
                .build();
        service = retrofit.create(TuneinService.class);
    }

    /**
     * Reloads every credential, token and location field from config; it runs from the constructor
     * and again after a successful refresh so that later requests pick up the new values.
     */
    public void initTuneinToken(){
        CLIENT_SECRET = TuneinConfig.getTuneinClientSercret(mContext);
        CLIENT_ID = TuneinConfig.getTuneinClientId(mContext);
        // When the encryption flag is set, the stored id and secret are encoded and are decoded
        // through WebUrlManager before use.
        if (TuneinConfig.getTuneinEncryption(mContext)) {
            CLIENT_SECRET = WebUrlManager.getDecodeString(CLIENT_SECRET);
            CLIENT_ID = WebUrlManager.getDecodeString(CLIENT_ID);
        }

        REFRESHTOKEN = TuneinConfig.getTuneinRefreshToken(mContext);
        ACCESSTOKEN = TuneinConfig.getTuneinAccessToken(mContext);

        USERNAME = TuneinConfig.getTuneinUsername(mContext);

        // Requires the application context to be an App, since the cast would otherwise fail.
        SERIAL = ((App) mContext.getApplicationContext()).getDevice().getMac();
        // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        SERIAL = SERIAL.replaceAll(":", "");

        LATITUDE = TuneinConfig.getTuneinLatitude(mContext);
        LONGITUDE = TuneinConfig.getTuneinLongitude(mContext);

        VERSION = TuneinConfig.getTuneinVersion(mContext);

        LATLON = LATITUDE + "," + LONGITUDE;
        Log.i("tunein", "LATLON:" + LATLON);
    }

    /**
     * Once an instance exists, the context argument is ignored and the first context stays in use.
     */
    public static TuneinApi getInstance(Context context) {
        if (api == null) {
            api = new TuneinApi(context);
        }
        return api;
    }

    /**
     * subscribeOn keeps network work off the main thread; observeOn lets the subscriber's
     * callbacks touch UI.
     */
    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Builds the authorization-code login URL by plain concatenation, so the client id and
     * redirect URI must already be URL-safe; state is always "login".
     */
    public String getTuneinAuthLoginUrl() {
        String responseType = "code";
        String clientId = CLIENT_ID;
        String redirectUri = TUNEIN_REDIRECT_URI;
        String state = "login";
        String url = TUNEIN_AUTH_HOST + "/authorize?response_type=" + responseType +"&client_id=" + clientId + "&redirect_uri=" + redirectUri + "&state=" + state + "&prem_flow=false";
        return url;
    }

    //获取AccessToken
    public void getTuneinAccessTokenSync(Subscriber<AccessToken> subscriber, String code) {
        // Asynchronous exchange of an authorization code; unlike the blocking overload it stores
        // nothing, and the subscriber receives the AccessToken as returned.
        String url = TUNEIN_AUTH_HOST + TUNEIN_REFRESH_TOKEN;

        Map<String , Object> map = new HashMap<>();
        map.put("token_uri", "https://tunein.com/api/v1/auth/refresh");
        map.put("client_id", CLIENT_ID);
        map.put("client_secret", CLIENT_SECRET);
        map.put("code", code);
        toSubscribe(service.getTuneinAccessToken(url, map), subscriber);
    }

    //获取AccessToken
    public AccessToken getTuneinAccessTokenSync(String code) {
        // Blocks the calling thread, so it must not run on the main thread; it returns null on an
        // IO error or an empty body.
        try {
            String url = TUNEIN_AUTH_HOST + TUNEIN_REFRESH_TOKEN;

            Map<String , Object> map = new HashMap<>();
            map.put("token_uri", "https://tunein.com/api/v1/auth/refresh");
            map.put("client_id", CLIENT_ID);
            map.put("client_secret", CLIENT_SECRET);
            map.put("code", code);
            Response<AccessToken> response = service.getTuneinAccessTokenSync(url, map).execute();
            AccessToken accessToken = response.body();
            if (accessToken != null) {
                String accessTokenStr = accessToken.getAccess_token();
                String refreshTokenStr = accessToken.getRefresh_token();
                String typeStr = accessToken.getToken_type();
                String schemePrefix = "Bearer ";
                // Capitalizes the first letter of token_type, e.g. "bearer" gives "Bearer "; a
                // null or empty type keeps the default prefix.
                if (!TextUtils.isEmpty(typeStr)) {
                    schemePrefix = typeStr.substring(0,1).toUpperCase() + typeStr.substring(1) + " ";
                }
                // Tokens are stored only when both are present; otherwise the response is still
                // returned, but nothing is saved.
                if (!TextUtils.isEmpty(accessTokenStr) && !TextUtils.isEmpty(refreshTokenStr)) {
                    // The ACCESSTOKEN and REFRESHTOKEN fields are not reloaded here; they change
                    // only when initTuneinToken runs again.
                    TuneinConfig.setTuneinAccessToken(mContext, schemePrefix + accessTokenStr);
                    TuneinConfig.setTuneinRefreshToken(mContext, refreshTokenStr);
                }
                return accessToken;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when the response carried both tokens and they were stored; any exception,
     * including runtime ones, yields false.
     */
    public boolean refreshTuneinAccessToken() {
        try {
            // Read from config rather than the REFRESHTOKEN field, so the most recently stored
            // token is used.
            String refreshToken = TuneinConfig.getTuneinRefreshToken(mContext);
            String url = TUNEIN_AUTH_HOST + TUNEIN_REFRESH_TOKEN;

            Map<String , Object> map = new HashMap<>();
            map.put("grant_type", "refresh_token");
            map.put("refresh_token", refreshToken);
            map.put("client_id", CLIENT_ID);
            map.put("client_secret", CLIENT_SECRET);
            Response<AccessToken> response = service.refreshTuneinAccessToken(url, map).execute();
            AccessToken accessToken = response.body();
            if (accessToken != null) {
                String accessTokenStr = accessToken.getAccess_token();
                String refreshTokenStr = accessToken.getRefresh_token();
                String typeStr = accessToken.getToken_type();
                String schemePrefix = "Bearer ";
                if (!TextUtils.isEmpty(typeStr)) {
                    schemePrefix = typeStr.substring(0,1).toUpperCase() + typeStr.substring(1) + " ";
                }
                if (!TextUtils.isEmpty(accessTokenStr) && !TextUtils.isEmpty(refreshTokenStr)) {
                    TuneinConfig.setTuneinAccessToken(mContext, schemePrefix + accessTokenStr);
                    TuneinConfig.setTuneinRefreshToken(mContext, refreshTokenStr);
                    // Reloads the fields so REFRESHTOKEN and ACCESSTOKEN match what was just
                    // stored.
                    initTuneinToken();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //正在播放信息
    public NowPlayingVo getTuneinNowPlayingInfo(String guideId) {
        // Blocking call; a non-2xx response leaves the body null, so HTTP errors and IO errors
        // both give null.
        try {
            Map<String , Object> map = new HashMap<>();
            map.put("partnerId", CLIENT_ID);
            map.put("version", VERSION);
            map.put("serial", SERIAL);
            map.put("latlon", LATLON);
            Response<NowPlayingVo> response = service.getTuneinNowPlayingInfo(guideId, map).execute();
            NowPlayingVo nowPlayingVo = response.body();
            if (nowPlayingVo != null) {
                return nowPlayingVo;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    //分类浏览结果
    public void getTuneinCategoryBrowseInfo(Subscriber<CategoryRootVo> subscriber) {
        // Common query parameters shared by the browse, account, search and play-info requests.
        Map<String , Object> map = new HashMap<>();
        map.put("partnerId", CLIENT_ID);
        map.put("version", VERSION);
        map.put("serial", SERIAL);
        map.put("latlon", LATLON);
        toSubscribe(service.getTuneinBrowseDataInfo(map), subscriber);
    }

    //分类浏览结果
    public void getTuneinCategoryBrowseResult(Subscriber<CategoryRootVo> subscriber, String url) {
        // Sends the caller's URL as is; no common parameters are added.
        toSubscribe(service.getTuneinBrowseResult(url), subscriber);
    }

    //分类浏览更多结果
    public void getTuneinCategoryMoreResult(Subscriber<CategoryMoreVo> subscriber, String url) {
        toSubscribe(service.getTuneinMoreResult(url), subscriber);
    }

    //收藏和取消收藏
    public void favorOrUnfavorTuneinChildren(Subscriber<String> subscriber, String url) {
        // The subscriber receives the raw response text through the scalars converter.
        toSubscribe(service.favorOrUnfavorTuneinChildren(url, CLIENT_SECRET), subscriber);
    }

    //收藏和取消收藏
    public boolean favorOrUnfavorTuneinChildrenSync(String url) {
        // True only for a 2xx response; the body is ignored, and an IO error gives false.
        try {
            Response<String> response = service.favorOrUnfavorTuneinChildrenSync(url, CLIENT_SECRET).execute();
            if (response.isSuccessful()) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //账户信息
    public void getTuneinAccountInfo(Subscriber<ProfileVo> subscriber) {
        Map<String , Object> map = new HashMap<>();
        map.put("partnerId", CLIENT_ID);
        map.put("version", VERSION);
        map.put("serial", SERIAL);
        map.put("latlon", LATLON);
        toSubscribe(service.getTuneinAccountInfo(map), subscriber);
    }

    //搜索结果
    public void searchTuneinResultInfo(Subscriber<SearchVo> subscriber, String searchValue) {
        Map<String , Object> map = new HashMap<>();
        // Full-text search flag sent alongside the query text and the common parameters.
        map.put("fulltextsearch", true);
        map.put("query", searchValue);
        map.put("partnerId", CLIENT_ID);
        map.put("version", VERSION);
        map.put("serial", SERIAL);
        map.put("latlon", LATLON);
        toSubscribe(service.searchTuneinResultInfo(map), subscriber);
    }

    //搜索结果
    public void searchTuneinResultInfoByUrl(Subscriber<SearchVo> subscriber, String url) {
        toSubscribe(service.searchTuneinResultInfoByUrl(url), subscriber);
    }

    //获取电台播放信息
    public List<ItemDTO> getTuneinRadioPlayInfo(String guideId) {
        // Blocking call that returns the items, or an empty immutable list when the body is null,
        // the items are empty, or an IO error occurs.
        try {
            Map<String , Object> map = new HashMap<>();
            map.put("partnerId", CLIENT_ID);
            map.put("version", VERSION);
            map.put("serial", SERIAL);
            map.put("latlon", LATLON);
            Response<CategoryRootVo> response = service.getTuneinRadioPlayInfo(guideId, map).execute();
            CategoryRootVo categoryRootVo = response.body();
            if (categoryRootVo != null) {
                List<ItemDTO> itemDTOS = categoryRootVo.getItems();
                if (!itemDTOS.isEmpty()) {
                    return itemDTOS;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    //report tune in
    public boolean reportTuneinRadioStreamResult(String guideId, int streamId, String tuneResult) {
        // Builds a nested JSON report with client_id, location and report_info objects plus
        // stream_id and tune_result, and posts it to the report host.
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject clientIdJson = new JSONObject();
            clientIdJson.put("partner_id",CLIENT_ID);
            clientIdJson.put("serial",SERIAL);
            clientIdJson.put("version",VERSION);
            jsonObject.putOpt("client_id",clientIdJson);

            JSONObject locationJson = new JSONObject();
            locationJson.put("latitude",LATITUDE);
            locationJson.put("longitude",LONGITUDE);
            jsonObject.putOpt("location",locationJson);

            JSONObject reportInfoJson = new JSONObject();
            reportInfoJson.put("guide_id", guideId);
            // Current time in milliseconds, so each report call gets a new listen id.
            reportInfoJson.put("listen_id", System.currentTimeMillis());
            jsonObject.putOpt("report_info", reportInfoJson);

            jsonObject.put("stream_id", streamId);
            jsonObject.put("tune_result", tuneResult);

            String reportUrl = TUNEIN_REPORT_HOST + "/report/stream";
            MediaType jsonType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody body = RequestBody.create(jsonType, jsonObject.toString());
            // Returns whether the response was 2xx; a JSON or IO exception gives false.
            Response<String> response = service.reportTuneinRadioStream(reportUrl, CLIENT_SECRET, body).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //report listen
    public boolean reportTuneinRadioListenData(String guideId, long duration, String trigger) {
        // Same report structure as the stream report, but with duration and trigger at the top
        // level and posted to the listen endpoint.
        try {
            JSONObject jsonObject = new JSONObject();

            JSONObject clientIdJson = new JSONObject();
            clientIdJson.put("partner_id",CLIENT_ID);
            clientIdJson.put("serial",SERIAL);
            clientIdJson.put("version",VERSION);
            jsonObject.putOpt("client_id",clientIdJson);

            JSONObject locationJson = new JSONObject();
            locationJson.put("latitude",LATITUDE);
            locationJson.put("longitude",LONGITUDE);
            jsonObject.putOpt("location",locationJson);

            jsonObject.put("duration", duration);

            JSONObject reportInfoJson = new JSONObject();
            reportInfoJson.put("guide_id", guideId);
            // A new millisecond value per call, not tied to the one sent in the stream report.
            reportInfoJson.put("listen_id", System.currentTimeMillis());
            jsonObject.putOpt("report_info", reportInfoJson);

            jsonObject.put("trigger", trigger);

            String reportUrl = TUNEIN_REPORT_HOST + "/report/listen";
            MediaType jsonType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody body = RequestBody.create(jsonType, jsonObject.toString());
            Response<String> response = service.reportTuneinRadioListen(reportUrl, CLIENT_SECRET, body).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
