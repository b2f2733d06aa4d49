/*
 * Declares the Retrofit endpoints of the device's control service. Each method is a GET under one
 * "/ZidooMusicControl/v2/" prefix, with all inputs sent as query parameters. EmbyApi builds the
 * proxy and supplies the serverType value that every endpoint takes. Gson maps each response into
 * the bean type named in the Call.
 */
package com.selnolia.control.phone.online.emby.api;

import com.selnolia.control.phone.online.emby.bean.EmbyBaseBean;
import com.selnolia.control.phone.online.emby.bean.EmbyFavoriteCountBean;
import com.selnolia.control.phone.online.emby.bean.EmbyFilterBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryFolderBean;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryMapPathBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicDetailBean;
import com.selnolia.control.phone.online.emby.bean.EmbyPublicUserBean;
import com.selnolia.control.phone.online.emby.bean.EmbyServerBean;
import com.selnolia.control.phone.online.emby.bean.EmbyUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Package-private, so code outside this package reaches these endpoints through EmbyApi. Every
 * endpoint, reads and mutations alike, is a GET, so all request data travels in the URL.
 */
interface EmbyService {

    /**
     * Takes only serverType; the device decides which user to report.
     */
    @GET("/ZidooMusicControl/v2/getEmbyCurrentUserInfo")
    Call<EmbyUser> getEmbyCurrentUserInfo(
            @Query("serverType") String serverType
    );

    /**
     * startIndex and limit page the results; for example, startIndex 20 with limit 20 asks for the
     * third page of twenty.
     */
    @GET("/ZidooMusicControl/v2/getEmbyLibraryRecentlyPlayed")
    Call<EmbyMusicBean> getEmbyLibraryRecentlyPlayed(
            @Query("itemId") String itemId,
            @Query("startIndex") int startIndex,
            @Query("limit") int limit,
            @Query("serverType") String serverType
    );

    /**
     * Lists libraries for the selected server type, with no other filter.
     */
    @GET("/ZidooMusicControl/v2/getEmbyLibraryList")
    Call<EmbyLibraryBean> getEmbyLibraryList(
            @Query("serverType") String serverType
    );

    /**
     * Holds the most query parameters here; Retrofit writes booleans such as recursive as "true"
     * or "false" and ints as decimals.
     */
    @GET("/ZidooMusicControl/v2/getEmbyQueryMusic")
    Call<EmbyMusicBean> getEmbyQueryMusic(
            @Query("itemId") String itemId,
            @Query("type") String type,
            @Query("recursive") boolean recursive,
            @Query("startIndex") int startIndex,
            @Query("limit") int limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("filters") String filters,
            @Query("styles") String styles,
            @Query("years") String years,
            @Query("studios") String studios,
            @Query("serverType") String serverType
    );

    /**
     * Fetches the detail bean for a single item.
     */
    @GET("/ZidooMusicControl/v2/getEmbyItemInfo")
    Call<EmbyMusicDetailBean> getEmbyItemInfo(
            @Query("itemId") String itemId,
            @Query("serverType") String serverType
    );

    /**
     * One endpoint handles both directions: like=true marks the item and like=false unmarks it.
     */
    @GET("/ZidooMusicControl/v2/likeEmbyItem")
    Call<EmbyBaseBean> likeEmbyItem(
            @Query("itemId") String itemId,
            @Query("like") boolean like,
            @Query("serverType") String serverType
    );

    /**
     * Unlike the other paged endpoints, sorting is sent before startIndex and limit; query order
     * has no effect on meaning.
     */
    @GET("/ZidooMusicControl/v2/getEmbyMusicByArtistId")
    Call<EmbyMusicBean> getEmbyMusicByArtistId(
            @Query("itemId") String itemId,
            @Query("type") String type,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("startIndex") int startIndex,
            @Query("limit") int limit,
            @Query("serverType") String serverType
    );

    /**
     * Pages through a playlist's tracks with startIndex and limit.
     */
    @GET("/ZidooMusicControl/v2/getEmbyMusicByPlaylistId")
    Call<EmbyMusicBean> getEmbyMusicByPlaylistId(
            @Query("itemId") String itemId,
            @Query("startIndex") int startIndex,
            @Query("limit") int limit,
            @Query("serverType") String serverType
    );

    /**
     * The query parameter is named text; type narrows which kind of item is searched.
     */
    @GET("/ZidooMusicControl/v2/searchEmbyItem")
    Call<EmbyMusicBean> searchEmbyItem(
            @Query("text") String text,
            @Query("type") String type,
            @Query("startIndex") int startIndex,
            @Query("limit") int limit,
            @Query("serverType") String serverType
    );

    /**
     * Needs both the playlist's itemId and the entry's playlistItemId to remove one entry.
     */
    @GET("/ZidooMusicControl/v2/deleteEmbyPlaylistItemId")
    Call<EmbyBaseBean> deleteEmbyPlaylistItemId(
            @Query("itemId") String itemId,
            @Query("playlistItemId") String playlistItemId,
            @Query("serverType") String serverType
    );

    /**
     * Adds itemId to the existing playlist playlistId.
     */
    @GET("/ZidooMusicControl/v2/addEmbyPlaylist")
    Call<EmbyBaseBean> addEmbyPlaylist(
            @Query("playlistId") String playlistId,
            @Query("itemId") String itemId,
            @Query("serverType") String serverType
    );

    /**
     * Creates a playlist named name, seeded with itemId.
     */
    @GET("/ZidooMusicControl/v2/createEmbyPlaylist")
    Call<EmbyBaseBean> createEmbyPlaylist(
            @Query("name") String name,
            @Query("itemId") String itemId,
            @Query("serverType") String serverType
    );

    /**
     * Removes a single item by its itemId.
     */
    @GET("/ZidooMusicControl/v2/deleteEmbyItem")
    Call<EmbyBaseBean> deleteEmbyItem(
            @Query("itemId") String itemId,
            @Query("serverType") String serverType
    );

    /**
     * Returns the filter options, as an EmbyFilterBean, for the given item and type.
     */
    @GET("/ZidooMusicControl/v2/getEmbyScreen")
    Call<EmbyFilterBean> getEmbyScreen(
            @Query("itemId") String itemId,
            @Query("type") String type,
            @Query("serverType") String serverType
    );

    /**
     * isSearch is a boolean flag sent as "true" or "false".
     */
    @GET("/ZidooMusicControl/v2/getEmbyServer")
    Call<EmbyServerBean> getEmbyServer(
            @Query("isSearch") boolean isSearch,
            @Query("serverType") String serverType
    );

    /**
     * The Java parameter and the query key are both serverAddress here; EmbyApi passes its
     * serverIp argument into it.
     */
    @GET("/ZidooMusicControl/v2/getEmbyServerPublicUser")
    Call<EmbyPublicUserBean> getEmbyServerPublicUser(
            @Query("serverAddress") String serverAddress,
            @Query("serverType") String serverType
    );

    /**
     * Username, password and target server address are all sent as query parameters.
     */
    @GET("/ZidooMusicControl/v2/loginEmbyUser")
    Call<EmbyBaseBean> loginEmbyUser(
            @Query("username") String username,
            @Query("password") String password,
            @Query("serverAddress") String serverAddress,
            @Query("serverType") String serverType
    );
    
    /**
     * Fetches library folders for the current server type.
     */
    @GET("/ZidooMusicControl/v2/getEmbyLibraryFolder")
    Call<EmbyLibraryFolderBean> getEmbyLibraryFolder(
            @Query("serverType") String serverType
    );

    /**
     * Lists path mappings that addEmbyMapPath creates.
     */
    @GET("/ZidooMusicControl/v2/getEmbyMapPathList")
    Call<EmbyLibraryMapPathBean> getEmbyMapPathList(
            @Query("serverType") String serverType
    );

    /**
     * Six query parameters link a server-side mapPath to a device localPath for one library item.
     */
    @GET("/ZidooMusicControl/v2/addEmbyMapPath")
    Call<EmbyBaseBean> addEmbyMapPath(
            @Query("itemId") String itemId,
            @Query("serverId") String serverId,
            @Query("parentId") String parentId,
            @Query("mapPath") String mapPath,
            @Query("localPath") String localPath,
            @Query("serverType") String serverType
    );

    /**
     * Carries only serverType.
     */
    @GET("/ZidooMusicControl/v2/logoutEmbyUser")
    Call<EmbyBaseBean> logoutEmbyUser(
            @Query("serverType") String serverType
    );

    /**
     * The address to check goes in url.
     */
    @GET("/ZidooMusicControl/v2/pingEmbyServer")
    Call<EmbyBaseBean> pingEmbyServer(
            @Query("url") String url,
            @Query("serverType") String serverType
    );

    /**
     * isShuffle is an int, so callers send 1 or 0 rather than a boolean; serverType comes before
     * playMode, which does not change the request.
     */
    @GET("/ZidooMusicControl/v2/playEmbyMusic")
    Call<EmbyBaseBean> playEmbyMusic(
            @Query("itemId") String itemId,
            @Query("url") String url,
            @Query("isShuffle") int isShuffle,
            @Query("index") int index,
            @Query("serverType") String serverType,
            @Query("playMode") int playMode
    );

    /**
     * Returns the favorite count for one item as an EmbyFavoriteCountBean.
     */
    @GET("/ZidooMusicControl/v2/getEmbyFavoriteCount")
    Call<EmbyFavoriteCountBean> getEmbyFavoriteCount(
            @Query("itemId") String itemId,
            @Query("serverType") String serverType
    );
}
