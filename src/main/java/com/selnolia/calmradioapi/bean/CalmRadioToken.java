package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login info the device holds for calm radio: the access token, the user name and the number of
 * licences of the account (0 for a free account).
 */
public class CalmRadioToken implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("name")
    private String name;
    @SerializedName("license")
    private int license;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLicense() {
        return license;
    }

    public void setLicense(int license) {
        this.license = license;
    }
}
