package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getEmbyServer: the servers the device knows or found on its network.
 */
public class EmbyServerBean extends EmbyBaseBean {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * serverAddress is what pingEmbyServer and the login screens take (host:port or a URL).
     */
    public static class Data {
        @SerializedName("serverName")
        private String serverName;
        @SerializedName("serverAddress")
        private String serverAddress;

        public String getServerName() {
            return serverName;
        }

        public String getServerAddress() {
            return serverAddress;
        }
    }
}
