package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A login PIN of the older pins endpoint: {"pin": {"id", "code", "auth_token"}}.
 */
public class PlexPinCodeInfo implements Serializable {
    private PinDTO pin;

    public PinDTO getPin() {
        return pin;
    }

    public static class PinDTO implements Serializable {
        private long id;
        private String code;
        @SerializedName("auth_token")
        private String authToken;

        public long getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getAuthToken() {
            return authToken;
        }
    }
}
