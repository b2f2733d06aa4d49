package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;

import java.io.Serializable;
import java.util.List;

/**
 * A hub (e.g. related albums) of a Plex reply.
 */
public class HubDTO implements Serializable {
    private String title;
    @SerializedName("Metadata")
    private List<MetadataDTO> metadata;

    public String getTitle() {
        return title;
    }

    public List<MetadataDTO> getMetadata() {
        return metadata;
    }
}
