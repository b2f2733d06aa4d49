package com.zalnorel.plexmusic.bean;

/**
 * The Plex login the device holds: tokens, account, server and its addresses.
 */
public class PlexServerInfo {
    private String userToken;
    private String plexAuthToken;
    private String clientIdentifier;
    private String plexAccountUUID;
    private String userName;
    private String serverAddress;
    private String localAddress;
    private String remoteAddress;
    private String deviceSerialNumber;
    private boolean httpsRequired;

    public String getUserToken() {
        return userToken;
    }

    public String getPlexAuthToken() {
        return plexAuthToken;
    }

    public String getClientIdentifier() {
        return clientIdentifier;
    }

    public String getPlexAccountUUID() {
        return plexAccountUUID;
    }

    public String getUserName() {
        return userName;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public boolean isHttpsRequired() {
        return httpsRequired;
    }
}
