package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import java.util.List;

/**
 * Reply of getDSPGEQFilterList: the filter types that a PEQ band can take.
 */
public class DspEqFilterTypeListBean extends BaseRespose {
    private List<EQFilterTypeListBean> EQFilterTypeList;

    public List<EQFilterTypeListBean> getEQFilterTypeList() {
        return EQFilterTypeList;
    }

    public static class EQFilterTypeListBean {
        private int value;
        private String name;
        private String subTitle;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
