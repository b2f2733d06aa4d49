/*
 * Turns online directory entries into the JSON track payloads that MusicManager's async player
 * takes, and starts playback with them. Each entry's id list is read by position: element 0 is the
 * source and element 2 the track id. The title, the optional artist title and the image that
 * OnlineUtils.findDirectoryImage picks with arguments 500 and true fill in the rest.
 * getPlayOnlineMusicList builds one-stream AirAbleOnlineMusicOld records, and playAirableMusics
 * sends them as a whole list. The playAirAbleMusicList overloads and playAirAbleMixMusic each send
 * one track; all but the first overload carry every stream in AirAbleOnlineMusic form. Each public
 * method catches any exception and only prints it.
 */
package com.selnolia.control.old.phone.module.Online.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selnolia.control.old.phone.module.Online.bean.AirAbleOnlineMusic;
import com.selnolia.control.old.phone.module.Online.bean.AirAbleOnlineMusicOld;
import com.selnolia.control.old.phone.module.Online.bean.AirAbleStreamBean;
import com.zalnorel.mylibrary.bean.BehaviourBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AirAbleOnlinePlayTool {

    /**
     * 获取音乐列表
     */
    public static List<AirAbleOnlineMusicOld> getPlayOnlineMusicList(List<OnlineRootBean.ContentBean.EntriesBean> entriesBeanList, String currentPlayQualilty) {
        List<AirAbleOnlineMusicOld> airAbleOnlineMusics = null;
        try {
            // The list is created before the loop, so a failure on any entry ends the loop and
            // returns only the records built before it.
            airAbleOnlineMusics = new ArrayList<>();
            for (OnlineRootBean.ContentBean.EntriesBean entriesBean : entriesBeanList) {
                List<String> trackIdList = entriesBean.getId();
                // Index 2 of the id list is taken as the track id. A list shorter than three
                // throws here and ends the whole loop through the catch below.
                String id = trackIdList.get(2);
                String musicName = entriesBean.getTitle();
                String artistName = "";
                if (entriesBean.getArtist() != null) {
                    artistName = entriesBean.getArtist().getTitle();
                }
                String musicImagesUrl = "";
                List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
                if (images != null && !images.isEmpty()) {
                    musicImagesUrl = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
                }
                String playUrl = "";
                String audioQuality = "";
                String audioType = "";
                List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Stream choice: when a quality is requested, the first stream whose quality
                    // equals it wins. When nothing matches, or no quality is requested, the last
                    // stream in the list is used. Example: streams of quality "a" and "b" with a
                    // request for "c" fall back to "b".
                    if (!TextUtils.isEmpty(currentPlayQualilty)) {
                        boolean isOK = false;
                        for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean stream : streams) {
                            String quality = stream.getQuality();
                            // equals is called on the stream's own quality, so a stream with a
                            // null quality throws and ends the loop.
                            if (quality.equals(currentPlayQualilty)) {
                                playUrl = stream.getUrlX();
                                audioQuality = stream.getQuality();
                                audioType = stream.getCodec().getName();
                                isOK = true;
                                break;
                            }
                        }
                        if (!isOK) {
                            playUrl = streams.get(streams.size() - 1).getUrlX();
                            audioQuality = streams.get(streams.size() - 1).getQuality();
                            audioType = streams.get(streams.size() - 1).getCodec().getName();
                        }
                    } else {
                        playUrl = streams.get(streams.size() - 1).getUrlX();
                        audioQuality = streams.get(streams.size() - 1).getQuality();
                        audioType = streams.get(streams.size() - 1).getCodec().getName();
                    }
                }

                // Entries with no streams, or whose chosen stream has an empty URL, are skipped.
                // List indices can therefore differ from entry indices, which playAirableMusics
                // has to handle.
                if (!TextUtils.isEmpty(playUrl)) {
                    AirAbleOnlineMusicOld airAbleOnlineMusic = new AirAbleOnlineMusicOld();
                    airAbleOnlineMusic.setId(id);
                    airAbleOnlineMusic.setName(musicName);
                    airAbleOnlineMusic.setArtistName(artistName);
                    airAbleOnlineMusic.setAlbumArtUrl(musicImagesUrl);
                    airAbleOnlineMusic.setTrackUrl(playUrl);
                    airAbleOnlineMusic.setQuality(audioQuality);
                    airAbleOnlineMusic.setAudioType(audioType);
                    airAbleOnlineMusics.add(airAbleOnlineMusic);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return airAbleOnlineMusics;
    }


    /**
     * 播放播放列表音乐
     */
    public static void playAirableMusics(List<OnlineRootBean.ContentBean.EntriesBean> entriesBeanList, int playPosition, String audioQuality) {
        try {
            // The built list may be shorter than entriesBeanList because entries without a
            // playable URL are dropped. For that reason the start position is found by URL rather
            // than taken from playPosition.
            List<AirAbleOnlineMusicOld> playOnlineMusicList = getPlayOnlineMusicList(entriesBeanList, audioQuality);
            int position = 0;
            // playPosition indexes the original entries. An out-of-range value throws, and nothing
            // is played.
            OnlineRootBean.ContentBean.EntriesBean entriesBean = entriesBeanList.get(playPosition);
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();
            String playUrl = "";
            // Repeats the stream choice of getPlayOnlineMusicList, so the URL found here equals
            // the one stored for this entry's record.
            if (streams != null && !streams.isEmpty()) {
                if (!TextUtils.isEmpty(audioQuality)) {
                    boolean isOK = false;
                    for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean stream : streams) {
                        String quality = stream.getQuality();
                        if (quality.equals(audioQuality)) {
                            playUrl = stream.getUrlX();
                            isOK = true;
                            break;
                        }
                    }
                    if (!isOK) {
                        playUrl = streams.get(streams.size() - 1).getUrlX();
                    }
                } else {
                    playUrl = streams.get(streams.size() - 1).getUrlX();
                }
            }
            // Nothing is sent when no entry produced a playable record.
            if (!playOnlineMusicList.isEmpty()) {
                List<String> entriesBeanId = entriesBean.getId();
                // The source comes from element 0 of the clicked entry's id list and is sent once
                // for the whole list.
                String sourceFrom = entriesBeanId.get(0);
                for (int i = 0 ; i < playOnlineMusicList.size() ; i ++) {
                    AirAbleOnlineMusicOld airAbleOnlineMusic = playOnlineMusicList.get(i);
                    String trackUrl = airAbleOnlineMusic.getTrackUrl();
                    // If the clicked entry has no URL, position stays 0. If two records share a
                    // URL, the first one wins. Example: entries A (no streams), B and C with
                    // playPosition 2 give the list [B, C] and position 1.
                    if (!playUrl.equals("")) {
                        if (trackUrl.equals(playUrl)) {
                            position = i;
                            break;
                        }
                    }
                }
                // The records are sent as one JSON array string together with the start index.
                String playList = new Gson().toJson(playOnlineMusicList);
                MusicManager.getAsync().playAirAbleOnlineMusics(sourceFrom, position, playList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one track built from a single chosen stream to the player's list mode, together with
     * the directory URL and the entry's own URL.
     */
    public static void playAirAbleMusicList(String directoryUrl, OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            OnlineRootBean.ContentBean.EntriesBean.StreamsBean streamsBean,
                                            boolean isShuffle) {
        try {
            List<String> trackIdList = entriesBean.getId();
            // Same positional reading as elsewhere: element 2 is the track id and element 0 the
            // source. A shorter list throws, and nothing is played.
            String trackId = trackIdList.get(2);
            String sourceFrom = trackIdList.get(0);
            String name = entriesBean.getTitle();
            String artistName = "";
            if (entriesBean.getArtist() != null) {
                artistName = entriesBean.getArtist().getTitle();
            }
            String albumArtUrl = "";
            List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
            if (images != null && !images.isEmpty()) {
                albumArtUrl = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
            }
            String trackUrl = streamsBean.getUrlX();
            String quality = streamsBean.getQuality();
            // A stream without a codec throws here. The catch swallows it, and nothing is sent.
            String audioType = streamsBean.getCodec().getName();

            AirAbleOnlineMusicOld airAbleOnlineMusic = new AirAbleOnlineMusicOld();
            airAbleOnlineMusic.setId(trackId);
            airAbleOnlineMusic.setSourceFrom(sourceFrom);
            airAbleOnlineMusic.setName(name);
            airAbleOnlineMusic.setArtistName(artistName);
            airAbleOnlineMusic.setAlbumArtUrl(albumArtUrl);
            airAbleOnlineMusic.setTrackUrl(trackUrl);
            airAbleOnlineMusic.setQuality(quality);
            airAbleOnlineMusic.setAudioType(audioType);
            Gson gson= new Gson();
            String trackMusic = gson.toJson(airAbleOnlineMusic);
            // The page is fixed at 1. The overload that takes pageNumber passes it through
            // instead.
            MusicManager.getAsync().playAirAbleOnlineMusicList(1, directoryUrl, trackMusic, entriesBean.getUrl(), isShuffle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the single-stream overload, this keeps every stream of the entry in the track so the
     * player can choose among them. pageNumber is forwarded unchanged.
     */
    public static void playAirAbleMusicList(int pageNumber, String directoryUrl,
                                            OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams,
                                            boolean isShuffle) {
        try {
            List<String> trackIdList = entriesBean.getId();
            String trackId = trackIdList.get(2);
            String sourceFrom = trackIdList.get(0);
            String name = entriesBean.getTitle();
            String artistName = "";
            if (entriesBean.getArtist() != null) {
                artistName = entriesBean.getArtist().getTitle();
            }
            String albumArtUrl = "";
            List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
            if (images != null && !images.isEmpty()) {
                albumArtUrl = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
            }

            List<AirAbleStreamBean> airAbleStreams = new ArrayList<>();

            // Each stream becomes an AirAbleStreamBean holding the URL, the quality, the codec
            // name and the whole codec object as JSON text, in the given order. An empty list
            // still sends a track with no streams. A null list throws, and nothing is sent.
            for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean streamsBean : streams) {
                String streamUrl = streamsBean.getUrlX();
                String quality = streamsBean.getQuality();
                String audioType = streamsBean.getCodec().getName();
                Gson gson= new Gson();
                String codecJson = gson.toJson(streamsBean.getCodec());
                AirAbleStreamBean airAbleStream = new AirAbleStreamBean();
                airAbleStream.setStreamUrl(streamUrl);
                airAbleStream.setQuality(quality);
                airAbleStream.setAudioType(audioType);
                airAbleStream.setCodec(codecJson);
                airAbleStreams.add(airAbleStream);
            }

            AirAbleOnlineMusic airAbleOnlineMusic = new AirAbleOnlineMusic();
            airAbleOnlineMusic.setId(trackId);
            airAbleOnlineMusic.setSourceFrom(sourceFrom);
            airAbleOnlineMusic.setName(name);
            airAbleOnlineMusic.setArtistName(artistName);
            airAbleOnlineMusic.setAlbumArtUrl(albumArtUrl);
            airAbleOnlineMusic.setStreams(airAbleStreams);
            Gson playGson= new Gson();
            String trackMusic = playGson.toJson(airAbleOnlineMusic);
            MusicManager.getAsync().playAirAbleOnlineMusicList(pageNumber, directoryUrl, trackMusic, entriesBean.getUrl(), isShuffle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the pageNumber overload, with the page fixed at 1.
     */
    public static void playAirAbleMusicList(String directoryUrl, OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams,
                                            boolean isShuffle) {
        try {
            List<String> trackIdList = entriesBean.getId();
            String trackId = trackIdList.get(2);
            String sourceFrom = trackIdList.get(0);
            String name = entriesBean.getTitle();
            String artistName = "";
            if (entriesBean.getArtist() != null) {
                artistName = entriesBean.getArtist().getTitle();
            }
            String albumArtUrl = "";
            List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
            if (images != null && !images.isEmpty()) {
                albumArtUrl = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
            }

            List<AirAbleStreamBean> airAbleStreams = new ArrayList<>();

            for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean streamsBean : streams) {
                String streamUrl = streamsBean.getUrlX();
                String quality = streamsBean.getQuality();
                String audioType = streamsBean.getCodec().getName();
                Gson gson= new Gson();
                String codecJson = gson.toJson(streamsBean.getCodec());
                AirAbleStreamBean airAbleStream = new AirAbleStreamBean();
                airAbleStream.setStreamUrl(streamUrl);
                airAbleStream.setQuality(quality);
                airAbleStream.setAudioType(audioType);
                airAbleStream.setCodec(codecJson);
                airAbleStreams.add(airAbleStream);
            }

            AirAbleOnlineMusic airAbleOnlineMusic = new AirAbleOnlineMusic();
            airAbleOnlineMusic.setId(trackId);
            airAbleOnlineMusic.setSourceFrom(sourceFrom);
            airAbleOnlineMusic.setName(name);
            airAbleOnlineMusic.setArtistName(artistName);
            airAbleOnlineMusic.setAlbumArtUrl(albumArtUrl);
            airAbleOnlineMusic.setStreams(airAbleStreams);
            Gson playGson= new Gson();
            String trackMusic = playGson.toJson(airAbleOnlineMusic);
            MusicManager.getAsync().playAirAbleOnlineMusicList(1, directoryUrl, trackMusic, entriesBean.getUrl(), isShuffle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 播放混音列表
     */
    public static void playAirAbleMixMusic(OnlineRootBean.ContentBean.PaginationBean pagination,
                                           OnlineRootBean.ContentBean.EntriesBean entriesBean,
                                           BehaviourBean behaviour, OnlineAlbumButtonBean.MessageBean messageBean) {
        try {
            // Mix tracks use the same id, title, artist and image mapping as the list overloads.
            List<String> trackIdList = entriesBean.getId();
            String trackId = trackIdList.get(2);
            String sourceFrom = trackIdList.get(0);
            String name = entriesBean.getTitle();
            String artistName = "";
            if (entriesBean.getArtist() != null) {
                artistName = entriesBean.getArtist().getTitle();
            }
            String albumArtUrl = "";
            List<OnlineRootBean.ImagesBean> images = entriesBean.getImages();
            if (images != null && !images.isEmpty()) {
                albumArtUrl = OnlineUtils.findDirectoryImage(entriesBean.getImages(), 500, true);
            }

            // Unlike the list overloads, the streams come from the entry itself. When the entry
            // has none, nothing is sent.
            List<OnlineRootBean.ContentBean.EntriesBean.StreamsBean> streams = entriesBean.getStreams();

            if (streams != null && !streams.isEmpty()) {
                List<AirAbleStreamBean> airAbleStreams = new ArrayList<>();
                for (OnlineRootBean.ContentBean.EntriesBean.StreamsBean streamsBean : streams) {
                    String streamUrl = streamsBean.getUrlX();
                    String quality = streamsBean.getQuality();
                    String audioType = streamsBean.getCodec().getName();
                    Gson gson= new Gson();
                    String codecJson = gson.toJson(streamsBean.getCodec());
                    AirAbleStreamBean airAbleStream = new AirAbleStreamBean();
                    airAbleStream.setStreamUrl(streamUrl);
                    airAbleStream.setQuality(quality);
                    airAbleStream.setAudioType(audioType);
                    airAbleStream.setCodec(codecJson);
                    airAbleStreams.add(airAbleStream);
                }

                String prev = "";
                // pagination must be non-null, or the exception ends the call before anything is
                // played. Missing prev and next links are stored as empty strings rather than
                // null.
                if (!TextUtils.isEmpty(pagination.getPrev())) {
                    prev = pagination.getPrev();
                }
                String next = "";
                if (!TextUtils.isEmpty(pagination.getNext())) {
                    next = pagination.getNext();
                }
                // A null behaviour is sent as an empty string. Otherwise the behaviour goes in as
                // nested JSON text, not as an object.
                String behaviourJson = "";
                if (behaviour != null) {
                    Gson behaviourGson= new Gson();
                    behaviourJson = behaviourGson.toJson(behaviour);
                }

                AirAbleOnlineMusic airAbleOnlineMusic = new AirAbleOnlineMusic();
                airAbleOnlineMusic.setId(trackId);
                airAbleOnlineMusic.setSourceFrom(sourceFrom);
                airAbleOnlineMusic.setName(name);
                airAbleOnlineMusic.setArtistName(artistName);
                airAbleOnlineMusic.setAlbumArtUrl(albumArtUrl);
                airAbleOnlineMusic.setStreams(airAbleStreams);
                airAbleOnlineMusic.setMixPrevUrl(prev);
                airAbleOnlineMusic.setMixNextUrl(next);
                airAbleOnlineMusic.setBehaviour(behaviourJson);
                // The message bean is stored as an object, so it is serialised inside the track
                // JSON below.
                airAbleOnlineMusic.setMessage(messageBean);
                Gson playGson= new Gson();
                String trackMusic = playGson.toJson(airAbleOnlineMusic);
                // Mix playback receives only the track JSON and the entry URL, with no directory
                // URL, page or shuffle flag.
                MusicManager.getAsync().playAirAbleOnlineMixMusic(trackMusic, entriesBean.getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
