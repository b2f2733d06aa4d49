/*
 * Declares the remote video-control operations and the relative request paths they use;
 * VideoPresenter implements both, building each request URL with getSpliceUrl(device, path) before
 * sending it.
 */
package com.selnolia.control.old.phone.module.video.mvp;

public interface VideoControl {
    String STATE = "/SelnoliaVideoPlay/getPlayStatus";
    /**
     * PLAY, SEEK_TO, GET_AGGREGATION_OF_FILE and SPACESEEK_TO end in an open query parameter, so
     * callers append the value; for example PLAY plus "1" gives
     * /SelnoliaVideoPlay/changeStatus?status=1.
     */
    String PLAY = "/SelnoliaVideoPlay/changeStatus?status=";
    /**
     * The sendkey paths carry a fixed key name and take no argument.
     */
    String VOLUME_UP = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeUp";
    String VOLUME_DOWN = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeDown";
    String MEDIA_BACKWARD = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaBackward";
    String MEDIA_FORWARD = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaForward";
    String MEDIA_NEXT = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaNext";
    String MEDIA_PREV = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaPrev";
    String INFO = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.Info";
    String MEDIA_STOP = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaStop";
    String MUTE = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.Mute";
    /**
     * The query key is spelled positon here, and VideoPresenter.seekTo appends the position
     * directly after it.
     */
    String SEEK_TO = "/SelnoliaVideoPlay/seekTo?positon=";
    String GET_AGGREGATION_OF_FILE = "/SelnoliaPoster/v2/getAggregationOfFile?path=";
    String SPACESEEK_TO = "/SelnoliaVideoPlay/spaceSeekTo?forward=";

    void getState();

    void play(int state);

    void volumeUp();

    void volumeDown();

    void back();

    void forward();

    void next();

    void previous();

    void info();

    void stop();

    void mute();

    void seekTo(int position);

    void getAggregationOfFile(String path);

    void spaceSeekTo(int type);
}
