/*
 * Declares the requests a music screen can send for library browsing (albums, artists, folders,
 * song lists, favorites, play queue), playback control (play, seek, loop, volume) and online and
 * lyrics operations. Almost every method returns void, so results cannot come back as return
 * values; only getSongs(int) and getScrapInfo hand data back directly. Listing calls take start
 * and offset ints, and many of them also take an int id, so argument order matters.
 */
package com.selnolia.control.old.phone.module.music.mvp;

import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.bean.MusicScrapInfo;
import com.zalnorel.mylibrary.musicbean.SongList;

import java.util.List;

public interface IMusicPresenter {
    void getSignature();

    void favor(Music music, boolean favor);

    void getEffect();

    void setEffect(int effect);

    /**
     * Here start and offset are the only parameters, but in getAlbumMusics and the other by-id
     * listings the id comes first, before start and offset.
     */
    void getAlbums(int start, int offset);

    void getAlbumMusics(int id, int start, int offset);

    void getArtists(int start, int offset);

    void getArtistMusics(int id, int start, int offset);

    void getArtistAlbums(int id, int start, int offset);

    void getFolders();

    void addMusicFolder(String url);

    void scanFolder(MusicFolder folder);

    void cancelScan(MusicFolder folder);

    void getMusicDetail(Music music);

    void getFolderMusics(int id, int start, int offset);

    void deleteFolder(MusicFolder folder);

    void nextPlay(Music music);

    void playOrPause();

    void setLoopModel(int model);

    void volUp();

    void volDown();

    void next();

    void last();

    void seek(int time);

    void getSoundVolume();

    void setSoundVolume(int index);

    /**
     * Unlike getAlbumMusics and the other by-id listings, the id is the last parameter here. All
     * three are int, so a call with swapped arguments still compiles.
     */
    void getSongs(int start, int offset, int id);

    void getSingleMusics(int start, int offset);

    /**
     * Four int parameters come before the long seek, so the compiler cannot catch a reordered int
     * argument. Keep the order type, id, position, model.
     */
    void playMusic(int type, int id, int position, int model,
                   long seek, int dsfIndex);

    void playMusics(List<Music> musics, int id, long seek);

    /**
     * Overload of the paged getSongs that takes only an id and returns the list instead of void.
     */
    List<Music> getSongs(int id);

    void addAndPlay(int start, int offset);

    void getPlayQueue(int start, int offset);

    void getFavorites(int start, int offset);

    void getFavoriteCount();

    void getSongLists();

    void resumePlayAmazonMusicOnDevice(boolean resumePlay);

    void addToSongList(Music music, SongList songList);

    void addSongList(String name);

    void deleteSongList(SongList songList);

    void renameSongList(SongList songList, String name);

    void getSongListMusics(int songListId, int start, int offset);

    void addToNewSongList(Music music, String name);

    void playWebMusic(String url);

    void getFavoriteArtists(int start, int offset);

    void favoriteArtists(int id, boolean favorite);

    void getFavoriteAlbum(int start, int offset);

    void favoriteAlbum(int id, boolean favorite);

    void getAirAbleStreamQuality(String trackUrl);

    void setAirAbleStreamQuality(String trackUrl, String quality);

    void getHistoryMusicIsMQA(long audioId);

    MusicScrapInfo getScrapInfo();

    void updateAirAbleLoginState(String sourceFrom, boolean login);

    void playAirAbleOnlineMixMusic(String musicList, String trackUrl);

    /**
     * playIndex is the first parameter here but the second in playAirAbleOnlineMusics, which
     * starts with sourceFrom. musicList and trackUrl are both String, so they can also be swapped
     * without a compile error.
     */
    void playAirAbleOnlineMusicList(int playIndex, String sourceFrom,
                                    String musicList, String trackUrl, boolean isPlayAll);

    void playAirAbleOnlineMusics(String sourceFrom, int playIndex, String musicList);

    void getDirectoryMusics(int parentId, String uri, int start, int offset);

    void searchSongLyrics(long audioId, String audioTitle, String audioArtist);

    /**
     * audioId comes before selectIndex here, the reverse of the placeholder order in
     * MusicApiUrl.URL_SAVE_SONG_LYRICS.
     */
    void saveSongLyrics(long audioId, int selectIndex);
}
