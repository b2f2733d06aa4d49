/*
 * Gson mapping for a favorites response whose followPage groups three separate pages: followed
 * tracks, followed albums and followed playlists. Each page is read on its own, so any of the
 * three is null when the JSON omits its key.
 */
package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SonyFavoriteQuery implements Serializable {

    @SerializedName("followPage")
    private FollowPage followPage;

    public FollowPage getFollowPage() {
        return followPage;
    }

    public void setFollowPage(FollowPage followPage) {
        this.followPage = followPage;
    }

    /**
     * Implements Serializable like its parent; Java serialization of a FollowPage also needs its
     * three page types to be serializable.
     */
    public static class FollowPage implements Serializable{

        @SerializedName("trackFollowPage")
        private SonyTrackPage trackFollowPage;
        /**
         * Followed albums reuse the general album page type rather than a follow-specific one.
         */
        @SerializedName("albumFollowPage")
        private SonyAlbumBean.AlbumPage albumFollowPage;
        @SerializedName("playlistFollowPage")
        private SonyPlaylistPage playlistFollowPage;

        public SonyTrackPage getTrackFollowPage() {
            return trackFollowPage;
        }

        public void setTrackFollowPage(SonyTrackPage trackFollowPage) {
            this.trackFollowPage = trackFollowPage;
        }

        public SonyAlbumBean.AlbumPage getAlbumFollowPage() {
            return albumFollowPage;
        }

        public void setAlbumFollowPage(SonyAlbumBean.AlbumPage albumFollowPage) {
            this.albumFollowPage = albumFollowPage;
        }

        public SonyPlaylistPage getPlaylistFollowPage() {
            return playlistFollowPage;
        }

        public void setPlaylistFollowPage(SonyPlaylistPage playlistFollowPage) {
            this.playlistFollowPage = playlistFollowPage;
        }
    }
}
