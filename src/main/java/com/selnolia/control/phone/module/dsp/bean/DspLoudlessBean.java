/*
 * Holds a status string and a list of entries, each made of three icon strings and a title. Unlike
 * the other beans here it does not extend BaseRespose, and its status field keeps the plain name
 * status without @SerializedName.
 */
package com.selnolia.control.phone.module.dsp.bean;

import java.io.Serializable;
import java.util.List;

public class DspLoudlessBean implements Serializable {

    private String status;
    private List<LoudlessInfo> list;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<LoudlessInfo> getList() {
        return list;
    }

    public void setList(List<LoudlessInfo> list) {
        this.list = list;
    }


    /**
     * An entry of four strings, each null until set. Any mapping by field name must use the key
     * nomalIcon exactly as it is spelled here.
     */
    public static class LoudlessInfo {
        private String nomalIcon;
        private String selectIcon;
        private String chartIcon;
        private String title;

        public String getNomalIcon() {
            return nomalIcon;
        }

        public void setNomalIcon(String nomalIcon) {
            this.nomalIcon = nomalIcon;
        }

        public String getSelectIcon() {
            return selectIcon;
        }

        public void setSelectIcon(String selectIcon) {
            this.selectIcon = selectIcon;
        }

        public String getChartIcon() {
            return chartIcon;
        }

        public void setChartIcon(String chartIcon) {
            this.chartIcon = chartIcon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
