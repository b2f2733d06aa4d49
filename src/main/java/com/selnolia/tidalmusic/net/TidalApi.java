package com.selnolia.tidalmusic.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnolia.tidalmusic.bean.AccountInfo;
import com.selnolia.tidalmusic.bean.LoginResult;
import com.selnolia.tidalmusic.bean.PlayState;
import com.selnolia.tidalmusic.config.AppConfig;
import com.selnolia.tidalmusic.model.FavoriteResult;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.UserInfo;
import com.selnolia.tidalmusic.model.response.AlbumListResponse;
import com.selnolia.tidalmusic.model.response.ArtistAlbums;
import com.selnolia.tidalmusic.model.response.ArtistListResponse;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.model.response.PlaylistDetail;
import com.selnolia.tidalmusic.model.response.PlaylistPageData;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.util.UserUtils;
import com.zalnorel.mylibrary.appbase.App;
import com.zalnorel.mylibrary.musicmvp.MusicApiUrl;
import com.zalnorel.mylibrary.tool.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The TIDAL calls of the module. Catalogue, pages, search, the user's collection and playlists go
 * to the TIDAL API (AppConfig.TIDAL_BASE_URL) with the user's token (Bearer) and country; the
 * playback (state, play/pause, next, playing a list) and the sign-in settings go to the player.
 * Results are delivered on the main thread.
 */
public class TidalApi {
    private static final int DEFAULT_TIMEOUT = 30;
    private static final String ORDER = "DATE";
    private static final String PLAY_URL = "/SelnoliaMusicControl/v2/playTidalMusicList?trackId=%s&musicJson=%s&accessToken=%s&countryCode=%s";
    private static final String LOGIN_INFO_URL = "/SelnoliaMusicControl/v2/getMusicServicePlatformLoginInfo?tag=tidal";

    private static volatile TidalApi instance;

    private final TidalService service;

    private TidalApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.TIDAL_BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TidalService.class);
    }

    public static TidalApi getInstance() {
        if (instance == null) {
            synchronized (TidalApi.class) {
                if (instance == null) {
                    instance = new TidalApi();
                }
            }
        }
        return instance;
    }

    private static <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    private static String bearer(String accessToken) {
        return "Bearer " + accessToken;
    }

    private static Context context() {
        return App.context;
    }

    private static String deviceUrl(String path) {
        return Utils.toUrl(((App) App.context.getApplicationContext()).getDevice(), path);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Signs in with the client token; the refresh token is kept for later sessions.
     */
    public void login(ProgressSubscriber<LoginResult> s, String username, String password, String clientToken) {
        toSubscribe(service.login(username, password, clientToken).doOnNext(result -> {
            if (result != null) {
                UserUtils.setRefreshToken(context(), result.getRefreshToken());
            }
        }), s);
    }

    public void logout(ProgressSubscriber<String> s, String accessToken, String countryCode) {
        toSubscribe(service.logout(bearer(accessToken), countryCode).doOnNext(o -> UserUtils.setRefreshToken(context(), "")), s);
    }

    /**
     * The player's play/pause key (the playback bar's play button).
     */
    public void prefetch(ProgressSubscriber<String> s) {
        toSubscribe(service.device(deviceUrl(MusicApiUrl.URL_PLAY_OR_PAUSE)), s);
    }

    /**
     * The player's next key (the playback bar's next button).
     */
    public void refreshToken(ProgressSubscriber<String> s) {
        toSubscribe(service.device(deviceUrl(MusicApiUrl.URL_NEXT)), s);
    }

    public void getPlayState(ProgressSubscriber<PlayState> s) {
        toSubscribe(service.device(deviceUrl(MusicApiUrl.URL_GET_STATE)).map(json -> new Gson().fromJson(json, PlayState.class)), s);
    }

    /**
     * The sign-in settings the player holds for TIDAL (its reply's data).
     */
    public void getAccountInfo(ProgressSubscriber<AccountInfo> s) {
        toSubscribe(service.device(deviceUrl(LOGIN_INFO_URL)).map(json -> {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return new Gson().fromJson(object.has("data") ? object.get("data") : object, AccountInfo.class);
        }), s);
    }

    /**
     * Asks the player to play the tracks (a JSON list), from the one with trackId.
     */
    public void playTrack(ProgressSubscriber<String> s, String musicJson, String trackId, String accessToken, String countryCode) {
        String path = String.format(PLAY_URL, encode(trackId), encode(musicJson), encode(accessToken), encode(countryCode));
        toSubscribe(service.device(deviceUrl(path)), s);
    }

    /**
     * The playlist's reply (its ETag header is needed to change it).
     */
    public void getCover(ProgressSubscriber<Response<ResponseBody>> s, String playlistId, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getPlaylist(bearer(accessToken), playlistId, countryCode, limit, offset), s);
    }

    /**
     * Adds tracks (trackIds, comma separated) or the items of another playlist to a playlist.
     */
    public void addTrackToPlaylist(ProgressSubscriber<String> s, String playlistId, String etag, String trackIds,
                                   String fromPlaylistId, String accessToken, String countryCode) {
        Observable<String> call = TextUtils.isEmpty(trackIds)
                ? service.addPlaylistToPlaylist(bearer(accessToken), etag, playlistId, countryCode, fromPlaylistId, "FAIL")
                : service.addTracksToPlaylist(bearer(accessToken), etag, playlistId, countryCode, trackIds, "FAIL");
        toSubscribe(call, s);
    }

    /**
     * The page of an artist.
     */
    public void getAlbumInfo(ProgressSubscriber<CategoryListResponse> s, String artistId, String accessToken, String countryCode) {
        toSubscribe(service.getArtistPage(bearer(accessToken), artistId, countryCode), s);
    }

    /**
     * The page of an album.
     */
    public void getPlaylistInfo(ProgressSubscriber<CategoryListResponse> s, String albumId, String accessToken, String countryCode) {
        toSubscribe(service.getAlbumPage(bearer(accessToken), albumId, countryCode), s);
    }

    /**
     * A page by its path (e.g. "pages/home").
     */
    public void getArtistInfo(ProgressSubscriber<CategoryListResponse> s, String accessToken, String countryCode, String path) {
        toSubscribe(service.getPage(bearer(accessToken), path, countryCode), s);
    }

    public void getUserPlaylists(ProgressSubscriber<CategoryListResponse> s, String accessToken, String countryCode) {
        toSubscribe(service.getPage(bearer(accessToken), "pages/my_collection_my_mixes", countryCode), s);
    }

    public void getFavorites(ProgressSubscriber<FavoriteResult> s, String userId, String accessToken, String countryCode) {
        toSubscribe(service.getFavoriteIds(bearer(accessToken), userId, countryCode), s);
    }

    public void getUserInfo(ProgressSubscriber<UserInfo> s, String userId, String accessToken, String countryCode) {
        toSubscribe(service.getUser(bearer(accessToken), userId, countryCode), s);
    }

    /**
     * The items of a playlist.
     */
    public void getAlbumTracks(ProgressSubscriber<TrackPage> s, String playlistId, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getPlaylistItems(bearer(accessToken), playlistId, countryCode, limit, offset), s);
    }

    public void getPlaylistTracks(ProgressSubscriber<TrackPage> s, String playlistId, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getPlaylistItems(bearer(accessToken), playlistId, countryCode, limit, offset), s);
    }

    /**
     * Creates a playlist of the user with a title and description.
     */
    public void getRecommendations(ProgressSubscriber<Playlist> s, String userId, String title, String description,
                                   String accessToken, String countryCode) {
        toSubscribe(service.createPlaylist(bearer(accessToken), userId, countryCode, title, description), s);
    }

    /**
     * Renames a playlist.
     */
    public void updatePlaylistEntry(ProgressSubscriber<String> s, String playlistId, String title, String description,
                                    String accessToken, String countryCode) {
        toSubscribe(service.updatePlaylist(bearer(accessToken), playlistId, countryCode, title, description), s);
    }

    public void deletePlaylist(ProgressSubscriber<String> s, String playlistId, String accessToken, String countryCode) {
        toSubscribe(service.deletePlaylist(bearer(accessToken), playlistId, countryCode), s);
    }

    /**
     * Searches artists, albums, playlists and tracks.
     */
    public void getArtistAlbums(ProgressSubscriber<ArtistAlbums> s, String query, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.search(bearer(accessToken), query, "ARTISTS,ALBUMS,PLAYLISTS,TRACKS", countryCode, limit, offset), s);
    }

    /**
     * The user's playlists, ordered by date (orderDirection ASC or DESC).
     */
    public void getPlaylistDetail(ProgressSubscriber<PlaylistDetail> s, String userId, String accessToken, String countryCode, String orderDirection) {
        toSubscribe(service.getUserPlaylists(bearer(accessToken), userId, countryCode, ORDER, orderDirection), s);
    }

    /**
     * A page of the user's favourite albums.
     */
    public void getAlbumDetail(ProgressSubscriber<AlbumListResponse> s, String userId, String accessToken, String countryCode,
                               String orderDirection, int limit, int offset) {
        toSubscribe(service.getFavoriteAlbums(bearer(accessToken), userId, countryCode, ORDER, orderDirection, limit, offset), s);
    }

    /**
     * A page of the user's favourite artists.
     */
    public void getArtistTracks(ProgressSubscriber<ArtistListResponse> s, String userId, String accessToken, String countryCode,
                                String orderDirection, int limit, int offset) {
        toSubscribe(service.getFavoriteArtists(bearer(accessToken), userId, countryCode, ORDER, orderDirection, limit, offset), s);
    }

    /**
     * A page of the user's favourite playlists.
     */
    public void getPlaylistSongs(ProgressSubscriber<PlaylistPageData> s, String userId, String accessToken, String countryCode,
                                 String orderDirection, int limit, int offset) {
        toSubscribe(service.getFavoritePlaylists(bearer(accessToken), userId, countryCode, ORDER, orderDirection, limit, offset), s);
    }

    /**
     * A page of the user's favourite tracks.
     */
    public void getPlaylistSongsPage(ProgressSubscriber<TrackPage> s, String userId, String accessToken, String countryCode,
                                     String orderDirection, int limit, int offset) {
        toSubscribe(service.getFavoriteTracks(bearer(accessToken), userId, countryCode, ORDER, orderDirection, limit, offset), s);
    }

    /**
     * The albums of a list's data path.
     */
    public void searchAlbums(ProgressSubscriber<AlbumListResponse> s, String dataPath, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getAlbums(bearer(accessToken), dataPath, countryCode, limit, offset), s);
    }

    /**
     * The artists of a list's data path.
     */
    public void getArtistTopTracks(ProgressSubscriber<ArtistListResponse> s, String dataPath, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getArtists(bearer(accessToken), dataPath, countryCode, limit, offset), s);
    }

    /**
     * The playlists of a list's data path.
     */
    public void searchTracks(ProgressSubscriber<PlaylistPageData> s, String dataPath, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getPlaylists(bearer(accessToken), dataPath, countryCode, limit, offset), s);
    }

    /**
     * The tracks of a list's data path.
     */
    public void getTrackDetail(ProgressSubscriber<TrackPage> s, String dataPath, String accessToken, String countryCode, int limit, int offset) {
        toSubscribe(service.getTracks(bearer(accessToken), dataPath, countryCode, limit, offset), s);
    }

    public void addAlbum(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.addFavoriteAlbum(bearer(accessToken), userId, countryCode, id), s);
    }

    public void addArtist(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.addFavoriteArtist(bearer(accessToken), userId, countryCode, id), s);
    }

    public void addPlaylist(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.addFavoritePlaylist(bearer(accessToken), userId, countryCode, id), s);
    }

    public void addTrack(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.addFavoriteTrack(bearer(accessToken), userId, countryCode, id), s);
    }

    public void removeAlbum(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.removeFavorite(bearer(accessToken), userId, "albums", id, countryCode), s);
    }

    public void removeArtist(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.removeFavorite(bearer(accessToken), userId, "artists", id, countryCode), s);
    }

    public void removePlaylist(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.removeFavorite(bearer(accessToken), userId, "playlists", id, countryCode), s);
    }

    public void removeTrack(ProgressSubscriber<String> s, String id, String userId, String accessToken, String countryCode) {
        toSubscribe(service.removeFavorite(bearer(accessToken), userId, "tracks", id, countryCode), s);
    }

    interface TidalService {
        @FormUrlEncoded
        @POST("login/username")
        Observable<LoginResult> login(@Field("username") String username, @Field("password") String password, @Field("token") String clientToken);

        @POST("logout")
        Observable<String> logout(@Header("Authorization") String auth, @Query("countryCode") String countryCode);

        @GET
        Observable<String> device(@Url String url);

        @GET
        Observable<CategoryListResponse> getPage(@Header("Authorization") String auth, @Url String path, @Query("countryCode") String countryCode);

        @GET("pages/album")
        Observable<CategoryListResponse> getAlbumPage(@Header("Authorization") String auth, @Query("albumId") String albumId, @Query("countryCode") String countryCode);

        @GET("pages/artist")
        Observable<CategoryListResponse> getArtistPage(@Header("Authorization") String auth, @Query("artistId") String artistId, @Query("countryCode") String countryCode);

        @GET("search")
        Observable<ArtistAlbums> search(@Header("Authorization") String auth, @Query("query") String query, @Query("types") String types,
                                        @Query("countryCode") String countryCode, @Query("limit") int limit, @Query("offset") int offset);

        @GET("users/{userId}")
        Observable<UserInfo> getUser(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode);

        @GET("users/{userId}/favorites/ids")
        Observable<FavoriteResult> getFavoriteIds(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode);

        @GET("users/{userId}/favorites/albums")
        Observable<AlbumListResponse> getFavoriteAlbums(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                                        @Query("order") String order, @Query("orderDirection") String direction,
                                                        @Query("limit") int limit, @Query("offset") int offset);

        @GET("users/{userId}/favorites/artists")
        Observable<ArtistListResponse> getFavoriteArtists(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                                          @Query("order") String order, @Query("orderDirection") String direction,
                                                          @Query("limit") int limit, @Query("offset") int offset);

        @GET("users/{userId}/favorites/playlists")
        Observable<PlaylistPageData> getFavoritePlaylists(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                                          @Query("order") String order, @Query("orderDirection") String direction,
                                                          @Query("limit") int limit, @Query("offset") int offset);

        @GET("users/{userId}/favorites/tracks")
        Observable<TrackPage> getFavoriteTracks(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                                @Query("order") String order, @Query("orderDirection") String direction,
                                                @Query("limit") int limit, @Query("offset") int offset);

        @FormUrlEncoded
        @POST("users/{userId}/favorites/albums")
        Observable<String> addFavoriteAlbum(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode, @Field("albumIds") String ids);

        @FormUrlEncoded
        @POST("users/{userId}/favorites/artists")
        Observable<String> addFavoriteArtist(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode, @Field("artistIds") String ids);

        @FormUrlEncoded
        @POST("users/{userId}/favorites/playlists")
        Observable<String> addFavoritePlaylist(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode, @Field("uuids") String ids);

        @FormUrlEncoded
        @POST("users/{userId}/favorites/tracks")
        Observable<String> addFavoriteTrack(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode, @Field("trackIds") String ids);

        @DELETE("users/{userId}/favorites/{kind}/{id}")
        Observable<String> removeFavorite(@Header("Authorization") String auth, @Path("userId") String userId, @Path("kind") String kind,
                                          @Path("id") String id, @Query("countryCode") String countryCode);

        @GET("users/{userId}/playlists")
        Observable<PlaylistDetail> getUserPlaylists(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                                    @Query("order") String order, @Query("orderDirection") String direction);

        @FormUrlEncoded
        @POST("users/{userId}/playlists")
        Observable<Playlist> createPlaylist(@Header("Authorization") String auth, @Path("userId") String userId, @Query("countryCode") String countryCode,
                                            @Field("title") String title, @Field("description") String description);

        @GET("playlists/{uuid}")
        Observable<Response<ResponseBody>> getPlaylist(@Header("Authorization") String auth, @Path("uuid") String uuid, @Query("countryCode") String countryCode,
                                                       @Query("limit") int limit, @Query("offset") int offset);

        @GET("playlists/{uuid}/items")
        Observable<TrackPage> getPlaylistItems(@Header("Authorization") String auth, @Path("uuid") String uuid, @Query("countryCode") String countryCode,
                                               @Query("limit") int limit, @Query("offset") int offset);

        @FormUrlEncoded
        @POST("playlists/{uuid}/items")
        Observable<String> addTracksToPlaylist(@Header("Authorization") String auth, @Header("If-None-Match") String etag, @Path("uuid") String uuid,
                                               @Query("countryCode") String countryCode, @Field("trackIds") String trackIds, @Field("onDupes") String onDupes);

        @FormUrlEncoded
        @POST("playlists/{uuid}/items")
        Observable<String> addPlaylistToPlaylist(@Header("Authorization") String auth, @Header("If-None-Match") String etag, @Path("uuid") String uuid,
                                                 @Query("countryCode") String countryCode, @Field("fromPlaylistUuid") String fromPlaylistUuid, @Field("onDupes") String onDupes);

        @FormUrlEncoded
        @POST("playlists/{uuid}")
        Observable<String> updatePlaylist(@Header("Authorization") String auth, @Path("uuid") String uuid, @Query("countryCode") String countryCode,
                                          @Field("title") String title, @Field("description") String description);

        @DELETE("playlists/{uuid}")
        Observable<String> deletePlaylist(@Header("Authorization") String auth, @Path("uuid") String uuid, @Query("countryCode") String countryCode);

        @GET
        Observable<AlbumListResponse> getAlbums(@Header("Authorization") String auth, @Url String path, @Query("countryCode") String countryCode,
                                                @Query("limit") int limit, @Query("offset") int offset);

        @GET
        Observable<ArtistListResponse> getArtists(@Header("Authorization") String auth, @Url String path, @Query("countryCode") String countryCode,
                                                  @Query("limit") int limit, @Query("offset") int offset);

        @GET
        Observable<PlaylistPageData> getPlaylists(@Header("Authorization") String auth, @Url String path, @Query("countryCode") String countryCode,
                                                  @Query("limit") int limit, @Query("offset") int offset);

        @GET
        Observable<TrackPage> getTracks(@Header("Authorization") String auth, @Url String path, @Query("countryCode") String countryCode,
                                        @Query("limit") int limit, @Query("offset") int offset);
    }
}
