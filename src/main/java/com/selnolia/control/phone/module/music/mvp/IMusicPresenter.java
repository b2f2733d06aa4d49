/*
 * Declares the operations a music screen can ask a player for: browsing the library in pages,
 * managing folders and song lists, playback and volume control, favorites, lyrics, sound effects
 * and online streaming. Only getScrapInfo() and getSongs(int) return a value. Every other method
 * is void, so any data it fetches must reach the caller some other way than a return value. Paged
 * queries take a start offset plus a count, except getPlayQueue and getSingleMusics, whose second
 * argument is named end.
 */
package com.selnolia.control.phone.module.music.mvp;

import com.selnolia.control.phone.module.music.bean.Music;
import com.selnolia.control.phone.module.music.bean.MusicFolder;
import com.selnolia.control.phone.module.music.bean.MusicScrapInfo;
import com.selnolia.control.phone.module.music.bean.SongList;

import java.util.List;

public interface IMusicPresenter {

    void addAndPlay(int id, int seekTime);

    void addToSongList(Music music, SongList songList);

    void addToNewSongList(Music music, String songName);

    void deleteSongList(SongList songList);

    void addSongList(String name);

    void deleteFolder(MusicFolder folder);

    void cancelScan(MusicFolder folder);

    void scanFolder(MusicFolder folder);

    void addMusicFolder(String uri);

    void playAirAbleOnlineMusicList(int page, String url, String from, String next, boolean isAuto);

    void playWebMusic(String url);

    void playAirAbleOnlineMusics(String from, int index, String body);

    void resumePlayAmazonMusicOnDevice(boolean resume);

    void renameSongList(SongList songList, String newName);

    void playAirAbleOnlineMixMusic(String body, String url);

    /**
     * Here ringtoneType is a long, while playMusic below takes it as an int, so callers passing
     * the same value to both must convert it.
     */
    void playMusics(List<Music> musics, int id, long ringtoneType);

    void favoriteAlbum(int albumId, boolean isFavorite);

    void getAirAbleStreamQuality(String url);

    void setAirAbleStreamQuality(String id, String quality);

    void getHistoryMusicIsMQA(long id);

    void updateAirAbleLoginState(String from, boolean login);

    void setEffect(int type);

    void getEffect();

    void favoriteArtists(int artistsId, boolean isFavorite);

    void searchSongLyrics(long audioId, String artist, String title);

    void saveSongLyrics(long audioId, int lyricsIndex);

    void nextPlay(Music music);

    MusicScrapInfo getScrapInfo();

    void last();

    void getSignature();

    void volDown();

    void volUp();

    void getPlayQueue(int start, int end);

    void getSingleMusics(int start, int end);

    void setSoundVolume(int index);

    void getSoundVolume();

    void getFolders();

    void getSongLists();

    /**
     * Six arguments: type and listType select what is played, id and musicType identify the track,
     * position is a long and ringtoneType an int.
     */
    void playMusic(int type, int listType, int id, int musicType, long position, int ringtoneType);

    void getMusicDetail(Music music);

    void getAlbums(int start, int count);

    void getArtists(int start, int count);

    void getArtistMusics(int id, int start, int count);

    void getAlbumMusics(int id, int start, int count);

    void getArtistAlbums(int id, int start, int count);

    void getDirectoryMusics(int id, String directory, int start, int count);

    void getFolderMusics(int id, int start, int count);

    void getSongListMusics(int id, int start, int count);

    /**
     * The getSongs overloads differ in their results: this one returns the list directly, while
     * the three-argument form below is void.
     */
    List<Music> getSongs(int type);

    void getSongs(int type, int id, int dsf);

    void getFavorites(int start, int count);

    void next();

    void playOrPause();

    void favor(Music music, boolean favor);

    void setLoopModel(int loopModel);

    void seek(int current);

    void getFavoriteCount();

    void getFavoriteAlbum(int start, int count);

    void getFavoriteArtists(int start, int count);

}
