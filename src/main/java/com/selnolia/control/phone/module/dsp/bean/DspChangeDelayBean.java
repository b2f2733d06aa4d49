package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of changeDSPDelayValue: the changed config and the delay of each side as text.
 */
public class DspChangeDelayBean extends BaseRespose {
    private DspConfigListBean.DspConfigBean dspConfig;
    private String leftTip;
    private String rightTip;

    public DspConfigListBean.DspConfigBean getDspConfig() {
        return dspConfig;
    }

    public String getLeftTip() {
        return leftTip;
    }

    public String getRightTip() {
        return rightTip;
    }
}
