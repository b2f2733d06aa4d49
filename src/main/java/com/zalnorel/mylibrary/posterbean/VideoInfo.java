/*
 * Serializable row for one video: ids, uri, type bits, playback history, match state and media
 * details. Type constants are single bits combined in types by addType and removeType, while state
 * holds one STATE_ value that isMatchFail and isMatchSuccess group. isWatched and
 * getSuggestPlayPosition both derive from playPoint and duration, and getName caches the last uri
 * segment on first call. Each MI_ group is a bare constant followed by options numbered from 1,
 * and the numbers repeat across groups, so a value has meaning only next to its group.
 */
package com.zalnorel.mylibrary.posterbean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：
 *  视频表
 */
public class VideoInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 102L;

    /**
     * 未匹配
     */
    public static final int STATE_UN_MATCH = 0;
    /**
     * 匹配失败
     */
    public static final int STATE_FAIL = 1;
    /**
     * 匹配成功
     */
    public static final int STATE_SUCCESS = 2;
    /**
     * 手动匹配
     */
    public static final int STATE_MANUALLY = 3;
    /**
     * 失败清除
     */
    public static final int STATE_CLEAR = 4;
    /**
     * 删除数据
     */
    public static final int STATE_DELETE = 5;

    /**
     * 影视类型：其他
     */
    public static final int TYPE_OTHER = 0;
    /**
     * 影视类型：蓝光
     */
    public static final int TYPE_BLU_RAY = 1 << 0;
    /**
     * 影视类型：3D分辩率
     */
    public static final int TYPE_3D = 1 << 1;
    /**
     * 影视类型：4K分辩率
     */
    public static final int TYPE_4K = 1 << 2;
    /**
     * 影视类型：高清
     */
    public static final int TYPE_HD = 1 << 3;
    /**
     * 影视类型：DVD
     */
    public static final int TYPE_DVD = 1 << 4;
    /**
     * 影视类型:用户划分
     */
    public static final int TYPE_USER = 1 << 10;

    /**
     * 视频编码
     */
    public static final int MI_VIDEO_FORMAT = 5;
    /**
     * 视频编码：H.265
     */
    public static final int MI_VIDEO_FORMAT_H265 = 1;
    /**
     * 视频编码：H.264
     */
    public static final int MI_VIDEO_FORMAT_H264 = 2;
    /**
     * 视频编码：VC1
     */
    public static final int MI_VIDEO_FORMAT_VC1 = 3;
    /**
     * 视频编码：WVC1
     */
    public static final int MI_VIDEO_FORMAT_WVC1 = 4;
    /**
     * 视频编码：XVID
     */
    public static final int MI_VIDEO_FORMAT_XVID = 5;
    /**
     * 视频编码：DIVX
     */
    public static final int MI_VIDEO_FORMAT_DIVX = 6;
    /**
     * 视频编码：WMV
     */
    public static final int MI_VIDEO_FORMAT_WMV = 7;

    /**
     * 分辩率
     */
    public static final int MI_RESOLUTION = 4;
    /**
     * 分辩率：4K
     */
    public static final int MI_RESOLUTION_4K = 1;
    /**
     * 分辩率：2K
     */
    public static final int MI_RESOLUTION_2K = 2;
    /**
     * 分辩率：1080P
     */
    public static final int MI_RESOLUTION_HD_1080 = 3;
    /**
     * 分辩率：720P
     */
    public static final int MI_RESOLUTION_HD_720 = 4;
    /**
     * 分辩率：SD
     */
    public static final int MI_RESOLUTION_SD = 5;
    public static final int MI_RESOLUTION_DVD = 6;

    /**
     * 3D类型
     */
    public static final int MI_3D = 2;
    /**
     * 3D类型：左右
     */
    public static final int MI_3D_LR = 1;
    /**
     * 3D类型：上下
     */
    public static final int MI_3D_UD = 2;
    /**
     * 3D类型：MVC
     */
    public static final int MI_3D_MVC = 3;

    /**
     * 视频刷新率
     */
    public static final int MI_FPS = 3;

    /**
     * 是否支持HDR
     */
    public static final int MI_HDR = 1;

    /**
     * Boxed, so it stays null until setId is called, unlike the primitive fields.
     */
    private Long id;

    private long deviceId;

    private String uri;
    private int types;
    private int aggregationId = -1;
    private long addedTime;

    /**
     * -1 marks no watch at all: isWatched returns false for it before reading playPoint or
     * duration.
     */
    private long lastWatchTime = -1;
    private int playPoint;
    private int duration;
    private int state = STATE_UN_MATCH;
    private String sources = null;
    /**
     * Null until getName fills it from uri; a later setUri does not refresh a name already cached.
     */
    private String name = null;
    private long modifiedTime;
    private String mediaInfos;
    private String displayPath;
    private List<String> medias;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * Bitwise OR, so adding TYPE_4K (4) to types 1 (TYPE_BLU_RAY) gives 5, and adding a flag twice
     * changes nothing.
     */
    public void addType(int type) {
        this.types |= type;
    }

    /**
     * Clears only the given bits: removing TYPE_BLU_RAY (1) from 5 leaves 4, and removing an
     * absent flag changes nothing.
     */
    public void removeType(int type) {
        this.types &= ~type;
    }

    public int getAggregationId() {
        return aggregationId;
    }

    public void setAggregationId(int aggregationId) {
        this.aggregationId = aggregationId;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public long getLastWatchTime() {
        return lastWatchTime;
    }

    public void setLastWatchTime(long lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    public boolean isWatched() {
        if (lastWatchTime == -1) {
            return false;
        }
        // A negative playPoint or a duration of exactly -1 counts as watched without any ratio
        // check.
        if (this.playPoint < 0 || this.duration == -1) {
            return true;
        }
        boolean watched = false;
        int point = this.playPoint;
        int d = this.duration;
        // Zero or other negative durations skip the ratio and return false, which also keeps the
        // division from dividing by zero.
        if (d > 0) {
            float watchProgress = point / (float) d;
            // Over 60 the bar is a flat 93%: d = 100 with point = 94 gives 0.94, so watched.
            if (d > 60) {
                watched = watchProgress > 0.93f;
            } else if (d > 30) {
                watched = watchProgress > 0.92f + 0.0003f * (d - 30);
            } else {
                watched = watchProgress > 0.956f - 0.0012f * d || d-point < 12;
            }
        }
        return watched;
    }

    /**
     * 详细描述：返回合适的起播时间
     * 如果历史播放节点位于视频的前部或后部，则此时应该拨放至头部
     */
    public int getSuggestPlayPosition() {
        // Only positive durations give a resume point; Math.abs turns a negative playPoint, which
        // isWatched treats as watched, back into a position.
        if (this.duration > 0) {
            int history = Math.abs(playPoint);
            // Restarts from 0 when less than 60000 remains on a duration over 300000, or less than
            // 20000 on a shorter one: duration 600000 with point 550000 leaves 50000 and returns
            // 0, while point 500000 is returned as is; a point past the end also gives 0.
            if (duration - history < (duration > 5 * 60 * 1000 ? 60 * 1000 : 20 * 1000)) {
                return 0;
            }
            return history;
        }
        return 0;
    }

    public int getPlayPoint() {
        return playPoint;
    }

    public void setPlayPoint(int playPoint) {
        this.playPoint = playPoint;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        if (this.name == null) {
            // A uri without '/' becomes the name whole, "a/b/c.mkv" gives "c.mkv", and a trailing
            // '/' gives an empty name; uri must be non-null on the first call.
            int last = uri.lastIndexOf('/');
            this.name = last == -1 ? uri : uri.substring(last + 1);
        }
        return this.name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * STATE_CLEAR also counts as failed; STATE_UN_MATCH and STATE_DELETE are neither failed nor
     * successful.
     */
    public boolean isMatchFail() {
        return this.state == STATE_FAIL || this.state == STATE_CLEAR;

    }

    public boolean isMatchSuccess() {
        return this.state == STATE_SUCCESS || this.state == STATE_MANUALLY;
    }

    public String getSources() {
        return sources;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getMediaInfos() {
        return mediaInfos;
    }

    public void setMediaInfos(String mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    public String getDisplayPath() {
        return displayPath;
    }

    public void setDisplayPath(String displayPath) {
        this.displayPath = displayPath;
    }

    public List<String> getMedias() {
        return medias;
    }

    public void setMedias(List<String> medias) {
        this.medias = medias;
    }
}
