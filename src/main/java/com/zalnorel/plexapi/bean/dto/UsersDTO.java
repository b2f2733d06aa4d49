package com.zalnorel.plexapi.bean.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user of a Plex Home.
 */
public class UsersDTO implements Serializable {
    private String uuid;
    private String title;
    private String username;
    private String restrictionProfile;
    private boolean admin;
    @SerializedName("protected")
    private boolean protectedX;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getRestrictionProfile() {
        return restrictionProfile;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isProtectedX() {
        return protectedX;
    }
}
