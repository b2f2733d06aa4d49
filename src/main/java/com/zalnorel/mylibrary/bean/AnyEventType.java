/*
 * Event payload whose meaning is chosen by the message string, with each constructor filling a
 * different subset of fields and leaving the rest at null, 0 or false. Several getters read a
 * shared field under another name, so the value returned depends on which constructor built the
 * object.
 */
package com.zalnorel.mylibrary.bean;

import java.util.List;

public class AnyEventType {
    public AnyEventType(String message) {
        this.message = message;
    }

    public AnyEventType(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public AnyEventType(String message, List<String> contentList) {
        this.message = message;
        this.contentList = contentList;
    }

    /**
     * Stores audioQuality in name and dataApiPath in content; getAudioQuality and getDataApiPath
     * read them back.
     */
    public AnyEventType(String message, String audioQuality, String dataApiPath) {
        this.message = message;
        this.name = audioQuality;
        this.content = dataApiPath;
    }

    /**
     * flag is false for every other constructor.
     */
    public AnyEventType(String message, boolean flag) {
        this.message = message;
        this.flag = flag;
    }

    /**
     * musicJson is stored in content, which getMusicJson returns; title, type and isArtistTrack
     * fill their own fields.
     */
    public AnyEventType(String message, String title, String type, String musicJson, boolean isArtistTrack) {
        this.message = message;
        this.title = title;
        this.type = type;
        this.content = musicJson;
        this.isArtistTrack = isArtistTrack;
    }

    /**
     * Other constructors leave position at 0, so a 0 from getPosition cannot by itself show that
     * this constructor was used.
     */
    public AnyEventType(String message, int position) {
        this.message = message;
        this.position = position;
    }

    public AnyEventType(String message, String title, String content, String uuid) {
        this.message = message;
        this.title = title;
        this.content = content;
        this.uuid = uuid;
    }

    public List<String> getContentList() {
        return contentList;
    }

    /**
     * Set only by the list constructor; null otherwise.
     */
    private List<String> contentList;
    private String message;
    private String name;
    private String content;
    private int position;
    private String trackId;
    private String audioQuality;
    private String dataApiPath;
    private String type;
    private boolean isArtistTrack;
    private String uuid;
    private String musicJson;
    private String title;
    private boolean flag;

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public boolean getFlag() {
        return flag;
    }

    public String getTrackId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getAudioQuality() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getDataApiPath() {
        return content;
    }

    public boolean isArtistTrack() {
        return isArtistTrack;
    }

    public String getMusicJson() {
        return content;
    }

    public String getUuid() {
        return uuid;
    }
}
