package com.zalnorel.neteaseapi.bean;

import java.util.List;

/**
 * A page of voices of a podcast.
 */
public class VoiceListVO {
    private List<VoiceVO> list;
    private long total;

    public List<VoiceVO> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
