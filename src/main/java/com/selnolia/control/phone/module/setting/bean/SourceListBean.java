package com.selnolia.control.phone.module.setting.bean;

import com.selnolia.control.phone.module.setting.base.BaseBean;
import java.util.List;

/**
 * Reply of the output list: the outputs and the current one.
 */
public class SourceListBean extends BaseBean {
    private int currentIndex;
    private List<DataBean> data;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }
    }
}
