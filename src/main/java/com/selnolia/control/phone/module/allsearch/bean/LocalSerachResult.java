/*
 * Carries the local-library match for one search hit as up to three MatchOptional wrappers: one
 * for an album, one for an artist and one for a track. Each field is null until its setter runs,
 * so readers must check it before unwrapping.
 */
package com.selnolia.control.phone.module.allsearch.bean;

import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;

import org.garrotec.tool.match.MatchOptional;

public class LocalSerachResult {
    private MatchOptional<AlbumInfo> album;
    private MatchOptional<ArtistInfo> artist;
    private MatchOptional<Music> audio;


    public MatchOptional<AlbumInfo> getAlbum() {
        return album;
    }

    public void setAlbum(MatchOptional<AlbumInfo> album) {
        this.album = album;
    }

    public MatchOptional<ArtistInfo> getArtist() {
        return artist;
    }

    public void setArtist(MatchOptional<ArtistInfo> artist) {
        this.artist = artist;
    }

    public MatchOptional<Music> getAudio() {
        return audio;
    }

    public void setAudio(MatchOptional<Music> audio) {
        this.audio = audio;
    }


}
