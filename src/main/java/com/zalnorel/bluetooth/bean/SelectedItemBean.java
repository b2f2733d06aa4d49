package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * The DAC's reply for a choice setting: the setting's tag, the command prefix that selects an
 * entry (listtag + index), the entries (st) and the selected index.
 */
public class SelectedItemBean {
    private String tag;
    private String listtag;
    private List<String> st;
    private int index;

    public String getTag() {
        return tag;
    }

    public String getListtag() {
        return listtag;
    }

    public List<String> getSt() {
        return st;
    }

    public int getIndex() {
        return index;
    }
}
