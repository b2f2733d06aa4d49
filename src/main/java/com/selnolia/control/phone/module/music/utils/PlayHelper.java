/*
 * Collects playback options on a chained builder and sends them as one request to the asynchronous
 * MusicManager. A static helper factory creates the instance with an optional item and an optional
 * song, the setters each return this so calls can be chained, and one of the public play methods
 * then fires the request. Each of those methods only fixes an integer type code and an optional
 * id, then funnels into the four-argument play. Genre and category lists travel as JSON strings
 * built with Gson.
 */
package com.selnolia.control.phone.module.music.utils;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PlayHelper {

    private Music music;
    private Music song;
    private int sort;
    private String playMode = "";
    /**
     * Both lists start empty, so Gson serializes them as "[]" when genres() or category() is never
     * called; passing null to those setters makes Gson send "null" instead.
     */
    private List<Integer> genresList = new ArrayList<>();
    private List<Integer> categoryList = new ArrayList<>();
    private int artistId = -1;
    private boolean isSkipPlay = false;

    public static PlayHelper helper(Music music) {
        return new PlayHelper(music);
    }

    public static PlayHelper helper() {
        return new PlayHelper();
    }

    public static PlayHelper helper(Music music, Music song) {
        return new PlayHelper(music, song);
    }

    private PlayHelper() {}
    private PlayHelper(Music music) {
        this.music = music;
    }

    private PlayHelper(Music music, Music child) {
        this.music = music;
        this.song = child;
    }

    public PlayHelper sort(int sort) {
        this.sort = sort;
        return this;
    }

    public PlayHelper genres(List<Integer> genres) {
        this.genresList = genres;
        return this;
    }

    public PlayHelper category(List<Integer> categories) {
        this.categoryList = categories;
        return this;
    }

    public PlayHelper setPlayMode(String mode) {
        playMode = mode;
        return this;
    }

    public PlayHelper setArtistId(int artistId) {
        this.artistId = artistId;
        return this;
    }

    public PlayHelper setSkipPlay(boolean skipPlay) {
        isSkipPlay = skipPlay;
        return this;
    }

    /**
     * Returns -1 when the helper was built without an item, so callers can tell that case apart
     * from a real id.
     */
    public long getMusicId() {
        if (music != null) {
            return music.getId();
        }
        return -1;
    }

    public void playQueue() {
        play(0, -1);
    }

    public void playFavorite() {
        play(1, -1);
    }

    public void playMusic() {
        play(2, -1);
    }

    public void playRecentMusic() {
        play(8, -1);
    }

    public void playArtist(int id) {
        play(3, id);
    }

    public void playComposer(int id) {
        play(10, id);
    }

    public void playYear(int id) {
        play(11, id);
    }

    public void playAlbum(int id, int tracks, long tracksId) {
        play(4, id, tracks, tracksId);
    }

    public void playSongList(int id) {
        play(5, id);
    }

    public void playFolder(int uiid) {
        play(6, uiid);
    }

    /**
     * Calls without an album context send -1 for both the track count and the track id.
     */
    private void play(int type, int typeUid) {
        play(type, typeUid, -1, -1);
    }

    private void play(int type, int typeUid, int tracks, long tracksId) {
        // Without an item, musicId and deviceType are sent as 0, unlike getMusicId, which reports
        // -1.
        long musicId = 0;
        int deviceType = 0;
        if (music != null) {
            musicId = music.getId();
            deviceType = music.getType();
        }
        // Turns the song's number into a zero-based index: song number 1 becomes 0 and 5 becomes
        // 4; no song gives -1.
        int number = song == null ? -1 : song.getNumber() - 1;
        Gson gson = new Gson();
        MusicManager.getAsync().playMusic(type, typeUid, musicId, deviceType, number,
                sort, playMode, gson.toJson(genresList), gson.toJson(categoryList),
                artistId, isSkipPlay, tracks, tracksId);
    }


    public void addAndPlay() {
        long musicId = 0;
        if (music != null) {
            musicId = music.getId();
        }
        int number = song == null ? -1 : song.getNumber() - 1;
        // Sends only the item id and song index; sort, mode, filters and artist id set on this
        // builder are not used here.
        MusicManager.getAsync().addAndPlay(musicId, number);
    }

    public void nextPlay() {
        // Passes the item object itself, which is null when the helper came from helper().
        MusicManager.getAsync().nextPlay(music);
    }

}
