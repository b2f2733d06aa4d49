/*
 * Declares the callbacks that deliver results and player state to the music screen. Paged listings
 * arrive wrapped in ListResult, and whole collections arrive as a plain List. Operations that
 * change something report an int code together with the affected folder or song list. Every method
 * returns void.
 */
package com.selnolia.control.old.phone.module.music.mvp;

import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.zalnorel.mylibrary.musicbean.SongList;

import java.util.List;

public interface IMusicView {
    void onStateChanged(MusicState musicState);

    void onAlbums(ListResult<AlbumInfo> listResult);

    void updateMusicInfo(Music music);

    void onDetail(MusicDetail detail);

    void updateQuality(String trackUrl, String quality);

    void onFavorite(ListResult<Music> musicListResult);

    void onFavoriteCount(int count);

    void onAddFolder(int code, MusicFolder folder);

    void onFolders(List<MusicFolder> folders);

    void onArtists(ListResult<ArtistInfo> listResult);

    /**
     * Pairs an id with a plain List rather than a ListResult, matching the shape of the
     * presenter's getSongs(int), which returns List<Music>.
     */
    void onSongs(int id, List<Music> musicList);

    /**
     * Both arguments are int, with code first and volume second, so a swapped call still compiles.
     */
    void onSoundVolume(int code, int volume);

    void onMusics(ListResult<Music> listResult);

    void onEffect(int code);

    void onFolderRemoved(MusicFolder folder);

    void onSingleMusics(ListResult<Music> listResult);

    void onSongLists(List<SongList> songLists);

    void onPlayQueue(ListResult<Music> listResult);

    void onSongListRemoved(SongList songList);

    void onFavoriteAlbums(ListResult<AlbumInfo> listResult);

    void onFavoriteArtists(ListResult<ArtistInfo> listResult);

    /**
     * The presenter's getDirectoryMusics takes a uri besides the parent id, and this callback
     * receives a uri along with the page.
     */
    void onDirectoryMusics(String uri, ListResult<DirectoryMusic> listResult);

    void onSearchLrc(SearchLrcBean searchLrcBean);

    void saveSongLyrics();

    void onAddSongList(int code, SongList songList);

    void onScrapStart();

    void onSongListRenamed(int code, SongList songList, String name);
}
