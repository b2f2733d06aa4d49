/*
 * Gson target that reads "license_server_url" from inside a nested "drm" object, so the URL is
 * reached through getDrm().getLicenseServerUrl(). getDrm returns null when the response has no
 * "drm" object.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxLicenseUrl {
    @SerializedName("drm")
    private Drm drm;

    public Drm getDrm() {
        return drm;
    }

    public void setDrm(Drm drm) {
        this.drm = drm;
    }

    public static class Drm {
        @SerializedName("license_server_url")
        private String licenseServerUrl;

        public String getLicenseServerUrl() {
            return licenseServerUrl;
        }

        public void setLicenseServerUrl(String licenseServerUrl) {
            this.licenseServerUrl = licenseServerUrl;
        }
    }
}
