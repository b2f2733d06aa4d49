package com.selnolia.control.old.phone.browse.bean;

import java.util.List;

/**
 * The device's reply to getFiles: a code (0 = success), a message and one page of the folder's
 * items.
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
