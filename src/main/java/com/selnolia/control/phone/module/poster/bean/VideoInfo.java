/*
 * Serializable record of one video's location, timing, playback progress, match state and type
 * flags. The STATE_ values feed isMatchSuccess and isMatchFail, and the TYPE_ bits are merged into
 * types by addType and removeType. Duration, playPoint and lastWatchTime together decide isWatched
 * and getSuggestPlayPosition. The display name is taken from uri on first request and kept
 * afterwards.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.io.Serializable;
import java.util.List;

public class VideoInfo implements Serializable{
	
	/** 未匹配 */
	public static final int STATE_UN_MATCH = 0;
	/** 匹配失败 */
	public static final int STATE_FAIL = 1;
	/** 匹配成功 */
	public static final int STATE_SUCCESS = 2;
	/** 手动匹配成功 */
	public static final int STATE_MANUALLY = 3;
	/** 清除，不在匹配 */
	public static final int STATE_CLEAR = 4;
	/** 删除，无效视频 */
	public static final int STATE_DELETE = 5;
	
	private static final long serialVersionUID = 102l;
	private Long id;
	private int aggregationId = -1;
	private String uri;
	private String displayPath;
	/** 单位：毫秒 */
	private int duration;
	/** 标题 */
	private String name = null;
	private List<String> medias;
	private String mediaInfos;
	private long modifiedTime;
	/**
	 * -1 is the value isWatched reads as never watched, so it returns false before looking at
	 * progress.
	 */
	private long lastWatchTime = -1;
	private long addedTime;
	private int playPoint;
	private int state = STATE_UN_MATCH;
	private String sources = null;
	private long deviceId;
	private int types;
	/** 蓝光视频 */
	public static final int TYPE_BLU_RAY = 0X1;
	/** 3D视频 */
	public static final int TYPE_3D = 0X02;
	/** 4K视频 */
	public static final int TYPE_4K = 0X04;
	/** 高清视频 */
	public static final int TYPE_HD = 0X08;
	/** DVD视频 */
	public static final int TYPE_DVD = 0X10;
	public static final int TYPE_OTHER = 0;
	public static final int TYPE_USER = 0x400;
	
	public static final int MI_VIDEO_FORMAT = 5;
	public static final int MI_VIDEO_FORMAT_H265 = 1;
	public static final int MI_VIDEO_FORMAT_H264 = 2;
	public static final int MI_VIDEO_FORMAT_VC1 = 3;
	public static final int MI_VIDEO_FORMAT_WVC1 = 4;
	public static final int MI_VIDEO_FORMAT_XVID = 5;
	public static final int MI_VIDEO_FORMAT_DIVX = 6;
	public static final int MI_VIDEO_FORMAT_WMV = 7;
	
	public static final int MI_3D = 2;
	public static final int MI_3D_LR = 1;
	public static final int MI_3D_UD = 2;
	public static final int MI_3D_MVC = 3;
	
	public static final int MI_RESOLUTION = 4;
	public static final int MI_RESOLUTION_4K = 1;
	public static final int MI_RESOLUTION_2K = 2;
	public static final int MI_RESOLUTION_HD_1080 = 3;
	public static final int MI_RESOLUTION_HD_720 = 4;
	public static final int MI_RESOLUTION_SD = 5;
	public static final int MI_RESOLUTION_DVD = 6;
	
	public static final int MI_HDR = 1;
	public static final int MI_FPS = 3;

	/**
	 * ORs the bits in, so repeating a flag changes nothing: adding TYPE_4K (0x04) to 0x01 gives
	 * 0x05, and removeType clears the same bits, taking 0x05 back to 0x01.
	 */
	public void addType(int type) {
		this.types |= type;
	}
	
	public void removeType(int type) {
		this.types &= ~type;
	}
	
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

	public int getTypes() {
		return types;
	}

	public void setTypes(int types) {
		this.types = types;
	}

	public int getAggregationId() {
		return aggregationId;
	}

	public void setAggregationId(int aggregationId) {
		this.aggregationId = aggregationId;
	}

	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public String getDisplayPath() {
		return displayPath;
	}
	public void setDisplayPath(String displayPath) {
		this.displayPath = displayPath;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public List<String> getMedias() {
		return medias;
	}
	public void setMedias(List<String> medias) {
		this.medias = medias;
	}
	public String getMediaInfos() {
		return mediaInfos;
	}
	public void setMediaInfos(String mediaInfos) {
		this.mediaInfos = mediaInfos;
	}
	public long getModifiedTime() {
		return modifiedTime;
	}
	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}
	public long getLastWatchTime() {
		return lastWatchTime;
	}
	public void setLastWatchTime(long lastWatchTime) {
		this.lastWatchTime = lastWatchTime;
	}
	public long getAddedTime() {
		return addedTime;
	}
	public void setAddedTime(long addedTime) {
		this.addedTime = addedTime;
	}
	public int getPlayPoint() {
		return playPoint;
	}
	public void setPlayPoint(int playPoint) {
		this.playPoint = playPoint;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getSources() {
		return sources;
	}
	public void setSources(String sources) {
		this.sources = sources;
	}
	/**
	 * Computed on the first call from the text after the last '/' in uri, or the whole uri when it
	 * has none, then cached, so uri must be non-null by then; "dir/sub/film.mkv" yields
	 * "film.mkv".
	 */
	public String getName() {
		if (name == null) {
			int i = uri.lastIndexOf('/');
			name = i == -1 ? uri : uri.substring(i + 1);
		}
		return name;
	}
	
	/**
	 * Requires lastWatchTime to be set; a negative playPoint or a duration of -1 then counts as
	 * watched outright, otherwise playPoint/duration must exceed a threshold that depends on
	 * duration, and a zero or other negative duration gives false.
	 */
	public boolean isWatched() {
		if (lastWatchTime == -1) {
			return false;
		}
		if (playPoint < 0 || duration == -1) {
			return true;
		}
		if (duration > 0) {
			float p = (float)playPoint / duration;
			if (duration > 60) {
				return p > 0.93f;
			} else if (duration > 30) {
				// The threshold climbs by 0.0003 per unit above 30, reaching 0.929 at 60; for
				// duration 50 it is 0.926.
				return p > 0.92f + 0.0003f * (duration - 30);
			} else {
				// The threshold falls as duration grows, 0.932 at duration 20, and a remaining gap
				// under 12 also counts: with duration 20, playPoint 9 passes through the gap (20 -
				// 9 = 11).
				return p > 0.956f - 0.0012f * duration || duration - playPoint < 12;
			}
		}
		return false;
	}
	
	// 自动匹配或手动匹配状态
	public boolean isMatchSuccess() {
		return state == STATE_SUCCESS || state == STATE_MANUALLY;
	}
	
	// 匹配失败或清除状态
	public boolean isMatchFail() {
		return state == STATE_FAIL || state == STATE_CLEAR;
	}
	
	/**
	 * Returns the absolute playPoint unless the remainder is under 60000 for durations over 300000
	 * (5 * 60 * 1000), or under 20000 otherwise, in which case it returns 0; duration 600000 with
	 * playPoint 550000 leaves 50000, giving 0. A non-positive duration also gives 0.
	 */
	public int getSuggestPlayPosition() {
		if (duration > 0) {
			int np = Math.abs(playPoint);
			return duration - np < (duration > 5 * 60 * 1000 ? 60000 : 20000) ? 0 : np;
		}
		return 0;
	}
}
