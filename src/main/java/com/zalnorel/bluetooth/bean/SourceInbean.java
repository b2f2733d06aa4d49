package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * The DAC's reply to getMainSouceList: its source inputs and the selected one's index.
 */
public class SourceInbean {
    private List<String> souces;
    private int index;

    public List<String> getSouces() {
        return souces;
    }

    public int getIndex() {
        return index;
    }
}
