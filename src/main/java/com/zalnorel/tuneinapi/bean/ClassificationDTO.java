/*
 * Holds an item's genre and content classification: three strings and six boolean flags, each
 * mapped to the JSON key in its annotation. Gson reads and writes the fields directly, so the isIs
 * prefix on the getters has no effect on which keys are used.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassificationDTO implements Serializable {
    /**
     * Strings stay null when their keys are absent; nothing here links the primary genre id to its
     * name, so each is kept exactly as sent.
     */
    @SerializedName("RootGenreClassification")
    private String rootGenreClassification;
    @SerializedName("PrimaryGenreId")
    private String primaryGenreId;
    @SerializedName("PrimaryGenreName")
    private String primaryGenreName;
    /**
     * The flags are primitives, so any flag missing from the response reads false, and a caller
     * cannot tell an absent flag from one sent as false.
     */
    @SerializedName("IsFamily")
    private boolean isFamily;
    @SerializedName("IsExplicit")
    private boolean isExplicit;
    @SerializedName("IsEvent")
    private boolean isEvent;
    @SerializedName("IsOnDemand")
    private boolean isOnDemand;
    /**
     * IsFamily and IsFamilyContent are separate keys stored independently; no accessor derives one
     * from the other.
     */
    @SerializedName("IsFamilyContent")
    private boolean isFamilyContent;
    @SerializedName("IsMatureContent")
    private boolean isMatureContent;

    public String getRootGenreClassification() {
        return rootGenreClassification;
    }

    public void setRootGenreClassification(String rootGenreClassification) {
        this.rootGenreClassification = rootGenreClassification;
    }

    public String getPrimaryGenreId() {
        return primaryGenreId;
    }

    public void setPrimaryGenreId(String primaryGenreId) {
        this.primaryGenreId = primaryGenreId;
    }

    public String getPrimaryGenreName() {
        return primaryGenreName;
    }

    public void setPrimaryGenreName(String primaryGenreName) {
        this.primaryGenreName = primaryGenreName;
    }

    public boolean isIsFamily() {
        return isFamily;
    }

    public void setIsFamily(boolean isFamily) {
        this.isFamily = isFamily;
    }

    public boolean isIsExplicit() {
        return isExplicit;
    }

    public void setIsExplicit(boolean isExplicit) {
        this.isExplicit = isExplicit;
    }

    public boolean isIsEvent() {
        return isEvent;
    }

    public void setIsEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }

    public boolean isIsOnDemand() {
        return isOnDemand;
    }

    public void setIsOnDemand(boolean isOnDemand) {
        this.isOnDemand = isOnDemand;
    }

    public boolean isIsFamilyContent() {
        return isFamilyContent;
    }

    public void setIsFamilyContent(boolean isFamilyContent) {
        this.isFamilyContent = isFamilyContent;
    }

    public boolean isIsMatureContent() {
        return isMatureContent;
    }

    public void setIsMatureContent(boolean isMatureContent) {
        this.isMatureContent = isMatureContent;
    }
}
