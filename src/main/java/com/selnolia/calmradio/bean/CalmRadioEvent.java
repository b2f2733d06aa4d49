/*
 * Event object that always carries a message string plus at most one payload chosen by the
 * constructor overload: a string, a string list, an index or a flag.
 */
package com.selnolia.calmradio.bean;

import java.util.List;

public class CalmRadioEvent {
    private String message;
    private String name;
    private String content;
    private List<String> contentList;
    private int index;
    private boolean flag;

    public CalmRadioEvent(String message) {
        this.message = message;
    }

    public CalmRadioEvent(String message, List<String> contentList) {
        this.message = message;
        this.contentList = contentList;
    }

    public CalmRadioEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    /**
     * Fields the chosen constructor does not set keep Java defaults, so an event built without an
     * index reports 0, which looks the same as index zero.
     */
    public CalmRadioEvent(String message, int index) {
        this.message = message;
        this.index = index;
    }

    /**
     * Likewise, flag reads false unless this overload set it to true.
     */
    public CalmRadioEvent(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isFlag() {
        return flag;
    }
}
