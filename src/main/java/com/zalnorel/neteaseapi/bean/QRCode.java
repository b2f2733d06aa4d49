/*
 * Pairs a QR code URL with its uniKey string; both are plain get/set fields with no checks.
 */
package com.zalnorel.neteaseapi.bean;

public class QRCode{
    private String qrCodeUrl;
    private String uniKey;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getUniKey() {
        return uniKey;
    }

    public void setUniKey(String uniKey) {
        this.uniKey = uniKey;
    }

}
