/*
 * Holds the profile flags and link that Gson reads from a Profile JSON object, reached through
 * PropertiesDTO.getProfile. Missing boolean keys read as false and a missing Url reads as null.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDTO implements Serializable {
    @SerializedName("CanViewProfile")
    private boolean canViewProfile;
    @SerializedName("Url")
    private String url;
    @SerializedName("IsMyProfile")
    private boolean isMyProfile;
    @SerializedName("IsProfileVerified")
    private boolean isProfileVerified;
    @SerializedName("IsFollowingListPublic")
    private boolean isFollowingListPublic;

    public boolean isCanViewProfile() {
        return canViewProfile;
    }

    public void setCanViewProfile(boolean canViewProfile) {
        this.canViewProfile = canViewProfile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Gson sets the isMyProfile field directly by reflection, so this getter and setter pair,
     * named without the Is prefix, does not change how the JSON key IsMyProfile is mapped; the
     * same holds for the two flags below.
     */
    public boolean isMyProfile() {
        return isMyProfile;
    }

    public void setMyProfile(boolean myProfile) {
        isMyProfile = myProfile;
    }

    public boolean isProfileVerified() {
        return isProfileVerified;
    }

    public void setProfileVerified(boolean profileVerified) {
        isProfileVerified = profileVerified;
    }

    public boolean isFollowingListPublic() {
        return isFollowingListPublic;
    }

    public void setFollowingListPublic(boolean followingListPublic) {
        isFollowingListPublic = followingListPublic;
    }
}
