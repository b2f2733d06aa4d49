package com.selnolia.tidalmusic.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile.
 */
public class UserInfo {
    private String id;
    private String username;
    @SerializedName("picture")
    private String picUrl;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
