package com.zalnorel.neteaseapi.bean;

/**
 * State of a login QR code: 800 expired, 801 waiting for scan, 802 waiting for confirmation, 803
 * authorised (with the token).
 */
public class QRCodeStatus {
    private int status;
    private AccessToken accessToken;

    public int getStatus() {
        return status;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
