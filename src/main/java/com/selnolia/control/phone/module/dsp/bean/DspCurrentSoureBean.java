package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * Reply of getDSPCurrentSource: the source playing now, its config and the editing limits.
 */
public class DspCurrentSoureBean extends BaseRespose {
    private DspSourceBean dspSource;
    private DspConfigListBean.DspConfigBean dspConfig;
    private GeqConfig dspRange;

    public DspSourceBean getDspSource() {
        return dspSource;
    }

    public DspConfigListBean.DspConfigBean getDspConfig() {
        return dspConfig;
    }

    public GeqConfig getDspRange() {
        return dspRange;
    }

    public static class DspSourceBean {
        private long id;
        private String name;
        private String sourceType;
        private boolean enable;
        private long eqId;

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

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public long getEqId() {
            return eqId;
        }
    }
}
