/*
 * Message object for the event bus. The message string identifies the event, and each constructor
 * pairs it with at most one payload (a string, a string list, an int index or a boolean flag),
 * leaving the rest at null, 0 or false.
 */
package com.zalnorel.tunein.bean;

import java.util.List;

public class TuneinEvent {

    private String message;
    private String name;
    private String content;
    private List<String> contentList;
    /**
     * Index and flag default to 0 and false, so a receiver cannot tell an unset value from a real
     * 0 or false without looking at the message.
     */
    private int index;
    private boolean flag;

    public TuneinEvent(String message) {
        this.message = message;
    }

    public TuneinEvent(String message, List<String> contentList) {
        this.message = message;
        this.contentList = contentList;
    }

    public TuneinEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public TuneinEvent(String message, int index) {
        this.message = message;
        this.index = index;
    }

    public TuneinEvent(String message, boolean flag) {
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
