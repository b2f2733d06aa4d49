package com.zalnorel.tunein.bean;

/**
 * The TuneIn login the device holds: tokens and the location of the account.
 */
public class TuneinLoginResult {
    private String accessToken;
    private String refreshToken;
    private String latitude;
    private String longitude;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
