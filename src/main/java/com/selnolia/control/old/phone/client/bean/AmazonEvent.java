/*
 * Carries an event type string together with a Music.MessageBean payload, so both travel as one
 * object; both fields can be replaced through their setters.
 */
package com.selnolia.control.old.phone.client.bean;

import com.selnolia.control.old.phone.module.music.bean.Music;

public class AmazonEvent {
    private String type;
    private Music.MessageBean messageBean;

    public AmazonEvent(String type, Music.MessageBean messageBean) {
        this.type = type;
        this.messageBean = messageBean;
    }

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
