package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import java.util.List;

/**
 * Reply of getDSPFirXY: the FIR curve of the given type.
 */
public class DspFirXYBean extends BaseRespose {
    private int type;
    private List<XyListBean> fir;

    public int getType() {
        return type;
    }

    public List<XyListBean> getFir() {
        return fir;
    }
}
