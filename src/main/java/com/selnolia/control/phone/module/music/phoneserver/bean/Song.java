package com.selnolia.control.phone.module.music.phoneserver.bean;

import org.garrotec.tool.match.KeyName;

/**
 * A song file on the phone that the player can fetch from the phone's own server.
 */
public class Song {
    public String name;
    private String singer;
    private String path;
    private int duration;
    private long size;
    private String musicType;
    private KeyName keyName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public KeyName getKeyName() {
        return keyName;
    }

    public void setKeyName(KeyName keyName) {
        this.keyName = keyName;
    }
}
