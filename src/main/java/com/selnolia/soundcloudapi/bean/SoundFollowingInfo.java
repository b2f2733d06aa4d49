package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of users (followings, followers, user search); nextHref is the next page's URL.
 */
public class SoundFollowingInfo {

    @SerializedName("collection")
    private List<Collection> collection;
    @SerializedName("next_href")
    private String nextHref;

    public List<Collection> getCollection() {
        return collection;
    }

    public String getNextHref() {
        return nextHref;
    }

    /**
     * A user of the page; like says whether the signed-in user follows them.
     */
    public static class Collection {
        @SerializedName("id")
        private long id;
        @SerializedName("username")
        private String username;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("followers_count")
        private Integer followersCount;
        @SerializedName("followings_count")
        private Integer followingsCount;
        @SerializedName("like")
        private boolean like;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getFollowersCount() {
            return followersCount;
        }

        public Integer getFollowingsCount() {
            return followingsCount;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }
    }
}
