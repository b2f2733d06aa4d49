/*
 * Gson target holding a license token string and its "expires_at" value.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxLicenseToken {
    @SerializedName("license_token")
    private String licenseToken;
    /**
     * Boxed Integer read straight from "expires_at". It is null when the key is absent, and no
     * unit conversion is done here.
     */
    @SerializedName("expires_at")
    private Integer expiresAt;

    public String getLicenseToken() {
        return licenseToken;
    }

    public void setLicenseToken(String licenseToken) {
        this.licenseToken = licenseToken;
    }

    public Integer getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Integer expiresAt) {
        this.expiresAt = expiresAt;
    }
}
