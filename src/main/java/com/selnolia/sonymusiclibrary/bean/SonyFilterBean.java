package com.selnolia.sonymusiclibrary.bean;

import java.util.List;

/**
 * One row of the filter dialog, built in code: its title and its choices ("All" first).
 */
public class SonyFilterBean {

    private String title;
    private List<String> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
