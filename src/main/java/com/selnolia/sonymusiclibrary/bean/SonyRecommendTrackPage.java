/*
 * Wraps one track page; it has no @SerializedName, so Gson reads it from the key named like the
 * field, "channelItemPage".
 */
package com.selnolia.sonymusiclibrary.bean;

public class SonyRecommendTrackPage {
    private SonyTrackPage channelItemPage;

    public SonyTrackPage getChannelItemPage() {
        return channelItemPage;
    }

    public void setChannelItemPage(SonyTrackPage channelItemPage) {
        this.channelItemPage = channelItemPage;
    }
}
