package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * One voice (program) of a podcast; duration in ms, times in epoch ms.
 */
public class VoiceVO implements Serializable {
    private long id;
    private String programId;
    private long radioId;
    private String name;
    private String coverUrl;
    private String djName;
    private long duration;
    private long createTime;
    private long playCount;
    private SceneFmPodcastVO sceneFmPodcastVO;

    public long getId() {
        return id;
    }

    public String getProgramId() {
        return programId;
    }

    public long getRadioId() {
        return radioId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDjName() {
        return djName;
    }

    public long getDuration() {
        return duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPlayCount() {
        return playCount;
    }

    public SceneFmPodcastVO getSceneFmPodcastVO() {
        return sceneFmPodcastVO;
    }
}
