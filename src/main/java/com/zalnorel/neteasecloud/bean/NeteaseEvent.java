/*
 * Event object passed through EventBus: a message string plus at most one payload, chosen by the
 * constructor used. Every field that constructor does not set keeps its default of null, 0 or
 * false, so a receiver must read the payload that matches the message.
 */
package com.zalnorel.neteasecloud.bean;

import com.zalnorel.neteaseapi.bean.Playlist;
import com.zalnorel.neteaseapi.bean.Podcast;

import java.util.List;

public class NeteaseEvent {
    private String message;
    private String name;
    private String content;
    private int index;
    private boolean flag;
    private List<String> contentList;
    private Playlist playlist;
    private Podcast podcast;

    /**
     * A bare null as the second argument would be ambiguous among the List, Playlist, Podcast and
     * String constructors and does not compile without a cast.
     */
    public NeteaseEvent(String message) {
        this.message = message;
    }

    public NeteaseEvent(String message, List<String> contentList) {
        this.message = message;
        this.contentList = contentList;
    }

    public NeteaseEvent(String message, Playlist playlist) {
        this.message = message;
        this.playlist = playlist;
    }

    public NeteaseEvent(String message, Podcast podcast) {
        this.message = message;
        this.podcast = podcast;
    }

    public NeteaseEvent(String message, String content) {
        this.message = message;
        this.content = content;
    }

    /**
     * An index of 0 from this constructor cannot be told apart from an event built by another
     * constructor, where index keeps its default of 0.
     */
    public NeteaseEvent(String message, int index) {
        this.message = message;
        this.index = index;
    }

    public NeteaseEvent(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
    }

    public String getMessage() {
        return message;
    }

    /**
     * No constructor assigns name, so this always returns null.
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

    public Playlist getPlaylist() {
        return playlist;
    }

    public Podcast getPodcast() {
        return podcast;
    }
}
