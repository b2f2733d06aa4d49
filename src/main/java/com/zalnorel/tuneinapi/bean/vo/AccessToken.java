package com.zalnorel.tuneinapi.bean.vo;

import java.io.Serializable;

/**
 * Reply of the token endpoint.
 */
public class AccessToken implements Serializable {
    private String access_token;
    private String refresh_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
