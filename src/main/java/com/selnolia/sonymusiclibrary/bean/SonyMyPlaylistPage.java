/*
 * Gson mapping that wraps the user's own playlists page under the key "userPlaylistPage"; the page
 * is null when that key is absent.
 */
package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

public class SonyMyPlaylistPage {
    @SerializedName("userPlaylistPage")
    private SonyPlaylistPage userPlaylistPage;

    public SonyPlaylistPage getUserPlaylistPage() {
        return userPlaylistPage;
    }

    public void setUserPlaylistPage(SonyPlaylistPage userPlaylistPage) {
        this.userPlaylistPage = userPlaylistPage;
    }
}
