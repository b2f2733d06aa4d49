/*
 * Lists the request paths a phone remote sends to a playback device, and the commands a video
 * controller has to offer. VideoPresenter joins each path to device data through getSpliceUrl and
 * runs every request off the calling thread. Paths ending in = expect a value appended directly
 * after them.
 */
package com.selnolia.control.phone.module.video.mvp;

public interface VideoControl {

    String STATE = "/SelnoliaVideoPlay/getPlayStatus";
    /**
     * The status value is appended straight after status=, so play(1) requests
     * .../changeStatus?status=1.
     */
    String PLAY = "/SelnoliaVideoPlay/changeStatus?status=";
    String VOLUME_UP = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeUp";
    String VOLUME_DOWN = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.VolumeDown";
    String MEDIA_BACKWARD = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaBackward";
    String MEDIA_FORWARD = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaForward";
    String MEDIA_PREV = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaPrev";
    String MEDIA_NEXT = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaNext";
    String INFO = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.Info";
    String MEDIA_STOP = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.MediaStop";
    String MUTE = "/SelnoliaControlCenter/RemoteControl/sendkey?key=Key.Mute";
    /**
     * seekTo appends the position unchanged, so seekTo(5000) ends the URL with positon=5000.
     */
    String SEEK_TO = "/SelnoliaVideoPlay/seekTo?positon=";
    /**
     * spaceSeekTo appends its type here, then adds a fixed &space=10000 parameter.
     */
    String SPACESEEK_TO = "/SelnoliaVideoPlay/spaceSeekTo?forward=";
    /**
     * The path has to be URL-encoded before it is appended here.
     */
    String GET_AGGREGATION_OF_FILE = "/SelnoliaPoster/v2/getAggregationOfFile?path=";

    /**
     * video 状态
     */
    void getState();

    /**
     * video 按间隔跳转
     */
    void spaceSeekTo(int type);

    /**
     * 播放
     */
    void play(int state);

    /**
     * video 音量+
     */
    void volumeUp();

    /**
     * video 音量-
     */
    void volumeDown();

    /**
     * video 快退
     */
    void back();

    /**
     * video 快进
     */
    void forward();

    /**
     * video 下一曲
     */
    void next();

    /**
     * video 上一曲
     */
    void previous();

    /**
     * video Info
     */
    void info();

    /**
     * video 停止播放
     */
    void stop();

    /**
     * video 静音
     */
    void mute();

    /**
     * video 进度
     */
    void seekTo(int position);

    /**
     * 获取一些信息
     */
    void getAggregationOfFile(String path);

}
