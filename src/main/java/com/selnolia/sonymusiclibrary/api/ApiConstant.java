package com.selnolia.sonymusiclibrary.api;

public class ApiConstant {
    /**
     * Mutable. Anything that reads it at request time picks up a changed value.
     */
    public static String BASE_URL = "http://musichub.test.example";
    public static String BASE_OAUTH_URL = "http://connect.test.example";
    /**
     * The paths below write their "v1" suffix literally, so changing VERSION does not change them.
     */
    public static final String VERSION = "v1";
    /**
     * Membership paths: products, the user record, favorite list add and remove, and playlist
     * create, update, show and delete.
     */
    public static final String GET_MEMBERSHIP_PRODUCTS = "/membership/products/v1";
    public static final String GET_MEMBERSHIP_USER = "/membership/user/v1";
    public static final String GET_MEMBERSHIP_USER_FAVORITE = "/membership/favorite_list/v1";
    public static final String ADD_MEMBERSHIP_USER_FAVORITE = "/membership/favorite/add/v1";
    public static final String REMOVE_MEMBERSHIP_USER_FAVORITE = "/membership/favorite/remove/v1";
    public static final String CREATE_MEMBERSHIP_USER_PLAYLIST = "/membership/update_playlist/create/v1";
    public static final String UPDATE_MEMBERSHIP_USER_PLAYLIST = "/membership/update_playlist/update/v1";
    public static final String SHOW_PLAYLIST = "/membership/show_playlist/page/v1";
    public static final String SHOW_PLAYLIST_DETAIL = "/membership/show_playlist/detail/v1";
    public static final String REMOVE_TRACKS_MEMBERSHIP_USER_PLAYLIST = "/membership/update_playlist/delete_track_in_playlist/v1";
    public static final String DELETE_MEMBERSHIP_USER_PLAYLIST = "/membership/update_playlist/delete/v1";

    /**
     * A String.format template whose six %s slots are filled in order: productId, payType,
     * qrPayMode, vendorId, timestamp, nonce. The platform value is fixed in the string.
     */
    public static final String GET_MEMBERSHIP_CREATE_ORDER4QRCODE = "/membership/createOrder4QrCode.html?productId=%s&payType=%s&qrPayMode=%s&vendorId=%s&timestamp=%s&nonce=%s&platform=Android";
    public static final String GET_MEMBERSHIP_CREATE_ORDER4QRCODE2 = "/membership/createOrder4QrCode.html?productId=%s&payType=%s&qrPayMode=%s&vendorId=%s&timestamp=%s&nonce=%s&platform=Android";
    /**
     * This template has three slots in a different order (nonce, timestamp, vendorId), so each
     * caller must follow the order of the template it uses.
     */
    public static final String GET_MEMBERSHIP_COUPON_REDEEM = "/membership/couponRedeem.html?nonce=%s&timestamp=%s&vendorId=%s";

    /**
     * Catalog paths: categories, channel items and pages, resource details and track rankings.
     */
    public static final String GET_CATEGORIES = "/content/categories/v1";
    public static final String GET_CHANNEL_ITEMS = "/content/channel_items/v1";
    public static final String GET_CHANNEL_PAGE = "/content/channel_page/v1";
    public static final String GET_DETAIL = "/resource/detail_plus/v1";
    public static final String GET_TRACK_RANKING_PLUS = "/content/track_ranking_plus/v1";

    /**
     * Stream-URL lookup for a track, and the play-record log endpoint.
     */
    public static final String GET_TRACK_URL = "/content/track_url/v1";
    public static final String PLAY_RECORD = "/ext/log/notifier/play_record/v1";
    /**
     * Search paths: hot words, suggestions, full content search and albums by artist.
     */
    public static final String SEARCH_HOTWORD = "/search/hotword/v1";
    public static final String SEARCH_SUGGEST = "/search/suggest/v1";
    public static final String SEARCH_CONTENT = "/search/content/v1";
    public static final String SEARCH_ALBUMS_BY_ARTIST = "/search/albums_by_artist/v1";
    public static final String QUERY_ALBUM_CONDITION = "/content/query_album_condition/v1";
    public static final String QUERY_ALBUM = "/content/query_album/v1";
    public static final String QUERY_PLAYLIST = "/content/query_playlist/v1";

    // OAuth 授权
    public static final String LOGIN =  "/oauth/register.html";
    /**
     * In this OAuth group only this path has a versioned suffix; LOGIN, GET_LOGOUT and GET_TOKEN
     * do not.
     */
    public static final String GET_SELECT_OPEN_ID = "/oauth/sonySelectOpenId/v1";
    public static final String GET_LOGOUT =  "/oauth/logout";
    public static final String GET_TOKEN =  "/oauth/token";


    //播放同步
    public static final String SYNC_DEVICE_LOGIN_INFO = "/ZidooMusicControl/v2/loginMusicServicePlatform";
    /**
     * Device paths are appended to the device's own host and port in SonyDeviceApi, not to
     * BASE_URL. GET_DEVICE_LOGIN_INFO serves both the first login lookup and the forced refresh.
     */
    public static final String GET_DEVICE_LOGIN_INFO = "/ZidooMusicControl/v2/getMusicServicePlatformLoginInfo";
    public static final String GET_DEVICE_ITEM_IS_FAVORITE = "/ZidooMusicControl/v2/isSonyFavorite";
    public static final String GET_DEVICE_FAVORITE_ITEM = "/ZidooMusicControl/v2/favoriteSonyItem";
    public static final String GET_DEVICE_PLAY_SONY_MUSIC = "/ZidooMusicControl/v2/playSonyMusic";
    public static final String GET_DEVICE_PLAY_SONY_MUSIC_QUEUE = "/ZidooMusicControl/v2/playSonyMusicToPlayQueue";
    /**
     * Used by sonyFavoriteItemOrCancelSync, which also sends the "sonymusic" tag.
     */
    public static final String GET_DEVICE_SYNC_FAVORITE_SONY_MUSIC = "/ZidooMusicControl/v2/favorMusicServiceMusic";

}
