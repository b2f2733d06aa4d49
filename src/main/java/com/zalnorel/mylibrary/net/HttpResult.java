package com.zalnorel.mylibrary.net;

/**
 * A device reply of the form {status, msg, data}, with data already mapped to its bean.
 */
public class HttpResult {

    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getResult() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
