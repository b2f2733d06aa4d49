/*
 * Holds the request paths that RPApi appends to a device address, each with %s placeholders that
 * String.format fills in order of appearance.
 */
package com.selnolia.control.phone.online.rp.mvp;

public class RPConstant {
    /**
     * Prefix shared by the default-auth, user-valid and logout paths; the other templates begin
     * with a different prefix.
     */
    public static final String BASE_URL = "/ZidooMusicControl/v2";
    public static final String RP_GET_RP_HOME_LIST = "/SelnoliaMusicControl/v2/getRPChannel?clientID=%s";
    public static final String RP_GET_RP_HISTORY = "/SelnoliaMusicControl/v2/getRPHistory?channel=%s&eventid=%s";
    public static final String RP_GET_RP_DEFAULT_AUTH = "/ZidooMusicControl/v2/getRPDefaultAuth";
    public static final String RP_PLAY_RP_STATION = "/SelnoliaMusicControl/v2/playRPStation?channel=%s";
    public static final String RP_GET_RP_SONG_INFO = "/SelnoliaMusicControl/v2/getRPSongInfo?songid=%s";
    public static final String RP_GET_RP_SONG_COMMENTS = "/SelnoliaMusicControl/v2/getRPSongComments?songid=%s&offset=%s&limit=%s&order=%s";
    /**
     * like and cancel receive 1 or 0 from RPApi.
     */
    public static final String RP_LIKE_RP_COMMENT = "/SelnoliaMusicControl/v2/likeRPComment?songid=%s&commentid=%s&like=%s&cancel=%s";
    public static final String RP_RATING_RP = "/SelnoliaMusicControl/v2/ratingRP?songid=%s&score=%s";
    /**
     * email and password must already be URL-encoded when formatted in, which RPApi does.
     */
    public static final String RP_LOGIN_RP = "/SelnoliaMusicControl/v2/loginRP?email=%s&password=%s";
    public static final String RP_REGISTER_RP = "/SelnoliaMusicControl/v2/registerRP?email=%s&password=%s";
    public static final String RP_USER_VALID_RP = "/ZidooMusicControl/v2/userValidRP";
    public static final String RP_LOGOUT_RP = "/ZidooMusicControl/v2/logoutRP";
    /**
     * RPApi encodes only message; songid and cid go in as given.
     */
    public static final String RP_INSERT_RP_COMMENT = "/SelnoliaMusicControl/v2/insertRPComment?songid=%s&message=%s&cid=%s";
    public static final String RP_DELETE_RP_COMMENT = "/SelnoliaMusicControl/v2/deleteRPComment?cid=%s";
}
