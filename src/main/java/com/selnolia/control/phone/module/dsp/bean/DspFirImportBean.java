package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of importDSPFir: the FIR type that the imported file was loaded into, and the player's
 * message about the import.
 */
public class DspFirImportBean extends BaseRespose {
    public String msg;
    private int type;

    public int getType() {
        return type;
    }
}
