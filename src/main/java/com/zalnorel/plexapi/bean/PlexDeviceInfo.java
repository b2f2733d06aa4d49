package com.zalnorel.plexapi.bean;

import java.io.Serializable;

/**
 * A library section of a Plex server saved for an account (table PLEX_DEVICE_INFO): the
 * section's uuid, key, title and type, its folders on the server (locations, a JSON array of
 * PlexDeviceDirectory), and the server (clientIdentifier) and account it belongs to.
 */
public class PlexDeviceInfo implements Serializable {

    private Long id;
    private String uuid;
    private String key;
    private String title;
    private String type;
    private String locations;
    private String clientIdentifier;
    private String accountUUID;

    public PlexDeviceInfo(Long id, String uuid, String key, String title, String type, String locations,
                          String clientIdentifier, String accountUUID) {
        this.id = id;
        this.uuid = uuid;
        this.key = key;
        this.title = title;
        this.type = type;
        this.locations = locations;
        this.clientIdentifier = clientIdentifier;
        this.accountUUID = accountUUID;
    }

    public PlexDeviceInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocations() {
        return this.locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    public String getClientIdentifier() {
        return this.clientIdentifier;
    }

    public void setClientIdentifier(String clientIdentifier) {
        this.clientIdentifier = clientIdentifier;
    }

    public String getAccountUUID() {
        return this.accountUUID;
    }

    public void setAccountUUID(String accountUUID) {
        this.accountUUID = accountUUID;
    }
}
