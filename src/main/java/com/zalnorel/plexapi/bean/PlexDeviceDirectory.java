package com.zalnorel.plexapi.bean;

import java.io.Serializable;

/**
 * A folder of a Plex library section (the Location of a section: its id and path on the server)
 * and, once saved (table PLEX_DEVICE_DIRECTORY), the path on the player it is mapped to, for the
 * account uuid and the section (key, type).
 */
public class PlexDeviceDirectory implements Serializable {

    private Long id;
    private String uuid;
    private String key;
    private String path;
    private String type;
    private String mappingPath;

    public PlexDeviceDirectory(Long id, String uuid, String key, String path, String type, String mappingPath) {
        this.id = id;
        this.uuid = uuid;
        this.key = key;
        this.path = path;
        this.type = type;
        this.mappingPath = mappingPath;
    }

    public PlexDeviceDirectory() {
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

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMappingPath() {
        return this.mappingPath;
    }

    public void setMappingPath(String mappingPath) {
        this.mappingPath = mappingPath;
    }
}
