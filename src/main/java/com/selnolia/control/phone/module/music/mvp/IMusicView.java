/*
 * Declares the callbacks through which results reach a music screen: player state, volume, effect,
 * library pages, folders, song lists, lyric searches and favorites. Every method is void and
 * receives data rather than asking for it. Paged results arrive wrapped in PageResult, while
 * folders and song lists arrive as whole lists.
 */
package com.selnolia.control.phone.module.music.mvp;

import com.selnolia.control.phone.base.bean.PageResult;
import com.selnolia.control.phone.module.music.bean.AlbumInfo;
import com.selnolia.control.phone.module.music.bean.ArtistInfo;
import com.selnolia.control.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.phone.module.music.bean.Music;
import com.selnolia.control.phone.module.music.bean.MusicDetail;
import com.selnolia.control.phone.module.music.bean.MusicFolder;
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.bean.SearchLrcBean;
import com.selnolia.control.phone.module.music.bean.SongList;

import java.util.List;

public interface IMusicView {

    void onStateChanged(MusicState state);

    void onEffect(int effect);

    void onAlbums(PageResult<AlbumInfo> data);

    void onArtists(PageResult<ArtistInfo> data);

    void onMusics(PageResult<Music> data);

    void onDetail(MusicDetail detail);

    void onPlayQueue(PageResult<Music> data);

    void onSingleMusics(PageResult<Music> data);

    /**
     * The current index comes together with max, the top of its range, so both must be read
     * together to place the volume.
     */
    void onSoundVolume(int index, int max);

    void onFolders(List<MusicFolder> folders);

    void updateMusicInfo(Music music);

    void onFolderRemoved(MusicFolder removeFolder);

    void onSongLists(List<SongList> songLists);

    void updateQuality(String music, String quality);

    void saveSongLyrics();

    void onSearchLrc(SearchLrcBean searchLrcBean);

    void onScrapStart();

    void onSongListRemoved(SongList removeSongList);

    /**
     * A list position comes with the renamed item; onSongListRemoved and onFolderRemoved pass only
     * the item itself.
     */
    void onSongListRenamed(int position, SongList songList, String newName);

    /**
     * The directory key travels with the page, so each page of DirectoryMusic stays tied to the
     * directory it belongs to.
     */
    void onDirectoryMusics(String key, PageResult<DirectoryMusic> musics);

    void onAddFolder(int position, MusicFolder folder);

    void onAddSongList(int type, SongList newSongList);

    void onFavorite(PageResult<Music> data);

    void onSongs(int type, List<Music> musics);

    void onFavoriteCount(int favoriteAlbumCount);

    void onFavoriteAlbums(PageResult<AlbumInfo> data);

    void onFavoriteArtists(PageResult<ArtistInfo> data);

}
