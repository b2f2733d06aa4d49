package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of getEmbyCurrentUserInfo: the server and user the device is signed in to. An empty token
 * means nobody is signed in.
 */
public class EmbyUser extends EmbyBaseBean {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("token")
        private String token;
        @SerializedName("serverIp")
        private String serverIp;
        @SerializedName("serverName")
        private String serverName;
        @SerializedName("userId")
        private String userId;
        @SerializedName("userName")
        private String userName;

        public String getToken() {
            return token;
        }

        public String getServerIp() {
            return serverIp;
        }

        public String getServerName() {
            return serverName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
