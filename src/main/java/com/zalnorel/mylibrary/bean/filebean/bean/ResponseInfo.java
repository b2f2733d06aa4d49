package com.zalnorel.mylibrary.bean.filebean.bean;

import java.util.List;

/**
 * The player's reply to a file listing: a code (0 = success), a message and one page of the
 * folder's items.
 */
public class ResponseInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FileItem> list;

        public List<FileItem> getList() {
            return list;
        }
    }
}
