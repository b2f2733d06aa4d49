package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of getDSPTip; the screens only take note that it arrived.
 */
public class DspTipBean extends BaseRespose {
}
