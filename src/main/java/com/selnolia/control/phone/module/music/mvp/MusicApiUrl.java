/*
 * Holds the relative request paths for controlling a music player, in two groups: queries and
 * playback commands. Each constant is BASE_URL plus an endpoint and, for most, a query string
 * whose %s placeholders are filled by position. For example, String.format(URL_GET_ALBUMS, 0, 50)
 * gives /ZidooMusicControl/v2/getAlbums?start=0&count=50. The constants are implicitly public
 * static final and hold no scheme or host, so one must be put in front before a request is sent.
 */
package com.selnolia.control.phone.module.music.mvp;

public interface MusicApiUrl {

    /**
     * Shared prefix of every path below; changing it moves all endpoints together.
     */
    String BASE_URL = "/ZidooMusicControl/v2";

    /**
     * 获取信息
     */
    String URL_GET_STATE = BASE_URL + "/getState";
    /**
     * Four placeholders, in the order id, type, duration, number; %s is filled left to right, so
     * the format arguments must follow this order.
     */
    String URL_GET_LYRIC = BASE_URL + "/getLyric?id=%s&type=%s&duration=%s&number=%s";
    String URL_GET_IMAGE = BASE_URL + "/getImage?id=%s&musicType=%s&type=%s&target=%s";
    String URL_GET_FOLDERS = BASE_URL + "/getFolders";
    String URL_GET_SONG_LISTS = BASE_URL + "/getSongLists";
    String URL_GET_FOLDER_MUSICS = BASE_URL + "/getFolderMusics?id=%s&start=%s&count=%s";
    String URL_GET_SONG_LIST_MUSICS = BASE_URL + "/getSongListMusics?id=%s&start=%s&count=%s";
    String URL_GET_SINGLE_MUSICS = BASE_URL + "/getSingleMusics?start=%s&count=%s";
    String URL_GET_ALBUMS = BASE_URL + "/getAlbums?start=%s&count=%s";
    String URL_GET_ARTISTS = BASE_URL + "/getArtists?start=%s&count=%s";
    String URL_GET_DIRECTORY_MUSICS = BASE_URL + "/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s";
    String URL_GET_ARTIST_MUSICS = BASE_URL + "/getArtistMusics?id=%s&start=%s&count=%s";
    String URL_GET_ALBUM_MUSICS = BASE_URL + "/getAlbumMusics?id=%s&start=%s&count=%s";
    String URL_GET_ARTIST_ALBUM_MUSICS = BASE_URL + "/getArtistAlbums?id=%s&start=%s&count=%s";
    String URL_GET_SOUND_VOLUME = BASE_URL + "/getSoundVolume";
    String URL_GET_SIGNATURE = BASE_URL + "/getSignature";
    String URL_IS_SUPPORT_PHONE_LOCAL_MUSIC = BASE_URL + "/isSupportPhoneLocalMusic";
    String URL_GET_PLAY_QUEUE = BASE_URL + "/getPlayQueue?start=%s&count=%s";
    String URL_IS_LIST = BASE_URL + "/isList?id=%s";
    String URL_SEARCH_ALBUM = BASE_URL + "/searchAlbum?key=%s&start=%s&count=%s";
    String URL_SEARCH_ARTIST = BASE_URL + "/searchArtist?key=%s&start=%s&count=%s";
    String URL_SEARCH_MUSIC = BASE_URL + "/searchMusic?key=%s&start=%s&count=%s";
    String URL_GET_FAVORITES = BASE_URL + "/getFavorites?start=%s&count=%s";
    String URL_GET_DETAIL = BASE_URL + "/getDetail?type=%s&id=%s";
    /**
     * Titles and artists go straight into the query, and String.format does no URL encoding, so
     * spaces, & or ? must be encoded beforehand to keep the query intact.
     */
    String URL_SEARCH_SONG_LYRICS = BASE_URL + "/searchSongLyrics?audioId=%s&audioTitle=%s&audioArtist=%s";
    String URL_SAVE_SONG_LYRICS = BASE_URL + "/saveSongLyrics?selectIndex=%s&audioId=%s";
    String URL_GET_SCRAP_INFO = BASE_URL + "/getScrapInfo";
    String URL_UPDATE_AIRABLE_LOGIN_STATE = BASE_URL + "/updateAirAbleLoginState?sourceFrom=%s&isLogin=%s";
    String URL_GET_HISTORY_MUSIC_INFO = BASE_URL + "/getHistoryMusicIsMQA?id=%s";
    String URL_GET_AIRABLE_STREAM_QUALITY = BASE_URL + "/getAirAbleStreamQuality?id=%s";
    String URL_AIRABLE_STREAM_QUALITY = BASE_URL + "/setAirAbleStreamQuality?id=%s&quality=%s";

    /**
     * sort is fixed at 0 in both favorite-list paths, so only start and count are filled:
     * format(URL_GET_FAVORITES_ALBUM, 20, 20) yields
     * .../getFavoriteAlbums?sort=0&start=20&count=20.
     */
    String URL_GET_FAVORITES_ALBUM = BASE_URL + "/getFavoriteAlbums?sort=0&start=%s&count=%s";
    String URL_FAVORITES_ALBUM = BASE_URL + "/favorAlbum?id=%s&favor=%s";
    String URL_GET_FAVORITES_ARTIST = BASE_URL + "/getFavoriteArtists?sort=0&start=%s&count=%s";
    String URL_FAVORITES_ARTIST = BASE_URL + "/favorArtist?id=%s&favor=%s";

    String URL_SET_EFFECT = BASE_URL + "/setEffect?effect=%s";
    String URL_GET_EFFECTS = BASE_URL + "/getEffects";

    /**
     * 播放控制
     */
    String URL_RESUME_PLAY_AMAZON_MUSIC_ON_DEVICE = BASE_URL + "/resumePlayAmazonMusicOnDevice?resumePlay=%s";
    String URL_SET_SOUND_VOLUME = BASE_URL + "/setSoundVolume?index=%s";
    String URL_SET_LOOP_MODE = BASE_URL + "/setLoopMode?loop=%s";
    /**
     * Three placeholders, id, seekTime and dsfIndex; supplying fewer arguments makes String.format
     * throw MissingFormatArgumentException.
     */
    String URL_ADD_AND_PLAY = BASE_URL + "/addAndPlay?id=%s&seekTime=%s&dsfIndex=%s";
    String URL_ADD_TO_SONG_LIST = BASE_URL + "/addToSongList?musicId=%s&songListId=%s";
    String URL_ADD_TO_NEW_SONG_LIST = BASE_URL + "/addToNewSongList?musicId=%s&name=%s";
    String URL_ADD_SONG_LIST = BASE_URL + "/addSongList?name=%s";
    String URL_FAVOR = BASE_URL + "/favor?id=%s&favor=%s";
    String URL_DELETE_SONG_LIST = BASE_URL + "/deleteSongList?id=%s";
    String URL_DELETE_FOLDER = BASE_URL + "/deleteFolder?id=%s";
    String URL_CANCEL_SCAN = BASE_URL + "/cancelScan?id=%s";
    String URL_SCAN_FOLDER = BASE_URL + "/scanFolder?id=%s";
    String URL_ADD_FOLDER = BASE_URL + "/addFolder?url=%s";
    /**
     * The longest query, with six placeholders in order: type, id, musicId, musicType, trackIndex,
     * sort.
     */
    String URL_PLAY_MUSIC = BASE_URL + "/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s";
    /**
     * ids is a single placeholder, so several music ids must be joined into one string before
     * formatting.
     */
    String URL_PLAY_MUSICS = BASE_URL + "/playMusics?ids=%s&musicId=%s&trackIndex=%s";
    String URL_NEXT_PLAY = BASE_URL + "/nextPlay?id=%s";
    String URL_SEEK = BASE_URL + "/seekTo?time=%s";
    /**
     * These three commands have no placeholders and can be used as they are, without formatting.
     */
    String URL_NEXT = BASE_URL + "/playNext";
    String URL_LAST = BASE_URL + "/playLast";
    String URL_PLAY_OR_PAUSE = BASE_URL + "/playOrPause";
    String URL_RENAME_SONG_LIST = BASE_URL + "/renameSongList?id=%s&name=%s";
    /**
     * Both values, JSON text and a track URL, are placed inside the query and need the same
     * encoding as other free text.
     */
    String URL_PLAY_AIRABLE_MIX_MUSIC = BASE_URL + "/playAirAbleServerMixMusic?musicJson=%s&trackUrl=%s";
    String URL_PLAY_WEB_MUSICS = BASE_URL + "/playWebMusic?url=%s";
    String URL_PLAY_AIRABLE_MUSICLIST = BASE_URL + "/playAirAbleServerMusicList?page=%s&playlistUrl=%s&musicJson=%s&trackUrl=%s&isShuffle=%s";
    /**
     * playIndex sits between the source and the list, and musicList takes the whole list as one
     * string.
     */
    String URL_PLAY_AIRABLE_MUSICS = BASE_URL + "/playAirAbleServerMusic?sourceFrom=%s&playIndex=%s&musicList=%s";

}
