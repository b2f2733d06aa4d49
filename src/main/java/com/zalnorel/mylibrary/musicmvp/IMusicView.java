/*
 * Declares methods that deliver data to an implementer. Each one is void and receives values such
 * as paged ListResult objects, plain lists, counts, state objects or ids. It also declares
 * showProgress and removeProgress, which take no arguments. An implementing class must define
 * every method, since the interface gives none a default.
 */
package com.zalnorel.mylibrary.musicmvp;

import com.zalnorel.mylibrary.bean.MusicQueueTabs;
import com.zalnorel.mylibrary.bean.YearBean;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.DirectoryMusic;
import com.zalnorel.mylibrary.musicbean.FavorRecentBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.net.ListResult;

import java.util.List;

public interface IMusicView {

    void onRecentMusics(ListResult<Music> listResult);

    void onStateChanged(MusicState state);

    void updateMusicInfo(Music music);

    /**
     * Delivers a plain List together with an int cat, whereas most listing methods here wrap their
     * data in ListResult.
     */
    void onSongs(int cat, List<Music> musicList);

    void onEffect(int id);

    void onSoundVolume(int id, int vol);

    void onDirectoryMusics(String path, ListResult<DirectoryMusic> items);

    void onDetail(MusicDetail data);

    void onFolders(List<MusicFolder> data);

    void onAddFolder(int state, MusicFolder data);

    void onFolderRemoved(MusicFolder data);

    void onMusics(ListResult<Music> result);

    void onArtists(ListResult<ArtistInfo> result);

    void onAlbums(ListResult<AlbumInfo> result);

    void onSingleMusics(ListResult<Music> result);

    void showProgress();

    void removeProgress();

    void onFavoriteCount(int count);

    /**
     * Receives a boolean more alongside the ListResult page.
     */
    void onPlayQueue(boolean more, ListResult<Music> data);

    void onArtistAlbums(ListResult<AlbumInfo> data);

    void updateQuality(String qualityId, String qualityName);

    void onNeteaseCloudMusicFavorChange(String contentId, boolean isFavor);

    void onSongAddToNeteasePlaylist(String code, String parentId);

    void onSongRemoveFromNeteasePlaylist(String code, String parentId);

    /**
     * Despite its get prefix, this method takes an id and returns nothing, so it receives a value
     * rather than fetching one.
     */
    void getPowerOption(String id);

    void onFavorite(ListResult<Music> data);

    void onFavoriteAlbums(ListResult<AlbumInfo> data);

    void onFavoriteArtists(ListResult<ArtistInfo> data);

    void onPlayQueueTab(MusicQueueTabs data);

    void onGetMusicPlayerMyPageInfo(FavorRecentBean data);

    void onScrapStart();

    void onFavorArtist();

    void onFavorAlbum(AlbumInfo data);

    void onGenreAlbum(ListResult<AlbumInfo> data);

    void onGenreAlbumMusic(ListResult<Music> data);

    void onYearList(ListResult<YearBean> data);

    void onYearTrack(ListResult<Music> data);

    void onYearAlbum(ListResult<AlbumInfo> data);

    void onComposerList(ListResult<ArtistInfo> data);

    void onComPoserAlbum(ListResult<AlbumInfo> data);

    void onComposerTrack(ListResult<Music> data);

    void onAddSongList(int currentPosition, SongList data);

    void onSongLists(List<SongList> data);

    void saveSongLyrics();

    void removePlayQueue(long contentId);

    /**
     * Receives an int state, the affected item and the new name as content.
     */
    void onSongListRenamed(int state, SongList item, String content);

    void onSongListRemoved(SongList data);

    /**
     * Takes the song list id first and the song id second. Both are long, so swapped arguments
     * still compile.
     */
    void removeSongFromSongList(long listId, long songId);

    void onSearchLrc(SearchLrcBean data);
}
