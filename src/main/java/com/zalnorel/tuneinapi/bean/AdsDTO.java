/*
 * Carries the ad permission flags sent with an item, one boolean per JSON key in the annotations.
 * Every field is a primitive, so a key absent from the response leaves false rather than null, and
 * an absent flag reads the same as an explicit denial.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsDTO implements Serializable {
    /**
     * Each flag is kept exactly as sent and no getter combines them, so a caller that needs
     * preroll ads only when ads are allowed at all has to test canShowAds and canShowPrerollAds
     * itself.
     */
    @SerializedName("AdEligible")
    private boolean adEligible;
    @SerializedName("CanShowAds")
    private boolean canShowAds;
    @SerializedName("CanShowPrerollAds")
    private boolean canShowPrerollAds;
    @SerializedName("CanShowCompanionAds")
    private boolean canShowCompanionAds;
    @SerializedName("CanShowVideoPrerollAds")
    private boolean canShowVideoPrerollAds;
    @SerializedName("CanShowDoublePrerollAds")
    private boolean canShowDoublePrerollAds;

    public boolean isAdEligible() {
        return adEligible;
    }

    public void setAdEligible(boolean adEligible) {
        this.adEligible = adEligible;
    }

    public boolean isCanShowAds() {
        return canShowAds;
    }

    public void setCanShowAds(boolean canShowAds) {
        this.canShowAds = canShowAds;
    }

    public boolean isCanShowPrerollAds() {
        return canShowPrerollAds;
    }

    public void setCanShowPrerollAds(boolean canShowPrerollAds) {
        this.canShowPrerollAds = canShowPrerollAds;
    }

    public boolean isCanShowCompanionAds() {
        return canShowCompanionAds;
    }

    public void setCanShowCompanionAds(boolean canShowCompanionAds) {
        this.canShowCompanionAds = canShowCompanionAds;
    }

    public boolean isCanShowVideoPrerollAds() {
        return canShowVideoPrerollAds;
    }

    public void setCanShowVideoPrerollAds(boolean canShowVideoPrerollAds) {
        this.canShowVideoPrerollAds = canShowVideoPrerollAds;
    }

    public boolean isCanShowDoublePrerollAds() {
        return canShowDoublePrerollAds;
    }

    /**
     * The setters only store their value; setting one flag never changes the other five.
     */
    public void setCanShowDoublePrerollAds(boolean canShowDoublePrerollAds) {
        this.canShowDoublePrerollAds = canShowDoublePrerollAds;
    }
}
