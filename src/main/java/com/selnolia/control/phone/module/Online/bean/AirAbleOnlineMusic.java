/*
 * Holds one online track as plain fields, each with a getter and a setter and no logic or
 * validation, so any field may be null until set. The streams list carries the track's alternative
 * audio streams, each described by an AirAbleStreamBean.
 */
package com.selnolia.control.phone.module.Online.bean;

import java.util.List;

public class AirAbleOnlineMusic {
    private String albumArtUrl;
    private String artistName;
    /**
     * A plain String here, separate from the structured BehaviourBean type.
     */
    private String behaviour;
    private String id;
    private String mixNextUrl;
    private String mixPrevUrl;
    private String name;
    private String sourceFrom;
    /**
     * setStreams stores the caller's list itself, so later changes to that list show up here, and
     * getStreams returns that same instance.
     */
    private List<AirAbleStreamBean> streams;

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getBehaviour() {
        return behaviour;
    }

    public String getId() {
        return id;
    }

    public String getMixNextUrl() {
        return mixNextUrl;
    }

    public String getMixPrevUrl() {
        return mixPrevUrl;
    }

    public String getName() {
        return name;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public List<AirAbleStreamBean> getStreams() {
        return streams;
    }

    public void setAlbumArtUrl(String albumArtUrl) {
        this.albumArtUrl = albumArtUrl;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMixNextUrl(String mixNextUrl) {
        this.mixNextUrl = mixNextUrl;
    }

    public void setMixPrevUrl(String mixPrevUrl) {
        this.mixPrevUrl = mixPrevUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setStreams(List<AirAbleStreamBean> streams) {
        this.streams = streams;
    }
}
