package com.zalnorel.mylibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;

import java.util.List;

/**
 * Turns an online-service entry into the track JSON the player reads and has MusicManager play
 * it. An entry's id list holds the source at 0 and the track id at 2. Any failure is printed and
 * nothing is played.
 */
public class AirAbleOnlinePlayTool {

    private static final Gson GSON = new Gson();

    private static JsonObject track(OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                    List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams) {
        List<String> ids = entriesBean.getId();
        JsonObject track = new JsonObject();
        track.addProperty("id", ids.get(2));
        track.addProperty("sourceFrom", ids.get(0));
        track.addProperty("name", entriesBean.getTitle());
        track.addProperty("artistName", entriesBean.getArtist() != null ? entriesBean.getArtist().getTitle() : "");
        List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
        track.addProperty("albumArtUrl", images != null && !images.isEmpty() ? OnlineUtils.findDirectoryImage(images, 500, true) : "");
        JsonArray array = new JsonArray();
        for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean stream : streams) {
            JsonObject item = new JsonObject();
            item.addProperty("streamUrl", stream.getUrlX());
            item.addProperty("quality", stream.getQuality());
            item.addProperty("audioType", stream.getCodec().getName());
            item.addProperty("codec", GSON.toJson(stream.getCodec()));
            array.add(item);
        }
        track.add("streams", array);
        return track;
    }

    public static void playAirAbleMusicList(Context context, int pageNumber, String directoryUrl,
                                            OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams,
                                            boolean isShuffle, int playMode) {
        playAirAbleMusicList(context, pageNumber, directoryUrl, entriesBean, streams, isShuffle, 0, playMode);
    }

    public static void playAirAbleMusicList(Context context, int pageNumber, String directoryUrl,
                                            OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams,
                                            int playMode, boolean isShuffle) {
        playAirAbleMusicList(context, pageNumber, directoryUrl, entriesBean, streams, isShuffle, 0, playMode);
    }

    /**
     * Plays the entry with all its streams; the player loads the rest of directoryUrl from page
     * pageNumber on.
     */
    public static void playAirAbleMusicList(Context context, int pageNumber, String directoryUrl,
                                            OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams,
                                            boolean isShuffle, int type, int playMode) {
        try {
            String trackMusic = GSON.toJson(track(entriesBean, streams));
            MusicManager.getAsync().playAirAbleOnlineMusicList(context, pageNumber, directoryUrl, trackMusic,
                    entriesBean.getUrl(), isShuffle, type, playMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a mix: the entry's track with the mix's previous and next links, its behaviour (as
     * JSON, "" when null) and its message. Nothing is sent when the entry has no streams.
     */
    public static void playAirAbleMixMusic(OnlineRootBean.ContentBean.PaginationBean pagination,
                                           OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                           BehaviourBean behaviour, OnlineAlbumButtonBean.MessageBean messageBean) {
        try {
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            if (streams == null || streams.isEmpty()) {
                return;
            }
            JsonObject track = track(entriesBean, streams);
            track.addProperty("mixPrevUrl", TextUtils.isEmpty(pagination.getPrev()) ? "" : pagination.getPrev());
            track.addProperty("mixNextUrl", TextUtils.isEmpty(pagination.getNext()) ? "" : pagination.getNext());
            track.addProperty("behaviour", behaviour != null ? GSON.toJson(behaviour) : "");
            track.add("message", GSON.toJsonTree(messageBean));
            MusicManager.getAsync().playAirAbleOnlineMixMusic(GSON.toJson(track), entriesBean.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
