package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of resetDSP: the config after the reset.
 */
public class DspResetBean extends BaseRespose {
    private DspConfigListBean.DspConfigBean dspConfig;

    public DspConfigListBean.DspConfigBean getDspConfig() {
        return dspConfig;
    }
}
