package com.selnolia.control.phone.online.bean;

/**
 * One row of the rating dialog: its label and the score (1-10, 0 clears the rating) it sends.
 */
public class RPScoreBean {

    private final String title;
    private final int tag;

    public RPScoreBean(String title, int tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTag() {
        return tag;
    }
}
