package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * Access and refresh token of a signed-in NetEase Cloud Music account.
 */
public class AccessToken implements Serializable {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
