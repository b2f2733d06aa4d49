package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.util.List;

/**
 * Reply of getRPSongComments: one page of a song's comments and the song's comment total.
 */
public class RPCommentBean extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String total_comments;
        private List<CommentsBean> comments;

        public String getTotal_comments() {
            return total_comments;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * One comment. message is HTML. userupvotes and userdownvotes are the signed-in user's own
         * votes on it: 0 when not voted.
         */
        public static class CommentsBean {
            private String cid;
            private String username;
            private String posted_time;
            private String message;
            private int upvotes;
            private int downvotes;
            private int userupvotes;
            private int userdownvotes;

            public String getCid() {
                return cid;
            }

            public String getUsername() {
                return username;
            }

            public String getPosted_time() {
                return posted_time;
            }

            public String getMessage() {
                return message;
            }

            public int getUpvotes() {
                return upvotes;
            }

            public void setUpvotes(int upvotes) {
                this.upvotes = upvotes;
            }

            public int getDownvotes() {
                return downvotes;
            }

            public void setDownvotes(int downvotes) {
                this.downvotes = downvotes;
            }

            public int getUserupvotes() {
                return userupvotes;
            }

            public void setUserupvotes(int userupvotes) {
                this.userupvotes = userupvotes;
            }

            public int getUserdownvotes() {
                return userdownvotes;
            }

            public void setUserdownvotes(int userdownvotes) {
                this.userdownvotes = userdownvotes;
            }
        }
    }
}
