/*
 * Holds an item's sharing options as Gson reads them from JSON: a general CanShare flag,
 * per-network flags, and the URL and text to share.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareDTO implements Serializable {
    @SerializedName("CanShare")
    private boolean canShare;
    /**
     * ShareUrl and ShareText stay null when absent, so CanShare being true does not by itself mean
     * either one is present.
     */
    @SerializedName("ShareUrl")
    private String shareUrl;
    @SerializedName("ShareText")
    private String shareText;
    /**
     * Each per-network flag is read on its own; nothing here combines it with CanShare.
     */
    @SerializedName("CanShareOnFacebook")
    private boolean canShareOnFacebook;
    @SerializedName("CanShareOnTwitter")
    private boolean canShareOnTwitter;

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public boolean isCanShareOnFacebook() {
        return canShareOnFacebook;
    }

    public void setCanShareOnFacebook(boolean canShareOnFacebook) {
        this.canShareOnFacebook = canShareOnFacebook;
    }

    public boolean isCanShareOnTwitter() {
        return canShareOnTwitter;
    }

    public void setCanShareOnTwitter(boolean canShareOnTwitter) {
        this.canShareOnTwitter = canShareOnTwitter;
    }
}
