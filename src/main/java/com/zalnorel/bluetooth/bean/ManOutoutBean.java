package com.zalnorel.bluetooth.bean;

import java.util.List;

/**
 * The DAC's reply to getManOutput: its output ports (st) and the selected one's index.
 */
public class ManOutoutBean {
    private List<String> st;
    private int index;

    public List<String> getSt() {
        return st;
    }

    public int getIndex() {
        return index;
    }
}
