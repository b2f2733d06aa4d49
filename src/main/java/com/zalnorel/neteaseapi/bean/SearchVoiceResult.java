package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchVoiceResult {
    private List<VoiceVO> list;

    public List<VoiceVO> getList() {
        return list;
    }
}
