/*
 * Gathers the arguments of one playback request and passes them to MusicManager.getAsync(). A
 * static factory takes an optional music and song, sort can be chained, and then a play method or
 * addAndPlay sends the request. Each play method sends a fixed type code from 0 to 6, with -1 as
 * the id when it takes none.
 */
package com.selnolia.control.old.phone.module.music.utils;

import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

public class PlayHelper {
    /**
     * Sent unchanged; 0 unless sort is called.
     */
    private int sort;
    private Music music;
    private Music song;

    private PlayHelper() {
    }

    private PlayHelper(Music music) {
        this.music = music;
    }

    private PlayHelper(Music music, Music song) {
        this.music = music;
        this.song = song;
    }

    public static PlayHelper helper(Music music) {
        return new PlayHelper(music);
    }

    public static PlayHelper helper() {
        return new PlayHelper();
    }

    public static PlayHelper helper(Music music, Music song) {
        return new PlayHelper(music, song);
    }

    public PlayHelper sort(int sort) {
        this.sort = sort;
        return this;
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

    public void playArtist(int id) {
        play(3, id);
    }

    public void playAlbum(int id) {
        play(4, id);
    }

    public void playSongList(int id) {
        play(5, id);
    }

    public void playFolder(int id) {
        play(6, id);
    }

    /**
     * With no music, id and type are sent as 0. The song's number is sent as number minus one,
     * e.g. number 3 sends 2, or -1 when there is no song.
     */
    private void play(int type, int id) {
        int musicId = 0;
        int musicType = 0;
        if (music != null) {
            musicId = music.getId();
            musicType = music.getType();
        }
        int sid = song == null ? -1 : song.getNumber() - 1;
        MusicManager.getAsync().playMusic(type, id, musicId, musicType, sid, sort);
    }

    /**
     * Converts the song the same way as play but sends no type, id or sort.
     */
    public void addAndPlay() {
        int musicId = 0;
        if (music != null) {
            musicId = music.getId();
        }
        int sid = song == null ? -1 : song.getNumber() - 1;
        MusicManager.getAsync().addAndPlay(musicId, sid);
    }
}
