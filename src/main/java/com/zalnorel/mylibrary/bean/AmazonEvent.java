/*
 * Event pairing a type string with a Music.MessageBean. Both are set in the constructor and stay
 * mutable through public setters, so any holder of a posted instance can change it.
 */
package com.zalnorel.mylibrary.bean;

import com.zalnorel.mylibrary.musicbean.Music;

public class AmazonEvent {
    public AmazonEvent(String type, Music.MessageBean messageBean) {
        this.type = type;
        this.messageBean = messageBean;
    }

    private String type;
    private Music.MessageBean messageBean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Music.MessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(Music.MessageBean messageBean) {
        this.messageBean = messageBean;
    }
}
