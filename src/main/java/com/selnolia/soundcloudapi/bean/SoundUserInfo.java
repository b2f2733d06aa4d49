package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A SoundCloud user (/me, /users/{id}).
 */
public class SoundUserInfo {

    @SerializedName("id")
    private Long id;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("followings_count")
    private int followingsCount;

    public Long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFollowingsCount() {
        return followingsCount;
    }
}
