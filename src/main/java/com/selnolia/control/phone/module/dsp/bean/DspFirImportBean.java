package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of importDSPFir: the FIR type that the imported file was loaded into.
 */
public class DspFirImportBean extends BaseRespose {
    private int type;

    public int getType() {
        return type;
    }
}
