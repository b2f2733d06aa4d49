package com.zalnorel.plexapi.bean.dto;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.PlexDeviceDirectory;

import java.io.Serializable;
import java.util.List;

/**
 * A Directory of a Plex reply: a library section (with its folders on the server) or a value of a
 * secondary filter. choose marks the value picked in the filter dialog.
 */
public class DirectoryDTO implements Serializable {
    private String key;
    private String title;
    private String type;
    private String uuid;
    @SerializedName("Location")
    private List<PlexDeviceDirectory> location;
    private boolean choose;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public List<PlexDeviceDirectory> getLocation() {
        return location;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
