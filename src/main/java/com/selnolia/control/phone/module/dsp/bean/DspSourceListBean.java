package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import java.util.List;

/**
 * Reply of getDSPSourceInList: every input with its DSP switch and config.
 */
public class DspSourceListBean extends BaseRespose {
    private List<EqSourceListBean> eqSourceList;

    public List<EqSourceListBean> getEqSourceList() {
        return eqSourceList;
    }

    public static class EqSourceListBean {
        private long id;
        private String name;
        private String sourceType;
        private boolean enable;
        private long eqId;
        private String configName;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSourceType() {
            return sourceType;
        }

        public boolean isEnable() {
            return enable;
        }

        public long getEqId() {
            return eqId;
        }

        public String getConfigName() {
            return configName;
        }
    }
}
