/*
 * Declares the Retrofit endpoints used to talk to a Plex media server and the Plex account
 * service, covering library browsing, home hubs, search, PIN sign-in, server resources and
 * home-user switching. Most methods return RxJava Observables that send the request when
 * subscribed. Two return Retrofit Calls that do nothing until the caller executes or enqueues
 * them. Methods marked @Url take a path or full URL from the caller, while the others fill fixed
 * templates with @Path values. Each method also takes a @QueryMap whose entries are added to the
 * request's query string.
 */
package com.zalnorel.plexapi.service;

import com.zalnorel.plexapi.bean.PlexAccountInfo;
import com.zalnorel.plexapi.bean.PlexCategoryInfo;
import com.zalnorel.plexapi.bean.PlexContinueWatching;
import com.zalnorel.plexapi.bean.PlexMediaDetailInfo;
import com.zalnorel.plexapi.bean.PlexMediaInfo;
import com.zalnorel.plexapi.bean.PlexPinCodeInfo;
import com.zalnorel.plexapi.bean.PlexPinCodeInfoV2;
import com.zalnorel.plexapi.bean.PlexRecentlyAddMovie;
import com.zalnorel.plexapi.bean.PlexRecentlyAddMusic;
import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexapi.bean.PlexSearchMovie;
import com.zalnorel.plexapi.bean.PlexSectionInfo;
import com.zalnorel.plexapi.bean.PlexUserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface PlexMediaService {
    @GET
    Observable<PlexMediaDetailInfo> getPlexMediaDetailInfo(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Returns a Call, so no request is sent until the caller executes or enqueues it.
     */
    @GET
    Call<PlexMediaDetailInfo> getPlexSectionMediaList(@Url String url, @QueryMap Map<String, Object> params);

    @GET("library/sections/{sectionKey}")
    Observable<PlexCategoryInfo> getPlexSectionCategory(@Path("sectionKey") String sectionKey, @QueryMap Map<String, Object> params);

    @GET("library/sections/{sectionKey}/{category}")
    Observable<PlexMediaInfo> getPlexSectionCategoryDatas(@Path("sectionKey") String sectionKey, @Path("category") String category, @QueryMap Map<String, Object> params);

    /**
     * Overload of the templated method above: the caller supplies the whole path instead of the
     * two segments.
     */
    @GET
    Observable<PlexMediaInfo> getPlexSectionCategoryDatas(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<PlexMediaInfo> getPlexSectionFolders(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<PlexMediaInfo> getPlexSectionMusicDatas(@Url String url, @QueryMap Map<String, Object> params);

    @GET("library/sections")
    Observable<PlexSectionInfo> getPlexLibrarySections(@QueryMap Map<String, Object> map);

    @GET
    Observable<PlexCategoryInfo> getPlexFilterSecondary(@Url String filterPath, @QueryMap Map<String, Object> params);

    @GET
    Observable<PlexSearchMovie> searchMoviesFromPlexServer(@Url String searchPath, @QueryMap Map<String, Object> params);

    /**
     * A Call again, so the caller picks synchronous or queued execution.
     */
    @GET
    Call<PlexMediaDetailInfo> checkPlexFileState(@Url String directPath, @QueryMap Map<String, Object> params);

    /**
     * The fixed "type=1" stays in the URL, and entries from the map are added after it.
     */
    @GET("hubs/home/recentlyAdded?type=1")
    Observable<PlexRecentlyAddMovie> getPlexRecentlyAddedMovies(@QueryMap Map<String, Object> params);

    @GET("hubs/home/recentlyAdded?type=8")
    Observable<PlexRecentlyAddMusic> getPlexRecentlyAddedMusics(@QueryMap Map<String, Object> params);

    @GET("hubs/home/continueWatching")
    Observable<PlexContinueWatching> getPlexContinueWatchingMovies(@QueryMap Map<String, Object> params);

    @GET
    Observable<PlexMediaDetailInfo> getMusicPopularTracks(@Url String rateKey, @QueryMap Map<String, Object> params);

    /**
     * POST with no body, so every parameter travels in the query string.
     */
    @POST("api/v2/pins")
    Observable<PlexPinCodeInfoV2> genratePinCodeV2(@QueryMap Map<String, Object> params);

    /**
     * The pin id is a long that is formatted into the path, e.g. 123 gives "api/v2/pins/123".
     */
    @GET("api/v2/pins/{pinId}")
    Observable<PlexPinCodeInfoV2> getPlexAuthTokenV2(@Path("pinId") long pinId,@QueryMap Map<String, Object> params);

    /**
     * The JSON array in the response is converted straight into a list of resources.
     */
    @GET("api/v2/resources")
    Observable<List<PlexResource>> getPlexServerResources(@QueryMap Map<String, Object> params);


    /**
     * This PIN endpoint has no "api/v2" prefix, and queryPlexAuthState polls the same "pins" path.
     */
    @POST("pins")
    Observable<PlexPinCodeInfo> genratePinCode(@QueryMap Map<String, Object> params);

    @GET("pins/{pinId}")
    Observable<PlexPinCodeInfo> queryPlexAuthState(@Path("pinId") long pinId, @QueryMap Map<String, Object> params);

    /**
     * Returns the raw ResponseBody, so the caller parses the user payload itself and must close
     * the body.
     */
    @GET("api/v2/user")
    Observable<ResponseBody> getPlexUserInfo(@QueryMap Map<String, Object> params);

    @GET("api/v2/home/users")
    Observable<PlexAccountInfo> getPlexAccountInfoList(@QueryMap Map<String, Object> params);

    /**
     * The user's uuid goes into the path of a POST that has no body.
     */
    @POST("api/v2/home/users/{uuid}/switch")
    Observable<PlexUserInfo> switchPlexAccount(@Path("uuid") String uuid, @QueryMap Map<String, Object> params);
}
