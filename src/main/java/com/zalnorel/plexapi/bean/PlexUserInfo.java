package com.zalnorel.plexapi.bean;

import java.io.Serializable;

/**
 * A Plex user after switching to it: its token.
 */
public class PlexUserInfo implements Serializable {
    private String uuid;
    private String authToken;

    public String getUuid() {
        return uuid;
    }

    public String getAuthToken() {
        return authToken;
    }
}
