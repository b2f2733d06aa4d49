/*
 * Acts as the phone-side presenter for a networked music player: the presenter methods turn each
 * call into an HTTP request against the device given to reset, and many hand the parsed reply to
 * the view through postView. Every request goes through build, which binds a path and its
 * parameters to the current device. execute sends a request and ignores the body, while getResult,
 * getArrayResult and getSearchResult parse the shared JSON envelope into HttpResult or ListResult
 * objects. One shared instance holds the device and a TaskTimer that polls the player state and
 * pushes each MusicState to the view. reset must run before any request so that a device is set,
 * and stop halts the polling.
 */
package com.selnolia.control.old.phone.module.music.mvp;

import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.google.gson.Gson;
import com.selnolia.control.old.phone.base.BaseMvpPresenter;
import com.zalnorel.mylibrary.net.HttpResult;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.MusicConfig;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.selnolia.control.old.phone.module.music.bean.MusicScrapInfo;
import com.selnolia.control.old.phone.module.music.bean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.selnolia.control.old.phone.tool.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.garrotec.tool.Toolc;
import org.garrotec.tool.itf.ValueGetter;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.net.JsonHttpResponse;
import org.garrotec.tool.others.TaskTimer;

/**
 * Implements both the presenter interface and MusicApiUrl; the view and presenter interfaces and
 * the MusicView annotation are handed to the base class at construction.
 */
public class MusicManager extends BaseMvpPresenter<IMusicView, IMusicPresenter> implements IMusicPresenter, MusicApiUrl {

    /**
     * Created lazily by getInstance and then reused, so the device and the polling timer are
     * shared by every caller.
     */
    private static MusicManager sManager;

    /**
     * Target of every request built here; it stays null until reset supplies a device and is
     * replaced on each reset.
     */
    private ZcpDevice mDevice;
    /**
     * Polls the player state; init cancels this timer before rescheduling it, so a reset does not
     * start a second run alongside the first.
     */
    private TaskTimer mUpdateTask = new TaskTimer() {
        @Override
        protected void onTask() {
            // Any failure in the request or in parsing is swallowed, so that tick posts nothing to
            // the view.
            try {
                MusicState state = build("/ZidooMusicControl/v2/getState").getRespose().toObject(MusicState.class);
                // A reply that yields no MusicState is skipped rather than posted as null.
                if (state!=null){
                    postView().onStateChanged(state);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Private so that instances come only from getInstance.
     */
    private MusicManager() {
        super(IMusicView.class, IMusicPresenter.class, MusicView.class);
    }

    /**
     * Used when switching devices: it creates the singleton if needed and restarts polling against
     * the new device.
     */
    public static void reset(ZcpDevice device) {
        getInstance().init(device);
    }

    public static MusicManager getInstance() {
        if (sManager == null) {
            sManager = new MusicManager();
        }
        return sManager;
    }

    public static IMusicPresenter getAsync(){
        return getInstance().async();
    }

    /**
     * Stops state polling only; mDevice stays set, and polling resumes only through reset.
     */
    public static void stop() {
        getInstance().cancel();
    }

    /**
     * The device is stored before the timer is rescheduled, so the first poll after a reset
     * already targets the new device; the earlier timer is cancelled first.
     */
    private void init(ZcpDevice device) {
        mDevice = device;
        cancel();
        mUpdateTask.schedule(1000, 200);
    }

    private void cancel() {
        mUpdateTask.cancel();
    }

    @Override
    public void last() {
        execute("/ZidooMusicControl/v2/playLast");
    }

    @Override
    public void next() {
        execute("/ZidooMusicControl/v2/playNext");
    }

    @Override
    public void favor(Music music, boolean favor) {
        // The boolean is sent as 1 or 0, so favor true gives favor=1; favoriteArtists and
        // favoriteAlbum pass the boolean itself instead.
        execute("/SelnoliaMusicControl/v2/favor?id=%s&favor=%s", music.getId(), favor ? 1 : 0);
    }

    @Override
    public void setLoopModel(int loopModel) {
        execute("/SelnoliaMusicControl/v2/setLoopMode?loop=%s", loopModel);
    }

    @Override
    public void seek(int seek) {
        execute("/SelnoliaMusicControl/v2/seekTo?time=%s", seek);
    }

    @Override
    public void playOrPause() {
        execute("/ZidooMusicControl/v2/playOrPause");
    }

    @Override
    public void volDown() {
        // Volume steps go through the remote-control key endpoint rather than through
        // setSoundVolume.
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeDown");
    }

    @Override
    public void volUp() {
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeUp");
    }

    @Override
    public void getSignature() {
        // Stores the device signature in a shared static field of MusicConfig and replaces any
        // earlier value; nothing is posted to the view.
        MusicConfig.sSignature = build("/ZidooMusicControl/v2/getSignature").getRespose().getLong("signature", -1);
    }

    @Override
    public void searchSongLyrics(long id,String name,String artist){
        // The raw body is parsed with Gson; a null body makes Gson return null, and that null is
        // posted as is.
        String s = build("/SelnoliaMusicControl/v2/searchSongLyrics?audioId=%s&audioTitle=%s&audioArtist=%s",id,name,artist).get();
        SearchLrcBean searchLrcBean = new Gson().fromJson(s, SearchLrcBean.class);
        postView().onSearchLrc(searchLrcBean);
    }

    @Override
    public void saveSongLyrics(long id, int num){
        // selectIndex comes first in the query but is the second parameter here; the view is told
        // once the request returns, whatever the reply says.
        build("/SelnoliaMusicControl/v2/saveSongLyrics?selectIndex=%s&audioId=%s",num,id).get();
        postView().saveSongLyrics();
    }

    @Override
    public void playWebMusic(String url){
        // In these fire-and-forget calls, exceptions are printed and then dropped, so callers get
        // no sign of failure.
        try {
            Log.i("MusicManager", "playWebMusic: url = " + url);
            build("/SelnoliaMusicControl/v2/playWebMusic?url=%s",url).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void playAirAbleOnlineMusics(String sourceFrom, int playIndex, String musicList){
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMusic?sourceFrom=%s&playIndex=%s&musicList=%s",sourceFrom,playIndex,musicList).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void playAirAbleOnlineMusicList(final int page, String playlistUrl, String musicJson, String trackUrl, boolean isShuffle){
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMusicList?page=%s&playlistUrl=%s&musicJson=%s&trackUrl=%s&isShuffle=%s",page,playlistUrl,musicJson,trackUrl,isShuffle).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void playAirAbleOnlineMixMusic(String mixMusicJson, String trackUrl){
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMixMusic?musicJson=%s&trackUrl=%s",mixMusicJson,trackUrl).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setAirAbleStreamQuality(String id, String quality){
        try {
            build("/SelnoliaMusicControl/v2/setAirAbleStreamQuality?id=%s&quality=%s",id,quality).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateAirAbleLoginState(String sourceFrom, boolean isLogin){
        try {
            build("/SelnoliaMusicControl/v2/updateAirAbleLoginState?sourceFrom=%s&isLogin=%s",sourceFrom,isLogin).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getFavoriteArtists(int start, int count){
        // sort is fixed at 0; the ListResult is posted even when parsing left it only partly
        // filled.
        ListResult<ArtistInfo> result = getArrayResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/getFavoriteArtists?sort=0&start=%s&count=%s", start, count);
        postView().onFavoriteArtists(result);
    }

    @Override
    public void favoriteArtists(int id,boolean favor){
        try {
            build("/SelnoliaMusicControl/v2/favorArtist?id=%s&favor=%s",id,favor).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void favoriteAlbum(int id,boolean favor){
        try {
            build("/SelnoliaMusicControl/v2/favorAlbum?id=%s&favor=%s",id,favor).get();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getFavoriteAlbum(int start, int count){
        ListResult<AlbumInfo> listListResult = getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getFavoriteAlbums?sort=0&start=%s&count=%s",start,count);
        postView().onFavoriteAlbums(listListResult);
    }

    @Override
    public void getAirAbleStreamQuality(String id){
        try {
            // The body is parsed by hand; a missing body or a missing quality field throws, is
            // caught, and leaves the view without an update.
            String s = build("/SelnoliaMusicControl/v2/getAirAbleStreamQuality?id=%s",id).get();
            JSONObject jsonObject = new JSONObject(s);
            String quality = jsonObject.getString("quality");
            postView().updateQuality(id,quality);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getEffect() {
        // There is no try block here, so any exception from the request or from getInt reaches the
        // caller.
        JsonHttpResponse respose = build("/ZidooMusicControl/v2/getEffects").getRespose();
        int index = respose.getInt("index");
        postView().onEffect(index);
    }

    @Override
    public void setEffect(int effect) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/setEffect?effect=%s",effect).getRespose();
        // The view gets the effect that was requested, not a value read back, and only when the
        // device reports status 200.
        if (respose.getInt("status") == 200) {
            postView().onEffect(effect);
        }
    }

    @Override
    public void getPlayQueue(int start, int count) {
        ListResult<Music> musicListResult = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getPlayQueue?start=%s&count=%s", start, count);
        postView().onPlayQueue(musicListResult);
    }

    @Override
    public void resumePlayAmazonMusicOnDevice(boolean status) {
        try {
            build("/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s",status).get();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSingleMusics(int start, int count) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getSingleMusics?start=%s&count=%s", start, count);
        postView().onSingleMusics(result);
    }

    @Override
    public void getSongs(final int groupPosition, int type, int audioId) {
        try {
            // groupPosition goes straight back with the list so the view can tell which group the
            // songs belong to.
            List<Music> list = build("/SelnoliaMusicControl/v2/getSongs?type=%s&id=%s", type, audioId).getArrayRespose().toList(Music[].class);
            // Sorts ascending by getNumber, so numbers 3, 1, 2 come back as 1, 2, 3.
            Collections.sort(list, new Comparator<Music>() {
                @Override
                public int compare(Music o1, Music o2) {
                    return o1.getNumber() - o2.getNumber();
                }
            });
            postView().onSongs(groupPosition, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Music> getSongs(int audioId) {
        try {
            List<Music> list = build("/SelnoliaMusicControl/v2/getSongs?id=%s", audioId).getArrayRespose().toList(Music[].class);
            Collections.sort(list, new Comparator<Music>() {
                @Override
                public int compare(Music o1, Music o2) {
                    return o1.getNumber() - o2.getNumber();
                }
            });
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught; callers must handle null here rather than an
        // empty list.
        return null;
    }

    @Override
    public void addSongList(String name) {
        // The status and the created SongList both come from the shared envelope; if the request
        // or parse fails, the data is null and the status keeps whatever HttpResult starts with.
        HttpResult result = getResult(SongList.class, "/SelnoliaMusicControl/v2/addSongList?name=%s", name);
        SongList songList = (SongList) result.getResult();
        postView().onAddSongList(result.getStatus(), songList);
    }

    @Override
    public void playMusic(int type,int id, int musicId, int musicType, long trackIndex, int sort) {
        execute("/SelnoliaMusicControl/v2/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s", type,id, musicId, musicType, trackIndex,sort);
    }

    @Override
    public void playMusics(List<Music> musics, int musicId, long trackIndex) {
        // ids are sent as a comma separated list
        execute("/SelnoliaMusicControl/v2/playMusics?ids=%s&musicId=%s&trackIndex=%s",
                Toolc.toString(",", musics, new ValueGetter<Music>() {
                    @Override
                    public Object getValue(Music music) {
                        // Each Music contributes its id, so ids 5, 7 and 9 are sent as ids=5,7,9.
                        return music.getId();
                    }
                }), musicId, trackIndex);
    }

    @Override
    public void getSongLists() {
        List<SongList> list = build("/ZidooMusicControl/v2/getSongLists").getArrayRespose().toList(SongList[].class);
        // A missing list is replaced by an empty one so the view never receives null.
        if (list == null) {
            list = Collections.emptyList();
        }
        postView().onSongLists(list);
    }

    @Override
    public void getFavoriteCount() {
        // Asks for zero rows starting at 0 and uses only the total, which gives the favourite
        // count without sending any items.
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s",0,0);
        if (result != null) {
            postView().onFavoriteCount(result.getTotal());
        }
    }

    @Override
    public void getFavorites(int start, int count) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s", start, count);
        if (result != null) {
            postView().onFavorite(result);
        }
    }

    @Override
    public void getArtists(int start, int count) {
        ListResult<ArtistInfo> result = getArrayResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/getArtists?start=%s&count=%s", start, count);
        postView().onArtists(result);
    }

    @Override
    public void getAlbums(int start, int count) {
        ListResult<AlbumInfo> result = getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getAlbums?start=%s&count=%s", start, count);
        postView().onAlbums(result);
    }

    @Override
    public void getFolders() {
        List<MusicFolder> folders = build("/ZidooMusicControl/v2/getFolders").getArrayRespose().toList(MusicFolder[].class);
        postView().onFolders(folders);
    }

    @Override
    public void getSongListMusics(int id,int start, int count) {
        // getSongListMusics, getArtistMusics, getAlbumMusics and getFolderMusics all post to
        // onMusics; the id picks the list, artist, album or folder on the device.
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getSongListMusics?id=%s&start=%s&count=%s",id, start, count);
        postView().onMusics(result);
    }

    @Override
    public void getArtistMusics(int id, int start, int count) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getArtistMusics?id=%s&start=%s&count=%s", id, start, count);
        postView().onMusics(result);
    }

    @Override
    public void getArtistAlbums(int id, int start, int count) {
        ListResult<AlbumInfo> result = getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getArtistAlbums?id=%s&start=%s&count=%s", id, start, count);
        // Artist albums use onAlbums, the same callback as getAlbums.
        postView().onAlbums(result);
    }

    @Override
    public void getAlbumMusics(int id, int start, int count) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getAlbumMusics?id=%s&start=%s&count=%s", id, start, count);
        postView().onMusics(result);
    }

    @Override
    public void getFolderMusics(int id, int start, int count) {
        ListResult<Music> result =
                getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFolderMusics?id=%s&start=%s&count=%s", id, start, count);
        postView().onMusics(result);
    }

    @Override
    public void getHistoryMusicIsMQA(long id) {
        try {
            // The music field holds JSON text that is parsed a second time into Music; any failure
            // is dropped and nothing is posted.
            JsonHttpResponse respose =
                    build("/SelnoliaMusicControl/v2/getHistoryMusicIsMQA?id=%s", id).getRespose();
            String musicJson = respose.getString("music");
            Gson gson = new Gson();
            Music music = gson.fromJson(musicJson, Music.class);
            postView().updateMusicInfo(music);
        }catch (Exception e){
        }
    }

    @Override
    public void getDirectoryMusics(int id, String uri, int start, int count) {
        ListResult<DirectoryMusic> result = getArrayResult(DirectoryMusic.class,
                "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s", id, uri, start, count);
        // uri is posted back with the page so the view can match it to the directory that was
        // opened.
        postView().onDirectoryMusics(uri, result);
    }

    /**
     * Sends the same request as getDirectoryMusics, but returns the result instead of posting it.
     */
    public ListResult<DirectoryMusic> getDirectoryMusic(int id, String uri, int start, int count) {
        return getArrayResult(DirectoryMusic.class, "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s", id, uri, start, count);
    }

    /**
     * Search results pair each hit with its KeyName; see getSearchResult for the reply layout.
     */
    public ListResult<MatchOptional<Music>> searchMusic(String key, int start, int count) {
        return getSearchResult(Music.class, "/SelnoliaMusicControl/v2/searchMusic?key=%s&start=%s&count=%s", key, start, count);
    }

    public boolean isSupportPhoneLocalMusic() {
        // True only when the reply's status is 200.
        return build("/ZidooMusicControl/v2/isSupportPhoneLocalMusic").getRespose().getInt("status") == 200;
    }

    public ListResult<MatchOptional<AlbumInfo>> searchAlbum(String key, int start, int count) {
        return getSearchResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/searchAlbum?key=%s&start=%s&count=%s", key, start, count);
    }

    public ListResult<MatchOptional<ArtistInfo>> searchArtist(String key, int start, int count) {
        return getSearchResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/searchArtist?key=%s&start=%s&count=%s", key, start, count);
    }

    @Override
    public void getMusicDetail(Music music) {
        MusicDetail detail = build("/SelnoliaMusicControl/v2/getDetail?type=%s&id=%s", music.getType(), music.getId()).getRespose()
                .toObject(MusicDetail.class);
        postView().onDetail(detail);
    }

    @Override
    public void nextPlay(Music music) {
        execute("/SelnoliaMusicControl/v2/nextPlay?id=%s", music.getId());
    }

    @Override
    public void addAndPlay(int id, int trackIndex) {
        // seekTime is always sent as 0, and trackIndex goes out under the name dsfIndex.
        execute("/SelnoliaMusicControl/v2/addAndPlay?id=%s&seekTime=%s&dsfIndex=%s", id, 0, trackIndex);
    }

    @Override
    public void addMusicFolder(String url) {
        HttpResult result = getResult(MusicFolder.class, "/SelnoliaMusicControl/v2/addFolder?url=%s", url);
        MusicFolder folder = (MusicFolder) result.getResult();
        postView().onAddFolder(result.getStatus(), folder);
    }

    @Override
    public void scanFolder(MusicFolder folder) {
        // onScrapStart is posted once the scan request returns, whatever the device answered.
        execute("/SelnoliaMusicControl/v2/scanFolder?id=%s",folder.getId());
        postView().onScrapStart();
    }

    @Override
    public void deleteFolder(MusicFolder folder) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/deleteFolder?id=%s", folder.getId()).getRespose();
        // The view removes the folder only after a status of 200.
        if (respose.getInt("status") == 200) {
            postView().onFolderRemoved(folder);
        }
    }

    @Override
    public MusicScrapInfo getScrapInfo() {
        // Returned to the caller rather than posted to the view.
        MusicScrapInfo scrapInfo =
                build("/ZidooMusicControl/v2/getScrapInfo").getRespose().toObject(MusicScrapInfo.class);
        return scrapInfo;
    }

    @Override
    public void cancelScan(MusicFolder folder) {
        execute("/SelnoliaMusicControl/v2/cancelScan?id=%s", folder.getId());
    }

    @Override
    public void deleteSongList(SongList songList) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/deleteSongList?id=%s", songList.getId()).getRespose();
        if (respose.getInt("status") == 200) {
            postView().onSongListRemoved(songList);
        }
    }

    @Override
    public void renameSongList(SongList songList, String name) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/renameSongList?id=%s&name=%s", songList.getId(), name).getRespose();
        // This reply is read by its code field rather than status, and the code is passed on so
        // the view decides how to treat it.
        int code = respose.getInt("code");
        postView().onSongListRenamed(code, songList, name);
    }

    @Override
    public void getSoundVolume() {
        JsonHttpResponse respose = build("/ZidooMusicControl/v2/getSoundVolume").getRespose();
        int current = respose.getInt("current");
        int max = respose.getInt("max");
        postView().onSoundVolume(current, max);
    }

    @Override
    public void setSoundVolume(int index) {
        execute("/SelnoliaMusicControl/v2/setSoundVolume?index=%s", index);
    }

    @Override
    public void addToSongList(Music music, SongList songList) {
        execute("/SelnoliaMusicControl/v2/addToSongList?musicId=%s&songListId=%s", music.getId(), songList.getId());
    }

    @Override
    public void addToNewSongList(Music music, String name) {
        execute("/SelnoliaMusicControl/v2/addToNewSongList?musicId=%s&name=%s", music.getId(), name);
    }

    public boolean isList(Music music) {
        // Returns false if the result data is null, for example when the request or parse failed.
        return Boolean.TRUE.equals(getResult(Boolean.class, "/SelnoliaMusicControl/v2/isList?id=%s", music.getId()).getResult());
    }

    /**
     * Sends the request and throws the body away; used where the device's answer is not needed.
     */
    private void execute(String uri, Object... params) {
        build(uri, params).get();
    }

    /**
     * Every request passes through here and binds the path and its parameters to mDevice, so a
     * request made before reset has no device.
     */
    private HttpRequestBuilder build(String uri, Object... params) {
        return Utils.build(mDevice, uri, params);
    }

    /**
     * Parses the shared envelope of status, msg and data in that order, so an error part way
     * leaves the earlier fields set; a reply with no msg keeps its status but gets no data.
     */
    private HttpResult getResult(Class cls, String uri, Object... params) {
        String str = build(uri, params).get();
        HttpResult result = new HttpResult();
        if (str != null) {
            try {
                JSONObject jo = new JSONObject(str);
                result.setStatus(jo.getInt("status"));
                result.setMsg(jo.getString("msg"));
                // getString returns a nested object or literal as JSON text, which Gson then maps
                // to cls; data true becomes "true" and then Boolean.TRUE.
                result.setData(new Gson().fromJson(jo.getString("data"), cls));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reads a paged list: id, count and total are required, start defaults to 0, and each array
     * element is turned back into text and parsed with Gson into cls.
     */
    private <T> ListResult<T> getArrayResult(Class<T> cls, String uri, Object... params) {
        String str = build(uri, params).get();
        ListResult<T> result = new ListResult<>();
        if (str != null) {
            try {
                JSONObject jo = new JSONObject(str);
                result.setId(jo.getInt("id"));
                result.setStart(jo.optInt("start", 0));
                result.setCount(jo.getInt("count"));
                result.setTotal(jo.getInt("total"));
                List<T> list = new ArrayList<>();
                JSONArray ja = jo.getJSONArray("array");
                Gson gson = new Gson();
                for (int i = 0; i < ja.length(); i++) {
                    list.add(gson.fromJson(ja.get(i).toString(), cls));
                }
                // Set only after every element has parsed, so one bad element leaves the list
                // unset while the counts above are already filled.
                result.setList(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Works like getArrayResult, but start is required here and each element is an object holding
     * keyName and result, which are combined into a MatchOptional.
     */
    private <T> ListResult<MatchOptional<T>> getSearchResult(Class<T> cls, String uri,
                                                             Object... params) {
        String str = build(uri, params).get();
        ListResult<MatchOptional<T>> result = new ListResult<>();
        if (str != null) {
            try {
                JSONObject jo = new JSONObject(str);
                result.setId(jo.getInt("id"));
                result.setStart(jo.getInt("start"));
                result.setCount(jo.getInt("count"));
                result.setTotal(jo.getInt("total"));
                List<MatchOptional<T>> list = new ArrayList<>();
                JSONArray ja = jo.getJSONArray("array");
                Gson gson = new Gson();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject data = ja.getJSONObject(i);
                    KeyName name = gson.fromJson(data.getJSONObject("keyName").toString(),
                            KeyName.class);
                    T t = gson.fromJson(data.getJSONObject("result").toString(), cls);
                    list.add(new MatchOptional<>(name, t));
                }
                result.setList(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null body gives back the empty ListResult, never null.
        return result;
    }

}
