package com.zalnorel.plexapi.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.plexapi.bean.dto.DirectoryDTO;

import java.io.Serializable;
import java.util.List;

/**
 * The values of a filter, or the entries of a section, as Directories.
 */
public class PlexCategoryInfo implements Serializable {
    @SerializedName("MediaContainer")
    private MediaContainerDTO mediaContainer;

    public MediaContainerDTO getMediaContainer() {
        return mediaContainer;
    }

    public static class MediaContainerDTO implements Serializable {
        private int size;
        @SerializedName("Directory")
        private List<DirectoryDTO> directory;

        public int getSize() {
            return size;
        }

        public List<DirectoryDTO> getDirectory() {
            return directory;
        }
    }
}
