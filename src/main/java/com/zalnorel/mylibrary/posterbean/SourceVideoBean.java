package com.zalnorel.mylibrary.posterbean;

import java.util.List;

/**
 * The entries of one directory of a poster source.
 */
public class SourceVideoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String uri;
        private VideoInfo video;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public VideoInfo getVideo() {
            return video;
        }

        public void setVideo(VideoInfo video) {
            this.video = video;
        }

        public boolean isBackup;
        public boolean isDirectory;
    }
}
