/*
 * Response bean that carries one DspConfigBean, reusing the item type of DspConfigListBean. The
 * value is stored by setDspConfig and read back by getDspConfig, and it stays null until it is
 * set.
 */
package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

public class DspAddConfigBean extends BaseRespose {

    private DspConfigListBean.DspConfigBean dspConfig;

    public DspConfigListBean.DspConfigBean getDspConfig() {
        return dspConfig;
    }

    public void setDspConfig(DspConfigListBean.DspConfigBean dspConfig) {
        this.dspConfig = dspConfig;
    }
}
