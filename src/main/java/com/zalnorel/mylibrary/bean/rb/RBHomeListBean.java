package com.zalnorel.mylibrary.bean.rb;

import com.zalnorel.mylibrary.bean.BaseRespose;

import java.util.List;

/**
 * The internet-radio home: the tabs (name and list type) it shows.
 */
public class RBHomeListBean extends BaseRespose {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
