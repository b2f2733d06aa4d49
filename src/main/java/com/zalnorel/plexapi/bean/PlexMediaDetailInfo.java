package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The items of a library URL (an album's tracks, an artist, a folder), with the section they come from and, for an artist, its hubs.
 */
public class PlexMediaDetailInfo implements Serializable {
    @SerializedName("MediaContainer")
    private MediaContainerDTO mediaContainer;

    public MediaContainerDTO getMediaContainer() {
        return mediaContainer;
    }

    public static class MediaContainerDTO implements Serializable {
        private int size;
        private String librarySectionUUID;
        @SerializedName("Metadata")
        private List<MetadataDTO> metadata;
        @SerializedName("Hub")
        private List<HubDTO> hub;

        public int getSize() {
            return size;
        }

        public String getLibrarySectionUUID() {
            return librarySectionUUID;
        }

        public List<MetadataDTO> getMetadata() {
            return metadata;
        }

        public List<HubDTO> getHub() {
            return hub;
        }
    }
}
