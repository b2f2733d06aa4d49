/*
 * Describes an item's Echo action: whether it is allowed, a count, target and source item ids, a
 * scope, a URL and a feed tag, each read from the JSON key in its annotation. No method here uses
 * canEcho to gate the URL or ids, so a reader that wants that gate has to apply it.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EchoDTO implements Serializable {
    @SerializedName("CanEcho")
    private boolean canEcho;
    /**
     * An int that stays 0 when the key is missing, so zero cannot be told apart from an absent
     * count.
     */
    @SerializedName("EchoCount")
    private int echoCount;
    @SerializedName("TargetItemId")
    private String targetItemId;
    @SerializedName("Scope")
    private String scope;
    @SerializedName("Url")
    private String url;
    @SerializedName("SourceItemId")
    private String sourceItemId;
    @SerializedName("FeedTag")
    private String feedTag;

    public boolean isCanEcho() {
        return canEcho;
    }

    public void setCanEcho(boolean canEcho) {
        this.canEcho = canEcho;
    }

    public int getEchoCount() {
        return echoCount;
    }

    public void setEchoCount(int echoCount) {
        this.echoCount = echoCount;
    }

    public String getTargetItemId() {
        return targetItemId;
    }

    public void setTargetItemId(String targetItemId) {
        this.targetItemId = targetItemId;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    public String getFeedTag() {
        return feedTag;
    }

    public void setFeedTag(String feedTag) {
        this.feedTag = feedTag;
    }
}
