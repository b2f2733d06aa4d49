/*
 * Wraps the KKBox web API behind one Retrofit client built in the constructor. Each public method
 * builds its parameters and passes them, usually with the current area code, to the matching
 * KKBoxDataService method. Methods returning Call leave execution to the caller. The call-prefixed
 * methods and the playback string getters instead execute synchronously, catch every exception,
 * and return null, false or their initial string when the request fails or the body is missing.
 * Shared state is the lazily created singleton, its Context and the service proxy; the favorite
 * call methods also update KKBoxConfig after a response they treat as successful, and setApiNull
 * drops the singleton so the next getInstance rebuilds everything.
 */
package com.selnolia.kkboxapi.api;

import android.content.Context;
import android.text.TextUtils;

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
import com.selnolia.kkboxapi.config.KKBoxConfig;
import com.selnolia.kkboxapi.interceptor.TokenInterceptor;
import com.selnolia.kkboxapi.service.KKBoxDataService;
import com.selnolia.kkboxapi.util.AreaCodeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The constructor is public, so instances can also be made outside getInstance; each one builds
 * its own OkHttp client, Retrofit instance and service proxy.
 */
public class KKBoxDataApi {
    /**
     * volatile, so the instance written inside the synchronized getInstance, or the null written
     * by setApiNull, is visible to other threads reading the field.
     */
    private static volatile KKBoxDataApi api;
    /**
     * Base URL for every relative path declared in KKBoxDataService; it is read only when a
     * Retrofit instance is built, so a change affects only instances constructed afterwards.
     */
    private static String KKBOX_API_HOST = "https://api.kkbox.com";
    /**
     * Seconds, applied only as the connect timeout; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    private Retrofit retrofit;
    private KKBoxDataService service;
    /**
     * Kept for the object's lifetime and handed to AreaCodeUtil on every request; for the
     * singleton this is the Context from the first getInstance call.
     */
    private Context mContext;

    /**
     * Interceptors run in the order they are added: the logging one first, then TokenInterceptor,
     * on every request made through service.
     */
    public KKBoxDataApi(Context context) {
        mContext = context;
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE lets requests pass through the logging interceptor without printing anything;
        // raising the level here exposes the traffic.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient.addInterceptor(loggingInterceptor);
        // TokenInterceptor receives the same Context and sits on the client itself, so it applies
        // to every endpoint, including the playback ones that send no area code.
        okHttpClient.addInterceptor(new TokenInterceptor(context));
        okHttpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // Converter order matters: Retrofit asks factories in order, and the scalars factory
        // claims only String and primitive types, so bean types and JsonObject fall through to
        // Gson. Putting Gson first would let it take String bodies as well. The RxJava adapter
        // allows Observable return types in the service interface.
        retrofit = new Retrofit.Builder().client(okHttpClient.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava
                .baseUrl(KKBOX_API_HOST)
                .build();
        // The proxy is created once and reused; every method call on it yields a new, unexecuted
        // Call.
        service = retrofit.create(KKBoxDataService.class);
    }

    /**
     * Synchronized on the class so two threads cannot both see null and build two clients. The
     * context argument is used only when no instance exists; later calls return the existing
     * object whatever Context they pass.
     */
    public static synchronized KKBoxDataApi getInstance(Context context) {
        if (api == null)
            api = new KKBoxDataApi(context);
        return api;
    }

    /**
     * After this, the next getInstance builds a new client with the Context it is given;
     * references already held to the old instance keep working with their own client.
     */
    public static void setApiNull() {
        if (api != null)
            api = null;
    }

    /*************************     Data     *************************/
    public Call<BoxTrackList> getTrackListByIds(String ids) {
        // Returns the Call unexecuted: the caller must enqueue or execute it, and a Retrofit Call
        // can run only once. The area code is read when the Call is built, so a change seen by
        // AreaCodeUtil applies to the next Call created.
        return service.getTrackListByIds(ids, AreaCodeUtil.getAreaCode(mContext));
    }

    public Call<BoxTrack> getTrackInfoById(String track_id) {
        return service.getTrackInfoById(track_id, AreaCodeUtil.getAreaCode(mContext));
    }

    /**
     * call.execute() blocks the calling thread, so this must not run on Android's main thread;
     * there the network exception would be caught here and null returned. Null also comes back for
     * non-2xx responses, because Retrofit leaves body() null for them, and for IO or parsing
     * failures.
     */
    public BoxTrack callTrackInfoById(String track_id) {
        BoxTrack boxTrack = null;
        try {
            Call<BoxTrack> call = service.getTrackInfoById(track_id, AreaCodeUtil.getAreaCode(mContext));
            Response<BoxTrack> response = call.execute();
            boxTrack = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrack;
    }

    /**
     * offset and limit are forwarded without any check; any range rule is enforced by the server.
     */
    public Call<BoxTrackQuery> getRecommendedTracks(String track_id, int offset, int limit) {
        return service.getRecommendedTracks(track_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }
    //Artist
    public Call<BoxArtist> getArtistInfo(String artist_id) {
        return service.getArtistInfo(artist_id, AreaCodeUtil.getAreaCode(mContext));
    }

    /**
     * Returns a page of albums for the artist using the same offset and limit pass-through.
     */
    public Call<BoxAlbumQuery> getAlbumListByArtistId(String artist_id, int offset, int limit) {
        return service.getAlbumListByArtistId(artist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxTrackQuery> getTrackListByArtistId(String artist_id, int offset, int limit) {
        return service.getTrackListByArtistId(artist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Same blocking pattern as callTrackInfoById: returns the parsed page of tracks, or null on
     * any failure.
     */
    public BoxTrackQuery callTrackListByArtistId(String artist_id, int offset, int limit) {
        BoxTrackQuery trackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getTrackListByArtistId(artist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            trackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trackQuery;
    }

    /**
     * Returns artists for the given artist id as a paged BoxArtistQuery.
     */
    public Call<BoxArtistQuery> getArtistListByArtistId(String artist_id, int offset, int limit) {
        return service.getArtistListByArtistId(artist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }
    //Album
    public Call<BoxAlbum> getAlbumInfo(String album_id) {
        return service.getAlbumInfo(album_id, AreaCodeUtil.getAreaCode(mContext));
    }

    public Call<BoxTrackQuery> getTrackListByAlbumId(String album_id, int offset, int limit) {
        return service.getTrackListByAlbumId(album_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking counterpart of getTrackListByAlbumId; returns null when the body is missing or an
     * exception is thrown.
     */
    public BoxTrackQuery callTrackListByAlbumId(String album_id, int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getTrackListByAlbumId(album_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //Playlist
    public Call<BoxPlaylist> getPlaylistInfo(String playlist_id) {
        return service.getPlaylistInfo(playlist_id, AreaCodeUtil.getAreaCode(mContext));
    }

    public Call<BoxTrackQuery> getTrackListByPlaylistId(String playlist_id, int offset, int limit) {
        return service.getTrackListByPlaylistId(playlist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking counterpart of getTrackListByPlaylistId, with the same null-on-failure rule.
     */
    public BoxTrackQuery callTrackListByPlaylistId(String playlist_id, int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getTrackListByPlaylistId(playlist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //Search
    public Call<BoxSearchQuery> getSearchQuery(String keyword, int offset, int limit, String type, boolean is_available) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        params.put("availability", is_available);
        return service.getSearchQuery(keyword, AreaCodeUtil.getAreaCode(mContext), offset, limit, params);
    }

    /*************************     Browse     *************************/
    //Top Charts
    public Call<BoxPlaylistQuery> getTopPlaylist() {
        // Takes no paging arguments; only the area code is sent.
        return service.getTopPlaylist(AreaCodeUtil.getAreaCode(mContext));
    }
    //Browse
    public Call<BoxGenreQuery> getCategories(int offset, int limit) {
        return service.getCategories(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxGenreInfo> getCategoryInfo(String category_id) {
        return service.getCategoryInfo(category_id, AreaCodeUtil.getAreaCode(mContext));
    }

    public Call<BoxAlbumQuery> getAlbumListByCategoryId(String category_id, int offset, int limit) {
        return service.getAlbumListByCategoryId(category_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }
    //Radio
    public Call<BoxGenreQuery> getGenreStations(int offset, int limit) {
        return service.getGenreStations(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxRadioInfo> getGenreStationTracks(String genre_station_id) {
        return service.getGenreStationTracks(genre_station_id, AreaCodeUtil.getAreaCode(mContext));
    }

    /**
     * Unwraps the radio response: returns the tracks held by the BoxRadioInfo body, or null when
     * the body is null or the request throws. body() returns the same parsed object on both calls.
     */
    public BoxTrackQuery callGenreStationTracks(String genre_station_id) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxRadioInfo> call = service.getGenreStationTracks(genre_station_id, AreaCodeUtil.getAreaCode(mContext));
            Response<BoxRadioInfo> response = call.execute();
            if (response.body() != null)
                boxTrackQuery = response.body().getTracks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //Mood
    public Call<BoxGenreQuery> getMoodStations(int offset, int limit) {
        return service.getMoodStations(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxRadioInfo> getMoodStationTracks(String mood_station_id) {
        return service.getMoodStationTracks(mood_station_id, AreaCodeUtil.getAreaCode(mContext));
    }

    /**
     * Same unwrapping as callGenreStationTracks, applied to the mood station response.
     */
    public BoxTrackQuery callMoodStationTracks(String mood_station_id) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxRadioInfo> call = service.getMoodStationTracks(mood_station_id, AreaCodeUtil.getAreaCode(mContext));
            Response<BoxRadioInfo> response = call.execute();
            if (response.body() != null)
                boxTrackQuery = response.body().getTracks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //Style
    public Call<BoxGenreQuery> getStyleStations(int offset, int limit) {
        return service.getStyleStations(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Unlike the genre and mood station tracks, these are paged and arrive directly as
     * BoxTrackQuery, so callStyleStationTracks needs no unwrapping.
     */
    public Call<BoxTrackQuery> getStyleStationTracks(String style_station_id, int offset, int limit) {
        return service.getStyleStationTracks(style_station_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public BoxTrackQuery callStyleStationTracks(String style_station_id, int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getStyleStationTracks(style_station_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //New Hits Playlists
    public Call<BoxPlaylistQuery> getNewHitsPlaylists() {
        return service.getNewHitsPlaylists(AreaCodeUtil.getAreaCode(mContext));
    }
    //Featured Playlist Categories
    public Call<BoxGenreQuery> getFeaturedPlaylistCategories(int offset, int limit) {
        return service.getFeaturedPlaylistCategories(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Takes a category id together with offset and limit and returns the result as BoxThemeInfo
     * rather than BoxGenreQuery.
     */
    public Call<BoxThemeInfo> getFeaturedPlaylistCategoryInfo(String category_id, int offset, int limit) {
        return service.getFeaturedPlaylistCategoryInfo(category_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxPlaylistQuery> getNewThemePlaylists(int offset, int limit) {
        return service.getNewThemePlaylists(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /*************************     User     *************************/
    public Call<BoxUser> getMe() {
        // getMe and the playback methods are the only requests here built without an area code.
        return service.getMe();
    }

    /**
     * Sends the single id as a plain string under track_id. The cancel method and the album and
     * playlist methods instead wrap the id in a one-element array under a plural key.
     */
    public Call<BoxBase> favoriteTrack(String track_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("track_id", track_id);
        return service.favoriteTrack(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * Returns true only when the body is present and getCode() is 0, and only then adds the id
     * through KKBoxConfig. A non-zero code, a null body or an exception returns false and leaves
     * KKBoxConfig unchanged.
     */
    public boolean callFavoriteTrack(String track_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("track_id", track_id);
            Call<BoxBase> call = service.favoriteTrack(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                if (response.body().getCode() == 0) {
                    KKBoxConfig.addFavoriteTrack(track_id);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxBase> cancelFavoriteTrack(String track_id) {
        Map<String, Object> params = new HashMap<>();
        // Wraps the one id in a String array; for example, id "t1" gives track_ids holding the
        // single element "t1".
        params.put("track_ids", new String[]{track_id});
        return service.cancelFavoriteTrack(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * Mirrors callFavoriteTrack: the id is removed through KKBoxConfig only when the body's code
     * is 0.
     */
    public boolean callCancelFavoriteTrack(String track_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("track_ids", new String[]{track_id});
            Call<BoxBase> call = service.cancelFavoriteTrack(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                if (response.body().getCode() == 0) {
                    KKBoxConfig.removeFavoriteTrack(track_id);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxTrackQuery> getFavoriteTracks(int offset, int limit) {
        return service.getFavoriteTracks(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking fetch of a page of favorite tracks; null on failure.
     */
    public BoxTrackQuery callFavoriteTracks(int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getFavoriteTracks(AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }

    public Call<BoxBase> favoriteAlbum(String album_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_ids", new String[]{album_id});
        return service.favoriteAlbum(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * Success here needs only a non-null body, and getCode() is not read. Any 2xx response with a
     * parsable body adds the id through KKBoxConfig and returns true.
     */
    public boolean callFavoriteAlbum(String album_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("album_ids", new String[]{album_id});
            Call<BoxBase> call = service.favoriteAlbum(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                KKBoxConfig.addFavoriteAlbum(album_id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxBase> cancelFavoriteAlbum(String album_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("album_ids", new String[]{album_id});
        return service.cancelFavoriteAlbum(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * Same success rule as callFavoriteAlbum: a non-null body triggers removal through KKBoxConfig
     * and a true result.
     */
    public boolean callCancelFavoriteAlbum(String album_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("album_ids", new String[]{album_id});
            Call<BoxBase> call = service.cancelFavoriteAlbum(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                KKBoxConfig.removeFavoriteAlbum(album_id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxAlbumQuery> getFavoriteAlbums(int offset, int limit) {
        return service.getFavoriteAlbums(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking fetch of a page of favorite albums; null when the body is missing or an exception
     * is thrown.
     */
    public BoxAlbumQuery callFavoriteAlbums(int offset, int limit) {
        BoxAlbumQuery boxAlbumQuery = null;
        try {
            Call<BoxAlbumQuery> call = service.getFavoriteAlbums(AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxAlbumQuery> response = call.execute();
            boxAlbumQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxAlbumQuery;
    }

    public Call<BoxBase> favoritePlaylist(String playlist_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("playlist_ids", new String[]{playlist_id});
        return service.favoritePlaylist(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * As with albums, only a non-null body is checked before the id is added through KKBoxConfig.
     */
    public boolean callFavoritePlaylist(String playlist_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("playlist_ids", new String[]{playlist_id});
            Call<BoxBase> call = service.favoritePlaylist(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                KKBoxConfig.addFavoritePlaylist(playlist_id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxBase> cancelFavoritePlaylist(String playlist_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("playlist_ids", new String[]{playlist_id});
        return service.cancelFavoritePlaylist(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * A non-null body is enough for removal through KKBoxConfig; an exception or a missing body
     * returns false.
     */
    public boolean callCancelFavoritePlaylist(String playlist_id) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("playlist_ids", new String[]{playlist_id});
            Call<BoxBase> call = service.cancelFavoritePlaylist(AreaCodeUtil.getAreaCode(mContext), params);
            Response<BoxBase> response = call.execute();
            if (response.body() != null) {
                KKBoxConfig.removeFavoritePlaylist(playlist_id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public Call<BoxPlaylistQuery> getFavoritePlaylists(int offset, int limit) {
        return service.getFavoritePlaylists(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking fetch of favorite playlists with the usual null-on-failure result.
     */
    public BoxPlaylistQuery callFavoritePlaylists(int offset, int limit) {
        BoxPlaylistQuery boxPlaylistQuery = null;
        try {
            Call<BoxPlaylistQuery> call = service.getFavoritePlaylists(AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxPlaylistQuery> response = call.execute();
            boxPlaylistQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxPlaylistQuery;
    }

    /**
     * Returns a raw JsonObject rather than a bean, so the caller reads the created playlist's
     * fields from the JSON directly.
     */
    public Call<JsonObject> createPlaylist(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        return service.createPlaylist(AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * The playlist id goes to the service as its own argument, separate from the body map that
     * carries the one-element track_ids array.
     */
    public Call<BoxBase> addTrackToPlaylist(String playlist_id, String track_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("track_ids", new String[]{track_id});
        return service.addTrackToPlaylist(playlist_id, AreaCodeUtil.getAreaCode(mContext), params);
    }

    /**
     * Tracks are removed by position, not by id: the int is wrapped as a one-element int array
     * under positions, so 3 gives an array holding 3.
     */
    public Call<BoxBase> removeTrackFromPlaylist(String playlist_id, int track_position) {
        Map<String, Object> params = new HashMap<>();
        params.put("positions", new int[]{track_position});
        return service.removeTrackFromPlaylist(playlist_id, AreaCodeUtil.getAreaCode(mContext), params);
    }

    public Call<BoxPlaylistQuery> getMyPlaylists(int offset, int limit) {
        return service.getMyPlaylists(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Uses the same one-element playlist_ids array as favoritePlaylist and cancelFavoritePlaylist.
     */
    public Call<BoxBase> deleteMyPlaylist(String playlist_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("playlist_ids", new String[]{playlist_id});
        return service.deleteMyPlaylist(AreaCodeUtil.getAreaCode(mContext), params);
    }

    public Call<BoxTrackQuery> getTracksByPrivatePlaylistId(String playlist_id, int offset, int limit) {
        return service.getTracksByPrivatePlaylistId(playlist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking counterpart of getTracksByPrivatePlaylistId; null when the body is missing or an
     * exception is thrown.
     */
    public BoxTrackQuery callTracksByPrivatePlaylistId(String playlist_id, int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getTracksByPrivatePlaylistId(playlist_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }
    //Recommendations
    public Call<BoxTrackQuery> getDailyRecommendedTracks(int offset, int limit) {
        return service.getDailyRecommendedTracks(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Blocking fetch of the daily recommended tracks; null on any failure.
     */
    public BoxTrackQuery callDailyRecommendedTracks(int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxTrackQuery> call = service.getDailyRecommendedTracks(AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxTrackQuery> response = call.execute();
            boxTrackQuery = response.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }

    public Call<BoxSeedTrack> getRecommendedSeedTracks(int offset, int limit) {
        return service.getRecommendedSeedTracks(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    public Call<BoxRecommendedTrack> getRecommendedSeedTracksByTrackId(String track_id, int offset, int limit) {
        return service.getRecommendedSeedTracksByTrackId(track_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /**
     * Unwraps BoxRecommendedTrack into its tracks; null when the body is null or the request
     * throws.
     */
    public BoxTrackQuery callRecommendedSeedTracksByTrackId(String track_id, int offset, int limit) {
        BoxTrackQuery boxTrackQuery = null;
        try {
            Call<BoxRecommendedTrack> call = service.getRecommendedSeedTracksByTrackId(track_id, AreaCodeUtil.getAreaCode(mContext), offset, limit);
            Response<BoxRecommendedTrack> response = call.execute();
            if (response.body() != null)
                boxTrackQuery = response.body().getTracks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boxTrackQuery;
    }

    /**
     * Returns playlists wrapped in BoxPlaylistTheme, with paging passed through unchanged.
     */
    public Call<BoxPlaylistTheme> getSessionPlaylists(int offset, int limit) {
        return service.getSessionPlaylists(AreaCodeUtil.getAreaCode(mContext), offset, limit);
    }

    /*************************     Playback     *************************/
    public Call<BoxBase> setCanPlay() {
        // Each playback request gets a fresh map holding only device_id from getDeviceInfo; no
        // area code is sent.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("device_id", getDeviceInfo());
        return service.setCanPlay(mapParams);
    }

    public Call<BoxBase> setDeviceAuthorize() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("device_id", getDeviceInfo());
        return service.setDeviceAuthorize(mapParams);
    }

    public Call<BoxBase> setDeviceDeauthorize() {
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("device_id", getDeviceInfo());
        return service.setDeviceDeauthorize(mapParams);
    }

    /**
     * Single source of the device_id value for setCanPlay, both authorize methods and getTrackUrl,
     * so changing it here changes all four requests.
     */
    public String getDeviceInfo() {
        return "";
    }

    /**
     * Blocks the calling thread and returns the URL of the first entry in the variants list. If
     * the body or the list is null, the initial value comes back; an empty list makes get(0)
     * throw, and the catch absorbs that with the same result.
     */
    public String getTrackUrl(String track_id) {
        String url = "";
        try {
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("track_id", track_id);
            mapParams.put("device_id", getDeviceInfo());
            Call<BoxTrackStream> call = service.getTrackStream(mapParams);
            Response<BoxTrackStream> response = call.execute();
            if (response.body() != null)
                if (response.body().getVariants() != null)
                    url = response.body().getVariants().get(0).getUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Blocking; returns the body's license token, or the initial value when the body is null or
     * the request throws.
     */
    public String getLicenseToken() {
        String licenseToken = "";
        try {
            Call<BoxLicenseToken> call = service.getLicenseToken();
            Response<BoxLicenseToken> response = call.execute();
            if (response.body() != null)
                licenseToken = response.body().getLicenseToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseToken;
    }

    /**
     * Blocking; reads the nested DRM section and returns its license server URL. It falls back to
     * the initial value when the body or its DRM part is null, or when an exception is thrown.
     */
    public String getServiceHosts() {
        String licenseServerUrl = "";
        try {
            Call<BoxLicenseUrl> call = service.getServiceHosts();
            Response<BoxLicenseUrl> response = call.execute();
            if (response.body() != null)
                if (response.body().getDrm() != null)
                    licenseServerUrl = response.body().getDrm().getLicenseServerUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return licenseServerUrl;
    }

}
