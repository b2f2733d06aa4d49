package com.zalnorel.plexapi.bean;

import java.io.Serializable;

/**
 * A login PIN (api/v2/pins): the code to enter on plex.tv/link, and the token once it is linked.
 */
public class PlexPinCodeInfoV2 implements Serializable {
    private long id;
    private String code;
    private String authToken;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getAuthToken() {
        return authToken;
    }
}
