/*
 * Wraps a list of VoiceVO entries in its single field, which stays null until set.
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class VoiceCategoryList {
    private List<VoiceVO> list;

    public List<VoiceVO> getList() {
        return list;
    }

    public void setList(List<VoiceVO> list) {
        this.list = list;
    }
}
