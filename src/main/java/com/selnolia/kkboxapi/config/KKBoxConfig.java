/*
 * Keeps the client's local state for the music service in static methods over two
 * SharedPreferences files: the login token stored as Gson JSON, the territory name, the audio
 * quality and a search history of up to ten texts. It also holds three in-memory ID lists of liked
 * tracks, albums and playlists. getAllLikeItem fills these lists page by page on a background
 * executor, and the isFavorite, add and remove methods then read and edit them. getCurrentToken
 * saves a fresh token and only then asks for the user profile, whose URL yields the territory.
 * isLogin, getAuthorization and getRefreshToken re-read the stored token on every call rather than
 * caching it.
 */
package com.selnolia.kkboxapi.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalnorel.mylibrary.tool.NetworkExecutor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolia.kkboxapi.api.KKBoxDataApi;
import com.selnolia.kkboxapi.api.KKBoxDeviceApi;
import com.selnolia.kkboxapi.bean.BoxAlbum;
import com.selnolia.kkboxapi.bean.BoxAlbumQuery;
import com.selnolia.kkboxapi.bean.BoxDeviceToken;
import com.selnolia.kkboxapi.bean.BoxPlaylist;
import com.selnolia.kkboxapi.bean.BoxPlaylistQuery;
import com.selnolia.kkboxapi.bean.BoxToken;
import com.selnolia.kkboxapi.bean.BoxTrack;
import com.selnolia.kkboxapi.bean.BoxTrackQuery;
import com.selnolia.kkboxapi.bean.BoxUser;
import com.selnolia.kkboxapi.util.AreaCodeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 配置表
 */
public class KKBoxConfig {

    /**
     * Name of the preferences file holding token, territory and audio quality; search history
     * lives in the separate file named by KKBOX_SEARCH_HISTORY_TABLE, so clearing one never
     * touches the other.
     */
    private static final String CONFIG_NAME = "KKBox_config";
    private static final String KKBOX_TOKEN = "kkbox_token";
    private static final String KKBOX_TERRITORY = "kkbox_territory";
    private static final String KKBOX_AUDIO_QUALITY = "kkbox_quality";

    public static final String KKBOX_SEARCH_HISTORY_TABLE = "box_search_history_table";
    public static final String KKBOX_SEARCH_HISTORY = "box_search_history";

    /**
     * Count of search texts kept; saveSearchText applies the same limit as the literal 10.
     */
    public static final int searchHistoryMax = 10;

    /**
     * Liked IDs live only in memory and are empty until getAllLikeItem has loaded pages; the
     * synchronized wrappers let the background loader and other threads touch the lists at the
     * same time.
     */
    private static List<String> likeTracks = Collections.synchronizedList(new ArrayList<>());
    private static List<String> likeAlbums = Collections.synchronizedList(new ArrayList<>());
    private static List<String> likePlaylists = Collections.synchronizedList(new ArrayList<>());

    /**
     * Adds id only if absent; locking on the list makes the contains-then-add pair atomic, which
     * the synchronized wrapper alone does not, so concurrent loads cannot insert the same ID
     * twice.
     */
    private static void addLoadedId(List<String> list, String id) {
        synchronized (list) {
            if (!list.contains(id)) {
                list.add(id);
            }
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录token
     *
     * @param context
     * @param boxToken
     */
    public static void saveLoginToken(Context context, BoxToken boxToken) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // The whole token object is stored as one JSON string so getLoginToken can rebuild it;
        // apply() writes to disk asynchronously but updates the in-memory values at once.
        editor.putString(KKBOX_TOKEN, new Gson().toJson(boxToken));
        editor.apply();
    }

    public static  BoxToken getLoginToken(Context context) {
        // An empty string, which is both the default and what logout writes, means no stored token
        // and yields null.
        String tokenJson = getSharedPreferences(context).getString(KKBOX_TOKEN, "");
        if (!TextUtils.isEmpty(tokenJson)) {
            return new Gson().fromJson(tokenJson, BoxToken.class);
        }
        return null;
    }

    /**
     * Writes empty strings instead of removing keys; audio quality and search history are left as
     * they were.
     */
    public static void logout(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KKBOX_TOKEN,"");
        editor.putString(KKBOX_TERRITORY,"");
        editor.apply();
    }

    public static boolean isLogin(Context context) {
        BoxToken boxToken = getLoginToken(context);
        // A stored token whose access token is empty still counts as logged out.
        if (boxToken != null && !TextUtils.isEmpty(boxToken.getAccessToken())) {
            return true;
        }
        return false;
    }

    public static void saveKKBoxTerritory(Context context, String territory) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(KKBOX_TERRITORY, territory);
        editor.apply();
    }

    public static String getKKBoxTerritory(Context context) {
        return getSharedPreferences(context).getString(KKBOX_TERRITORY,"");
    }

    /**
     * Builds the Authorization header value as token type, one space, access token; for example
     * type Bearer and token abc give "Bearer abc". Returns an empty string when no token is
     * stored.
     */
    public static String getAuthorization(Context context) {
        BoxToken boxToken = getLoginToken(context);
        if (boxToken != null) {
            return boxToken.getTokenType() + " " + boxToken.getAccessToken();
        }
        return "";
    }

    /**
     * Returns an empty string when no token is stored, otherwise whatever refresh token the stored
     * object holds.
     */
    public static String getRefreshToken(Context context) {
        BoxToken boxToken = getLoginToken(context);
        if (boxToken != null) {
            return boxToken.getRefreshToken();
        }
        return "";
    }

    public static int getAudioQuality(Context context){
        // Defaults to 0 when no quality was ever saved.
        return getSharedPreferences(context).getInt(KKBOX_AUDIO_QUALITY,0);
    }

    public static void saveAudioQuality(Context context,int value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(KKBOX_AUDIO_QUALITY, value);
        editor.apply();
    }

    public static void getAllLikeItem(Context context) {
        // The lists are cleared on the caller's thread before the reload is queued, so isFavorite
        // checks return false until background pages arrive.
        likeTracks.clear();
        likeAlbums.clear();
        likePlaylists.clear();
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // offset doubles as the loop flag, with -1 ending paging. Each request asks for 50
                // items and offset grows by 50 only while paging reports a next link; if pages one
                // and two report next and page three does not, offsets 0, 50 and 100 are
                // requested. A null response also ends the loop, keeping whatever was already
                // added.
                int offset = 0;
                while (offset != -1) {
                    // The page is returned directly rather than through a callback, which is why
                    // the loop runs inside the executor.
                    BoxTrackQuery boxTrackQuery = KKBoxDataApi.getInstance(context).callFavoriteTracks(offset, 50);
                    if (boxTrackQuery != null) {
                        List<BoxTrack> list = boxTrackQuery.getData();
                        for (BoxTrack track : list) {
                            addLoadedId(likeTracks, track.getId());
                        }
                        if (boxTrackQuery.getPaging() != null && boxTrackQuery.getPaging().getNext() != null) {
                            offset = offset + 50;
                        } else {
                            offset = -1;
                        }
                    }else {
                        offset = -1;
                    }
                }

                // Albums load only after every track page, and playlists only after albums, each
                // with the same 50-item paging.
                offset = 0;
                while (offset != -1) {
                    BoxAlbumQuery boxAlbumQuery = KKBoxDataApi.getInstance(context).callFavoriteAlbums( offset, 50);
                    if (boxAlbumQuery != null) {
                        List<BoxAlbum> list = boxAlbumQuery.getData();
                        for (BoxAlbum album : list) {
                            addLoadedId(likeAlbums, album.getId());
                        }
                        if (boxAlbumQuery.getPaging() != null && boxAlbumQuery.getPaging().getNext() != null) {
                            offset = offset + 50;
                        } else {
                            offset = -1;
                        }
                    }else {
                        offset = -1;
                    }
                }

                offset = 0;
                while (offset != -1) {
                    BoxPlaylistQuery boxPlaylistQuery = KKBoxDataApi.getInstance(context).callFavoritePlaylists( offset, 50);
                    if (boxPlaylistQuery != null) {
                        List<BoxPlaylist> list = boxPlaylistQuery.getData();
                        for (BoxPlaylist playlist : list) {
                            addLoadedId(likePlaylists, playlist.getId());
                        }
                        if (boxPlaylistQuery.getPaging() != null && boxPlaylistQuery.getPaging().getNext() != null) {
                            offset = offset + 50;
                        } else {
                            offset = -1;
                        }
                    }else {
                        offset =-1;
                    }
                }
            }
        });
    }

    /**
     * Same profile-to-territory parsing as getNewTerritory, except the request is enqueued from an
     * executor thread instead of the caller's.
     */
    public static void getMeAndTerritory(Context context) {
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                KKBoxDataApi.getInstance(context).getMe().enqueue(new Callback<BoxUser>() {
                    @Override
                    public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                        BoxUser boxUser = response.body();
                        if (boxUser != null) {
                            String[] userUrls = boxUser.getUrl().split("/");
                            String territory;
                            if (userUrls.length > 3) {
                                territory = userUrls[3];
                                String areaName = AreaCodeUtil.getAreaName(territory);
                                // What gets stored is the name AreaCodeUtil maps the code to, not
                                // the raw code.
                                saveKKBoxTerritory(context,areaName);
                            }
                        }
                    }

                    // Failures are ignored, so the previously saved territory stays in place.
                    @Override
                    public void onFailure(Call<BoxUser> call, Throwable throwable) {

                    }
                });
            }
        });
    }

    /**
     * Requests a token from the device API with the flag false. On success it replaces the stored
     * token and only afterwards refreshes the territory; a null body or missing data keeps the old
     * token and skips the territory request.
     */
    public static void getCurrentToken(Context context) {
        KKBoxDeviceApi.getInstance(context).getBoxToken(false).enqueue(new Callback<BoxDeviceToken>() {
            @Override
            public void onResponse(Call<BoxDeviceToken> call, Response<BoxDeviceToken> response) {
                BoxDeviceToken token = response.body();
                if (token != null && token.getData()!=null) {
                    saveLoginToken(context, token.getData());
                    getNewTerritory(context);
                }
            }

            @Override
            public void onFailure(Call<BoxDeviceToken> call, Throwable throwable) {

            }
        });
    }

    /**
     * Enqueues the profile request straight from the calling thread and derives the territory
     * exactly as getMeAndTerritory does.
     */
    public static void getNewTerritory(Context context) {
        KKBoxDataApi.getInstance(context).getMe().enqueue(new Callback<BoxUser>() {
            @Override
            public void onResponse(Call<BoxUser> call, Response<BoxUser> response) {
                BoxUser boxUser = response.body();
                if (boxUser != null) {
                    String[] userUrls = boxUser.getUrl().split("/");
                    String territory;
                    if (userUrls.length > 3) {
                        territory = userUrls[3];
                        String areaName = AreaCodeUtil.getAreaName(territory);
                        saveKKBoxTerritory(context,areaName);
                    }
                }
            }

            @Override
            public void onFailure(Call<BoxUser> call, Throwable throwable) {

            }
        });
    }

    /**
     * Answers only from what getAllLikeItem has loaded so far plus local add and remove calls;
     * nothing is fetched here.
     */
    public static boolean isFavoriteTrack(String id) {
        return likeTracks.contains(id);
    }


    public static boolean isFavoriteAlbum(String id) {
        return likeAlbums.contains(id);
    }


    public static boolean isFavoritePlaylist(String id) {
        return likePlaylists.contains(id);
    }

    /**
     * Appends without a duplicate check; the remove methods use List.remove, which drops only the
     * first matching copy.
     */
    public static void addFavoriteTrack(String id) {
        likeTracks.add(id);
    }

    public static void removeFavoriteTrack(String id) {
        likeTracks.remove(id);
    }

    public static void addFavoriteAlbum(String id) {
        likeAlbums.add(id);
    }

    public static void removeFavoriteAlbum(String id) {
        likeAlbums.remove(id);
    }

    public static void addFavoritePlaylist(String id) {
        likePlaylists.add(id);
    }

    public static void removeFavoritePlaylist(String id) {
        likePlaylists.remove(id);
    }


    public static void saveSearchText(Context context, String searchTxt) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KKBOX_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // History is a JSON array string; an empty string, from first use or deleteSearchText,
        // makes Gson return null, which is replaced by an empty list.
        String historys = sharedPreferences.getString(KKBOX_SEARCH_HISTORY, "");
        Gson gson = new Gson();
        LinkedList<String> searchSet = gson.fromJson(historys, new TypeToken<LinkedList<String>>() {
        }.getType());
        if (searchSet == null) {
            searchSet = new LinkedList<>();
        }
        // Once there are 10 entries, the oldest one at the head is dropped before appending, so
        // the list stays at 10 at most.
        // A text that is already present keeps its old position instead of moving to the end.
        if (!searchSet.contains(searchTxt)) {
            if (searchSet.size() >= 10) {
                searchSet.poll();
            }
            searchSet.offer(searchTxt);
        }
        editor = sharedPreferences.edit();
        editor.putString(KKBOX_SEARCH_HISTORY, gson.toJson(searchSet));
        editor.apply();
    }

    public static LinkedList<String> getSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KKBOX_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        String historys = sharedPreferences.getString(KKBOX_SEARCH_HISTORY, "");
        Gson gson = new Gson();
        LinkedList<String> searchSet =
                gson.fromJson(historys, new TypeToken<LinkedList<String>>() {
                }.getType());

        if (searchSet == null) {
            searchSet = new LinkedList<>();
        }
        // Stored order is oldest first, so reversing hands back newest first; stored [a, b, c]
        // returns as [c, b, a].
        Collections.reverse(searchSet);
        return searchSet;
    }

    public static void deleteSearchText(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KKBOX_SEARCH_HISTORY_TABLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        // Writes an empty string rather than removing the key; both readers turn it back into an
        // empty list.
        editor.putString(KKBOX_SEARCH_HISTORY, "");
        editor.apply();
    }


}
