/*
 * Carries one track's metadata: identity, album and artist data, play and download permission
 * flags, bitrate levels, cover and play URLs, and trial information. Besides plain accessors it
 * offers alias getters that read existing fields, a cover getter that adds a thumbnail query, and
 * needPaySingle, which derives a payment need from the two play flags.
 */
package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the album, artists and freeTrail objects, so their types must be
 * Serializable whenever those fields are non-null.
 */
public class MusicInfo implements Serializable {
    private String id;
    private String name;
    private long duration;
    private boolean visible;
    private boolean playFlag;
    private boolean downloadFlag;
    private boolean payPlayFlag;
    private boolean payDownloadFlag;
    private String albumName;
    private String albumId;
    private String albumArtistId;
    private String albumArtistName;
    /**
     * Stored beside the flat albumName, albumId and album artist fields, and no setter keeps the
     * object and the flat fields in step.
     */
    private Album album;
    private String artistId;
    private String artistName;
    /**
     * Kept separately from the single artistId and artistName; setting one does not update the
     * other.
     */
    private List<Artist> artists;
    private String coverImgUrl;
    private String playUrl;
    private String mvId;
    private boolean vipFlag;
    private boolean vipPlayFlag;

    /**
     * songMaxBr, userMaxBr and br are plain ints, and this class maps none of them to
     * AudioBitrateValue or AudioQualityValue.
     */
    private int songMaxBr;
    private int userMaxBr;
    private String maxBrLevel;
    private String plLevel;
    private String dlLevel;
    private int songSize;
    private String songMd5;
    private List<String> songTag;
    private boolean liked;
    private int songFee;
    private String alg;
    private int br;
    private int audioFlag;
    private String effects;
    /**
     * Boxed Long, unlike duration and br, so it stays null until set; unboxing a null result of
     * getAudioBitrate into a long throws NullPointerException.
     */
    private Long audioBitrate;
    private boolean freeTrailFlag;
    private FreeTrail freeTrail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isPlayFlag() {
        return playFlag;
    }

    public void setPlayFlag(boolean playFlag) {
        this.playFlag = playFlag;
    }

    public boolean isDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(boolean downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public boolean isPayPlayFlag() {
        return payPlayFlag;
    }

    public void setPayPlayFlag(boolean payPlayFlag) {
        this.payPlayFlag = payPlayFlag;
    }

    public boolean isPayDownloadFlag() {
        return payDownloadFlag;
    }

    public void setPayDownloadFlag(boolean payDownloadFlag) {
        this.payDownloadFlag = payDownloadFlag;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumArtistId() {
        return albumArtistId;
    }

    public void setAlbumArtistId(String albumArtistId) {
        this.albumArtistId = albumArtistId;
    }

    public String getAlbumArtistName() {
        return albumArtistName;
    }

    public void setAlbumArtistName(String albumArtistName) {
        this.albumArtistName = albumArtistName;
    }

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    /**
     * Always appends the thumbnail query, so a stored value "a.jpg" comes back as
     * "a.jpg?imageView&thumbnail=800y800". The setter stores its argument as given, so
     * setCoverImgUrl(getCoverImgUrl()) adds the suffix a second time.
     */
    public String getCoverImgUrl() {
        return coverImgUrl+ "?imageView&thumbnail=800y800";
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMvId() {
        return mvId;
    }

    public void setMvId(String mvId) {
        this.mvId = mvId;
    }

    public boolean isVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(boolean vipFlag) {
        this.vipFlag = vipFlag;
    }

    public boolean isVipPlayFlag() {
        return vipPlayFlag;
    }

    public void setVipPlayFlag(boolean vipPlayFlag) {
        this.vipPlayFlag = vipPlayFlag;
    }

    public int getSongMaxBr() {
        return songMaxBr;
    }

    public void setSongMaxBr(int songMaxBr) {
        this.songMaxBr = songMaxBr;
    }

    public int getUserMaxBr() {
        return userMaxBr;
    }

    public void setUserMaxBr(int userMaxBr) {
        this.userMaxBr = userMaxBr;
    }

    public String getMaxBrLevel() {
        return maxBrLevel;
    }

    public void setMaxBrLevel(String maxBrLevel) {
        this.maxBrLevel = maxBrLevel;
    }

    public String getPlLevel() {
        return plLevel;
    }

    public void setPlLevel(String plLevel) {
        this.plLevel = plLevel;
    }

    public String getDlLevel() {
        return dlLevel;
    }

    public void setDlLevel(String dlLevel) {
        this.dlLevel = dlLevel;
    }

    public int getSongSize() {
        return songSize;
    }

    public void setSongSize(int songSize) {
        this.songSize = songSize;
    }

    public String getSongMd5() {
        return songMd5;
    }

    public void setSongMd5(String songMd5) {
        this.songMd5 = songMd5;
    }

    public List<String> getSongTag() {
        return songTag;
    }

    public void setSongTag(List<String> songTag) {
        this.songTag = songTag;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getSongFee() {
        return songFee;
    }

    public void setSongFee(int songFee) {
        this.songFee = songFee;
    }

    public String getAlg() {
        return alg;
    }

    public void setAlg(String alg) {
        this.alg = alg;
    }

    public int getBr() {
        return br;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public int getAudioFlag() {
        return audioFlag;
    }

    public void setAudioFlag(int audioFlag) {
        this.audioFlag = audioFlag;
    }

    public String getEffects() {
        return effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public Long getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(Long audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    /**
     * These aliases read the same fields as getId, getPlayUrl, isPlayFlag, isVisible and
     * isVipPlayFlag; hasCopyRight is just the visible flag.
     */
    public String getResourceId() {
        return this.id;
    }
    public String getResourcePlayUrl(){
        return this.playUrl;
    }
    public boolean isCanPlay(){
        return this.playFlag;
    }
    public boolean hasCopyRight(){
        return this.visible;
    }
    public boolean isCanVipPlay(){
        return this.vipPlayFlag;
    }

    /**
     * True only when neither flag is set. For example, playFlag=false with vipPlayFlag=false gives
     * true, and playFlag=false with vipPlayFlag=true gives false. payPlayFlag and songFee are not
     * consulted.
     */
    public boolean needPaySingle(){
        return !(this.playFlag || this.vipPlayFlag);
    }


    /**
     * freeTrailFlag and the freeTrail object are set independently, so the flag can be true while
     * getFreeTrail returns null.
     */
    public boolean isFreeTrailFlag() {
        return freeTrailFlag;
    }

    public void setFreeTrailFlag(boolean freeTrailFlag) {
        this.freeTrailFlag = freeTrailFlag;
    }

    public FreeTrail getFreeTrail() {
        return freeTrail;
    }

    public void setFreeTrail(FreeTrail freeTrail) {
        this.freeTrail = freeTrail;
    }
}
