/*
 * Builds an HTTP client for a device's control service and exposes one method per media-server
 * operation, each returning an unexecuted Retrofit Call. The constructor reads the device's host
 * and port from storage, forms the base URL, and then init builds the EmbyService proxy over a
 * fresh OkHttp client. Every wrapper forwards its arguments plus the shared serverType, so one
 * setServerType call redirects all later requests and resets the cached image base. Image URLs
 * come from a separately stored server address, not from the device base URL.
 */
package com.selnolia.control.phone.online.emby.api;

import android.content.Context;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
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

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmbyApi {
    /**
     * Cached instance handed out by getInstance; newInstance overwrites it, so later getInstance
     * calls return the newest one.
     */
    private static volatile EmbyApi api;
    private String baseUrl = "";
    /**
     * Lazily filled by createMediaImageUrl and cleared by setServerType so the next image URL
     * re-reads the address for the current server type.
     */
    private String imageUrl = "";
    /**
     * Static, so it is shared by every instance and survives newInstance; each request sends it as
     * the serverType query value.
     */
    private static String serverType = "emby";
    private Context context;
    private ZcpDevice device;

    private EmbyService embyService;

    /**
     * Device host and port are read here only once, and init must run after baseUrl is set because
     * Retrofit captures the base URL at build time.
     */
    public EmbyApi(Context context) {
        this.context = context;
        device = SPUtil.getDevice(context);
        baseUrl = "http://" + device.getHost() + ":" + device.getPort();
        init();
    }

    /**
     * Returns the cached instance when one exists, ignoring the given context; the first call
     * creates it from that context.
     */
    public static EmbyApi getInstance(Context context) {
        if (api==null){
            api = new EmbyApi(context);
        }
        return api;
    }

    /**
     * Always builds a new instance from the currently stored device and caches it, which is how a
     * changed host or port takes effect.
     */
    public static EmbyApi newInstance(Context context) {
        api = new EmbyApi(context);
        return api;
    }

    /**
     * The service paths start with "/", so Retrofit resolves them against the host root of
     * baseUrl.
     */
    public void init(){
        embyService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkhttpInstance())
                .build()
                .create(EmbyService.class);
    }

    /**
     * Builds a new client on each call, with connect and read timeouts of 7000 ms each and a
     * logging interceptor on every request.
     */
    public OkHttpClient getOkhttpInstance(){
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("2333");
        return new OkHttpClient.Builder()
                .readTimeout(7000, TimeUnit.MILLISECONDS)
                .connectTimeout(7000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    /**
     * Clearing imageUrl makes the next createMediaImageUrl fetch the address stored for the new
     * type instead of the old one.
     */
    public void setServerType(String type) {
        serverType = type;
        imageUrl = "";
    }
    public String getServerType() {
        return serverType;
    }
    public boolean isJellyfit() {
        return TextUtils.equals("jellyfit",serverType);
    }
    public String createMediaImageUrl(String itemId,String type) {
        if (TextUtils.isEmpty(imageUrl)){
            imageUrl = getImageUrl();
        }
        return imageUrl + "/Items/" + itemId + "/Images/" + type;
    }
    /**
     * Uses "Primary" as the image type.
     */
    public String createMediaImageUrl(String itemId) {
        return createMediaImageUrl(itemId, "Primary");
    }
    /**
     * Reads the config entry "jelly_server_ip" when serverType equals "jellyfit"; any other value
     * reads "emby_server_ip". Both fall back to "".
     */
    public String getImageUrl(){
        if (serverType.equals("jellyfit")){
            return SPUtil.getString(context, "config", "jelly_server_ip", "");
        }else {
            return SPUtil.getString(context, "config", "emby_server_ip", "");
        }
    }
    /**
     * Like every wrapper below, it only creates the Call and adds serverType; the caller must
     * execute or enqueue it and handle the response.
     */
    public Call<EmbyUser> getEmbyCurrentUserInfo() {
        return embyService.getEmbyCurrentUserInfo(serverType);
    }

    public Call<EmbyMusicBean> getEmbyLibraryRecentlyPlayed(String itemId, int startIndex, int limit) {
        return embyService.getEmbyLibraryRecentlyPlayed(itemId, startIndex, limit, serverType);
    }

    public Call<EmbyLibraryBean> getEmbyLibraryList() {
        return embyService.getEmbyLibraryList(serverType);
    }

    /**
     * All eleven arguments pass through unchanged. Under Retrofit, null strings among sortBy,
     * filters, styles, years or studios are left out of the query.
     */
    public Call<EmbyMusicBean> getEmbyQueryMusic(String itemId, String type, boolean recursive, int startIndex, int limit, String sortBy, String sortOrder, String filters, String styles, String years, String studios) {
        return embyService.getEmbyQueryMusic(itemId, type, recursive, startIndex, limit, sortBy, sortOrder, filters, styles, years, studios, serverType);
    }

    public Call<EmbyMusicDetailBean> getEmbyItemInfo(String itemId) {
        return embyService.getEmbyItemInfo(itemId, serverType);
    }

    public Call<EmbyBaseBean> likeEmbyItem(String itemId, boolean like) {
        return embyService.likeEmbyItem(itemId, like, serverType);
    }

    public Call<EmbyMusicBean> getEmbyMusicByArtistId(String itemId, String type, String sortBy, String sortOrder, int startIndex, int limit) {
        return embyService.getEmbyMusicByArtistId(itemId, type, sortBy, sortOrder, startIndex, limit, serverType);
    }

    public Call<EmbyMusicBean> getEmbyMusicByPlaylistId(String itemId, int startIndex, int limit) {
        return embyService.getEmbyMusicByPlaylistId(itemId, startIndex, limit, serverType);
    }

    public Call<EmbyMusicBean> searchEmbyItem(String text, String type, int startIndex, int limit) {
        return embyService.searchEmbyItem(text, type, startIndex, limit, serverType);
    }

    public Call<EmbyBaseBean> deleteEmbyPlaylistItemId(String itemId, String playlistItemId) {
        return embyService.deleteEmbyPlaylistItemId(itemId, playlistItemId, serverType);
    }

    public Call<EmbyBaseBean> addEmbyPlaylist(String playlistId, String itemId) {
        return embyService.addEmbyPlaylist(playlistId, itemId, serverType);
    }

    public Call<EmbyBaseBean> createEmbyPlaylist(String name, String itemId) {
        return embyService.createEmbyPlaylist(name, itemId, serverType);
    }

    public Call<EmbyBaseBean> deleteEmbyItem(String itemId) {
        return embyService.deleteEmbyItem(itemId, serverType);
    }

    public Call<EmbyFilterBean> getEmbyScreen(String itemId, String type) {
        return embyService.getEmbyScreen(itemId ,type, serverType);
    }

    /**
     * isSearch is sent as the text "true" or "false".
     */
    public Call<EmbyServerBean> getEmbyServer(boolean isSearch) {
        return embyService.getEmbyServer(isSearch, serverType);
    }

    /**
     * The serverIp argument is sent under the query name serverAddress.
     */
    public Call<EmbyPublicUserBean> getEmbyServerPublicUser(String serverIp) {
        return embyService.getEmbyServerPublicUser(serverIp, serverType);
    }

    public Call<EmbyBaseBean> loginEmbyUser(String username, String password, String serverAddress) {
        return embyService.loginEmbyUser(username, password, serverAddress, serverType);
    }

    public Call<EmbyLibraryFolderBean> getEmbyLibraryFolder() {
        return embyService.getEmbyLibraryFolder(serverType);
    }

    public Call<EmbyLibraryMapPathBean> getEmbyMapPathList() {
        return embyService.getEmbyMapPathList(serverType);
    }

    public Call<EmbyBaseBean> addEmbyMapPath(String itemId, String serverId,String parentId,String mapPath,String localPath) {
        return embyService.addEmbyMapPath(itemId, serverId, parentId, mapPath, localPath, serverType);
    }

    public Call<EmbyBaseBean> logoutEmbyUser() {
        return embyService.logoutEmbyUser(serverType);
    }

    public Call<EmbyBaseBean> pingEmbyServer(String url) {
        return embyService.pingEmbyServer(url, serverType);
    }

    /**
     * The boolean is mapped to 1 or 0 because the service takes isShuffle as an int; for example,
     * shuffle on gives isShuffle=1. index and playMode pass through unchanged.
     */
    public Call<EmbyBaseBean> playEmbyMusic(String itemId, String url, boolean isShufflePlay, int index, int playMode) {
        return embyService.playEmbyMusic(itemId, url, isShufflePlay ? 1 : 0, index, serverType, playMode);
    }

    /**
     * Returns its own bean type, unlike the other item actions, which return EmbyBaseBean.
     */
    public Call<EmbyFavoriteCountBean> getEmbyFavoriteCount(String itemId) {
        return embyService.getEmbyFavoriteCount(itemId, serverType);
    }
}
