package com.selnolia.control.phone.online.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getRPChannel: the RP channels the device can play. It travels between screens as a
 * Serializable extra.
 */
public class RPHomeBean extends BaseRespose implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One channel. chan is the channel number as text ("0" main, "1" mellow, "2" rock, "3"
     * global), the value playRPStation and getRPHistory take.
     */
    public static class DataBean implements Serializable {
        private String chan;
        private String title;

        public String getChan() {
            return chan;
        }

        public void setChan(String chan) {
            this.chan = chan;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
