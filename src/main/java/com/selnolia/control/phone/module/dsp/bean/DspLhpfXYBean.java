package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import java.util.List;

/**
 * Reply of getDSPLHpfXY: the low/high-pass curve.
 */
public class DspLhpfXYBean extends BaseRespose {
    private List<XyListBean> lHpfXY;

    public List<XyListBean> getLHpfXY() {
        return lHpfXY;
    }
}
