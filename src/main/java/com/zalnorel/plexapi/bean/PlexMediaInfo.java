package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.dto.MetaDTO;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the items of a library section, with the section's item types (Meta).
 */
public class PlexMediaInfo implements Serializable {
    @SerializedName("MediaContainer")
    private MediaContainerDTO mediaContainer;

    public MediaContainerDTO getMediaContainer() {
        return mediaContainer;
    }

    public static class MediaContainerDTO implements Serializable {
        private int size;
        @SerializedName("Meta")
        private MetaDTO meta;
        @SerializedName("Metadata")
        private List<MetadataDTO> metadata;

        public int getSize() {
            return size;
        }

        public MetaDTO getMeta() {
            return meta;
        }

        public List<MetadataDTO> getMetadata() {
            return metadata;
        }
    }
}
