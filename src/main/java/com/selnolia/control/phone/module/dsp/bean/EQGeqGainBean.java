/*
 * One graphic EQ band, holding a frequency and a gain, as in DspConfigBean's GEQ lists, for
 * example freq 100 with gain 0.
 */
package com.selnolia.control.phone.module.dsp.bean;

import java.io.Serializable;

public class EQGeqGainBean implements Serializable {
    private double freq;

    private double gain;

    /**
     * gain is taken as an int and widened to double, so the constructor can only set whole
     * numbers. setGain accepts values such as 1.5.
     */
    public EQGeqGainBean(double freq, int gain) {
        this.freq = freq;
        this.gain = gain;
    }

    public double getFreq() {
        return freq;
    }

    public void setFreq(double freq) {
        this.freq = freq;
    }

    public double getGain() {
        return gain;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }
}
