/*
 * Maps each music-service REST endpoint to a Retrofit method that returns an unexecuted Call, so
 * nothing reaches the network until the caller runs execute or enqueue, and each Call runs once
 * unless it is cloned. Most methods take a territory query value, and list endpoints also take
 * offset and limit ints, which are always sent because primitives cannot be null. Writes to user
 * collections and playlists pass a Map body that the Retrofit instance's converter serializes, and
 * deletes use @HTTP so they can carry that body. Search adds extra query pairs from a Map through
 * @QueryMap, where a null value makes Retrofit throw. Every path starts with a slash, so Retrofit
 * resolves it against the base URL's host and drops any path segments in the base URL.
 */
package com.selnolia.kkboxapi.service;

import com.google.gson.JsonObject;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxAlbumQuery;
import com.selnolia.kkboxapi.bean.BoxArtist;
import com.selnolia.kkboxapi.bean.BoxArtistQuery;
import com.selnolia.kkboxapi.bean.BoxBase;
import com.selnolia.kkboxapi.bean.BoxGenreInfo;
import com.selnolia.kkboxapi.bean.BoxGenreQuery;
import com.selnolia.kkboxapi.bean.BoxLicenseToken;
import com.selnolia.kkboxapi.bean.BoxLicenseUrl;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;
import com.selnolia.kkboxapi.bean.BoxPlaylistTheme;
import com.selnolia.kkboxapi.bean.BoxRadioInfo;
import com.selnolia.kkboxapi.bean.BoxRecommendedTrack;
import com.selnolia.kkboxapi.bean.BoxSearchQuery;
import com.selnolia.kkboxapi.bean.BoxSeedTrack;
import com.selnolia.kkboxapi.bean.BoxThemeInfo;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackList;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.bean.BoxTrackStream;
import com.selnolia.kkboxapi.bean.BoxUser;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface KKBoxDataService {
    //    ME
    @GET("/v1.1/me")
    Call<BoxUser> getMe();

    /**
     * offset and limit page through the collection. BoxAlbumQuery is also the response type of the
     * category and artist album listings below, so changing that bean affects all three.
     */
    @GET("/v1.1/me/album-collection")
    Call<BoxAlbumQuery> getFavoriteAlbums(@Query("territory") String territory,
                                          @Query("offset") int offset,
                                          @Query("limit") int limit);

    /**
     * The ids map becomes the request body, so its keys must match the field names the server
     * expects. The response is only the shared BoxBase status, not the updated collection.
     */
    @POST("/v1.1/me/album-collection")
    Call<BoxBase> favoriteAlbum(@Query("territory") String territory, @Body Map<String, Object> ids);

    @HTTP(method = "DELETE", path = "/v1.1/me/album-collection", hasBody = true)
    Call<BoxBase> cancelFavoriteAlbum(@Query("territory") String territory, @Body Map<String, Object> ids);

    @GET("/v1.1/me/playlist-collection")
    Call<BoxPlaylistQuery> getFavoritePlaylists(@Query("territory") String territory,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    @POST("/v1.1/me/playlist-collection")
    Call<BoxBase> favoritePlaylist(@Query("territory") String territory, @Body Map<String, Object> ids);

    @HTTP(method = "DELETE", path = "/v1.1/me/playlist-collection", hasBody = true)
    Call<BoxBase> cancelFavoritePlaylist(@Query("territory") String territory, @Body Map<String, Object> ids);

    @GET("/v1.1/me/favorite")
    Call<BoxTrackQuery> getFavoriteTracks(@Query("territory") String territory,
                                          @Query("offset") int offset,
                                          @Query("limit") int limit);

    @POST("/v1.1/me/favorite")
    Call<BoxBase> favoriteTrack(@Query("territory") String territory, @Body Map<String, Object> track);

    @HTTP(method = "DELETE", path = "/v1.1/me/favorite", hasBody = true)
    Call<BoxBase> cancelFavoriteTrack(@Query("territory") String territory, @Body Map<String, Object> track);

    @GET("/v1.1/me/playlists")
    Call<BoxPlaylistQuery> getMyPlaylists(@Query("territory") String territory,
                                          @Query("offset") int offset,
                                          @Query("limit") int limit);

    /**
     * Unlike the other collection writes, this returns a raw Gson JsonObject instead of a typed
     * bean, so callers must read the created playlist's fields by key.
     */
    @POST("/v1.1/me/playlists")
    Call<JsonObject> createPlaylist(@Query("territory") String territory, @Body Map<String, Object> map);

    @HTTP(method = "DELETE", path = "/v1.1/me/playlists", hasBody = true)
    Call<BoxBase> deleteMyPlaylist(@Query("territory") String territory, @Body Map<String, Object> map);

    @GET("/v1.1/me/playlists/{private_playlist_id}/tracks")
    Call<BoxTrackQuery> getTracksByPrivatePlaylistId(@Path("private_playlist_id") String playlistId,
                                                     @Query("territory") String territory,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit);

    /**
     * Adding and removing tracks share this path and body shape. Only the HTTP method differs:
     * POST here and DELETE below.
     */
    @POST("/v1.1/me/playlists/{private_playlist_id}/tracks")
    Call<BoxBase> addTrackToPlaylist(@Path("private_playlist_id") String playlistId,
                               @Query("territory") String territory,
                               @Body Map<String, Object> ids);

    @HTTP(method = "DELETE", path = "/v1.1/me/playlists/{private_playlist_id}/tracks", hasBody = true)
    Call<BoxBase> removeTrackFromPlaylist(@Path("private_playlist_id") String playlistId,
                                          @Query("territory") String territory,
                                          @Body Map<String, Object> ids);

    /**
     * Lists the seed tracks. The recommendations for one seed come from the next method, which
     * puts the seed's track id in the path and returns a different bean.
     */
    @GET("/v1.1/me/recommended-seed-tracks")
    Call<BoxSeedTrack> getRecommendedSeedTracks(@Query("territory") String territory,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    @GET("/v1.1/me/recommended-seed-tracks/{track_id}")
    Call<BoxRecommendedTrack> getRecommendedSeedTracksByTrackId(@Path("track_id") String trackId,
                                                                @Query("territory") String territory,
                                                                @Query("offset") int offset,
                                                                @Query("limit") int limit);

    @GET("/v1.1/me/daily-recommended-tracks")
    Call<BoxTrackQuery> getDailyRecommendedTracks(@Query("territory") String territory,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit);

    //    Playlist
    @GET("/v1.1/session-playlists")
    Call<BoxPlaylistTheme> getSessionPlaylists(@Query("territory") String territory,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit);

    /**
     * Takes only a territory, with no paging, and returns the playlist's metadata. Its tracks are
     * fetched separately by getTrackListByPlaylistId with offset and limit.
     */
    @GET("/v1.1/shared-playlists/{playlist_id}")
    Call<BoxPlaylist> getPlaylistInfo(@Path("playlist_id") String playlistId,
                                      @Query("territory") String territory);

    @GET("/v1.1/shared-playlists/{playlist_id}/tracks")
    Call<BoxTrackQuery> getTrackListByPlaylistId(@Path("playlist_id") String playlistId,
                                                 @Query("territory") String territory,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit);


    /**
     * Charts and the new hits list below send no offset or limit, so the request carries no paging
     * parameters at all.
     */
    @GET("/v1.1/charts")
    Call<BoxPlaylistQuery> getTopPlaylist(@Query("territory") String territory);

    @GET("/v1.1/new-hits-playlists")
    Call<BoxPlaylistQuery> getNewHitsPlaylists(@Query("territory") String territory);


    @GET("/v1.1/featured-playlist-categories")
    Call<BoxGenreQuery> getFeaturedPlaylistCategories(@Query("territory") String territory,
                                                      @Query("offset") int offset,
                                                      @Query("limit") int limit);

    /**
     * The category value fills the path placeholder, and paging applies to the contents of that
     * category.
     */
    @GET("/v1.1/featured-playlist-categories/{category}")
    Call<BoxThemeInfo> getFeaturedPlaylistCategoryInfo(@Path("category") String category,
                                                       @Query("territory") String territory,
                                                       @Query("offset") int offset,
                                                       @Query("limit") int limit);

    @GET("/v1.1/featured-playlists")
    Call<BoxPlaylistQuery> getNewThemePlaylists(@Query("territory") String territory,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    //    Other
    @GET("/tracks/{track_id}/recommended-tracks")
    Call<BoxTrackQuery> getRecommendedTracks(@Path("track_id") String trackId,
                                             @Query("territory") String territory,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * The whole streaming request is carried in the Map body, with no territory or other query
     * parameters.
     */
    @POST("/v1.1/streaming")
    Call<BoxTrackStream> getTrackStream(@Body Map<String, Object> body);

    @GET("/v1.1/license-token")
    Call<BoxLicenseToken> getLicenseToken();

    @GET("/v1.1/service-hosts")
    Call<BoxLicenseUrl> getServiceHosts();

    /**
     * This post and the two device authorization posts below send their entire payload in the Map
     * body, and each returns only the generic BoxBase.
     */
    @POST("/v1.1/canplay")
    Call<BoxBase> setCanPlay(@Body Map<String, Object> body);

    @POST("/v1.1/device-authorize")
    Call<BoxBase> setDeviceAuthorize(@Body Map<String, Object> body);

    @POST("/v1.1/device-deauthorize")
    Call<BoxBase> setDeviceDeauthorize(@Body Map<String, Object> body);

//    ALBUM
    @GET("/v1.1/albums/{album_id}")
    Call<BoxAlbum> getAlbumInfo(@Path("album_id") String albumId, @Query("territory") String territory);

    /**
     * New-release categories come in three steps: this paged list, one category's info (unpaged),
     * and that category's paged albums.
     */
    @GET("/v1.1/new-release-categories")
    Call<BoxGenreQuery> getCategories(@Query("territory") String territory,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit);
    @GET("/v1.1/new-release-categories/{category_id}")
    Call<BoxGenreInfo> getCategoryInfo(@Path("category_id") String categoryId, @Query("territory") String territory);

    @GET("/v1.1/new-release-categories/{category_id}/albums")
    Call<BoxAlbumQuery> getAlbumListByCategoryId(@Path("category_id") String categoryId,
                                                 @Query("territory") String territory,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit);

//    Artist
    @GET("/v1.1/artists/{artist_id}")
    Call<BoxArtist> getArtistInfo(@Path("artist_id") String artistId, @Query("territory") String territory);

    @GET("/v1.1/artists/{artist_id}/albums")
    Call<BoxAlbumQuery> getAlbumListByArtistId(@Path("artist_id") String artistId,
                                               @Query("territory") String territory,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit);

    /**
     * The path asks for top tracks, while the method name describes a track list, so search by
     * path when tracing calls.
     */
    @GET("/v1.1/artists/{artist_id}/top-tracks")
    Call<BoxTrackQuery> getTrackListByArtistId(@Path("artist_id") String artistId,
                                               @Query("territory") String territory,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit);

    @GET("/v1.1/artists/{artist_id}/related-artists")
    Call<BoxArtistQuery> getArtistListByArtistId(@Path("artist_id") String artistId,
                                                 @Query("territory") String territory,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit);



//    Track

    @GET("/v1.1/tracks")
    Call<BoxTrackList> getTrackListByIds(@Query("ids") String ids, @Query("territory") String territory);

    /**
     * Fetches one track by path id. getTrackListByIds above packs several ids into a single ids
     * query string, so callers must join them before calling.
     */
    @GET("/v1.1/tracks/{track_id}")
    Call<BoxTrack> getTrackInfoById(@Path("track_id") String trackId, @Query("territory") String territory);

    @GET("/v1.1/albums/{album_id}/tracks")
    Call<BoxTrackQuery> getTrackListByAlbumId(@Path("album_id") String albumId,
                                              @Query("territory") String territory,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

//    Search

    @GET("/v1.1/search")
   Call<BoxSearchQuery> getSearchQuery(@Query("q") String q,
                                 @Query("territory") String territory,
                                 @Query("offset") int offset,
                                 @Query("limit") int limit,
                                 @QueryMap Map<String, Object> type);

//    Radio
    @GET("/v1.1/genre-stations")
    Call<BoxGenreQuery> getGenreStations(@Query("territory") String territory,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit);

    /**
     * Station track requests take no offset or limit, unlike the station lists, and return a
     * BoxRadioInfo rather than a paged query bean.
     */
    @GET("/v1.1/genre-stations/{genre_station_id}")
    Call<BoxRadioInfo> getGenreStationTracks(@Path("genre_station_id") String id, @Query("territory") String territory);

    @GET("/v1.1/mood-stations")
    Call<BoxGenreQuery> getMoodStations(@Query("territory") String territory,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit);

    @GET("/v1.1/mood-stations/{mood_station_id}")
    Call<BoxRadioInfo> getMoodStationTracks(@Path("mood_station_id") String id, @Query("territory") String territory);

    @GET("/v1.1/radio-categories")
    Call<BoxGenreQuery> getStyleStations(@Query("territory") String territory,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit);

    @GET("/v1.1/radio-categories/{category}/tracks")
    Call<BoxTrackQuery> getStyleStationTracks(@Path("category") String id,
                                              @Query("territory") String territory,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);
}
