/*
 * Controls a networked music player from the phone. Each operation becomes an HTTP GET request to
 * the current device, built through Utils.build, and most replies are passed to the view through
 * postView(). A single shared instance holds the target device. reset binds a device and restarts
 * a timer task whose tick fetches the player state, and stop cancels that task. Three private
 * parsers turn replies into paged lists, paged search matches or a status/message/data result.
 * When the body is null or malformed, each returns an empty or partly filled object instead of
 * throwing.
 */
package com.selnolia.control.phone.module.music.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.selnolia.control.phone.base.BasePresenter;
import com.selnolia.control.phone.base.result.ApiResult;
import com.selnolia.control.phone.base.result.PageResult;
import com.selnolia.control.phone.client.bean.ZcpDevice;
import com.selnolia.control.phone.module.music.MusicConfig;
import com.selnolia.control.phone.module.music.bean.AlbumInfo;
import com.selnolia.control.phone.module.music.bean.ArtistInfo;
import com.selnolia.control.phone.module.music.bean.DirectoryMusic;
import com.selnolia.control.phone.module.music.bean.Music;
import com.selnolia.control.phone.module.music.bean.MusicDetail;
import com.selnolia.control.phone.module.music.bean.MusicFolder;
import com.selnolia.control.phone.module.music.bean.MusicScrapInfo;
import com.selnolia.control.phone.module.music.bean.MusicState;
import com.selnolia.control.phone.module.music.bean.SearchLrcBean;
import com.selnolia.control.phone.module.music.bean.SongList;
import com.selnolia.control.phone.tool.Utils;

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

public class MusicManager extends BasePresenter<IMusicView, IMusicPresenter> implements IMusicPresenter, MusicApiUrl {

    /**
     * Each tick fetches the player state from the device and forwards it to the view only when it
     * parsed to a non-null object. All exceptions are swallowed, so one failed poll does not
     * escape the timer and later ticks still run.
     */
    private TaskTimer mUpdateTask = new TaskTimer(){
        @Override
        protected void onTask() {
            try {
                MusicState state = build("/ZidooMusicControl/v2/getState").getRespose().toObject(MusicState.class);
                if(state != null){
                    postView().onStateChanged(state);
                }
            }catch (Exception e) {
            }
        }
    };
    /**
     * Set only by init (through reset), and read by every request through build. It stays null
     * until reset has been called at least once.
     */
    private ZcpDevice mDevice;
    /**
     * Created lazily by getInstance and then shared by all static entry points.
     */
    private static MusicManager sManager;

    /**
     * Returns async() of the shared instance, typed as the presenter interface.
     */
    public static IMusicPresenter getAsync() {
        return getInstance().async();
    }

    /**
     * Private so instances come only from getInstance. The base class receives the view interface,
     * the presenter interface and the MusicView annotation type.
     */
    private MusicManager() {
        super(IMusicView.class, IMusicPresenter.class, MusicView.class);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static MusicManager getInstance() {
        if (sManager == null) {
            sManager = new MusicManager();
        }
        return sManager;
    }

    /**
     * The device is stored before the timer restarts, so the first state poll already targets the
     * new device. Cancelling first keeps a second reset from leaving an earlier schedule running
     * alongside the new one.
     */
    private void init(ZcpDevice device) {
        mDevice = device;
        cancel();
        mUpdateTask.schedule(1000, 200);
    }

    private void cancel(){
        mUpdateTask.cancel();
    }

    /**
     * Central request builder. The URL template and its arguments go to Utils.build together with
     * the current device.
     */
    private HttpRequestBuilder build(String url, Object... args){
        return Utils.build(mDevice, url, args);
    }

    /**
     * Fire-and-forget request whose response body is ignored.
     */
    private void execute(String url, Object... args){
        build(url, args).get();
    }

    /**
     * 解析分页数组结果
     */
    private <T>PageResult<T> getArrayResult(Class<T> type, String url, Object... args){
        String string =  build(url, args).get();
        PageResult<T> result = new PageResult<>();
        // A null body yields an empty PageResult rather than null, so callers can use the result
        // directly.
        if(string == null) return result;
        try {
            JSONObject json = new JSONObject(string);
            result.setId(json.getInt("id"));
            result.setStart(json.optInt("start",0));
            result.setCount(json.getInt("count"));
            result.setTotal(json.getInt("total"));
            List<T> list = new ArrayList<>();
            JSONArray array = json.getJSONArray("array");
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                list.add(gson.fromJson(array.get(i).toString(), type));
            }
            result.setArray(list);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like getArrayResult, except that start is required. Each array entry must hold a keyName
     * object and a result object, which are paired into a MatchOptional.
     */
    private <T>PageResult<MatchOptional<T>> getSearchResult(Class<T> type, String url, Object... args){
        String string =  build(url, args).get();
        PageResult<MatchOptional<T>> result = new PageResult<>();
        if(string == null) return result;
        try {
            JSONObject json = new JSONObject(string);
            result.setId(json.getInt("id"));
            result.setStart(json.getInt("start"));
            result.setCount(json.getInt("count"));
            result.setTotal(json.getInt("total"));
            List<MatchOptional<T>> list = new ArrayList<>();
            JSONArray array = json.getJSONArray("array");
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject arrayItem = array.getJSONObject(i);
                KeyName keyName = gson.fromJson(arrayItem.getJSONObject("keyName").toString(), KeyName.class);
                T t = gson.fromJson(arrayItem.getJSONObject("result").toString(), type);
                list.add(new MatchOptional<>(keyName,t));
            }
            result.setArray(list);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads status, msg and data in that order. If msg is missing, the exception stops parsing, so
     * status is kept but data stays unset. The data field is read back as JSON text and parsed by
     * Gson into the given type.
     */
    private ApiResult getResult(Class type, String url, Object... args){
        String string =  build(url, args).get();
        ApiResult result = new ApiResult();
        if(string == null) return result;
        try {
            JSONObject json = new JSONObject(string);
            result.setStatus(json.getInt("status"));
            result.setMsg(json.getString("msg"));
            result.setData(new Gson().fromJson(json.getString("data"), type));
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Binds the shared instance to a device and restarts state polling.
     */
    public static void reset(ZcpDevice device) {
        getInstance().init(device);
    }

    /**
     * Stops state polling only; the device stays bound for later requests.
     */
    public static void stop(){
        getInstance().cancel();
    }

    @Override
    public void playMusic(int type, int id,int musicId, int musicType,long trackIndex,int sort) {
        execute("/SelnoliaMusicControl/v2/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s",type, id, musicId, musicType, trackIndex, sort);
    }

    @Override
    public void playMusics(List<Music> list, final int id, final long trackIndex) {
        // The ids parameter is the music ids joined with commas, e.g. ids 5 and 7 give "5,7". The
        // separate id argument is sent as musicId.
        execute("/SelnoliaMusicControl/v2/playMusics?ids=%s&musicId=%s&trackIndex=%s", Toolc.toString(",", list, new ValueGetter<Music>() {
            @Override
            public Object getValue(Music music) {
                return music.getId();
            }
        }),  id, trackIndex);
    }

    /**
     * 添加歌曲
     *
     * @param id Music id
     * @param dsfIndex DSF码流序号
     */
    @Override
    public void addAndPlay(int id, int dsfIndex) {
        // seekTime is always sent as 0.
        execute("/SelnoliaMusicControl/v2/addAndPlay?id=%s&seekTime=%s&dsfIndex=%s", id, 0, dsfIndex);
    }

    @Override
    public void playOrPause() {
        execute("/ZidooMusicControl/v2/playOrPause");
    }

    @Override
    public void next() {
        execute("/ZidooMusicControl/v2/playNext");
    }

    @Override
    public void last() {
        execute("/ZidooMusicControl/v2/playLast");
    }

    @Override
    public void seek(int time) {
        execute("/SelnoliaMusicControl/v2/seekTo?time=%s", time);
    }

    @Override
    public void setLoopModel(int model) {
        execute("/SelnoliaMusicControl/v2/setLoopMode?loop=%s", model);
    }

    @Override
    public void favor(Music music, boolean isFavor) {
        // The boolean is sent as 1 for favourite and 0 otherwise.
        execute("/SelnoliaMusicControl/v2/favor?id=%s&favor=%s", music.getId(), isFavor? 1 : 0);
    }

    @Override
    public void getFavoriteCount() {
        // Asks for start 0 and count 0 and uses only the total from the paged reply.
        PageResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s", 0, 0);
        if(result != null){
            postView().onFavoriteCount(result.getTotal());
        }
    }

    @Override
    public void getFavorites(int start, int count) {
        PageResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s", start, count);
        if(result != null){
            postView().onFavorite(result);
        }
    }

    @Override
    public void nextPlay(Music music) {
        execute("/SelnoliaMusicControl/v2/nextPlay?id=%s", music.getId());
    }

    @Override
    public void volDown() {
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeDown");
    }

    @Override
    public void volUp() {
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeUp");
    }

    @Override
    public void getEffect() {
        // The view receives the reply's index field as the current effect.
        JsonHttpResponse respose = build("/ZidooMusicControl/v2/getEffects").getRespose();
        int effect = respose.getInt("index");
        postView().onEffect(effect);
    }

    @Override
    public void setEffect(int effect) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/setEffect?effect=%s", effect).getRespose();
        // On status 200 the view is told the requested effect value, not a value read back from
        // the device.
        if(respose.getInt("status") == 200){
            postView().onEffect(effect);
        }
    }

    /**
     * 获取播放列表
     *
     * @param start 从start下标开始，一般为0
     * @param count 获取总数
     */
    @Override
    public void getPlayQueue(int start, int count) {
        postView().onPlayQueue(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getPlayQueue?start=%s&count=%s", start, count));
    }

    @Override
    public void getSongLists() {
        // A null list is replaced by an empty one, so onSongLists never receives null.
        List<SongList> lists = build("/ZidooMusicControl/v2/getSongLists").getArrayRespose().toList(SongList[].class);
        if (lists == null){
            lists = Collections.emptyList();
        }
        postView().onSongLists(lists);
    }

    @Override
    public void addSongList(String name) {
        // The status and the parsed SongList go to the view even when the request failed. In that
        // case the folder may be null and the status left at its default.
        ApiResult result = getResult(SongList.class, "/SelnoliaMusicControl/v2/addSongList?name=%s", name);
        SongList folder = (SongList) result.getData();
        postView().onAddSongList(result.getStatus(), folder);
    }

    @Override
    public void renameSongList(SongList list, String newName) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/renameSongList?id=%s&name=%s", list.getId(), newName).getRespose();
        // The reply's code field is passed to the view as it is, together with the list and the
        // requested name.
        int code = respose.getInt("code");
        postView().onSongListRenamed(code, list, newName);
    }

    @Override
    public void deleteSongList(SongList list) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/deleteSongList?id=%s", list.getId()).getRespose();
        // The view is told of the removal only when the device answers with status 200.
        if (respose.getInt("status") == 200){
            postView().onSongListRemoved(list);
        }
    }

    @Override
    public void addToSongList(Music music, SongList list) {
        execute("/SelnoliaMusicControl/v2/addToSongList?musicId=%s&songListId=%s", music.getId(), list.getId());
    }

    @Override
    public void addToNewSongList(Music music, String songList) {
        execute("/SelnoliaMusicControl/v2/addToNewSongList?musicId=%s&name=%s", music.getId(), songList);
    }

    @Override
    public void getFolders() {
        List<MusicFolder> lists = build("/ZidooMusicControl/v2/getFolders").getArrayRespose().toList(MusicFolder[].class);
        postView().onFolders(lists);
    }

    @Override
    public void getFolderMusics(int id, int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFolderMusics?id=%s&start=%s&count=%s", id, start, count));
    }

    @Override
    public void getArtistMusics(int id, int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getArtistMusics?id=%s&start=%s&count=%s", id, start, count));
    }

    @Override
    public void getAlbumMusics(int id, int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getAlbumMusics?id=%s&start=%s&count=%s", id, start, count));
    }

    @Override
    public void getHistoryMusicIsMQA(long id) {
        // The music field of the reply is parsed into a Music object for the view. Any failure is
        // dropped silently and the view is not notified.
        try {
            JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/getHistoryMusicIsMQA?id=%s",  id).getRespose();
            Music music = new Gson().fromJson(respose.getString("music"), Music.class);
            postView().updateMusicInfo(music);
        } catch (Exception e) {
        }

    }

    @Override
    public void playWebMusic(String url) {
        try {
            Log.i("MusicManager", "playWebMusic: url = " + url);
            build("/SelnoliaMusicControl/v2/playWebMusic?url=%s", url).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateAirAbleLoginState(String type, boolean state) {
        try {
            build("/SelnoliaMusicControl/v2/updateAirAbleLoginState?sourceFrom=%s&isLogin=%s", type, state).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playAirAbleOnlineMusics(String type, int index, String json) {
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMusic?sourceFrom=%s&playIndex=%s&musicList=%s", type, index, json).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addMusicFolder(String uri) {
        String api = "/SelnoliaMusicControl/v2/addFolder?url=%s";
        ApiResult result = getResult(MusicFolder.class, api, uri);
        // As with addSongList, the view gets the status and the possibly null folder whatever the
        // outcome.
        MusicFolder folder = (MusicFolder) result.getData();
        postView().onAddFolder(result.getStatus(), folder);
    }

    @Override
    public void scanFolder(MusicFolder folder) {
        // onScrapStart is posted once the request returns, without inspecting the reply.
        execute("/SelnoliaMusicControl/v2/scanFolder?id=%s", folder.getId());
        postView().onScrapStart();
    }

    @Override
    public void cancelScan(MusicFolder folder) {
        execute("/SelnoliaMusicControl/v2/cancelScan?id=%s", folder.getId());
    }

    @Override
    public void deleteFolder(MusicFolder folder) {
        JsonHttpResponse respose = build("/SelnoliaMusicControl/v2/deleteFolder?id=%s", folder.getId()).getRespose();
        if (respose.getInt("status") == 200){
            postView().onFolderRemoved(folder);
        }
    }

    /**
     * True only when the device answers with status 200; any other status means false.
     */
    public boolean isSupportPhoneLocalMusic() {
        JsonHttpResponse respose = build("/ZidooMusicControl/v2/isSupportPhoneLocalMusic").getRespose();
        return respose.getInt("status") == 200;
    }

    @Override
    public MusicScrapInfo getScrapInfo() {
        return build("/ZidooMusicControl/v2/getScrapInfo").getRespose().toObject(MusicScrapInfo.class);
    }

    /**
     * Synchronous variant of getDirectoryMusics that returns the page to the caller instead of
     * posting it.
     */
    public PageResult<DirectoryMusic> getDirectoryMusic(int id ,String uri,int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s";
        return getArrayResult(DirectoryMusic.class, api, id, uri, start, count);
    }

    @Override
    public void getDirectoryMusics(int id ,String uri,int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s";
        // The uri is passed back with the page so the view can match the reply to the directory it
        // asked for.
        postView().onDirectoryMusics(uri, getArrayResult(DirectoryMusic.class, api, id, uri, start, count));
    }

    @Override
    public void getAlbums(int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getAlbums?start=%s&count=%s";
        postView().onAlbums(getArrayResult(AlbumInfo.class, api, start, count));
    }

    @Override
    public void getArtists(int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getArtists?start=%s&count=%s";
        postView().onArtists(getArrayResult(ArtistInfo.class, api, start, count));
    }

    @Override
    public void getMusicDetail(Music music) {
        String api = "/SelnoliaMusicControl/v2/getDetail?type=%s&id=%s";
        MusicDetail detail = build(api, music.getType(), music.getId()).getRespose().toObject(MusicDetail.class);
        postView().onDetail(detail);
    }

    @Override
    public void getSoundVolume() {
        String api = "/ZidooMusicControl/v2/getSoundVolume";
        JsonHttpResponse response = build(api).getRespose();
        // The view receives the current and maximum volume values exactly as the device reports
        // them.
        int allVolume = response.getInt("current");
        int maxVolume = response.getInt("max");
        postView().onSoundVolume(allVolume, maxVolume);
    }

    @Override
    public void setSoundVolume(int allVolume) {
        String api = "/SelnoliaMusicControl/v2/setSoundVolume?index=%s";
        execute(api,allVolume);
    }

    @Override
    public void getSignature() {
        String api = "/ZidooMusicControl/v2/getSignature";
        JsonHttpResponse response = build(api).getRespose();
        // Stored in the static MusicConfig field rather than posted to the view, with -1 as the
        // fallback when the reply carries no signature.
        MusicConfig.sSignature = response.getLong("signature", -1);
    }

    @Override
    public void favoriteAlbum(int id, boolean favor) {
        String api = "/SelnoliaMusicControl/v2/favorAlbum?id=%s&favor=%s";
        try {
            // The boolean favor flag is passed to the URL template as it is, unlike favor(), which
            // maps it to 1 or 0.
            build(api, id, favor).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void favoriteArtists(int id, boolean favor) {
        String api = "/SelnoliaMusicControl/v2/favorArtist?id=%s&favor=%s";
        try {
            build(api, id, favor).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFavoriteAlbum(int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getFavoriteAlbums?sort=0&start=%s&count=%s";
        postView().onFavoriteAlbums(getArrayResult(AlbumInfo.class, api, start, count));
    }

    @Override
    public void getFavoriteArtists(int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getFavoriteArtists?sort=0&start=%s&count=%s";
        postView().onFavoriteArtists(getArrayResult(ArtistInfo.class, api, start, count));
    }

    @Override
    public void getSingleMusics(int start, int count) {
        postView().onSingleMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getSingleMusics?start=%s&count=%s", start, count));
    }

    @Override
    public void getArtistAlbums(int id, int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getArtistAlbums?id=%s&start=%s&count=%s";
        postView().onAlbums(getArrayResult(AlbumInfo.class, api, id, start, count));
    }

    @Override
    public void getSongListMusics(int id, int start, int count) {
        String api = "/SelnoliaMusicControl/v2/getSongListMusics?id=%s&start=%s&count=%s";
        postView().onMusics(getArrayResult(Music.class, api, id, start, count));

    }

    @Override
    public void getAirAbleStreamQuality(String id) {
        String api = "/SelnoliaMusicControl/v2/getAirAbleStreamQuality?id=%s";
        try {
            // The raw body is parsed here, so a null or malformed reply throws into the catch and
            // the view is not updated.
            String song = build(api, id).get();
            String quality = new JSONObject(song).getString("quality");
            postView().updateQuality(id, quality);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAirAbleStreamQuality(String id, String quality) {
        String api = "/SelnoliaMusicControl/v2/setAirAbleStreamQuality?id=%s&quality=%s";
        try {
            build(api, id, quality).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Music> getSongs(int sort) {
        try {
            String api = "/SelnoliaMusicControl/v2/getSongs?id=%s";
            List<Music> lists = build(api, sort).getArrayRespose().toList(Music[].class);
            Collections.sort(lists, new Comparator<Music>() {
                @Override
                public int compare(Music o1, Music o2) {
                    return o1.getNumber() - o2.getNumber();
                }
            });
            return lists;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isList(Music music) {
        // The data field is parsed by Gson as a Boolean.
        ApiResult result = getResult(Boolean.class, "/SelnoliaMusicControl/v2/isList?id=%s", music.getId());
        // A reply without a boolean true in data counts as false.
        return Boolean.TRUE.equals(result.getData());
    }

    /**
     * Search results pair each match's KeyName with the parsed item. An empty page comes back when
     * the body is null.
     */
    public PageResult<MatchOptional<Music>> searchMusic(String key, int start, int count) {
        return getSearchResult(Music.class, "/SelnoliaMusicControl/v2/searchMusic?key=%s&start=%s&count=%s", key, start, count);
    }

    public PageResult<MatchOptional<AlbumInfo>> searchAlbum(String key, int start, int count) {
        return getSearchResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/searchAlbum?key=%s&start=%s&count=%s", key, start, count);
    }

    public PageResult<MatchOptional<ArtistInfo>> searchArtist(String key, int start, int count) {
        return getSearchResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/searchArtist?key=%s&start=%s&count=%s", key, start, count);
    }

    @Override
    public void searchSongLyrics(long audioId, String audioTitle, String audioArtist) {
        String api = "/SelnoliaMusicControl/v2/searchSongLyrics?audioId=%s&audioTitle=%s&audioArtist=%s";
        // The whole body is parsed as a SearchLrcBean. If the body is null, Gson returns null and
        // the view receives null.
        String str = build(api, audioId, audioTitle, audioArtist).get();
        SearchLrcBean bean = new Gson().fromJson(str, SearchLrcBean.class);
        postView().onSearchLrc(bean);
    }

    @Override
    public void saveSongLyrics(long audioId, int songRid) {
        String api = "/SelnoliaMusicControl/v2/saveSongLyrics?selectIndex=%s&audioId=%s";
        // songRid is sent as the selectIndex parameter. The view callback follows the request
        // regardless of the reply.
        build(api, songRid, audioId).get();
        postView().saveSongLyrics();
    }

    @Override
    public void getSongs(int sort, int type, int id) {
        try {
            String api = "/SelnoliaMusicControl/v2/getSongs?type=%s&id=%s";
            List<Music> lists = build(api, type, id).getArrayRespose().toList(Music[].class);
            Collections.sort(lists, new Comparator<Music>() {
                @Override
                public int compare(Music o1, Music o2) {
                    return o1.getNumber() - o2.getNumber();
                }
            });
            postView().onSongs(sort, lists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AirAble专属在线音乐列表播放
     * @param page 页码
     * @param playlistUrl 歌单地址
     * @param musicJson 歌曲json
     * @param trackUrl 音轨地址
     * @param isShuffle 歌单要不要乱序
     */
    @Override
    public void playAirAbleOnlineMusicList(int page, String playlistUrl, String musicJson, String trackUrl, boolean isShuffle) {
        // The URL template receives all five arguments, including the raw music JSON. Failures are
        // printed and not reported to the view.
        try {
            String api = "/SelnoliaMusicControl/v2/playAirAbleServerMusicList?page=%s&playlistUrl=%s&musicJson=%s&trackUrl=%s&isShuffle=%s";
            build(api, page, playlistUrl, musicJson, trackUrl, isShuffle).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AirAble专属在线音乐播放
     * @param musicJson 歌曲json
     * @param trackUrl 音轨地址
     */
    @Override
    public void playAirAbleOnlineMixMusic(String musicJson, String trackUrl) {
        try {
            String api = "/SelnoliaMusicControl/v2/playAirAbleServerMixMusic?musicJson=%s&trackUrl=%s";
            build(api, musicJson, trackUrl).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param resumePlay 是否在设备上继续播放亚马逊音乐
     */
    @Override
    public void resumePlayAmazonMusicOnDevice(boolean resumePlay) {
        try {
            String api = "/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s";
            build(api, resumePlay).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
