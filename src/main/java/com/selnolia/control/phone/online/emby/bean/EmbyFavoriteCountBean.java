/*
 * Holds per-category counts that Gson parses from a JSON object whose keys match the
 * SerializedName values, plus that object's status code. Every field is a boxed Integer, so a key
 * missing from the JSON makes its getter return null rather than zero.
 */
package com.selnolia.control.phone.online.emby.bean;

import com.google.gson.annotations.SerializedName;

public class EmbyFavoriteCountBean {
    @SerializedName("Audio")
    private Integer Audio;
    @SerializedName("MusicArtist")
    private Integer MusicArtist;
    @SerializedName("MusicAlbum")
    private Integer MusicAlbum;
    @SerializedName("Playlist")
    private Integer Playlist;
    /**
     * Played here is a count, unlike the Boolean Played flags in the per-item user data of the
     * other beans.
     */
    @SerializedName("Played")
    private Integer Played;

    public Integer getAudio() {
        return Audio;
    }

    public void setAudio(Integer Audio) {
        this.Audio = Audio;
    }

    public Integer getMusicArtist() {
        return MusicArtist;
    }

    public void setMusicArtist(Integer MusicArtist) {
        this.MusicArtist = MusicArtist;
    }

    public Integer getMusicAlbum() {
        return MusicAlbum;
    }

    public void setMusicAlbum(Integer MusicAlbum) {
        this.MusicAlbum = MusicAlbum;
    }

    public Integer getPlaylist() {
        return Playlist;
    }

    public void setPlaylist(Integer Playlist) {
        this.Playlist = Playlist;
    }

    public Integer getPlayed() {
        return Played;
    }

    public void setPlayed(Integer played) {
        Played = played;
    }

    /**
     * Read from the lowercase status key, unlike the capitalized count keys above.
     */
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
