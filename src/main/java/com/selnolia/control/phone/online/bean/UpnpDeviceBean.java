package com.selnolia.control.phone.online.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getWebServerFileInfoList: one page of a UPnP, WebDAV or cloud-drive folder. status -2
 * means the drive must be signed in on the device first; nextLink, when set, fetches the next
 * page.
 */
public class UpnpDeviceBean {

    private int status;
    private String nextLink;
    private List<FileListBean> fileList;

    public int getStatus() {
        return status;
    }

    public String getNextLink() {
        return nextLink;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * One entry: a device, a folder or a file. url opens a device or folder; playJson, id, file_id
     * and driveId are what the play calls send for a file. A "back" entry is the ".." row that the
     * lists put first.
     */
    public static class FileListBean implements Serializable {
        private long id;
        private String file_id;
        private String driveId;
        private String name;
        private long size;
        private String url;
        private String albumArt;
        private String playJson;
        private boolean isDevice;
        private boolean isDir;
        private boolean audio;
        private boolean video;
        private boolean img;
        private boolean ISO;
        private boolean supported;
        private boolean supportIsoPlay;
        private boolean back;

        public FileListBean() {
        }

        public FileListBean(boolean back) {
            this.back = back;
        }

        public long getId() {
            return id;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getDriveId() {
            return driveId;
        }

        public String getName() {
            return name;
        }

        public long getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getAlbumArt() {
            return albumArt;
        }

        public String getPlayJson() {
            return playJson;
        }

        public boolean isIsDevice() {
            return isDevice;
        }

        public boolean isIsDir() {
            return isDir;
        }

        public boolean isAudio() {
            return audio;
        }

        public boolean isVideo() {
            return video;
        }

        public boolean isImg() {
            return img;
        }

        public boolean isISO() {
            return ISO;
        }

        public boolean isSupported() {
            return supported;
        }

        public boolean isSupportIsoPlay() {
            return supportIsoPlay;
        }

        public boolean isBack() {
            return back;
        }
    }
}
