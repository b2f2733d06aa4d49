/*
 * Request paths for a music-control HTTP service, kept as string constants on an interface so
 * implementing or importing classes can read them directly. Every path starts with BASE_URL, and
 * its query values go into the %s slots by position, so arguments must follow the slot order
 * written in each constant. String.format turns each value into text with String.valueOf and
 * inserts it unchanged, so names, search keys, links and JSON have to be URL-encoded before
 * formatting. Some paths fix part of their query in the string itself instead of exposing a slot.
 */
package com.zalnorel.mylibrary.musicmvp;

/**
 * Each constant is only a path with its query, with no scheme or host, so callers must put the
 * device address in front. The %s slots are filled in order by String.format:
 * String.format(URL_GET_ALBUMS, 0, 50, 1) gives
 * "/SelnoliaMusicControl/v2/getAlbums?start=0&count=50&sort=1".
 */
public interface MusicApiUrl {
    /**
     * Shared prefix for every endpoint below. Each constant is a compile-time constant expression
     * built from it, so changing this value moves all of them together.
     */
    String BASE_URL = "/ZidooMusicControl/v2";

    /**
     * Both album listings use the same endpoint with the same three slots: start, count, then the
     * order value. This one sends the order as sort and the next one sends it as sortNew.
     */
    String URL_GET_ALBUMS = BASE_URL + "/getAlbums?start=%s&count=%s&sort=%s";
    String URL_GET_ALBUMS_NEW = BASE_URL + "/getAlbums?start=%s&count=%s&sortNew=%s";
    String URL_GET_QUEUE_TAB = BASE_URL + "/getPlayQueueTab";
    String URL_PLAY_OR_PAUSE = BASE_URL + "/playOrPause";
    String URL_NEXT = BASE_URL + "/playNext";
    String URL_LAST = BASE_URL + "/playLast";
    String URL_SEEK = BASE_URL + "/seekTo?time=%s";
    String URL_GET_STATE = BASE_URL + "/getState";
    String URL_IS_SUPPORT_PHONE_LOCAL_MUSIC = BASE_URL + "/isSupportPhoneLocalMusic";
    /**
     * Seven slots, filled in the order id, sort, artistId, type, playType, albumType, albumTypeId.
     * String.format throws MissingFormatArgumentException when given fewer values and ignores any
     * extra ones, so a short argument list fails when the path is formatted, before any request is
     * sent.
     */
    String URL_ADD_LOCAL_SONGS_TO_PLAY_QUEUE = BASE_URL + "/addLocalSongsToPlayQueue?id=%s&sort=%s&artistId=%s&type=%s&playType=%s&albumType=%s&albumTypeId=%s";
    String URL_PLAY_MUSIC_QUEUE = BASE_URL + "/playQueueMusic?trackIndex=%s&musicType=%s&musicId=%s&fileName=%s";
    String URL_GET_ARTISTS = BASE_URL + "/getArtists?start=%s&count=%s&sort=%s";
    String URL_GET_ARTIST_MUSICS = BASE_URL + "/getArtistMusics?id=%s&start=%s&count=%s&sort=%s";
    /**
     * Despite the constant's name, the path asks for getArtistAlbums and orders the result with
     * sortNew.
     */
    String URL_GET_ARTIST_ALBUM_MUSICS = BASE_URL + "/getArtistAlbums?id=%s&start=%s&count=%s&sortNew=%s";
    /**
     * Same endpoint as URL_GENRE_ALBUM_MUSIC, but this one adds artist and album-type filters and
     * has no genreId. The slot orders differ, so the two constants don't take the same arguments.
     */
    String URL_GET_ALBUM_MUSICS = BASE_URL + "/getAlbumMusics?id=%s&start=%s&count=%s&artistId=%s&albumType=%s&albumTypeId=%s";
    String URL_GET_FOLDERS = BASE_URL + "/getFolders";
    String URL_GET_FOLDER_MUSICS = BASE_URL + "/getFolderMusics?id=%s&start=%s&count=%s";
    String URL_GET_RECENTLY_PLAY_MUSICS = BASE_URL + "/getRecentlyPlayMusics?start=%s&count=%s";
    String URL_GET_SONG_LISTS = BASE_URL + "/getSongListsV2";
    String URL_GET_SONG_LIST_MUSICS = BASE_URL + "/getSongListMusics?id=%s&start=%s&count=%s&sort=%s";
    String URL_GET_FAVORITES = BASE_URL + "/getFavorites?start=%s&count=%s&sort=%s";
    /**
     * The favourite album and artist lists fix sort=0 in the path, so only start and count are
     * formatted. For example, String.format(URL_GET_FAVORITES_ALBUM, 0, 20) ends in
     * "?sort=0&start=0&count=20".
     */
    String URL_GET_FAVORITES_ALBUM = BASE_URL + "/getFavoriteAlbums?sort=0&start=%s&count=%s";
    /**
     * Uses the same /playMusic endpoint as URL_PLAY_MUSIC but fixes isSkipPlay=true and type=9,
     * which leaves four slots: id, musicId, uri, playMode.
     */
    String URL_PLAY_MUSICS = BASE_URL + "/playMusic?id=%s&musicId=%s&uri=%s&isSkipPlay=true&type=9&playMode=%s";
    /**
     * Thirteen slots, in the order type, id, musicId, musicType, trackIndex, sort, playMode,
     * genres, categories, artistId, isSkipPlay, albumType, albumTypeId.
     */
    String URL_PLAY_MUSIC = BASE_URL + "/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s&playMode=%s&genres=%s&categories=%s&artistId=%s&isSkipPlay=%s&albumType=%s&albumTypeId=%s";
    String URL_PLAY_WEB_MUSICS = BASE_URL + "/playWebMusic?url=%s";
    String URL_GET_FAVORITES_ARTIST = BASE_URL + "/getFavoriteArtists?sort=0&start=%s&count=%s";
    String URL_ADD_TO_NEW_SONG_LIST = BASE_URL + "/addToNewSongList?musicId=%s&name=%s";
    String URL_ADD_ALBUM_TO_SONG_LIST = BASE_URL + "/addAlbumToSongList?id=%s&artistId=%s&songListId=%s";
    String URL_ADD_ARTIST_TO_SONG_LIST = BASE_URL + "/addArtistToSongList?id=%s&songListId=%s";
    String URL_ADD_SONG_LIST = BASE_URL + "/addSongList?name=%s";
    String URL_ADD_FOLDER = BASE_URL + "/addFolder?url=%s";
    String URL_SET_SOUND_VOLUME = BASE_URL + "/setSoundVolume?index=%s";
    String URL_GET_SOUND_VOLUME = BASE_URL + "/getSoundVolume";
    String URL_GET_SIGNATURE = BASE_URL + "/getSignature";
    String URL_SEARCH_MUSIC = BASE_URL + "/searchMusicV2?key=%s&start=%s&count=%s";
    String URL_SEARCH_ALBUM = BASE_URL + "/searchAlbumV2?key=%s&start=%s&count=%s";
    String URL_SEARCH_ARTIST = BASE_URL + "/searchArtistV2?key=%s&start=%s&count=%s";
    String URL_DELETE_SONG_LIST = BASE_URL + "/deleteSongList?id=%s";
    String URL_RENAME_SONG_LIST = BASE_URL + "/renameSongList?id=%s&name=%s";
    String URL_CANCEL_SCAN = BASE_URL + "/cancelScan?id=%s";
    String URL_SCAN_FOLDER = BASE_URL + "/scanFolder?id=%s";
    String URL_ADD_TO_SONG_LIST = BASE_URL + "/addAudioToSongList?id=%s&songListId=%s";
    String URL_DELETE_FOLDER = BASE_URL + "/deleteFolder?id=%s";
    /**
     * deviceType is fixed to 1, so only fromIndex and toIndex are formatted. For example,
     * String.format(URL_PLAY_QUEUE_DRAG_SORT, 2, 5) ends in "?fromIndex=2&toIndex=5&deviceType=1".
     */
    String URL_PLAY_QUEUE_DRAG_SORT = BASE_URL + "/playQueueDragSort?fromIndex=%s&toIndex=%s&deviceType=1";
    /**
     * audioListIds is a single %s slot, so whatever object is passed is inserted as one piece of
     * text through its String.valueOf form.
     */
    String URL_PLAY_LIST_DRAG_SORT = BASE_URL + "/playListDragSort?fromIndex=%s&toIndex=%s&songListId=%s&audioListIds=%s";
    String URL_GET_SCRAP_INFO = BASE_URL + "/getScrapInfo";
    String URL_GET_PLAY_QUEUE = BASE_URL + "/getPlayQueue?start=%s&count=%s";
    String URL_GET_IMAGE = BASE_URL + "/getImage?id=%s&musicType=%s&type=%s&target=%s";
    String URL_GET_SONGS = BASE_URL + "/getSongs?type=%s&id=%s";
    String URL_FAVOR = BASE_URL + "/favor?id=%s&favor=%s";
    String URL_FAVOR_ALBUM = BASE_URL + "/favorAlbum?id=%s&favor=%s";
    String URL_FAVOR_ARTIST = BASE_URL + "/favorArtist?id=%s&favor=%s";
    String URL_GET_DIRECTORY_MUSICS = BASE_URL + "/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s";
    String URL_IS_LIST = BASE_URL + "/isList?id=%s";
    String URL_GET_LYRIC = BASE_URL + "/getLyric?id=%s&type=%s&duration=%s&number=%s";
    String URL_SAVE_SONG_LYRICS = BASE_URL + "/saveSongLyrics?selectIndex=%s&audioId=%s";
    String URL_SEARCH_SONG_LYRICS = BASE_URL + "/searchSongLyrics?audioId=%s&audioTitle=%s&audioArtist=%s";
    String URL_GET_DETAIL = BASE_URL + "/getDetail?type=%s&id=%s";
    String URL_REMOVE_PLAY_QUEUE = BASE_URL + "/removePlayQueue?id=%s";
    String URL_REMOVE_ALL_PLAY_QUEUE = BASE_URL + "/removeAllPlayQueue";
    String URL_REMOVE_SONG_FROM_SONG_LIST = BASE_URL + "/removeSongFromSongList?sheetId=%s&audioId=%s";
    String URL_REMOVE_SINGLE_SONG = BASE_URL + "/removeSingleSong?audioId=%s";
    String URL_GET_HISTORY_QUEUE = BASE_URL + "/getPlayQueueHistory?fileName=%s&start=%s&count=%s";
    String URL_GET_HISTORY_MUSIC_INFO = BASE_URL + "/getHistoryMusicIsMQA?id=%s";
    String URL_GET_EFFECTS = BASE_URL + "/getEffects";
    String URL_SET_EFFECT = BASE_URL + "/setEffect?effect=%s";
    String URL_GET_MUSIC_PLAYER_MY_PAGE_INFO = BASE_URL + "/getMusicPlayerMyPageInfo";
    /**
     * This path ends at "volume=" with no slot. String.format would return it unchanged, so the
     * volume value has to be added by string concatenation.
     */
    String URL_SET_DEVICES_VOLUME = BASE_URL + "/setDevicesVolume?volume=";
    String URL_GET_SINGLE_MUSICS = BASE_URL + "/getSingleMusics?start=%s&count=%s&sort=%s&genres=%s&categories=%s";
    String URL_PLAY_TUNEIN_RADIO_MUSIC = BASE_URL + "/playTuneinRadioMusic?guideId=%s&isCustomUrl=%s&playJson=%s";
    String URL_FAVOR_PLAYING_TUNEIN_RADIO_MUSIC = BASE_URL + "/favorMusicServiceMusic?tag=%s&songId=%s&followUrl=%s";
    String URL_GET_MUSICSERVICE_LOGININFO = BASE_URL + "/getMusicServicePlatformLoginInfo?tag=%s";
    String URL_SIGNOUT_MUSICSERVICE_PLATFORM = BASE_URL + "/signOutMusicServicePlatform?tag=%s";
    String URL_LOGIN_MUSICSERVICE_PLATFORM = BASE_URL + "/loginMusicServicePlatform?tag=%s&loginJson=%s";
    String URL_GET_AIRABLE_STREAM_QUALITY = BASE_URL + "/getAirAbleStreamQuality?id=%s";
    String URL_AIRABLE_STREAM_QUALITY = BASE_URL + "/setAirAbleStreamQuality?id=%s&quality=%s";
    String URL_UPDATE_AIRABLE_LOGIN_STATE = BASE_URL + "/updateAirAbleLoginState?sourceFrom=%s&isLogin=%s";
    String URL_PLAY_AIRABLE_MUSICS = BASE_URL + "/playAirAbleServerMusic?sourceFrom=%s&playIndex=%s&musicList=%s";
    String URL_PLAY_AIRABLE_MIX_MUSIC = BASE_URL + "/playAirAbleServerMixMusic?musicJson=%s&trackUrl=%s";
    String URL_PLAY_AIRABLE_MUSICLIST = BASE_URL + "/playAirAbleServerMusicList?page=%s&playlistUrl=%s&musicJson=%s&trackUrl=%s&isShuffle=%s&type=%s&playMode=%s";
    String URL_GET_NETEASECLOUD_LOGININFO = BASE_URL + "/getNeteaseCloudLoginInfo";
    String URL_SAVE_NETEASECLOUD_LOGININFO = BASE_URL + "/saveNeteaseCloudLoginInfo?accessToken=%s&refreshToken=%s";
    String URL_SIGNOUT_NETEASECLOUD = BASE_URL + "/signOutNeteaseCloud";
    String URL_FAVOR_NETEASECLOUD_SONG = BASE_URL + "/favorNeteaseCloudSong?neteaseSongId=%s&favor=%s";
    String URL_ADD_NETEASECLOUD_SONG_TO_MYPLAYLIST = BASE_URL + "/addNeteaseCloudSongToMyPlaylist?playlistId=%s&neteaseSongId=%s";
    String URL_REMOVE_NETEASECLOUD_SONG_FROM_MYPLAYLIST = BASE_URL + "/removeNeteaseCloudSongFromMyPlaylist?playlistId=%s&neteaseSongId=%s";
    /**
     * These two cloud play-list paths have neither slots nor a query, so they are used exactly as
     * written.
     */
    String URL_PLAY_NETEASECLOUD_MUSICLIST = BASE_URL + "/playNeteaseCloudMusicList";
    String URL_ADD_NETEASECLOUD_MUSICLIST_TO_QUEUE = BASE_URL + "/addNeteaseCloudMusicListToPlayQueue";

    String URL_GET_COMPOSER = BASE_URL + "/getComposerList?start=%s&count=%s&sort=%s";

    String URL_SEE_ALBUM_INFO = BASE_URL + "/seeAlbumInfo?id=%s";
    String URL_SEE_ARTIST_INFO = BASE_URL + "/seeArtistInfo?id=%s";
    /**
     * Unlike the album and artist info paths above it, this one has no id slot.
     */
    String URL_SEE_COMPOSER_INFO = BASE_URL + "/seeComposerInfo";
    String URL_GET_COMPOSER_ALBUM = BASE_URL + "/getComposerAlbumList?id=%s&start=%s&count=%s&sort=%s";
    String URL_GET_COMPOSER_TRACK = BASE_URL + "/getComposerAudioList?id=%s&start=%s&count=%s&sort=%s";
    String URL_ADD_PLAY_QUEUE_TO_SONG_LIST = BASE_URL + "/addPlayQueueToSongList?songListId=%s";
    String URL_ADD_AND_PLAY = BASE_URL + "/addAndPlay?id=%s&seekTime=%s&dsfIndex=%s";
    String URL_NEXT_PLAY = BASE_URL + "/nextPlay?id=%s";
    String URL_GENRE_ALBUM = BASE_URL + "/getGenreAlbumList?id=%s&start=%s&count=%s&sort=%s";
    /**
     * Same getAlbumMusics endpoint as URL_GET_ALBUM_MUSICS, but the slots here are id, genreId,
     * start, count, in that order.
     */
    String URL_GENRE_ALBUM_MUSIC = BASE_URL + "/getAlbumMusics?id=%s&genreId=%s&start=%s&count=%s";
    String URL_GENRE_YEAR = BASE_URL + "/getYearsList";
    String URL_YEAR_ALBUM = BASE_URL + "/getYearAlbumList?id=%s&start=%s&count=%s&sort=%s";
    String URL_YEAR_TRACK = BASE_URL + "/getYearAudioList?id=%s&start=%s&count=%s&sort=%s";
    String URL_CHANG_VU_DISPLAY = BASE_URL + "/changVUDisplay?openType=%s";
    String URL_GET_POWER_OPTION = BASE_URL + "/getPowerOption";
    String URL_SET_POWER_OPTION = BASE_URL + "/setPowerOption?tag=%s";
    String URL_RESUME_PLAY_AMAZON_MUSIC_ON_DEVICE = BASE_URL + "/resumePlayAmazonMusicOnDevice?resumePlay=%s";
    /**
     * Three slots: index, time, isCustom. The matching getter below fixes mode=0, so it needs no
     * arguments.
     */
    String URL_SET_TIME_POWER_OFF = BASE_URL + "/setTimePowerOff?index=%s&time=%s&isCustom=%s";
    String URL_GET_TIME_POWER_OFF = BASE_URL + "/getTimePowerOff?mode=0";
    String URL_SET_LOOP_MODE = BASE_URL + "/setLoopMode?loop=%s";
    String URL_SET_SACD_PREFERRED = BASE_URL + "/setSacdPreferred?area=%s";
}
