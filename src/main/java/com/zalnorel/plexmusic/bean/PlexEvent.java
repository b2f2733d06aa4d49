/*
 * Payload posted on EventBus. message identifies the event, and each constructor fills only the
 * field for its payload type, leaving the others null, zero or false.
 */
package com.zalnorel.plexmusic.bean;

import com.zalnorel.plexapi.bean.PlexResource;

import java.util.List;

public class PlexEvent {
    private String message;
    private String content;
    private int index;
    private boolean flag;
    private String name;
    private PlexResource plexResource;
    private List<String> contentList;

    public PlexEvent(String message, List<String> contentList) {
        this.message = message;
        this.contentList = contentList;
    }

    public PlexEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public PlexEvent(String message, int index) {
        this.message = message;
        this.index = index;
    }

    /**
     * The name argument is stored in content, not in name, so receivers read it with getContent.
     */
    public PlexEvent(String message, String name, boolean flag) {
        this.message = message;
        this.content = name;
        this.flag = flag;
    }

    public PlexEvent(String message) {
        this.message = message;
    }

    public PlexEvent(String message, PlexResource plexResource) {
        this.message = message;
        this.plexResource = plexResource;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Always null, since no constructor assigns name.
     */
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

    public PlexResource getPlexResource() {
        return plexResource;
    }
}
