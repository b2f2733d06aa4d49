package com.zalnorel.plexmusic.bean;

/**
 * The device's reply to getPlexServerInfo: status 200 with the login, -2 when signed out.
 */
public class PlexServerInfoResult {
    private int status;
    private PlexServerInfo data;

    public int getStatus() {
        return status;
    }

    public PlexServerInfo getData() {
        return data;
    }
}
