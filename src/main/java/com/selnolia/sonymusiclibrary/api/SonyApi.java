/*
 * A singleton client for a music content service that builds signed JSON requests with OkGo and
 * either hands the reply to an AbsCallback or, in the blocking variants, parses it with Gson and
 * returns one page object. Each content call wraps a "body" object and a "header" from getHeader,
 * both built around one millisecond timestamp. getBasePostRequest or getBaseGetRequest then signs
 * the serialized JSON plus the endpoint path with an HMAC-SHA256 keyed by security_key and that
 * timestamp, and attaches the bearer access token. Hosts and credentials are static fields filled
 * by setConfig, which must run before any request. Tokens live in static caches that are lazily
 * loaded from SPUtil. The inner interceptor refreshes the token and retries once when a reply's
 * header code equals reFreshTokenCode.
 */
package com.selnolia.sonymusiclibrary.api;

import android.content.Context;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumBean;
import com.selnolia.sonymusiclibrary.bean.SonyAlbumDetail;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.bean.SonyChartBean;
import com.selnolia.sonymusiclibrary.bean.SonyFavoriteQuery;
import com.selnolia.sonymusiclibrary.bean.SonyFavoriteQuery2;
import com.selnolia.sonymusiclibrary.bean.SonyFilterPage;
import com.selnolia.sonymusiclibrary.bean.SonyHomeBean;
import com.selnolia.sonymusiclibrary.bean.SonyHotWord;
import com.selnolia.sonymusiclibrary.bean.SonyMyPlaylistDetail;
import com.selnolia.sonymusiclibrary.bean.SonyMyPlaylistPage;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.selnolia.sonymusiclibrary.bean.SonyOpenBean;
import com.selnolia.sonymusiclibrary.bean.SonyPlaylistDetail;
import com.selnolia.sonymusiclibrary.bean.SonyProductPage;
import com.selnolia.sonymusiclibrary.bean.SonyRecommendTrackPage;
import com.selnolia.sonymusiclibrary.bean.SonySearchQuery;
import com.selnolia.sonymusiclibrary.bean.SonyTrackBean;
import com.selnolia.sonymusiclibrary.bean.SonyTrackPage;
import com.selnolia.sonymusiclibrary.bean.SonyTrackUrl;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.selnolia.sonymusiclibrary.utils.EncryptUtil;
import com.zalnorel.mylibrary.tool.MyHttpLoggingInterceptor;
import com.selnolia.sonymusiclibrary.utils.SPUtil;
import com.selnolia.tv.WebUrlManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * Both getInstance and the public constructor produce instances, and all of them share the static
 * credentials, hosts and token caches. Only the Context differs from one instance to another.
 */
public class SonyApi {
    /**
     * Created on the first getInstance call. Later calls return this same object and ignore the
     * Context they pass.
     */
    private static SonyApi mSonyApi;
    /**
     * Used only to read stored tokens through SPUtil when the static token caches are empty.
     */
    private final Context mContext;
    /**
     * client_id, client_secret, security_key and vendorId start empty. setConfig decodes them only
     * when the config is marked as encrypted; otherwise they keep their earlier values.
     */
    public static String client_id = "";
    public static String client_secret = "";
    public static String security_key = "";
    public static String vendorId = "";
    /**
     * Holds a %s placeholder that setConfig replaces with client_id. getAuthUrl, getToken and
     * refresh-free flows read it at call time, so before setConfig the placeholder is still in the
     * value they send.
     */
    public static String redirect_uri = "https://connect.sonyselect.com.cn/oauth/%s/code";
    //4002
    public static String reFreshTokenCode = "4002";
    //升序、默认
    public static final String orderByLetterAsc = "LA";
    /**
     * These order codes go unchanged into queryAlbum's orderBy body field.
     */
    public static final String orderByPublishAsc = "PA";
    public static final String orderByDef = "DS";
    //降序
    public static final String orderByLetterDsc = "LD";
    public static final String orderByPublishDsc = "PD";

    /**
     * These token caches are static, so every instance and the interceptor see the same tokens.
     * The setters change only these caches and write nothing to SPUtil.
     */
    public static String sAccessToken;
    public static String sRefreshToken;

    /**
     * The Context from the first call is kept for the life of the process. The Context passed on
     * any later call has no effect.
     */
    public static SonyApi getInstance(Context context) {
        if (mSonyApi == null) {
            mSonyApi = new SonyApi(context);
        }
        return mSonyApi;
    }

    public SonyApi(Context mContext) {
        this.mContext = mContext;
        initHttp();
    }

    private void initHttp() {

    }

    /**
     * Builds the OAuth authorize address from the static client_id and redirect_uri as they stand
     * at call time, so it only carries real values after setConfig. bySmsCode=1 is passed through
     * as a fixed parameter.
     */
    public static String getAuthUrl() {
       return ApiConstant.BASE_OAUTH_URL + "/oauth/authorize?response_type=code&client_id=" + client_id + "&redirect_uri=" + redirect_uri + "&bySmsCode=1";
    }

    /**
     * This is the common pattern for the signed calls. The body and header are put into allJson,
     * getBasePostRequest signs allJson as it stands at that moment, and upJson sends the same
     * object. Every field that is sent must therefore be in allJson before the signing call. The
     * one time value must also feed both getHeader and the signing key.
     */
    public void getHome(Object tag, int pageNo, int pageSize, String accessType, AbsCallback<SonyBaseBean<SonyHomeBean>> callback) {
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/channel_page/v1";
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("accessType", accessType);
            // initResourceCount is always 10 here; the caller cannot change it.
            body.put("initResourceCount", 10);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyHomeBean>> request = this.<SonyBaseBean<SonyHomeBean>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the authorization code from the authorize page for tokens. The request is a form
     * post to the OAuth host, with no parm-sign and no bearer header. The values travel as form
     * params, and nothing here stores the returned tokens; they only reach the callback.
     */
    public void getToken(Object tag, String code, AbsCallback<SonyOauthTokenBean> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("client_id", client_id);
            body.put("client_secret", client_secret);
            body.put("grant_type", "authorization_code");
            body.put("redirect_uri", redirect_uri);
            body.put("code", code);
            PostRequest<SonyOauthTokenBean> request = OkGo.<SonyOauthTokenBean>post(ApiConstant.BASE_OAUTH_URL + "/oauth/token").tag(tag)
                .params("client_id", client_id)
                .params("client_secret", client_secret)
                .params("grant_type", "authorization_code")
                .params("redirect_uri", redirect_uri)
                .params("code", code);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新token
     */
    public void refreshToken(AbsCallback<SonyOauthTokenBean> callback) {
        try {
            // Takes the refresh token from getRefreshToken, which uses the static cache or falls
            // back to SPUtil. It sends the client credentials and the refresh token in the query
            // string of an unsigned post.
            PostRequest<SonyOauthTokenBean> request = OkGo.<SonyOauthTokenBean>post(ApiConstant.BASE_OAUTH_URL + "/oauth/token?client_id=" + client_id + "&client_secret=" + client_secret + "&grant_type=refresh_token" + "&refresh_token=" + getRefreshToken());
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread, because execute() runs without a callback. The reply body is read
     * and thrown away, and any failure is only printed. The cached tokens are left untouched.
     */
    public void logout() {
        try {
            GetRequest<String> request = OkGo.<String>get(ApiConstant.BASE_OAUTH_URL + "/oauth/logout");
            request.headers("Authorization", "Bearer " + getAccessToken());
            request.execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到频道详情
     * @param pageNo
     * @param pageSize
     */
    public void getChannelItems(Object tag, int pageNo, int pageSize, int channelId, AbsCallback<SonyBaseBean> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/channel_items/v1";
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("channelId", channelId);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking version of the channel-items call. It parses the reply as a recommend-track page
     * and returns its channelItemPage. It returns null when parsing yields null or anything
     * throws; a reply with no body throws inside the try, so it also ends in null.
     */
    public SonyTrackPage getChannelTracks(int pageNo, int pageSize, int channelId) {
        try {
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/content/channel_items/v1";
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("channelId", channelId);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyRecommendTrackPage>> request = this.<SonyBaseBean<SonyRecommendTrackPage>>getBasePostRequest(url, allJson, time).upJson(allJson);
            // The anonymous TypeToken subclass keeps the full generic type, so Gson can build the
            // nested body object instead of a raw map.
            TypeToken<SonyBaseBean<SonyRecommendTrackPage>> typeToken = new TypeToken<SonyBaseBean<SonyRecommendTrackPage>>(){};
            Response response = request.execute();
            String result = response.body().string();
            SonyBaseBean<SonyRecommendTrackPage> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                return sonyBaseBean.getBody().getChannelItemPage();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 得到数据详情
     * @param resource_id
     */
    public void getAlbumDetail(Object tag, int resource_id, AbsCallback<SonyBaseBean<SonyAlbumDetail>> callback){
        // No page arguments are passed, so the detail request carries no trackPageNo or
        // trackPageSize.
        getDetail(tag, resource_id, "album", callback);
    }

    /**
     * 得到数据详情
     * @param resource_id
     */
    public void getPlaylistDetail(Object tag, int resource_id, int pageNo, int pageSize, AbsCallback<SonyBaseBean<SonyPlaylistDetail>> callback){
        // pageNo and pageSize reach getDetail's varargs in that order, so they become trackPageNo
        // and trackPageSize.
        getDetail(tag, resource_id, "playlist", callback, pageNo, pageSize);
    }

    /**
     * 得到数据详情
     * @param resource_id
     */
    public void getTrackDetail(Object tag, int resource_id, AbsCallback<SonyBaseBean<SonyTrackBean>> callback){
        getDetail(tag, resource_id, "track", callback);
    }


    /**
     * 得到数据详情
     * @param resource_id
     */
    public <T> void getDetail(Object tag, int resource_id, String type, AbsCallback<SonyBaseBean<T>> callback, int... pageNo){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/resource/detail_plus/v1";
        try {
            body.put("resourceId", resource_id);
            body.put("type", type);
            if(pageNo.length > 0){
                body.put("trackPageNo", pageNo[0]);
            }
            if (pageNo.length > 1){
                body.put("trackPageSize", pageNo[1]);
            }
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<T>> request = this.<SonyBaseBean<T>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking track detail that returns the parsed body. It returns null when Gson yields null or
     * any step throws.
     */
    public SonyTrackBean getTrackDetail(int resource_id) {
        try {
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/resource/detail_plus/v1";
            body.put("resourceId", resource_id);
            body.put("type", "track");
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyTrackBean> request = this.<SonyTrackBean>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyTrackBean>> typeToken = new TypeToken<SonyBaseBean<SonyTrackBean>>(){};
            SonyBaseBean<SonyTrackBean> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                return sonyBaseBean.getBody();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous form of the track URL lookup. The callback receives the raw base bean.
     */
    public void getTrackUrl(Object tag, int trackId, AbsCallback<SonyBaseBean> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/track_url/v1";
        try {
            body.put("trackId", trackId);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking form. It returns the parsed SonyTrackUrl body, or null when parsing yields null or
     * any step throws.
     */
    public SonyTrackUrl getTrackUrl(int trackId) {
        try{
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/content/track_url/v1";
            body.put("trackId", trackId);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyTrackUrl>> request = this.<SonyBaseBean<SonyTrackUrl>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyTrackUrl>> typeToken = new TypeToken<SonyBaseBean<SonyTrackUrl>>(){};
            SonyBaseBean<SonyTrackUrl> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                return sonyBaseBean.getBody();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous chart request. The type picks the ranking set and pageNo and pageSize page
     * through it.
     */
    public void getTrackRankingPlus(Object tag, String type, int pageNo, int pageSize, AbsCallback<SonyBaseBean<SonyChartBean>> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/track_ranking_plus/v1";
        try {
            body.put("type", type);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyChartBean>> post = this.<SonyBaseBean<SonyChartBean>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            post.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a whole album in one blocking call and turns its track list into a single page
     * marked last. Paging is not used, so no trackPageNo is sent. The result stays null unless the
     * body and its resource are both present.
     */
    public SonyTrackPage getTracksByAlbumId(int albumId) {
        SonyTrackPage page = null;
        try{
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/resource/detail_plus/v1";
            body.put("resourceId", albumId);
            body.put("type", "album");
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyAlbumDetail>> request = this.<SonyBaseBean<SonyAlbumDetail>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyAlbumDetail>> typeToken = new TypeToken<SonyBaseBean<SonyAlbumDetail>>(){};
            SonyBaseBean<SonyAlbumDetail> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getResource() != null) {
                    page = new SonyTrackPage();
                    List<SonyTrackBean> content = sonyBaseBean.getBody().getResource().getTrackList();
                    for (SonyTrackBean track : content) {
                        // Each track gets a new Album that holds only the parent album's icons,
                        // replacing whatever album object the track had. All these albums share
                        // the same icons reference.
                        SonyAlbumBean.Album album = new SonyAlbumBean.Album();
                        album.setIcons(sonyBaseBean.getBody().getResource().getIcons());
                        track.setAlbum(album);
                    }
                    page.setLast(true);
                    page.setContent(content);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return page;
    }

    /**
     * Unlike the album variant, the server pages the tracks here: trackPageNo and trackPageSize
     * are sent, and the page it returns is handed back unchanged.
     */
    public SonyTrackPage getTracksByPlaylistId(int playlistId, int pageNo, int pageSize) {
        try{
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/resource/detail_plus/v1";
            body.put("resourceId", playlistId);
            body.put("type", "playlist");
            body.put("trackPageNo", pageNo);
            body.put("trackPageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyPlaylistDetail>> request = this.<SonyBaseBean<SonyPlaylistDetail>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyPlaylistDetail>> typeToken = new TypeToken<SonyBaseBean<SonyPlaylistDetail>>(){};
            SonyBaseBean<SonyPlaylistDetail> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getResource() != null) {
                    return sonyBaseBean.getBody().getResource().getTrackResourcePage();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocking chart lookup. It scans the rankings in order for those whose rankingType equals the
     * argument. Within each, it returns the trackPage of the first category whose album category
     * id equals rankingId. For example, with rankingId 7 and a matching ranking holding categories
     * 3 and 7, the page of category 7 comes back. If nothing matches, including when the ranking
     * list is empty, the result is null.
     */
    public SonyTrackPage getTrackRankingPlus(String rankingType, int rankingId, int pageNo, int pageSize) {
        try{
            JSONObject body = new JSONObject();
            long time = System.currentTimeMillis();
            String url = "/content/track_ranking_plus/v1";
            body.put("type", rankingType);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyChartBean>> request = this.<SonyBaseBean<SonyChartBean>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyChartBean>> typeToken = new TypeToken<SonyBaseBean<SonyChartBean>>(){};
            SonyBaseBean<SonyChartBean> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getRanking() != null && sonyBaseBean.getBody().getRanking().size() > 0) {
                for (SonyChartBean.Ranking ranking : sonyBaseBean.getBody().getRanking()) {
                    if (TextUtils.equals(ranking.getRankingType(), rankingType)) {
                        for (SonyChartBean.Category category : ranking.getCategoryList()) {
                            if(category.getAlbumCatetory().getId() == rankingId){
                                return category.getTrackPage();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous category list. The type field chooses which set of categories is returned.
     */
    public void getCategories(Object tag, String type, AbsCallback<SonyBaseBean<SonyCategoryBean>> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/categories/v1";
        try {
            body.put("type", type);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyCategoryBean>> request = this.<SonyBaseBean<SonyCategoryBean>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the header, so the signature covers a JSON object with a single "header" key. The
     * callback receives the filter page.
     */
    public void queryAlbumCondition(Object tag, AbsCallback<SonyBaseBean<SonyFilterPage>> callback){
        long time = System.currentTimeMillis();
        String url = "/content/query_album_condition/v1";
        try {
            JSONObject allJson = new JSONObject();
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyFilterPage>> request = this.<SonyBaseBean<SonyFilterPage>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //DS：默认排序、LA:字母升序、LD:字母降序、PA：发行时间升序、PD：发行时间降序
    public void queryAlbum(Object tag, int pageNo, int pageSize, int topCategoryId, int subCategoryId, int member, String format, int brandId, String bitrate, String orderBy, AbsCallback<SonyBaseBean<SonyAlbumBean>> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/query_album/v1";
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("topCategoryId", topCategoryId);
            body.put("subCategoryId", subCategoryId);
            // -1 means no membership filter, so the key is left out of the body.
            if(member != -1){
                body.put("membershipType", member);
            }
            if(!TextUtils.isEmpty(format)){
                body.put("format", format);
            }
            if(brandId != -1){
                body.put("brandId", brandId);
            }
            if(!TextUtils.isEmpty(bitrate)){
                body.put("bitrate", bitrate);
            }
            // orderBy is always put. With org.json, putting a null value removes the key, so a
            // null orderBy leaves the key out of the body.
            body.put("orderBy", orderBy);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyAlbumBean>> request = this.<SonyBaseBean<SonyAlbumBean>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void queryPlaylist(Object tag, int categoryId, int pageNo, int pageSize, AbsCallback<SonyBaseBean> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/content/query_playlist/v1";
        try {
            body.put("categoryId", categoryId);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //type 搜索类型
    public void searchContent(Object tag, String key, String type, int pageNo, int pageSize, int topCategoryId, String membershipType, String format, String bitrate, int brandId, AbsCallback<SonyBaseBean<SonySearchQuery>> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/search/content/v1";
        try {
            body.put("keyword", key);
            body.put("type", type);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            if(topCategoryId != -1){
                body.put("topCategoryId", topCategoryId);
            }
            if(!TextUtils.isEmpty(membershipType)){
                body.put("grade", membershipType);
            }
            if(!TextUtils.isEmpty(format)){
                body.put("format", format);
            }
            if(!TextUtils.isEmpty(bitrate)){
                body.put("bitrate", bitrate);
            }
            if(brandId != -1){
                body.put("brandId", brandId);
            }
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonySearchQuery>> request = this.<SonyBaseBean<SonySearchQuery>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the partial keyword and receives suggestions typed as a hot-word bean.
     */
    public void searchSuggest(Object tag, String key, AbsCallback<SonyBaseBean<SonyHotWord>> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/search/suggest/v1";
        try {
            body.put("keyword", key);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyHotWord>> request = this.<SonyBaseBean<SonyHotWord>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no body, so only the header is signed and sent.
     */
    public void searchHotWord(Object tag, AbsCallback<SonyBaseBean<SonyHotWord>> callback){
        long time = System.currentTimeMillis();
        String url = "/search/hotword/v1";
        try {
            JSONObject allJson = new JSONObject();
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyHotWord>> request = this.<SonyBaseBean<SonyHotWord>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike searchContent, this method always puts every filter. A -1 id is sent as -1, and a
     * null string drops its key through org.json's null handling.
     */
    public void searchAlbumsByArtist(Object tag, String key, int pageNo, int pageSize, int topCategoryId, String membershipType, String format, String bitrate, int brandId, AbsCallback<SonyBaseBean> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/search/albums_by_artist/v1";
        try {
            body.put("keyword", key);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("topCategoryId", topCategoryId);
            body.put("grade", membershipType);
            body.put("format", format);
            body.put("bitrate", bitrate);
            body.put("brandId", brandId);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every field is a caller-supplied string passed through unchanged, so durations and times
     * must already be in the format the service expects.
     */
    public void playRecord(Object tag, String userID, String contentID, String deviceType, String clientID, String playDuration, String playTime, String operationType, String operationTime, AbsCallback<SonyBaseBean> callback){
        JSONObject body = new JSONObject();
        long time = System.currentTimeMillis();
        String url = "/ext/log/notifier/play_record/v1";
        try {
            body.put("userID", userID);
            body.put("contentID", contentID);
            body.put("deviceType", deviceType);
            body.put("clientID", clientID);
            body.put("playDuration", playDuration);
            body.put("playTime", playTime);
            body.put("operationType", operationType);
            body.put("operationTime", operationTime);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到会员价格和信息
     */
    public void getMembershipProducts(Object tag, AbsCallback<SonyBaseBean<SonyProductPage>> callback){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/products/v1";
            JSONObject allJson = new JSONObject();
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyProductPage>> request = this.<SonyBaseBean<SonyProductPage>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到会员用户信息
     */
    public void getMembershipUser(Object tag, AbsCallback<SonyBaseBean<SonyUserInfo>> callback){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/user/v1";
            JSONObject allJson = new JSONObject();
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyUserInfo>> request = this.<SonyBaseBean<SonyUserInfo>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏
     * @param type 收藏类型
     * @param ids 以逗号分隔的id
     */
    public void addMembershipUserFavorite(Object tag, String type, String ids, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/favorite/add/v1";
            JSONObject body = new JSONObject();
            body.put("type", type);
            body.put("ids", ids);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除收藏
     * @param type 收藏类型
     * @param ids 以逗号分隔的id
     */
    public void removeMembershipUserFavorite(Object tag, String type, String ids, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/favorite/remove/v1";
            JSONObject body = new JSONObject();
            body.put("type", type);
            body.put("ids", ids);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到收藏列表
     * @param type 收藏类型
     * @param idOnly 是否仅返回id集合
     */
    public void getMembershipUserFavorite(Object tag, String type, int pageNo, int pageSize, boolean idOnly, AbsCallback<SonyBaseBean<SonyFavoriteQuery>> callback){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/favorite_list/v1";
            JSONObject body = new JSONObject();
            body.put("type", type);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("idOnly", idOnly);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyFavoriteQuery>> request = this.<SonyBaseBean<SonyFavoriteQuery>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 得到收藏列表
     * @param type 收藏类型
     * @return 收藏的曲目分页
     */
    public SonyTrackPage getMembershipUserFavorite(String type, int pageNo, int pageSize){
        long time = System.currentTimeMillis();
        try {
            String url = "/membership/favorite_list/v1";
            JSONObject body = new JSONObject();
            body.put("type", type);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyFavoriteQuery>> request = this.<SonyBaseBean<SonyFavoriteQuery>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyFavoriteQuery>> typeToken = new TypeToken<SonyBaseBean<SonyFavoriteQuery>>(){};
            SonyBaseBean<SonyFavoriteQuery> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getFollowPage() != null) {
                    return sonyBaseBean.getBody().getFollowPage().getTrackFollowPage();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends no type and always sets idOnly to true. The reply is parsed directly as
     * SonyFavoriteQuery2 rather than wrapped in a base bean, so the whole JSON, header included,
     * maps onto that class.
     */
    public SonyFavoriteQuery2 getFavoriteQuery(int pageNo, int pageSize){
        try {
            long time = System.currentTimeMillis();
            String url = "/membership/favorite_list/v1";
            JSONObject body = new JSONObject();
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            body.put("idOnly", true);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyFavoriteQuery2> request = this.<SonyFavoriteQuery2>getBasePostRequest(url, allJson, time).upJson(allJson);
            TypeToken<SonyFavoriteQuery2> typeToken = new TypeToken<SonyFavoriteQuery2>(){};
            Response response = request.execute();
            String result = response.body().string();
            return new Gson().fromJson(result, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates a playlist from a name and a track id string passed through unchanged. The update,
     * delete and delete-track calls below differ only in their endpoints and body keys.
     */
    public void createPlaylist(Object tag, String name, String trackIds, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/update_playlist/create/v1";
            JSONObject body = new JSONObject();
            body.put("name", name);
            body.put("trackIds", trackIds);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * playlistIds, name and trackIds are all sent as the caller gives them.
     */
    public void updatePlaylist(Object tag, String playlistIds, String name, String trackIds, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/update_playlist/update/v1";
            JSONObject body = new JSONObject();
            body.put("playlistIds", playlistIds);
            body.put("name", name);
            body.put("trackIds", trackIds);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only playlistIds is sent; a comma-joined string can name several playlists in one request.
     */
    public void deletePlaylist(Object tag, String playlistIds, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/update_playlist/delete/v1";
            JSONObject body = new JSONObject();
            body.put("playlistIds", playlistIds);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the given tracks from the given playlists in one signed request.
     */
    public void removeTracksByPlaylist(Object tag, String playlistIds, String trackIds, AbsCallback<SonyBaseBean> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/update_playlist/delete_track_in_playlist/v1";
            JSONObject body = new JSONObject();
            body.put("playlistIds", playlistIds);
            body.put("trackIds", trackIds);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean> request = this.<SonyBaseBean>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pages through the user's own playlists, which the bearer token selects.
     */
    public void showMyPlaylist(Object tag, int pageNo, int pageSize, AbsCallback<SonyBaseBean<SonyMyPlaylistPage>> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/show_playlist/page/v1";
            JSONObject body = new JSONObject();
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyMyPlaylistPage>> request = this.<SonyBaseBean<SonyMyPlaylistPage>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asynchronous own-playlist detail. pageNo and pageSize are sent at the top level, not as
     * trackPageNo as in getDetail.
     */
    public void showPlaylistDetail(Object tag, int playlistId, int pageNo, int pageSize, AbsCallback<SonyBaseBean<SonyMyPlaylistDetail>> callback){
        long time = System.currentTimeMillis();
        try{
            String url = "/membership/show_playlist/detail/v1";
            JSONObject body = new JSONObject();
            body.put("playlistId", playlistId);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyMyPlaylistDetail>> request = this.<SonyBaseBean<SonyMyPlaylistDetail>>getBasePostRequest(url, allJson, time).tag(tag).upJson(allJson);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Blocking form of showPlaylistDetail that takes a long id. It returns null when the body or
     * its playlist is missing or any step throws.
     */
    public SonyTrackPage getTracksByMyPlaylistId(long playlistId, int pageNo, int pageSize) {
        try{
            long time = System.currentTimeMillis();
            String url = "/membership/show_playlist/detail/v1";
            JSONObject body = new JSONObject();
            body.put("playlistId", playlistId);
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
            JSONObject allJson = new JSONObject();
            allJson.put("body", body);
            allJson.put("header", getHeader(time));
            PostRequest<SonyBaseBean<SonyMyPlaylistDetail>> request = this.<SonyBaseBean<SonyMyPlaylistDetail>>getBasePostRequest(url, allJson, time).upJson(allJson);
            Response response = request.execute();
            String result = response.body().string();
            TypeToken<SonyBaseBean<SonyMyPlaylistDetail>> typeToken = new TypeToken<SonyBaseBean<SonyMyPlaylistDetail>>(){};
            SonyBaseBean<SonyMyPlaylistDetail> sonyBaseBean = new Gson().fromJson(result, typeToken.getType());
            if (sonyBaseBean != null) {
                if (sonyBaseBean != null && sonyBaseBean.getBody() != null && sonyBaseBean.getBody().getPlaylist() != null) {
                    // The playlist's tracks come in one response, so they make one last page.
                    SonyTrackPage page = new SonyTrackPage();
                    page.setContent(sonyBaseBean.getBody().getPlaylist().getTracks());
                    page.setLast(true);
                    return page;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 会员购买
     * @param tag
     * @param productId
     * @param payType 支付方式
     * @param callback
     */
    public void getOrder4QrCode(Object tag, int productId, String payType, AbsCallback<String> callback) {
        long time = System.currentTimeMillis();
        try{
            String url = String.format("/membership/createOrder4QrCode.html?productId=%s&payType=%s&qrPayMode=%s&vendorId=%s&timestamp=%s&nonce=%s&platform=Android",
                    productId, payType, 1, vendorId, time, time);
            JSONObject allJson = new JSONObject();
            allJson.put("header", getHeader(time));
            GetRequest<String> request = this.<String>getBaseGetRequest(url, allJson, time).tag(tag);
            request.execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the same order page address with no signature and no token, and makes no network
     * call. It returns "" only if building the address throws.
     */
    public static String getCodeHtml(int productId, String payType) {
        long time = System.currentTimeMillis();
        try{
            String url = String.format("/membership/createOrder4QrCode.html?productId=%s&payType=%s&qrPayMode=%s&vendorId=%s&timestamp=%s&nonce=%s&platform=Android",
                    productId, payType, 1, vendorId, time, time);
            return ApiConstant.BASE_URL + url;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unsigned GET to the OAuth host. The bearer header is added only when a token is cached or
     * stored, so without one the request goes out anonymous.
     */
    public void getSonySelectOpenId(Object tag, AbsCallback<SonyBaseBean<SonyOpenBean>> callback) {
        try {
            GetRequest<SonyBaseBean<SonyOpenBean>> request = OkGo.<SonyBaseBean<SonyOpenBean>>get(ApiConstant.BASE_OAUTH_URL + "/oauth/sonySelectOpenId/v1");
            String accessToken = getAccessToken();
            if(!TextUtils.isEmpty(accessToken)) {
                request.headers("Authorization", "Bearer " + accessToken);
            }
            request.tag(tag).execute(callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The signed text is allJson's serialization followed by the path, for example
     * '{"body":{...},"header":{...}}/content/track_url/v1'. The key is security_key followed by
     * the time written twice, so key "k" and time 1000 give "k10001000". A time that differs from
     * the one in the header therefore yields a different signature.
     */
    private <T> PostRequest<T> getBasePostRequest(String url, JSONObject jsonObject, long time){
        PostRequest<T> request = OkGo.<T>post(ApiConstant.BASE_URL + url);
        String sign = jsonObject + url;
        sign = EncryptUtil.hmacsha256(sign, security_key + time + time);
        request.headers("parm-sign", sign);
        // Authorization is added only when a token exists, so the same builder serves both
        // signed-in and anonymous calls.
        String accessToken = getAccessToken();
        if(!TextUtils.isEmpty(accessToken)) {
            request.headers("Authorization", "Bearer " + accessToken);
        }
        return request;
    }

    /**
     * Uses the same signing as the POST builder. The JSON only feeds the signature, because a GET
     * carries no body, so the query parameters in the url are what the signature covers alongside
     * it.
     */
    private <T> GetRequest<T> getBaseGetRequest(String url, JSONObject jsonObject, long time){
        GetRequest<T> request = OkGo.<T>get(ApiConstant.BASE_URL + url);
        String sign = jsonObject + url;
        sign = EncryptUtil.hmacsha256(sign, security_key + time + time);
        request.headers("parm-sign", sign);
        String accessToken = getAccessToken();
        if(!TextUtils.isEmpty(accessToken)) {
            request.headers("Authorization", "Bearer " + accessToken);
        }
        return request;
    }

    /**
     * callbackPara, nonce and timestamp all carry the same millisecond value. The caller must pass
     * this same time to the request builder so that the header and the signing key agree.
     */
    private JSONObject getHeader(long time) {
        JSONObject header = new JSONObject();
        try {
            header.put("callbackPara", time);
            header.put("nonce", time);
            header.put("timestamp", time);
            header.put("vendorId", vendorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }

    public void setAccessToken(String token) {
        sAccessToken = token;
    }

    public void setRefreshToken(String refreshToken) {
        sRefreshToken = refreshToken;
    }

    /**
     * An empty cache triggers a read from SPUtil, and the result is cached. If storage also has
     * nothing, the cache stays empty and the next call reads storage again. getRefreshToken works
     * the same way.
     */
    public String getAccessToken() {
        if(TextUtils.isEmpty(sAccessToken)) {
            sAccessToken = SPUtil.getAccessToken(mContext);
        }
        return sAccessToken;
    }

    public String getRefreshToken() {
        if(TextUtils.isEmpty(sRefreshToken)) {
            sRefreshToken = SPUtil.getRefreshToken(mContext);
        }
        return sRefreshToken;
    }

    /**
     * An inner, non-static class, so it reaches the outer instance's Context and getAccessToken.
     * It inspects every reply body for the token-expired code and, after one refresh, repeats the
     * request with the new bearer token.
     */
    public class SonyInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            chain.request().url().toString();
            Request request = chain.request();
            Response response = chain.proceed(request);
            // resultResponse reads a clone of the buffered body, so the reply passed on still has
            // its full body for the caller.
            JSONObject json = resultResponse(response);
            if (json != null) {
                try{
                    // The reply is parsed as a raw base bean only to read its header code. Replies
                    // with no header leave the code empty, which never matches.
                    SonyBaseBean baseBean = new Gson().fromJson(json.toString(), SonyBaseBean.class);
                    String code = "";
                    if (baseBean != null && baseBean.getHeader() != null) {
                        code = baseBean.getHeader().getCode();
                    }
                    // token expired: refresh it once and retry the request with the new token
                    synchronized (SonyApi.class) {
                    if (TextUtils.equals(reFreshTokenCode, code)) {
                        // The code is switched to "-1" before the refresh. A reply seen while the
                        // lock is held, including one from the refresh request, then cannot match,
                        // and "4002" is restored afterwards.
                        reFreshTokenCode = "-1";
                        SonyDeviceApi sonyApi = SonyDeviceApi.getInstance(mContext);
                        // The refresh runs synchronously on the device API singleton. When it
                        // returns null, the original expired-token reply is returned unchanged.
                        SonyOauthTokenBean sonyOauthTokenBean = sonyApi.refreshToken();
                        reFreshTokenCode = "4002";
                        if (sonyOauthTokenBean != null) {
                            // The retried request reuses everything except Authorization, which
                            // takes whatever getAccessToken returns after the refresh.
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + SonyApi.this.getAccessToken())
                                    .build();
                            response = chain.proceed(request);
                        }
                    }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        /**
         * source.request(Long.MAX_VALUE) loads the whole body into the buffer, and the clone is
         * read so the original bytes stay unread. A length of -1 (unknown) is still parsed; only
         * an explicit 0 is skipped. A non-JSON body throws, is printed, and gives null.
         */
        public JSONObject resultResponse(Response response) {
            try {
                ResponseBody responseBody = response.body();
                long contentLength = responseBody.contentLength();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                String string = "";
                if(contentLength != 0) {
                    string = buffer.clone().readString(MyHttpLoggingInterceptor.UTF8);
                    JSONObject responseBodyObj = new JSONObject(string);
                    return responseBodyObj;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Both hosts are always replaced, but the credentials change only when the config is marked
     * encrypted. redirect_uri is then formatted with client_id. With client_id "abc", the %s
     * becomes "abc". Once formatted, the value has no specifier left, so a later setConfig leaves
     * it unchanged, because String.format ignores extra arguments.
     */
    public void setConfig(OnlineConfigBean.DataBean.ContentsBean configBean) {
        ApiConstant.BASE_URL = configBean.getApiurl();
        ApiConstant.BASE_OAUTH_URL = configBean.getAuthurl();
        if (configBean.isEncryption()) {
            client_secret = WebUrlManager.getDecodeString(configBean.getSecretsID());
            security_key = WebUrlManager.getDecodeString(configBean.getEnkey());
            client_id = WebUrlManager.getDecodeString(configBean.getClientID());
            vendorId = WebUrlManager.getDecodeString(configBean.getVendorID());
        }
        redirect_uri = String.format(redirect_uri, client_id);
    }

    /**
     * Does the same as the bean overload, but takes each config value as a separate argument.
     */
    public void setConfig(boolean isEncryption, String enkey, String clientID, String vendorID, String secretsID, String apiurl, String authurl) {
        ApiConstant.BASE_URL = apiurl;
        ApiConstant.BASE_OAUTH_URL = authurl;
        if (isEncryption) {
            client_secret = WebUrlManager.getDecodeString(secretsID);
            security_key = WebUrlManager.getDecodeString(enkey);
            client_id = WebUrlManager.getDecodeString(clientID);
            vendorId = WebUrlManager.getDecodeString(vendorID);
        }
        redirect_uri = String.format(redirect_uri, client_id);
    }

    /**
     * 兑换券兑换会员
     * @return 兑换页面地址
     */
    public String getCouponUrl(long time){
        try {
            String url = String.format("/membership/couponRedeem.html?nonce=%s&timestamp=%s&vendorId=%s", time, time, vendorId);
            return ApiConstant.BASE_URL + url;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns header name to value pairs for loading a page outside OkGo. Unlike the request
     * builders, Authorization is always put here, even when getAccessToken returns nothing.
     */
    public Map<String, String> getHmacsha256Map(String url, long time) {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("Authorization", "Bearer " + getAccessToken());
            // The signed text is the query "nonce=T&timestamp=T&vendorId=V" followed by url, keyed
            // like the POST signature with security_key + T + T. With time 1000 the text starts
            // "nonce=1000&timestamp=1000&vendorId=". Pass the same time that went into
            // getCouponUrl so the signed nonce and timestamp match the ones in the page address.
            String sign = "nonce=" + time + "&timestamp=" + time + "&vendorId=" + vendorId;
            String url2 = sign + url;
            sign = EncryptUtil.hmacsha256(url2, security_key + time + time);
            map.put("parm-sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
