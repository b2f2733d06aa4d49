package com.zalnorel.mylibrary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The play-queue tabs: the history files beside the current queue.
 */
public class MusicQueueTabs {

    private List<Tab> data = new ArrayList<>();

    public List<Tab> getData() {
        return data;
    }

    public void setData(List<Tab> data) {
        this.data = data;
    }

    public static class Tab {

        private String title;
        private String fileName;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
