package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a new comment: {"comment":{"body":...,"timestamp":...}}.
 */
public class SoundCommentInfo {

    @SerializedName("comment")
    private Comment comment;

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public static class Comment {
        @SerializedName("body")
        private String body;
        @SerializedName("timestamp")
        private String timestamp;

        public void setBody(String body) {
            this.body = body;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
