/*
 * Declares the music operations a caller can request: browsing by folder, album, artist, genre,
 * year, composer and song list, editing favourites, song lists and the play queue, playback and
 * device settings, and online-service actions. Only three methods return a value (getScrapInfo,
 * getMusicDetail and the one-argument getSongs). Every other method is void, so its outcome cannot
 * come back as a return value and must reach the caller some other way. Most listings are paged by
 * int page and size arguments, often with an extra int cmd.
 */
package com.zalnorel.mylibrary.musicmvp;

import android.content.Context;

import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicbean.MusicScrapInfo;
import com.zalnorel.mylibrary.musicbean.SongList;

import java.util.List;

public interface IMusicPresenter {
    void getRecentlyPlayMusics(int page, int count);

    void nextPlay(Music music);

    void addToNewSongList(Music item, String name);

    void addToSongList(Music item, SongList songList);

    void getTimePowerOff(int sourceType);

    void setTimePowerOff(int source, int sourceType, boolean isSelected);

    void getSoundVolume();

    void setSoundVolume(int stream);

    void getEffect();

    void setEffect(int index);

    void setDevicesVolume(int currentVolume);

    void addMusicFolder(String path);

    void changVUDisplay(int mode);

    void playOrPause();

    void next();

    void last();

    void volUp();

    void volDown();

    void setLoopModel(int model);

    void seek(int position);

    void getDirectoryMusics(int totalSourceType, String path, int page, int pageSize);

    /**
     * Returns its result directly, unlike the void requests around it.
     */
    MusicScrapInfo getScrapInfo();

    MusicDetail getMusicDetail(Music item);

    void favor(Music music, boolean toFavorite);

    void getHistoryMusicIsMQA(long contentId);

    void getSignature();

    void getFolders();

    void scanFolder(MusicFolder folder);

    void cancelScan(MusicFolder folder);

    void deleteFolder(MusicFolder folder);

    void getFolderMusics(int folderId, int page, int pageSize);

    /**
     * Takes a long id before the paging ints, while getGenreAlbumMusic below puts an int
     * sourceType in that slot.
     */
    void getGenreAlbum(long id,int page, int pageSize, int cmd);

    void getGenreAlbumMusic(int sourceType,int page, int pageSize, int cmd);

    void getYearList();

    void getYearTrackList(int year, int page, int size, int cmd);

    void getYearAlbumList(int year, int page, int size, int cmd);

    void getComposerList(int page, int pageSize, int cmd);

    void getComposerTrack(long id, int page, int pageSize, int cmd);

    void getComposerAlbum(long id, int page, int pageSize, int cmd);

    void addSongList(String name);

    void getSongLists();

    void getSongListMusics(int songListId, int page, int pageSize, int cmd);

    void deleteSongList(SongList item);

    void favorAlbum(int albumId, boolean favorite);

    /**
     * The artist queries take artistId last, after the paging and cmd ints, whereas the composer
     * queries take their id first.
     */
    void getArtistAlbums(int page, int pageSize, int cmd, int artistId);

    void getArtistMusics(int page, int pageSize, int cmd, int artistId);

    void getAlbums(int page, int pageSize, int cmd);

    void getArtists(int page, int pageSize, int cmd);

    /**
     * All six parameters are int, so the compiler cannot catch a call that passes cmd, cmd1,
     * albumId and sourceType in the wrong order.
     */
    void getAlbumMusics(int page, int pageSize, int cmd, int cmd1, int albumId, int sourceType);

    /**
     * Takes pageSize before page, the reverse of most paged methods here. Both are ints, so
     * swapped arguments still compile and quietly request the wrong page.
     */
    void getFavorites(int pageSize, int page);

    void getSortFavorites(int page, int pageSize, int cmd);

    void getFavoriteCount();

    void getSingleMusics(int page, int pageSize, int cmd, String artist, String album);

    void clearPlayQueue();

    /**
     * Uses the same pageSize-then-page order as getFavorites.
     */
    void getPlayQueue(int pageSize, int page);

    /**
     * Also puts pageSize before page, after the history string.
     */
    void getPlayHistoryQueue(String history, int pageSize, int page);

    /**
     * Takes eleven arguments; the overload below adds an int order and a long sourceId. Here
     * sourceType and artistId are long while albumId is int, although other methods take
     * sourceType as an int.
     */
    void playMusic(int index, int albumId, long sourceType, int cmd, long artistId, int pageSize, String musicName, String albumName, String artistName, int direction, boolean isLocal);

    void playMusic(int index, int albumId, long sourceType, int cmd, long artistId, int pageSize, String musicName, String albumName, String artistName, int direction, boolean isLocal, int order, long sourceId);

    void favorArtist(ArtistInfo info, boolean favourite);

    void addAlbumToSongList(long id, long sourceType, SongList data);

    /**
     * This method and the other Netease methods, playAirAbleOnlineMusicList and
     * addLocalSongsToPlayQueue, take an Android Context first, so callers must have one available.
     */
    void favorNeteaseCloudSong(Context context, String songId, boolean favourite);

    void addNeteaseCloudSongToMyPlaylist(Context context, String songListId, String songId);

    void removeNeteaseCloudSongFromMyPlaylist(Context context, String songListId, String songId);

    void addPlayQueueToSongList(SongList item);

    void playQueueDragSort(int from, int to);

    /**
     * Carries song ids as one String rather than a list, next to the int from and to positions.
     */
    void songListDragSort(int order, int from, int to, String songIds);

    void renameSongList(SongList item, String s);

    void playAirAbleOnlineMusics(String serviceId, int tital, String quality);

    void playAirAbleOnlineMixMusic(String playListId, String quality);

    void playAirAbleOnlineMusicList(Context context, int cmd, String name, String albumId, String quality, boolean isMark, int order, int size);

    void addLocalSongsToPlayQueue(Context context, long sourceType, int totalCount, long order, int offset, int size, int cmd, long id);

    void addArtistToSongList(long id, SongList data);

    void removeSingleSong(long musicId);

    void removeSongFromSongList(long songListId, long musicId);

    void removePlayQueue(long musicId);

    void setAirAbleStreamQuality(String id, String quality);

    void getAirAbleStreamQuality(String id);

    void updateAirAbleLoginState(String id, boolean loginId);

    void setPowerOption(String memory);

    void getPowerOption();

    void getPlayQueueTab();

    void getMusicPlayerMyPageInfo();

    void setSacdPreferred(int preferred);

    void resumePlayAmazonMusicOnDevice(boolean checked);

    void searchSongLyrics(long sonId, String songName, String artist);

    void saveSongLyrics(long sonId, int sourceType);

    void playWebMusic(String url);

    /**
     * getSongs is overloaded: this form returns the list directly, while the three-argument form
     * below returns nothing.
     */
    List<Music> getSongs(int sourceType);

    void getSongs(int sourceType, int index, long type);

    void addAndPlay(long musicId, int index);

    void getFavoriteAlbum(int sourceType, int index, int size);

    void getFavoriteArtists(int sourceType, int index, int size);

    void playMusics(int sourceType, long sourceId, String mode, int index);

    void playMusicQueue(int sourceType, int order, long sourceId, String mode);

}
