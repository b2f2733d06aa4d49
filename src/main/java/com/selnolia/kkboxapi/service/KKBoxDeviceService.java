/*
 * Declares control requests sent to a device control endpoint rather than to the music service
 * API. Each one is a GET that carries every argument in the query string. Retrofit URL-encodes
 * each value, so a JSON login payload can be passed as a plain string. Ints and booleans are sent
 * as their string form, such as 1 or true.
 */
package com.selnolia.kkboxapi.service;

import com.selnolia.kkboxapi.bean.BoxDeviceBase;
import com.selnolia.kkboxapi.bean.BoxDeviceToken;
import com.selnolia.kkboxapi.bean.BoxQualityQuery;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KKBoxDeviceService {

    @GET("/ZidooMusicControl/v2/getMusicStreamQuality")
    Call<BoxQualityQuery> getMusicStreamQuality(@Query("id") String id);

    /**
     * The Java name differs from the path segment it calls, so searching for the method by its
     * path will not find this name.
     */
    @GET("/ZidooMusicControl/v2/setAirAbleStreamQuality")
    Call<BoxDeviceBase> setMusicStreamQuality(@Query("id") String id, @Query("quality") String quality);

    /**
     * loginJson goes in the query string, not a body, because every request in this interface is a
     * GET. Its JSON characters are URL-encoded.
     */
    @GET("/ZidooMusicControl/v2/loginMusicServicePlatform")
    Call<BoxDeviceBase> loginMusicServicePlatform(@Query("tag") String tag, @Query("loginJson") String loginJson);

    @GET("/ZidooMusicControl/v2/playKKBoxMusic")
    Call<BoxDeviceBase> playKKBoxMusic(@Query("mode") int mode, @Query("itemId") String itemId,
                                       @Query("isChange") boolean isChange, @Query("isShuffle") boolean isShuffle,
                                       @Query("trackId") String trackId);


    @GET("/ZidooMusicControl/v2/playKKBoxMusicToPlayQueue")
    Call<BoxDeviceBase> playKKBoxMusicToPlayQueue(@Query("trackId") String trackId,
                                                  @Query("parentId") String parentId,
                                                  @Query("playType") int type);

    /**
     * refresh is sent as the text true or false.
     */
    @GET("/ZidooMusicControl/v2/getMusicServicePlatformLoginInfo")
    Call<BoxDeviceToken> getMusicServicePlatformLoginInfo(@Query("tag") String tag, @Query("refresh") boolean refresh);

    @GET("/ZidooMusicControl/v2/favorMusicServiceMusic")
    Call<BoxDeviceBase> favorMusicServiceMusic(@Query("tag") String tag, @Query("songId") String songId,
                                                     @Query("favor") boolean favor);

    @GET("/ZidooMusicControl/v2/isKKBoxFavorite")
    Call<BoxDeviceBase> isKKBoxFavorite(@Query("type") int type, @Query("itemId") String itemId);

    /**
     * One endpoint both favorites and unfavorites an item, and isFavorite selects which action
     * runs.
     */
    @GET("/ZidooMusicControl/v2/favoriteKKBoxItem")
    Call<BoxDeviceBase> favoriteOrCancelKKBoxItem(@Query("type") int type, @Query("itemId") String itemId, @Query("isFavorite") boolean isFavorite);

}
