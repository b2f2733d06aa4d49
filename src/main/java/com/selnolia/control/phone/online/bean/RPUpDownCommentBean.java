package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of likeRPComment: the voted comment with its new counts sits at data.data.comment.
 */
public class RPUpDownCommentBean extends BaseRespose {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private CommentBean comment;

            public CommentBean getComment() {
                return comment;
            }

            public static class CommentBean {
                private String cid;
                private int upvotes;
                private int downvotes;
                private int userupvotes;
                private int userdownvotes;

                public String getCid() {
                    return cid;
                }

                public int getUpvotes() {
                    return upvotes;
                }

                public int getDownvotes() {
                    return downvotes;
                }

                public int getUserupvotes() {
                    return userupvotes;
                }

                public int getUserdownvotes() {
                    return userdownvotes;
                }
            }
        }
    }
}
