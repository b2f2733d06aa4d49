package com.selnolia.control.phone.module.dsp.bean;

/**
 * One band chip of the PEQ screen: its centre frequency and filter type as text.
 */
public class EQFrSelectBean {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
