/*
 * Maps a JSON reply whose data key holds an array of user entries into an Integer status and a
 * list of Data objects, one per array element in array order, using Gson's @SerializedName key
 * matching. Each Data keeps a user's name, ids, password flags, prefix and activity timestamps
 * exactly as sent, and any key absent from an entry leaves that field null.
 */
package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the detail bean, neither this class nor Data implements Serializable, so writing an
 * instance through Java serialization throws NotSerializableException.
 */
public class EmbyPublicUserBean {

    @SerializedName("status")
    private Integer status;
    /**
     * This is null when the key is missing and an empty list when the array is empty, so check
     * both before indexing into it.
     */
    @SerializedName("data")
    private List<Data> data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("Name")
        private String Name;
        @SerializedName("ServerId")
        private String ServerId;
        @SerializedName("Id")
        private String Id;
        /**
         * The three password flags are parsed independently and may each be null. Unboxing one in
         * a condition without a null check throws NullPointerException.
         */
        @SerializedName("HasPassword")
        private Boolean HasPassword;
        @SerializedName("HasConfiguredPassword")
        private Boolean HasConfiguredPassword;
        @SerializedName("HasConfiguredEasyPassword")
        private Boolean HasConfiguredEasyPassword;
        @SerializedName("Prefix")
        private String Prefix;
        /**
         * Both activity timestamps stay raw strings, so any comparison or display formatting has
         * to parse them first.
         */
        @SerializedName("LastLoginDate")
        private String LastLoginDate;
        @SerializedName("LastActivityDate")
        private String LastActivityDate;

        public Boolean isHasConfiguredEasyPassword() {
            return HasConfiguredEasyPassword;
        }

        public void setHasConfiguredEasyPassword(Boolean hasConfiguredEasyPassword) {
            HasConfiguredEasyPassword = hasConfiguredEasyPassword;
        }

        public Boolean isHasConfiguredPassword() {
            return HasConfiguredPassword;
        }

        public void setHasConfiguredPassword(Boolean hasConfiguredPassword) {
            HasConfiguredPassword = hasConfiguredPassword;
        }

        public Boolean isHasPassword() {
            return HasPassword;
        }

        public void setHasPassword(Boolean hasPassword) {
            HasPassword = hasPassword;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getLastActivityDate() {
            return LastActivityDate;
        }

        public void setLastActivityDate(String lastActivityDate) {
            LastActivityDate = lastActivityDate;
        }

        public String getLastLoginDate() {
            return LastLoginDate;
        }

        public void setLastLoginDate(String lastLoginDate) {
            LastLoginDate = lastLoginDate;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPrefix() {
            return Prefix;
        }

        public void setPrefix(String prefix) {
            Prefix = prefix;
        }

        public String getServerId() {
            return ServerId;
        }

        public void setServerId(String serverId) {
            ServerId = serverId;
        }
    }
}
