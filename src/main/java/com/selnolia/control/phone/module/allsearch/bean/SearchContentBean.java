package com.selnolia.control.phone.module.allsearch.bean;

import com.zalnorel.mylibrary.musicbean.WebMusicType;

import java.util.List;

/**
 * Reply of searchPlatformContentByType: the hits of one kind from every picked platform.
 */
public class SearchContentBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One hit; the platform-specific content is the JSON in resultJson.
     */
    public static class DataBean extends ZalnorelSearchInfo {

        public boolean isKkboxMusic() {
            return WebMusicType.isKKBoxMusic(getFromType());
        }

        public boolean isSonyMusic() {
            return WebMusicType.isSonyMusic(getFromType());
        }

        public boolean isSoundCloudMusic() {
            return WebMusicType.isSoundCloudMusic(getFromType());
        }

        public boolean isCalmRadioMusic() {
            return WebMusicType.isCalmRadio(getFromType());
        }

        public boolean isBaiduNetDiskFile() {
            return getFromType() == WebMusicType.BAIDU_NETDISK_MUSIC;
        }

        public boolean isAliyunDriveFile() {
            return getFromType() == WebMusicType.ALIYUNDRIVE_MUSIC;
        }
    }
}
