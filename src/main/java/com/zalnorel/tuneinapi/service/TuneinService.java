package com.zalnorel.tuneinapi.service;

import com.zalnorel.tuneinapi.bean.vo.AccessToken;
import com.zalnorel.tuneinapi.bean.vo.CategoryMoreVo;
import com.zalnorel.tuneinapi.bean.vo.CategoryRootVo;
import com.zalnorel.tuneinapi.bean.vo.NowPlayingVo;
import com.zalnorel.tuneinapi.bean.vo.ProfileVo;
import com.zalnorel.tuneinapi.bean.vo.SearchVo;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * TuneIn calls. Relative paths go to api.radiotime.com; the token and report calls and the URLs
 * that replies hand back (browse, more, follow, search pages) are passed whole. The query maps
 * carry partnerId, version, serial and latlon.
 */
public interface TuneinService {

    /**
     * Exchanges a login code for tokens; the map is sent as the JSON body.
     */
    @POST
    Observable<AccessToken> getTuneinAccessToken(@Url String url, @Body Map<String, Object> map);

    @POST
    Call<AccessToken> getTuneinAccessTokenSync(@Url String url, @Body Map<String, Object> map);

    @POST
    Call<AccessToken> refreshTuneinAccessToken(@Url String url, @Body Map<String, Object> map);

    @GET("/profiles/{guideId}/nowPlaying")
    Call<NowPlayingVo> getTuneinNowPlayingInfo(@Path("guideId") String guideId, @QueryMap Map<String, Object> map);

    /**
     * The root of browsing: one item whose children are the top categories.
     */
    @GET("/categories/browse")
    Observable<CategoryRootVo> getTuneinBrowseDataInfo(@QueryMap Map<String, Object> map);

    @GET
    Observable<CategoryRootVo> getTuneinBrowseResult(@Url String url);

    @GET
    Observable<CategoryMoreVo> getTuneinMoreResult(@Url String url);

    /**
     * url is the follow or unfollow URL of the item.
     */
    @POST
    Observable<String> favorOrUnfavorTuneinChildren(@Url String url, @Header("X-Client-Secret") String clientSecret);

    @POST
    Call<String> favorOrUnfavorTuneinChildrenSync(@Url String url, @Header("X-Client-Secret") String clientSecret);

    @GET("/profiles/me")
    Observable<ProfileVo> getTuneinAccountInfo(@QueryMap Map<String, Object> map);

    /**
     * Full text search over the profiles: the map holds fulltextsearch and query.
     */
    @GET("/profiles")
    Observable<SearchVo> searchTuneinResultInfo(@QueryMap Map<String, Object> map);

    @GET
    Observable<SearchVo> searchTuneinResultInfoByUrl(@Url String url);

    /**
     * The contents of a station's profile, its streams among them.
     */
    @GET("/profiles/{guideId}/contents")
    Call<CategoryRootVo> getTuneinRadioPlayInfo(@Path("guideId") String guideId, @QueryMap Map<String, Object> map);

    @POST
    Call<String> reportTuneinRadioStream(@Url String url, @Header("X-Client-Secret") String clientSecret, @Body RequestBody body);

    @POST
    Call<String> reportTuneinRadioListen(@Url String url, @Header("X-Client-Secret") String clientSecret, @Body RequestBody body);
}
