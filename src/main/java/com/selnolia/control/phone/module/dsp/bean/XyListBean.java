package com.selnolia.control.phone.module.dsp.bean;

import java.io.Serializable;

/**
 * One point of a DSP curve.
 */
public class XyListBean implements Serializable {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
