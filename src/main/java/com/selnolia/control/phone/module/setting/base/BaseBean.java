package com.selnolia.control.phone.module.setting.base;

/**
 * Common part of every settings reply: the status code (200 = done) and, after a change, the
 * title of the value now set.
 */
public class BaseBean {
    private int status;
    private String currentTitle;

    public int getStatus() {
        return status;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }
}
