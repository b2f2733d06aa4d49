package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getEmbyLibraryFolder: the server's media folders, each with the sub-folders that a
 * local path can be mapped to.
 */
public class EmbyLibraryFolderBean extends EmbyBaseBean {
    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("Name")
        private String Name;
        @SerializedName("Id")
        private String Id;
        @SerializedName("SubFolders")
        private List<SubFolder> SubFolders;

        public String getName() {
            return Name;
        }

        public String getId() {
            return Id;
        }

        public List<SubFolder> getSubFolders() {
            return SubFolders;
        }

        /**
         * Path is the folder's path on the server. The setting screens append "&&" and the mapped
         * local path when one is set.
         */
        public static class SubFolder {
            @SerializedName("Name")
            private String Name;
            @SerializedName("Id")
            private String Id;
            @SerializedName("Path")
            private String Path;

            public String getName() {
                return Name;
            }

            public String getId() {
                return Id;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String path) {
                Path = path;
            }
        }
    }
}
