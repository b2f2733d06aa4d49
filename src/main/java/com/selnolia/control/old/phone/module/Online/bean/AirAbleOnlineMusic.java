package com.selnolia.control.old.phone.module.Online.bean;

import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;

import java.util.List;

/**
 * An online track with all its streams, sent to the player as JSON; a mix also carries its previous and next page URLs, its behaviour and its button message.
 */
public class AirAbleOnlineMusic {

    private String albumArtUrl;
    private String artistName;
    private String behaviour;
    private String id;
    private String mixNextUrl;
    private String mixPrevUrl;
    private String name;
    private String sourceFrom;
    private List<AirAbleStreamBean> streams;
    private OnlineAlbumButtonBean.MessageBean message;

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public void setAlbumArtUrl(String albumArtUrl) {
        this.albumArtUrl = albumArtUrl;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getBehaviour() {
        return behaviour;
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMixNextUrl() {
        return mixNextUrl;
    }

    public void setMixNextUrl(String mixNextUrl) {
        this.mixNextUrl = mixNextUrl;
    }

    public String getMixPrevUrl() {
        return mixPrevUrl;
    }

    public void setMixPrevUrl(String mixPrevUrl) {
        this.mixPrevUrl = mixPrevUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public List<AirAbleStreamBean> getStreams() {
        return streams;
    }

    public void setStreams(List<AirAbleStreamBean> streams) {
        this.streams = streams;
    }

    public OnlineAlbumButtonBean.MessageBean getMessage() {
        return message;
    }

    public void setMessage(OnlineAlbumButtonBean.MessageBean message) {
        this.message = message;
    }
}
