/*
 * Holds one video's record: its device and location, type flags, scrape-match state, play progress
 * and several text fields. The type flags form a bitmask that addType and removeType edit.
 * isWatched and getSuggestPlayPosition both read playPoint and duration, and isWatched also reads
 * lastWatchTime. getName builds a display name from the uri on first use and keeps it. The MI_
 * constants reuse the same small values across groups, so unlike the TYPE_ values they cannot be
 * combined as bits.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;
import java.util.List;

public class VideoInfo implements Serializable {
    private static final long serialVersionUID =102L;

    /**
     * 未刮削匹配
     */
    public static final int STATE_UN_MATCH = 0;

    /**
     * 刮削匹配失败
     */
    public static final int STATE_FAIL = 1;

    /**
     * 刮削匹配成功
     */
    public static final int STATE_SUCCESS = 2;

    /**
     * 手动刮削匹配
     */
    public static final int STATE_MANUALLY = 3;

    /**
     * 清除匹配失败
     */
    public static final int STATE_CLEAR = 4;

    /**
     * 删除
     */
    public static final int STATE_DELETE = 5;

    /**
     * TYPE_ values are distinct bits (HD is 0x0008, DVD is 0x0010, user-added is 0x0400), so
     * several can be set at once in types.
     */
    public static final int TYPE_OTHER = 0X0000;
    // 蓝光原盘
    public static final int TYPE_BLU_RAY = 0x0001;
    // 3D影片
    public static final int TYPE_3D = 0x0002;

    // 4k影片标识
    public static final int TYPE_4K = 0x0004;

    // DVD原盘
    public static final int TYPE_DVD = 0x0010;

    // 高清影片标识
    public static final int TYPE_HD = 0x0008;

    // 手动添加影片
    public static final int TYPE_USER = 0x0400;

    // MEDIA DATA TYPE
    // HDR信息
    public static final int MI_HDR = 0x0001;
    // 3D
    public static final int MI_3D = 0x0002;

    // 3D
    public static final int MI_3D_LR = 0x0001;
    public static final int MI_3D_UD = 0x0002;
    public static final int MI_3D_MVC = 0x0003;

    // FPS
    public static final int MI_FPS = 0x0003;
    // 分辨率
    public static final int MI_RESOLUTION = 0x0004;
    public static final int MI_RESOLUTION_4K = 0x0001;
    public static final int MI_RESOLUTION_2K = 0x0002;
    public static final int MI_RESOLUTION_HD_1080 = 0x0003;
    public static final int MI_RESOLUTION_HD_720 = 0x0004;
    public static final int MI_RESOLUTION_SD = 0x0005;
    public static final int MI_RESOLUTION_DVD = 0x0006;
    public static final int MI_VIDEO_FORMAT = 0x0005;
    public static final int MI_VIDEO_FORMAT_H265 = 0x0001;
    public static final int MI_VIDEO_FORMAT_H264 = 0x0002;
    public static final int MI_VIDEO_FORMAT_VC1 = 0x0003;
    public static final int MI_VIDEO_FORMAT_WVC1 = 0x0004;
    public static final int MI_VIDEO_FORMAT_XVID = 0x0005;
    public static final int MI_VIDEO_FORMAT_DIVX = 0x0006;
    public static final int MI_VIDEO_FORMAT_WMV = 0x0007;

    private Long id;
    private long deviceId;
    private String uri;
    private int types;
    /**
     * -1 is the default before any aggregation id is assigned.
     */
    private int aggregationId=-1;
    private long addedTime;
    /**
     * -1 marks a video that was never watched, and isWatched returns false for it before checking
     * anything else.
     */
    private long lastWatchTime = -1;
    private int playPoint;
    private int duration;
    private int state = STATE_UN_MATCH;
    private String sources = null;
    private String mediaInfos;
    private String name = null;
    private long modifiedTime;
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
     * ORs the bits in, so adding a flag that is already set changes nothing.
     */
    public void addType(int type) {
        this.types |= type;
    }

    /**
     * Clears only the bits present in type and leaves the others set, for example types 0x0007
     * with removeType(0x0002) gives 0x0005.
     */
    public void removeType(int type) {
        this.types = this.types & (~type);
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

    /**
     * Watched if playback got near the end, with a threshold that depends on duration. For
     * duration over 60 the bar is a fixed ratio of 0.93. Between 31 and 60 it rises linearly,
     * reaching 0.929 at 60. A negative playPoint or a duration of -1 counts as watched outright,
     * while a duration of 0 or another negative value counts as not watched.
     */
    public boolean isWatched() {
        if (lastWatchTime == -1) {
            return false;
        }
        if (playPoint < 0 || duration == -1) {
            return true;
        }
        if (duration > 0) {
            float rate = ((float) playPoint) / duration;

            if (duration > 60) {
                return rate > 0.93f;
            }

            if (duration > 30) {
                return rate > (0.92f + 0.0003f * (duration - 30));
            }

            // For short durations the ratio bar falls as duration grows, and a gap of under 12
            // also counts. For example, duration 20 and playPoint 9 gives a ratio of 0.45 against
            // 0.932, but 20 - 9 = 11 < 12, so the result is true.
            return rate > (0.956f - 0.0012f * duration) || duration - playPoint < 12;
        }

        return false;
    }

    /**
     * Returns where to resume, or 0 to start over when too little would remain. The margin is
     * 60000 for durations over 300000 and 20000 otherwise. For example, duration 400000 and
     * playPoint 350000 leave 50000, which is under 60000, so the result is 0. A playPoint of
     * -120000 in a 200000 video resumes at 120000.
     */
    public int getSuggestPlayPosition() {
        if (duration > 0) {
            // playPoint may be stored negative; only its magnitude is used as the position.
            int p = Math.abs(playPoint);
            if (duration - p < (duration > 300000 ? 60000 : 20000)) {
                return 0;
            }
            return p;
        } else {
            return 0;
        }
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

    /**
     * uri must be set before the first call. The name is cached on that call, so a later setUri
     * does not change it. With no '/' the whole uri is used, so "a/b.mkv" gives "b.mkv".
     */
    public String getName() {
        if (name == null) {
            int i = uri.lastIndexOf('/');
            name = i == -1 ? uri : uri.substring(i + 1);
        }
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Both a failed match and a cleared match count as failure.
     */
    public boolean isMatchFail() {
        return state == STATE_FAIL || state == STATE_CLEAR;
    }

    /**
     * Automatic and manual matches both count as success.
     */
    public boolean isMatchSuccess() {
        return state == STATE_SUCCESS || state == STATE_MANUALLY;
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
