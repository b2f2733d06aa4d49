package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The videos the user has begun to watch.
 */
public class PlexContinueWatching implements Serializable {
    @SerializedName("MediaContainer")
    private MediaContainerDTO mediaContainer;

    public MediaContainerDTO getMediaContainer() {
        return mediaContainer;
    }

    public static class MediaContainerDTO implements Serializable {
        private int size;
        @SerializedName("Metadata")
        private List<MetadataDTO> metadata;

        public int getSize() {
            return size;
        }

        public List<MetadataDTO> getMetadata() {
            return metadata;
        }
    }
}
