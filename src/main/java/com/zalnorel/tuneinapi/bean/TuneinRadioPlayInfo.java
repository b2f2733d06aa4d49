/*
 * Holds the playback state assembled for one playable item: display text and cover, a list of
 * alternative streams, follow data and the index of the chosen stream. It has no @SerializedName
 * keys and is filled through its setters. Every stream-level getter goes through
 * getCurrentStreamDTO. Together, setStreams and setSelectIndex decide which stream's URL, guide
 * id, media type and flags are reported, and changing selectIndex switches all of them at once.
 */
package com.zalnorel.tuneinapi.bean;

import com.zalnorel.tuneinapi.bean.vo.StreamDTO;

import java.io.Serializable;
import java.util.List;

public class TuneinRadioPlayInfo implements Serializable {
    private String title;
    private String subtitle;
    private String coverUrl;
    private List<StreamDTO> streams;
    private FollowDTO follow;
    /**
     * Index into streams; it defaults to 0, so the first stream is used until setSelectIndex is
     * called. It must stay below streams.size() whenever the list is non-empty.
     */
    private int selectIndex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Returns "" only when there is no current stream; otherwise it passes through whatever
     * StreamDTO.getPlayUrl returns.
     */
    public String getPlayUrl() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.getPlayUrl();
        }
        return "";
    }

    public String getNextGuideId() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.getNextGuideId();
        }
        return "";
    }

    public boolean isLive() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.isLive();
        }
        return false;
    }

    public boolean isCanPlay() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.isCanPlay();
        }
        return false;
    }

    public String getMediaType() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.getMediaType();
        }
        return "";
    }

    public String getGuideId() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.getGuideId();
        }
        return "";
    }

    /**
     * Returns 0 when there is no current stream, which cannot be told apart from a stream whose id
     * is 0.
     */
    public int getStreamId() {
        StreamDTO streamDTO = getCurrentStreamDTO();
        if (streamDTO != null) {
            return streamDTO.getStreamId();
        }
        return 0;
    }

    public FollowDTO getFollow() {
        return follow;
    }

    public void setFollow(FollowDTO follow) {
        this.follow = follow;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Returns null for a null or empty list; otherwise it calls List.get(selectIndex) with no
     * bounds check. With three streams and selectIndex 3 it throws IndexOutOfBoundsException
     * rather than returning null.
     */
    public StreamDTO getCurrentStreamDTO() {
        if (streams != null && !streams.isEmpty()) {
            return streams.get(selectIndex);
        }
        return null;
    }

    public List<StreamDTO> getStreams() {
        return streams;
    }

    public void setStreams(List<StreamDTO> stream) {
        this.streams = stream;
    }
}
