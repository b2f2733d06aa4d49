package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * Token of an anonymous login.
 */
public class LoginToken implements Serializable {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
