/*
 * Collects ten optional property groups. Each is a nested JSON object that Gson maps to its own
 * DTO under the key given in @SerializedName. ItemDTO and MetadataDTO each hold one of these under
 * the key Properties. No group is required, and one absent from the JSON stays null, so any getter
 * here may return null. Callers must check before going deeper: getProfile().isMyProfile() throws
 * NullPointerException when Profile was not sent.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertiesDTO implements Serializable {
    @SerializedName("Ads")
    private AdsDTO ads;
    @SerializedName("AudioInfo")
    private AudioInfoDTO audioInfo;
    @SerializedName("LandscapeImage")
    private LandscapeImageDTO landscapeImage;
    /**
     * UserInfo carries account and subscription details, including e-mail and a subscription key,
     * so an instance holds personal data whenever this group is present.
     */
    @SerializedName("UserInfo")
    private UserInfoDTO userInfo;
    @SerializedName("Classification")
    private ClassificationDTO classification;
    @SerializedName("Location")
    private LocationDTO location;
    @SerializedName("Tier")
    private TierDTO tier;
    @SerializedName("Profile")
    private ProfileDTO profile;
    @SerializedName("ProfileContent")
    private ProfileContentDTO profileContent;
    @SerializedName("Logo")
    private LogoDTO logo;

    public ClassificationDTO getClassification() {
        return classification;
    }

    public void setClassification(ClassificationDTO classification) {
        this.classification = classification;
    }

    public LocationDTO getLocation() {
        return location;
    }

    public void setLocation(LocationDTO location) {
        this.location = location;
    }

    public TierDTO getTier() {
        return tier;
    }

    public void setTier(TierDTO tier) {
        this.tier = tier;
    }

    public ProfileContentDTO getProfileContent() {
        return profileContent;
    }

    public void setProfileContent(ProfileContentDTO profileContent) {
        this.profileContent = profileContent;
    }

    public LandscapeImageDTO getLandscapeImage() {
        return landscapeImage;
    }

    public void setLandscapeImage(LandscapeImageDTO landscapeImage) {
        this.landscapeImage = landscapeImage;
    }

    public AudioInfoDTO getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfoDTO audioInfo) {
        this.audioInfo = audioInfo;
    }

    public AdsDTO getAds() {
        return ads;
    }

    public void setAds(AdsDTO ads) {
        this.ads = ads;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    public ProfileDTO getProfile() {
        return profile;
    }

    public void setProfile(ProfileDTO profile) {
        this.profile = profile;
    }

    public LogoDTO getLogo() {
        return logo;
    }

    public void setLogo(LogoDTO logo) {
        this.logo = logo;
    }
}
