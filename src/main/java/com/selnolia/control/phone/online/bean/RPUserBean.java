package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of getRPDefaultAuth: the RP account the device is signed in with. data is null when the
 * device has no account.
 */
public class RPUserBean extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * level 1 is a guest; 2 may rate; 3 and above (a validated account) may also vote on comments.
     */
    public static class DataBean {
        private String uid;
        private String username;
        private String img;
        private int level;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
