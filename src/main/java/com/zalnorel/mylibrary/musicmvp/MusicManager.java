/*
 * Acts as a single shared presenter that remotely controls a networked music player. Each
 * presenter method fills an HTTP path template with query values, sends it to the device stored by
 * reset(), and passes any parsed answer to the view returned by postView(). Most calls are
 * synchronous build(...).get() requests parsed by the helpers getResult, getArrayResult,
 * getSearchResult or getGsonResult. The Netease, local-queue and AirAble list calls instead go
 * through OkGo callbacks and show toasts. reset() must run first so mDevice is set, and it also
 * starts a timer that polls playback state into the view.
 */
package com.zalnorel.mylibrary.musicmvp;

import android.content.Context;
import android.util.Log;

import com.zalnorel.mylibrary.R;
import com.zalnorel.mylibrary.appbase.BaseMvpPresenter;
import com.zalnorel.mylibrary.bean.MusicQueueTabs;
import com.zalnorel.mylibrary.bean.YearBean;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.zalnorel.mylibrary.musicbean.DirectoryMusic;
import com.zalnorel.mylibrary.musicbean.FavorRecentBean;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicDetail;
import com.zalnorel.mylibrary.musicbean.MusicFolder;
import com.zalnorel.mylibrary.musicbean.MusicScrapInfo;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicbean.SearchLrcBean;
import com.zalnorel.mylibrary.musicbean.SongList;
import com.zalnorel.mylibrary.net.HttpResult;
import com.zalnorel.mylibrary.net.ListResult;
import com.zalnorel.mylibrary.tool.MusicConfig;
import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.match.KeyName;
import org.garrotec.tool.match.MatchOptional;
import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.net.JsonArrayResponse;
import org.garrotec.tool.net.JsonHttpResponse;
import org.garrotec.tool.others.TaskTimer;

/**
 * Implements the presenter interface against the device's HTTP control paths, so a request and its
 * parsing run on whatever thread calls the method, except where OkGo callbacks are used.
 */
public class MusicManager extends BaseMvpPresenter<IMusicView, IMusicPresenter>  implements IMusicPresenter, MusicApiUrl {
    /**
     * Lazily created by getInstance() and then reused for every later static call.
     */
    private static MusicManager sManager;
    /**
     * Target of every request built by build() and Utils.toUrl(); it stays null until reset()
     * passes a device in.
     */
    private ZcpDevice mDevice;
    /**
     * Only setMusicState() writes this field; the polling task posts fresh states straight to the
     * view instead of storing them here.
     */
    private MusicState mMusicState;
    // Polls the device for the current playback state
    private TaskTimer mUpdateTask = new TaskTimer() {

        @Override
        protected void onTask() {
            // Each tick requests getState, maps the JSON onto MusicState and forwards it to the
            // view; any exception from the request or mapping is printed and kept from leaving
            // onTask.
            try {

                HttpRequestBuilder request = build("/ZidooMusicControl/v2/getState");

                JsonHttpResponse response = request.getRespose();

                MusicState state = response.toObject(MusicState.class);

                // A response that could not be turned into a MusicState is skipped, so the view
                // only ever receives non-null states from the poller.
                if (state != null) {
                    IMusicView iMusicView = postView();
                    iMusicView.onStateChanged(state);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Private so that getInstance() is the only way to obtain the presenter; the base class
     * receives the view interface, the presenter interface and the MusicView class.
     */
    private MusicManager() {
        super(IMusicView.class, IMusicPresenter.class, MusicView.class);
    }

    /**
     * Points the shared presenter at a new device and restarts polling; later requests from any
     * method go to this device.
     */
    public static void reset(ZcpDevice device) {
        getInstance().init(device);
    }

    /**
     * Creates the instance on first use; every caller afterwards gets the same object and
     * therefore the same device and timer.
     */
    public static MusicManager getInstance() {

        if (sManager == null) {
            sManager = new MusicManager();
        }
        return sManager;
    }

    public MusicState getMusicState() {
        return mMusicState;
    }

    public void setMusicState(MusicState mMusicState) {
        this.mMusicState = mMusicState;
    }

    /**
     * Returns the base presenter's async() form of the shared instance, for callers that should
     * not run the blocking requests themselves.
     */
    public static IMusicPresenter getAsync() {
        return getInstance().async();
    }

    public static void stop() {
        getInstance().cancel();
    }

    /**
     * The device is stored before the timer is scheduled, so the first poll already targets the
     * new device.
     */
    private void init(ZcpDevice device) {
        mDevice = device;
        cancel();
        // Starts the polling task with 1000L passed for both timer arguments.
        mUpdateTask.schedule(1000L, 1000L);
    }

    private void cancel() {
    }

    /**
     * Fire-and-forget command: execute() sends the request and drops the response body.
     */
    @Override
    public void last() {
        execute("/ZidooMusicControl/v2/playLast");
    }

    @Override
    public void next() {
        execute("/ZidooMusicControl/v2/playNext");
    }

    /**
     * The boolean is sent as a number, e.g. favor=true for music id 42 gives id=42&favor=1, and
     * false gives favor=0.
     */
    @Override
    public void favor(Music music, boolean favor) {
        execute("/SelnoliaMusicControl/v2/favor?id=%s&favor=%s", music.getId(), favor ? 1 : 0);
    }

    /**
     * Unlike the plain favor calls, the response body is parsed as the updated AlbumInfo and
     * handed to the view.
     */
    @Override
    public void favorAlbum(int albumId, boolean favor) {
        String json = build("/SelnoliaMusicControl/v2/favorAlbum?id=%s&favor=%s", albumId, favor ? 1 : 0).get();
        Gson gson = new Gson();
        AlbumInfo albumInfo = gson.fromJson(json, AlbumInfo.class);

        postView().onFavorAlbum(albumInfo);
    }

    /**
     * The view is told about the change right after the request, without looking at the device's
     * answer.
     */
    @Override
    public void favorArtist(ArtistInfo artistInfo, boolean favor) {
        execute("/SelnoliaMusicControl/v2/favorArtist?id=%s&favor=%s", artistInfo.getId(), favor ? 1 : 0);
        postView().onFavorArtist();
    }

    /**
     * The loop mode value is passed through unchanged; its meaning is decided by the device.
     */
    @Override
    public void setLoopModel(int loopModel) {
        execute("/SelnoliaMusicControl/v2/setLoopMode?loop=%s", loopModel);
    }

    /**
     * The seek position goes through as-is in the time query value.
     */
    @Override
    public void seek(int seek) {
        execute("/SelnoliaMusicControl/v2/seekTo?time=%s", seek);
    }

    /**
     * The path is formatted here and then sent with no extra arguments, so execute() receives a
     * finished path.
     */
    @Override
    public void changVUDisplay(int openType) {
        execute(String.format("/SelnoliaMusicControl/v2/changVUDisplay?openType=%s", openType));
    }

    @Override
    public void setSacdPreferred(int isSacd) {
        execute("/SelnoliaMusicControl/v2/setSacdPreferred?area=%s", isSacd);
    }

    @Override
    public void playOrPause() {
        execute("/ZidooMusicControl/v2/playOrPause");
    }

    /**
     * Volume steps go through the remote-control key path rather than the music control path, as
     * if a remote key were pressed.
     */
    @Override
    public void volDown() {
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeDown");
    }

    @Override
    public void volUp() {
        execute("/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeUp");
    }

    /**
     * The volume is appended by string concatenation instead of a %s placeholder.
     */
    @Override
    public void setDevicesVolume(int volume) {
        execute("/SelnoliaMusicControl/v2/setDevicesVolume?volume=" + volume);

    }

    /**
     * The local view drops the entry with this id right after the request, whatever the device
     * answered.
     */
    @Override
    public void removePlayQueue(long id) {
        execute("/SelnoliaMusicControl/v2/removePlayQueue?id=%s", id);
        postView().removePlayQueue(id);
    }

    @Override
    public void getTimePowerOff(int index) {

    }

    /**
     * The raw JSON text is forwarded, leaving its parsing to the view.
     */
    @Override
    public void getPowerOption() {
        String json = build("/ZidooMusicControl/v2/getPowerOption").get();
        postView().getPowerOption(json);
    }

    @Override
    public void setPowerOption(String id) {
        execute("/SelnoliaMusicControl/v2/setPowerOption?tag=%s", id);
    }

    /**
     * The boolean state is formatted directly into isCustom, so it goes out as true or false
     * rather than 1/0 as in favor().
     */
    @Override
    public void setTimePowerOff(int timePowerOffIndex, int time, boolean state) {
        execute("/SelnoliaMusicControl/v2/setTimePowerOff?index=%s&time=%s&isCustom=%s", timePowerOffIndex, time, state);
    }

    /**
     * deviceType is fixed at 1 in the path; only the two indexes vary.
     */
    @Override
    public void playQueueDragSort(int fromIndex, int toIndex) {

        execute("/SelnoliaMusicControl/v2/playQueueDragSort?fromIndex=%s&toIndex=%s&deviceType=1", fromIndex, toIndex);
    }

    /**
     * audioListIds is inserted verbatim, so the caller must already have built the list string in
     * the form the device expects.
     */
    @Override
    public void songListDragSort(int start, int until, int songListId, String audioListIds) {
        execute("/SelnoliaMusicControl/v2/playListDragSort?fromIndex=%s&toIndex=%s&songListId=%s&audioListIds=%s",
                start, until, songListId, audioListIds);
    }

    @Override
    public void clearPlayQueue() {
        execute("/ZidooMusicControl/v2/removeAllPlayQueue");
    }

    @Override
    public void removeSingleSong(long audioId) {
        execute("/SelnoliaMusicControl/v2/removeSingleSong?audioId=%s", audioId);
    }

    /**
     * Runs asynchronously through OkGo; the context is kept only to show a toast from the
     * callback.
     */
    @Override
    public void favorNeteaseCloudSong(Context context, String songId, boolean favor) {
        String url = Utils.toUrl(mDevice, String.format("/SelnoliaMusicControl/v2/favorNeteaseCloudSong?neteaseSongId=%s&favor=%s", songId, favor));
        // Only onSuccess is overridden, so the view hears nothing when the request itself does not
        // complete.
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                try {
                    JSONObject jresult = new JSONObject(result);
                    int status = jresult.getInt("status");
                    // Status -2 marks a refusal whose "message" text is shown as a toast; any
                    // other status counts as success and updates the view.
                    if (status == -2) {
                        String msg = jresult.getString("message");
                        ToastUtil.showToast(context, msg);
                    } else {
                        postView().onNeteaseCloudMusicFavorChange(songId, favor);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same asynchronous pattern as the Netease favor call: status -2 shows the device's "message",
     * anything else notifies the view.
     */
    @Override
    public void addNeteaseCloudSongToMyPlaylist(Context context, String playlistId, String neteaseSondId) {
        String url = Utils.toUrl(mDevice, String.format("/SelnoliaMusicControl/v2/addNeteaseCloudSongToMyPlaylist?playlistId=%s&neteaseSongId=%s", playlistId, neteaseSondId));
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jresult = new JSONObject(s);
                    int status = jresult.getInt("status");
                    if (status == -2) {
                        String msg = jresult.getString("message");
                        ToastUtil.showToast(context, msg);
                    } else {
                        postView().onSongAddToNeteasePlaylist(playlistId, neteaseSondId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of the add-to-playlist call, using the remove path and the matching view callback.
     */
    @Override
    public void removeNeteaseCloudSongFromMyPlaylist(Context context, String playlistId, String neteaseSondId) {
        String url = Utils.toUrl(mDevice, String.format("/SelnoliaMusicControl/v2/removeNeteaseCloudSongFromMyPlaylist?playlistId=%s&neteaseSongId=%s", playlistId, neteaseSondId));
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jresult = new JSONObject(s);
                    int status = jresult.getInt("status");
                    if (status == -2) {
                        String msg = jresult.getString("message");
                        ToastUtil.showToast(context, msg);
                    } else {
                        postView().onSongRemoveFromNeteasePlaylist(playlistId, neteaseSondId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All seven values are formatted into one URL and sent with OkGo; the result only drives
     * toasts and never reaches the view.
     */
    @Override
    public void addLocalSongsToPlayQueue(Context context, long id, int sort, long artistId, int type,
                                         int playType, int albumType, long albumTypeId) {

        String url = Utils.toUrl(mDevice, String.format("/SelnoliaMusicControl/v2/addLocalSongsToPlayQueue?id=%s&sort=%s&artistId=%s&type=%s&playType=%s&albumType=%s&albumTypeId=%s", id, sort, artistId, type, playType, albumType, albumTypeId));
        Log.i("zxs", "addLocalSongsToPlayQueue: url = " + url);
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jresult = new JSONObject(s);
                    int status = jresult.getInt("status");

                    // Status 200 shows the localized success string and 403 shows the device's
                    // "msg" text (note "msg" here, not "message"); any other status is silently
                    // ignored.
                    if (status == 200) {
                        ToastUtil.showToast(context, R.string.operate_success);
                    } else if (status == 403) {
                        String msg = jresult.getString("msg");
                        ToastUtil.showToast(context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The signature is stored in the static MusicConfig.sSignature, with -1L passed as the default
     * value for getLong.
     */
    @Override
    public void getSignature() {
        JsonHttpResponse response = build("/ZidooMusicControl/v2/getSignature").getRespose();
        MusicConfig.sSignature = response.getLong("signature", -1L);
    }

    /**
     * Title and artist are placed in the query as given; the whole body is mapped onto
     * SearchLrcBean for the view.
     */
    @Override
    public void searchSongLyrics(long audioId, String title, String artist) {
        String result = build("/SelnoliaMusicControl/v2/searchSongLyrics?audioId=%s&audioTitle=%s&audioArtist=%s", audioId, title, artist).get();
        SearchLrcBean searchLrcBean = new Gson().fromJson(result, SearchLrcBean.class);
        postView().onSearchLrc(searchLrcBean);
    }

    /**
     * The response body is discarded; the view is told the lyrics were saved once the request
     * returns.
     */
    @Override
    public void saveSongLyrics(long audioId, int selectIndex) {
        build("/SelnoliaMusicControl/v2/saveSongLyrics?selectIndex=%s&audioId=%s", selectIndex, audioId).get();
        postView().saveSongLyrics();
    }

    /**
     * Any exception from building or sending the request is printed and swallowed, so callers get
     * no failure signal.
     */
    @Override
    public void playWebMusic(String url) {
        try {
            Log.i("zxs", "playWebMusic: url = " + url);
            build("/SelnoliaMusicControl/v2/playWebMusic?url=%s", url).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * musicsObjectString is put in the query as a single value; failures are printed, not
     * reported.
     */
    @Override
    public void playAirAbleOnlineMusics(String sourceFrom, int playIndex, String musicsObjectString) {
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMusic?sourceFrom=%s&playIndex=%s&musicList=%s", sourceFrom, playIndex, musicsObjectString).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The boolean goes out formatted as true or false; errors are swallowed.
     */
    @Override
    public void resumePlayAmazonMusicOnDevice(boolean resumePlay) {
        try {
            build("/SelnoliaMusicControl/v2/resumePlayAmazonMusicOnDevice?resumePlay=%s", resumePlay).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same status handling as addLocalSongsToPlayQueue: 200 gives the success toast, 403 the "msg"
     * text, and other codes nothing.
     */
    @Override
    public void playAirAbleOnlineMusicList(Context context, int page, String playlistUrl, String musicJson, String trackUrl, boolean isShuffle, int type, int playMode) {
        String url = Utils.toUrl(mDevice, String.format("/SelnoliaMusicControl/v2/playAirAbleServerMusicList?page=%s&playlistUrl=%s&musicJson=%s&trackUrl=%s&isShuffle=%s&type=%s&playMode=%s", page, playlistUrl, musicJson, trackUrl, isShuffle, type, playMode));
        Log.i("lgh", "playAirAbleOnlineMusicList: url = " + url);
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jresult = new JSONObject(s);
                    int status = jresult.getInt("status");

                    if (status == 200) {
                        ToastUtil.showToast(context, R.string.operate_success);
                    } else if (status == 403) {
                        String msg = jresult.getString("msg");
                        ToastUtil.showToast(context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Mix playback is sent as JSON text plus a track URL; errors are printed only.
     */
    @Override
    public void playAirAbleOnlineMixMusic(String mixMusicString, String trackUrl) {
        try {
            build("/SelnoliaMusicControl/v2/playAirAbleServerMixMusic?musicJson=%s&trackUrl=%s", mixMusicString, trackUrl).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sourceFrom is sent as the id query value together with the chosen quality string.
     */
    @Override
    public void setAirAbleStreamQuality(String sourceFrom, String quality) {
        try {
            build("/SelnoliaMusicControl/v2/setAirAbleStreamQuality?id=%s&quality=%s", sourceFrom, quality).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the device about the login state for one source; errors are printed only.
     */
    @Override
    public void updateAirAbleLoginState(String sourceFrom, boolean isLogin) {
        try {
            build("/SelnoliaMusicControl/v2/updateAirAbleLoginState?sourceFrom=%s&isLogin=%s", sourceFrom, isLogin).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "quality" field and reports it to the view with the id that was asked for; a
     * missing field throws and skips the update.
     */
    @Override
    public void getAirAbleStreamQuality(String id) {
        try {
            String response = build("/SelnoliaMusicControl/v2/getAirAbleStreamQuality?id=%s", id).get();
            JSONObject jsonObject = new JSONObject(response);
            String quality = jsonObject.getString("quality");
            postView().updateQuality(id, quality);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "index" field of the response is the current effect sent to the view.
     */
    @Override
    public void getEffect() {
        int index = build("/ZidooMusicControl/v2/getEffects").getRespose().getInt("index");
        postView().onEffect(index);
    }

    /**
     * On status 200 the view gets the requested index back rather than a value re-read from the
     * device; other statuses leave the view unchanged.
     */
    @Override
    public void setEffect(int index) {
        int status = build("/SelnoliaMusicControl/v2/setEffect?effect=%s", index).getRespose().getInt("status");

        if (status == 200) {
            postView().onEffect(index);
        }
    }

    /**
     * Parses the play queue by hand instead of using getArrayResult, because the extra
     * canAddPlaylist flag is needed as well.
     */
    @Override
    public void getPlayQueue(int start, int count) {

        String json = build("/SelnoliaMusicControl/v2/getPlayQueue?start=%s&count=%s", start, count).get();
        ListResult<Music> result = new ListResult<>();
        boolean canAddPlaylist = false;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);


                // Optional, so an older reply without the flag still parses and leaves playlist
                // adding disabled.
                canAddPlaylist = object.optBoolean("canAddPlaylist", false);

                // id, count and total are required; if one is missing, the catch leaves the result
                // partly filled and without a list.
                result.setId(object.getInt("id"));
                result.setStart(object.optInt("start", 0));
                result.setCount(object.getInt("count"));
                result.setTotal(object.getInt("total"));

                List<Music> list = new ArrayList<>();

                JSONArray array = object.getJSONArray("array");
                Gson gson = new Gson();
                // Each array element is re-serialized to text and mapped onto Music with the same
                // Gson instance.
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.get(i).toString(), Music.class));
                }

                result.setList(list);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The view is called even when the body was null or parsing failed, receiving whatever the
        // result held at that point.
        postView().onPlayQueue(canAddPlaylist, result);
    }

    /**
     * The progress indicator brackets the request, so it is removed only after the list has been
     * posted.
     */
    @Override
    public void getSingleMusics(int start, int count, int sort, String genres, String categories) {
        postView().showProgress();

        postView().onSingleMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getSingleMusics?start=%s&count=%s&sort=%s&genres=%s&categories=%s", start, count, sort, genres, categories));
        postView().removeProgress();

    }

    @Override
    public void getRecentlyPlayMusics(int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getRecentlyPlayMusics?start=%s&count=%s", start, count));
    }

    /**
     * The whole body maps directly onto FavorRecentBean through getGsonResult, with no status
     * envelope.
     */
    @Override
    public void getMusicPlayerMyPageInfo() {
        Class<?> bean = FavorRecentBean.class;
        String url = "/ZidooMusicControl/v2/getMusicPlayerMyPageInfo";
        Object obj = getGsonResult(bean, url);
        postView().onGetMusicPlayerMyPageInfo((FavorRecentBean) obj);
    }

    /**
     * tag is not sent to the device; it is handed back with the result so the view can tell
     * replies apart.
     */
    @Override
    public void getSongs(final int tag, int type, long id) {


        try {

            JsonArrayResponse response = build("/SelnoliaMusicControl/v2/getSongs?type=%s&id=%s", type, id).getArrayRespose();

            List<Music> musics = response.toList(Music[].class);

            // Sorts ascending by track number, e.g. numbers 3, 1, 2 become 1, 2, 3.
            Collections.sort(musics, new Comparator<Music>() {
                @Override
                public int compare(Music music, Music t1) {
                    return music.getNumber() - t1.getNumber();
                }
            });

            postView().onSongs(tag, musics);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Synchronous variant that returns the sorted list instead of posting it, and returns null
     * after any failure.
     */
    @Override
    public List<Music> getSongs(int id) {

        try {

            JsonArrayResponse response = build("/SelnoliaMusicControl/v2/getSongs?id=%s", id).getArrayRespose();

            List<Music> musics = response.toList(Music[].class);

            Collections.sort(musics, new Comparator<Music>() {
                @Override
                public int compare(Music music, Music t1) {
                    return music.getNumber() - t1.getNumber();
                }
            });

            return musics;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The envelope's "data" is mapped onto SongList; the view gets both the status and the created
     * list, which may be null if parsing failed.
     */
    @Override
    public void addSongList(String name) {
        HttpResult result = getResult(SongList.class, "/SelnoliaMusicControl/v2/addSongList?name=%s", name);
        SongList object = (SongList) result.getResult();
        postView().onAddSongList(result.getStatus(), object);
    }

    /**
     * Shorter overload that sends -1 for both albumType and albumTypeId, so the device receives
     * the same parameter set as the full overload.
     */
    @Override
    public void playMusic(int type, int id, long musicId, int musicType, long trackIndex, int sort, String playMode, String genres, String categories, int artistId, boolean isSkipPlay) {
        execute("/ZidooMusicControl/v2/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s&playMode=%s&genres=%s&categories=%s&artistId=%s&isSkipPlay=%s&albumType=%s&albumTypeId=%s",
                type, id, musicId, musicType, trackIndex, sort, playMode, genres, categories, artistId, isSkipPlay, -1, -1);
    }

    @Override
    public void playMusic(int type, int id, long musicId, int musicType, long trackIndex, int sort, String playMode, String genres, String categories, int artistId, boolean isSkipPlay, int albumType, long albumTypeId) {
        execute("/ZidooMusicControl/v2/playMusic?type=%s&id=%s&musicId=%s&musicType=%s&trackIndex=%s&sort=%s&playMode=%s&genres=%s&categories=%s&artistId=%s&isSkipPlay=%s&albumType=%s&albumTypeId=%s",
                type, id, musicId, musicType, trackIndex, sort, playMode, genres, categories, artistId, isSkipPlay, albumType, albumTypeId);
    }

    /**
     * Plays by URI using fixed values type=9 and isSkipPlay=true; only id, musicId, uri and
     * playMode vary.
     */
    @Override
    public void playMusics(int id, long musicId, String uri, int playMode) {
        try {
            URLEncoder.encode(uri, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        execute("/SelnoliaMusicControl/v2/playMusic?id=%s&musicId=%s&uri=%s&isSkipPlay=true&type=9&playMode=%s", id, musicId, uri, playMode);

    }

    /**
     * playQueueName is sent as fileName to choose which saved queue to play from.
     */
    @Override
    public void playMusicQueue(int index, int type, long id, String playQueueName) {
        execute("/SelnoliaMusicControl/v2/playQueueMusic?trackIndex=%s&musicType=%s&musicId=%s&fileName=%s", index, type, id, playQueueName);
    }

    @Override
    public void getSongLists() {

        List<SongList> songLists = build("/ZidooMusicControl/v2/getSongListsV2").getArrayRespose().toList(SongList[].class);

        // A null list is replaced by an empty one so the view does not receive null.
        if (songLists == null) {
            songLists = Collections.emptyList();
        }

        postView().onSongLists(songLists);

    }

    /**
     * Asks for zero items from offset 0 because only the total field is used, as the favorite
     * count.
     */
    @Override
    public void getFavoriteCount() {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s&sort=%s", 0, 0, 0);

        if (result != null) {
            postView().onFavoriteCount(result.getTotal());
        }
    }

    /**
     * Sort is fixed at 0 here; getSortFavorites is the variant that sends a caller-chosen order.
     */
    @Override
    public void getFavorites(int start, int count) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s&sort=%s", start, count, 0);

        if (result != null) {
            postView().onFavorite(result);
        }
    }

    @Override
    public void getSortFavorites(int start, int count, int sort) {
        ListResult<Music> result = getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFavorites?start=%s&count=%s&sort=%s", start, count, sort);

        if (result != null) {
            postView().onFavorite(result);
        }
    }

    /**
     * Progress is shown before the request and removed after the artists are posted.
     */
    @Override
    public void getArtists(int start, int count, int sort) {
        postView().showProgress();
        postView().onArtists(getArrayResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/getArtists?start=%s&count=%s&sort=%s", start, count, sort));
        postView().removeProgress();
    }

    /**
     * The path fixes sort=0 and has placeholders only for start and count.
     */
    @Override
    public void getFavoriteArtists(int start, int count, int sort) {
        postView().showProgress();
        postView().onFavoriteArtists(getArrayResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/getFavoriteArtists?sort=0&start=%s&count=%s", start, count, sort));
        postView().removeProgress();
    }

    @Override
    public void getAlbums(int start, int count, int sort) {
        postView().showProgress();
        // Devices whose app code is 158 or more get the sort value under sortNew, e.g. code 160
        // sends sortNew=2 for sort 2; lower codes send sort=2.
        boolean isNewVer = mDevice.getAppCode() >= 158;
        Log.d("net---", "getAlbums: " + isNewVer);
        String url;
        if (isNewVer) {
            url = "/SelnoliaMusicControl/v2/getAlbums?start=%s&count=%s&sortNew=%s";
        } else {
            url = "/SelnoliaMusicControl/v2/getAlbums?start=%s&count=%s&sort=%s";
        }
        ListResult alums = getArrayResult(AlbumInfo.class, url, start, count, sort);
        postView().onAlbums(alums);
        postView().removeProgress();
    }

    @Override
    public void getFavoriteAlbum(int start, int count, int sort) {
        postView().showProgress();
        postView().onFavoriteAlbums(getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getFavoriteAlbums?sort=0&start=%s&count=%s", start, count, sort));
        postView().removeProgress();
    }

    /**
     * The array response maps straight onto MusicFolder without the start/count/total envelope.
     */
    @Override
    public void getFolders() {
        JsonArrayResponse response = build("/ZidooMusicControl/v2/getFolders").getArrayRespose();
        List<MusicFolder> folders = response.toList(MusicFolder[].class);
        postView().onFolders(folders);
    }

    @Override
    public void getSongListMusics(int id, int start, int count, int sort) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getSongListMusics?id=%s&start=%s&count=%s&sort=%s", id, start, count, sort));
    }

    @Override
    public void getArtistMusics(int id, int start, int count, int sort) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getArtistMusics?id=%s&start=%s&count=%s&sort=%s", id, start, count, sort));
    }

    @Override
    public void getArtistAlbums(int id, int start, int count, int sort) {
        postView().onArtistAlbums(getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getArtistAlbums?id=%s&start=%s&count=%s&sortNew=%s", id, start, count, sort));
    }

    /**
     * type and composerId are sent as albumType and albumTypeId, which lets the same path serve
     * composer album views.
     */
    @Override
    public void getAlbumMusics(int id, int start, int count, final int artistId, int type, int composerId) {


        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getAlbumMusics?id=%s&start=%s&count=%s&artistId=%s&albumType=%s&albumTypeId=%s", id, start, count, artistId, type, composerId));
    }

    @Override
    public void getFolderMusics(int id, int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getFolderMusics?id=%s&start=%s&count=%s", id, start, count));
    }

    /**
     * Reads the nested "music" string and maps it onto Music; any failure is swallowed with no log
     * and no view update.
     */
    @Override
    public void getHistoryMusicIsMQA(final long audioId) {
        try {
            JsonHttpResponse response = build("/SelnoliaMusicControl/v2/getHistoryMusicIsMQA?id=%s", audioId).getRespose();
            Gson gson = new Gson();
            Music music = gson.fromJson(response.getString("music"), Music.class);

            postView().updateMusicInfo(music);
        } catch (Exception e) {

        }
    }

    /**
     * Posts the directory page together with the path, so the view can match the reply to the
     * folder it asked for.
     */
    @Override
    public void getDirectoryMusics(int id, String path, int start, int count) {
        postView().onDirectoryMusics(path, getArrayResult(DirectoryMusic.class, "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s", id, path, start, count));
    }

    /**
     * Same request as getDirectoryMusics, but it returns the page to the caller instead of posting
     * it.
     */
    public ListResult<DirectoryMusic> getDirectoryMusic(int id, String path, int start, int count) {
        return getArrayResult(DirectoryMusic.class, "/SelnoliaMusicControl/v2/getDirectoryMusics?id=%s&uri=%s&start=%s&count=%s", id, path, start, count);
    }

    /**
     * Search results pair each found item with its KeyName through getSearchResult; the caller
     * receives them directly.
     */
    public ListResult<MatchOptional<Music>> searchMusic(String key, int start, int count) {
        return getSearchResult(Music.class, "/SelnoliaMusicControl/v2/searchMusicV2?key=%s&start=%s&count=%s", key, start, count);
    }

    public boolean isSupportPhoneLocalMusic() {
        //判断是否支持与手机内置音乐同步
        JsonHttpResponse response = build("/ZidooMusicControl/v2/isSupportPhoneLocalMusic").getRespose();
        // Support is true only for status 200; any other status means false.
        return response.getInt("status") == 200;
    }

    public ListResult<MatchOptional<AlbumInfo>> searchAlbum(String key, int start, int count) {
        return getSearchResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/searchAlbumV2?key=%s&start=%s&count=%s", key, start, count);
    }

    public ListResult<MatchOptional<ArtistInfo>> searchArtist(String key, int start, int count) {
        return getSearchResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/searchArtistV2?key=%s&start=%s&count=%s", key, start, count);
    }

    /**
     * The detail is posted to the view and also returned, so a caller can use it synchronously.
     */
    @Override
    public MusicDetail getMusicDetail(Music music) {
        JsonHttpResponse response = build("/SelnoliaMusicControl/v2/getDetail?type=%s&id=%s", music.getType(), music.getId()).getRespose();
        MusicDetail detail = response.toObject(MusicDetail.class);
        postView().onDetail(detail);
        return detail;
    }

    @Override
    public void nextPlay(Music music) {
        execute("/SelnoliaMusicControl/v2/nextPlay?id=%s", music.getId());
    }

    /**
     * Playback always starts at seekTime 0; only the id and dsfIndex vary.
     */
    @Override
    public void addAndPlay(long id, int dsfIndex) {
        execute("/SelnoliaMusicControl/v2/addAndPlay?id=%s&seekTime=%s&dsfIndex=%s", id, 0, dsfIndex);
    }

    /**
     * Same envelope handling as addSongList, with "data" mapped onto MusicFolder.
     */
    @Override
    public void addMusicFolder(String path) {
        HttpResult result = getResult(MusicFolder.class, "/SelnoliaMusicControl/v2/addFolder?url=%s", path);
        MusicFolder object = (MusicFolder) result.getResult();
        Log.i("zxs", "addMusicFolder: " + path);
        postView().onAddFolder(result.getStatus(), object);
    }

    /**
     * The view is told scraping started right after the request, without checking the reply.
     */
    @Override
    public void scanFolder(MusicFolder folder) {
        execute("/SelnoliaMusicControl/v2/scanFolder?id=%s", folder.getId());
        postView().onScrapStart();
    }

    /**
     * The folder leaves the view only when the device answers status 200.
     */
    @Override
    public void deleteFolder(MusicFolder folder) {
        JsonHttpResponse response = build("/SelnoliaMusicControl/v2/deleteFolder?id=%s", folder.getId()).getRespose();

        int status = response.getInt("status");

        if (status == 200) {
            postView().onFolderRemoved(folder);
        }
    }

    /**
     * Returns the parsed scrape progress to the caller without involving the view.
     */
    @Override
    public MusicScrapInfo getScrapInfo() {

        JsonHttpResponse response = build("/ZidooMusicControl/v2/getScrapInfo").getRespose();

        MusicScrapInfo info = response.toObject(MusicScrapInfo.class);

        return info;
    }

    @Override
    public void cancelScan(MusicFolder folder) {
        execute("/SelnoliaMusicControl/v2/cancelScan?id=%s", folder.getId());
    }


    /**
     * As with deleteFolder, the view removes the list only on status 200.
     */
    @Override
    public void deleteSongList(SongList songList) {
        JsonHttpResponse response = build("/SelnoliaMusicControl/v2/deleteSongList?id=%s", songList.getId()).getRespose();
        int status = response.getInt("status");
        if (status == 200) {
            postView().onSongListRemoved(songList);
        }
    }

    /**
     * Reads "code" rather than "status", and the view is called whatever its value so it can
     * decide.
     */
    @Override
    public void renameSongList(SongList songList, String name) {
        JsonHttpResponse response = build("/SelnoliaMusicControl/v2/renameSongList?id=%s&name=%s", songList.getId(), name).getRespose();
        int code = response.getInt("code");
        postView().onSongListRenamed(code, songList, name);
    }

    /**
     * Both the current and max values come from the same response and are posted together, letting
     * the view scale the level.
     */
    @Override
    public void getSoundVolume() {
        JsonHttpResponse response = build("/ZidooMusicControl/v2/getSoundVolume").getRespose();
        int current = response.getInt("current");
        int max = response.getInt("max");
        postView().onSoundVolume(current, max);
    }

    @Override
    public void setSoundVolume(int volume) {
        // The volume is sent under the query name index.
        execute("/SelnoliaMusicControl/v2/setSoundVolume?index=%s", volume);
    }

    /**
     * Adds one track to an existing list; the response is discarded.
     */
    @Override
    public void addToSongList(Music music, SongList songList) {
        execute("/SelnoliaMusicControl/v2/addAudioToSongList?id=%s&songListId=%s", music.getId(), songList.getId());
    }

    /**
     * The album is identified by id plus artistId before it is added to the list.
     */
    @Override
    public void addAlbumToSongList(long id, long artistId, SongList songList) {
        execute("/SelnoliaMusicControl/v2/addAlbumToSongList?id=%s&artistId=%s&songListId=%s", id, artistId, songList.getId());
    }

    @Override
    public void addArtistToSongList(long id, SongList songList) {
        execute("/SelnoliaMusicControl/v2/addArtistToSongList?id=%s&songListId=%s", id, songList.getId());
    }

    /**
     * Copies the whole current play queue into the given list.
     */
    @Override
    public void addPlayQueueToSongList(SongList songList) {
        execute("/SelnoliaMusicControl/v2/addPlayQueueToSongList?songListId=%s", songList.getId());
    }

    /**
     * The view drops the song right after the request, whatever the device returned.
     */
    @Override
    public void removeSongFromSongList(long sheetId, long songId) {
        execute("/SelnoliaMusicControl/v2/removeSongFromSongList?sheetId=%s&audioId=%s", sheetId, songId);

        postView().removeSongFromSongList(sheetId, songId);
    }


    /**
     * Creates a list with the given name and adds the track to it in one request.
     */
    @Override
    public void addToNewSongList(Music music, String name) {
        execute("/SelnoliaMusicControl/v2/addToNewSongList?musicId=%s&name=%s", music.getId(), name);
    }

    /**
     * The envelope's "data" is mapped onto Boolean via getResult.
     */
    public boolean isList(Music music) {
        HttpResult result = getResult(Boolean.class, "/SelnoliaMusicControl/v2/isList?id=%s", music.getId());
        // When getResult() yields null, because the body was missing or its "data" could not be
        // parsed, the answer is false.
        return Boolean.TRUE.equals(result.getResult());
    }

    /**
     * Sends the request and ignores the body; used for commands whose answer is not needed.
     */
    private void execute(String type, Object... objects) {
        build(type, objects).get();
    }

    /**
     * Every request goes through Utils.build with the current mDevice, so the target changes as
     * soon as reset() stores a new device.
     */
    private HttpRequestBuilder build(String api, Object... objects) {
        HttpRequestBuilder request = Utils.build(mDevice, api, objects);
        return request;
    }

    /**
     * Reads the status/msg/data envelope; an HttpResult is returned even for a null body, so
     * callers may dereference it without a null check.
     */
    private HttpResult getResult(Class<?> bean, String url, Object... extras) {
        String json = build(url, extras).get();

        HttpResult result = new HttpResult();

        Exception exception;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                // status and msg are required; a missing one throws before "data" is read, leaving
                // the result empty.
                int status = object.getInt("status");
                String msg = object.getString("msg");
                result.setStatus(status);
                result.setMsg(msg);

                result.setData(new Gson().fromJson(object.getString("data"), bean));
            } catch (Exception e) {

                exception = e;
                exception.printStackTrace();
            }
        }

        return result;
    }

    /**
     * For replies without an envelope: the whole body is mapped onto bean and the caller casts the
     * Object it gets back.
     */
    private Object getGsonResult(Class<?> bean, String url, Object... extras) {
        String json = build(url, extras).get();

        return new Gson().fromJson(json, bean);
    }

    /**
     * Parses the paged list envelope (id, start, count, total, array) used by most list calls; the
     * returned ListResult is never null, only empty or partly filled on failure.
     */
    private <T> ListResult<T> getArrayResult(Class<T> bean, String url, Object... extras) {
        String json = build(url, extras).get();
        ListResult<T> result = new ListResult<>();

        Exception exception;
        if (json != null) {
            try {
                Log.d("net----", "url:" + url + "getArrayResult: " + json);
                JSONObject object = new JSONObject(json);
                result.setId(object.getInt("id"));
                // start defaults to 0 when absent, while id, count and total must be present or
                // parsing stops.
                result.setStart(object.optInt("start", 0));
                result.setCount(object.getInt("count"));
                result.setTotal(object.getInt("total"));

                List<T> list = new ArrayList<>();

                JSONArray array = object.getJSONArray("array");
                Gson gson = new Gson();
                // Each element is mapped separately, so one element that cannot be mapped aborts
                // the loop and no list is set.
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.get(i).toString(), bean));
                }

                result.setList(list);

            } catch (Exception e) {

                exception = e;
                exception.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Like getArrayResult, but with no id, and each element carries a "keyName" object and a
     * "result" object that are wrapped into a MatchOptional.
     */
    private <T> ListResult<MatchOptional<T>> getSearchResult(Class<T> bean, String url, Object... extras) {
        String json = build(url, extras).get();
        ListResult<MatchOptional<T>> result = new ListResult<>();

        Exception exception;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);

                // Unlike getArrayResult, start is required here, so a reply without it yields an
                // empty result.
                result.setStart(object.getInt("start"));
                result.setCount(object.getInt("count"));
                result.setTotal(object.getInt("total"));

                List<MatchOptional<T>> list = new ArrayList<>();

                JSONArray array = object.getJSONArray("array");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    // A missing "keyName" or "result" in any element ends parsing for the whole
                    // page.
                    JSONObject item = array.getJSONObject(i);

                    KeyName keyName = gson.fromJson(item.getJSONObject("keyName").toString(), KeyName.class);

                    T t = gson.fromJson(item.getJSONObject("result").toString(), bean);
                    list.add(new MatchOptional<T>(keyName, t));
                }

                result.setList(list);

            } catch (Exception e) {
                exception = e;
                exception.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The view gets a default MusicQueueTabs when the body is null or cannot be parsed.
     */
    @Override
    public void getPlayQueueTab() {
        String json = build("/ZidooMusicControl/v2/getPlayQueueTab").get();
        MusicQueueTabs musicQueueTabs = new MusicQueueTabs();

        Exception exception;
        if (json != null) {
            try {
                musicQueueTabs = new Gson().fromJson(json, MusicQueueTabs.class);
            } catch (Exception e) {
                exception = e;
                exception.printStackTrace();
            }
        }

        postView().onPlayQueueTab(musicQueueTabs);


    }

    /**
     * Same parsing as getPlayQueue but without id or the playlist flag.
     */
    @Override
    public void getPlayHistoryQueue(String fileName, int start, int count) {
        String json = build("/SelnoliaMusicControl/v2/getPlayQueueHistory?fileName=%s&start=%s&count=%s", fileName, start, count).get();
        ListResult<Music> result = new ListResult<>();

        Exception exception;
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                result.setStart(object.optInt("start", 0));
                result.setCount(object.getInt("count"));
                result.setTotal(object.getInt("total"));

                List<Music> list = new ArrayList<>();

                JSONArray array = object.getJSONArray("array");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.get(i).toString(), Music.class));
                }

                result.setList(list);

            } catch (Exception e) {
                exception = e;
                exception.printStackTrace();
            }
        }

        // History queues are posted with canAddPlaylist false, so the view treats them as not
        // addable to a playlist.
        postView().onPlayQueue(false, result);

    }


    /**
     * Composers are parsed with the ArtistInfo shape.
     */
    @Override
    public void getComposerList(int start, int count, int sort) {
        postView().onComposerList(getArrayResult(ArtistInfo.class, "/SelnoliaMusicControl/v2/getComposerList?start=%s&count=%s&sort=%s", start, count, sort));
    }

    @Override
    public void getComposerAlbum(long id, int start, int count, int sort) {
        // Composer albums come back in the AlbumInfo shape and go to their own view callback.
        postView().onComPoserAlbum(getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getComposerAlbumList?id=%s&start=%s&count=%s&sort=%s", id, start, count, sort));
    }

    @Override
    public void getComposerTrack(long id, int start, int count, int sort) {
        postView().onComposerTrack(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getComposerAudioList?id=%s&start=%s&count=%s&sort=%s", id, start, count, sort));
    }

    @Override
    public void getGenreAlbum(long id, int start, int count, int sort) {
        postView().onGenreAlbum(getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getGenreAlbumList?id=%s&start=%s&count=%s&sort=%s", id, start, count, sort));
    }

    /**
     * Reuses the getAlbumMusics path, filtering by genreId instead of artist or album type.
     */
    @Override
    public void getGenreAlbumMusic(int id, int genreId, int start, int count) {
        postView().onMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getAlbumMusics?id=%s&genreId=%s&start=%s&count=%s", id, genreId, start, count));
    }

    @Override
    public void getYearList() {
        // No paging values are sent; the whole year list comes back in one envelope.
        postView().onYearList(getArrayResult(YearBean.class, "/ZidooMusicControl/v2/getYearsList"));
    }

    @Override
    public void getYearAlbumList(int year, int start, int count, int sort) {
        postView().onYearAlbum(getArrayResult(AlbumInfo.class, "/SelnoliaMusicControl/v2/getYearAlbumList?id=%s&start=%s&count=%s&sort=%s", year, start, count, sort));
    }

    /**
     * Year tracks reuse the view's single-music callback rather than having their own.
     */
    @Override
    public void getYearTrackList(int year, int start, int count, int sort) {
        postView().onSingleMusics(getArrayResult(Music.class, "/SelnoliaMusicControl/v2/getYearAudioList?id=%s&start=%s&count=%s&sort=%s", year, start, count, sort));
    }
}
