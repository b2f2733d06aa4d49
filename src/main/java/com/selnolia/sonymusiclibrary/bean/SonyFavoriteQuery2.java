package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the user's favourites, a page of each kind; the whole response, header included.
 */
public class SonyFavoriteQuery2 {

    @SerializedName("header")
    private SonyBaseBean.HeaderBean header;
    @SerializedName("body")
    private Body body;

    public SonyBaseBean.HeaderBean getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        @SerializedName("followPage")
        private FollowPage followPage;

        public FollowPage getFollowPage() {
            return followPage;
        }
    }

    public static class FollowPage {
        @SerializedName("trackFollowPage")
        private ChildFollowPage trackFollowPage;
        @SerializedName("albumFollowPage")
        private ChildFollowPage albumFollowPage;
        @SerializedName("playlistFollowPage")
        private ChildFollowPage playlistFollowPage;

        public ChildFollowPage getTrackFollowPage() {
            return trackFollowPage;
        }

        public ChildFollowPage getAlbumFollowPage() {
            return albumFollowPage;
        }

        public ChildFollowPage getPlaylistFollowPage() {
            return playlistFollowPage;
        }
    }

    public static class ChildFollowPage {
        @SerializedName("content")
        private List<Integer> content;
        @SerializedName("last")
        private boolean last;

        public List<Integer> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }
    }
}
