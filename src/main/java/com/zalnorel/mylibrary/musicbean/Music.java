/*
 * Holds one playable track as a mutable record: ids, tag metadata, play history, technical format
 * details, per-source identifiers and a nested message payload, all reached through plain getters
 * and setters. A few methods derive values from the stored fields. The source predicates compare
 * sourceType against fixed codes, and isList, isSong, isCueList and isDsfList read bit patterns in
 * audioType. The display getters turn raw channel, bitrate, bit-depth, extension and stream values
 * into text or lists. isList caches its answer on first call, so type, audioType and isLossless
 * should be set before it is read.
 */
package com.zalnorel.mylibrary.musicbean;

import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.FollowDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Nothing here is synchronized, and every setter simply overwrites its field, keeping the caller's
 * reference for object and list values. Java serialization of a Music also writes its object-typed
 * fields, which is why the nested MessageBean implements Serializable too.
 */
public class Music implements Serializable {
    private long id;
    private long databaseId;
    private long deviceId;
    private String uri;
    private String title;
    private long albumId;
    private String artistIds;
    private String album;
    private String artist;
    private int duration;
    private int playPoint;
    private long modifiedTime;
    private long addedTime;
    /**
     * Starts at -1 rather than 0, so a record that never had a play time stored returns -1 from
     * getLastPlayTime.
     */
    private long lastPlayTime = -1;

    /**
     * Holds one of the TYPE_ constants. isList branches on it: TYPE_AUDIO is judged by the bits of
     * audioType, and every other value falls back to isLossless.
     */
    private int type;

    public static final int TYPE_MEDIA = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_LOCAL = 2;
    public static final int TYPE_WEB = 3;
    public static final int TYPE_CD = 4;

    /**
     * Packs the kind into its low four bits (0 single, 1 list, 2 song) and a format or temporary
     * marker into the higher bits. isList and isSong mask with 0x0F, while isCueList and isDsfList
     * compare the whole value.
     */
    private int audioType = 0;

    public static final int AUDIO_TYPE_SINGLE = 0;//单曲
    public static final int AUDIO_TYPE_LIST = 1;//列表
    public static final int AUDIO_TYPE_SONG = 2;//单曲

    /**
     * The DSF values keep the kind in the lowest hex digit. For example, 0x0200 | 2 gives 0x0202
     * for a DSF song, and 0x0211 & 0x0F is 1, so a DSF list also passes the generic list mask.
     */
    public static final int AUDIO_TYPE_DSF = 0x0200;//dsf
    public static final int AUDIO_TYPE_DSF_SONG = AUDIO_TYPE_DSF | AUDIO_TYPE_SONG;//dsf单曲
    public static final int AUDIO_TYPE_DSF_LIST = 0x0211;//dsf列表
    /**
     * The temporary variants add 0x1000 to the matching value, so 0x0211 becomes 0x1211 and 0x0202
     * becomes 0x1202. Masking with 0x0F still yields list (1) or song (2).
     */
    public static final int AUDIO_TYPE_DSF_TEMP_LIST = 0x1211;//dsf临时列表
    public static final int AUDIO_TYPE_DSF_TEMP_SONG = 0x1202;//dsf临时单曲


    /**
     * AUDIO_TYPE_CUE itself ends in 0, so masked with 0x0F it reads as AUDIO_TYPE_SINGLE. OR-ing
     * it with AUDIO_TYPE_LIST gives 0x0111 for the cue list.
     */
    public static final int AUDIO_TYPE_CUE = 0x0110;//cue
    public static final int AUDIO_TYPE_CUE_SONG = 0x0102;//cue单曲
    public static final int AUDIO_TYPE_CUE_LIST = AUDIO_TYPE_CUE | AUDIO_TYPE_LIST;//cue列表
    public static final int AUDIO_TYPE_CUE_TEMP_LIST = 0x1111;//cue临时列表
    public static final int AUDIO_TYPE_CUE_TEMP_SONG = 0x1102;//cue临时单曲

    private long listId;//获取歌曲时所在列表的ID，用来标记播放时列表
    private long startPosition;
    private long endPosition;
    private int number;
    private int state;
    private String sources;
    private int playTimes = 0;
    private String extension;

    private int genre;
    private String date;
    private String lrcFileName;

    private boolean favor;
    private long favorTime;

    private boolean isMQA = false;
    private int mqaMode = 0;

    private boolean isLossless;

    /**
     * Nullable cache behind isList. Null means not yet computed, and isLoaded reports whether
     * isList or setList has filled it.
     */
    private Boolean isList = null;

    private int channels;
    private String sampleRate;
    private String codec;
    private String bitrate;
    private String bits;
    private String fileSize;
    /**
     * Gson reads this field from either the key "channels_second" or "channelsSecond" and writes
     * it as "channels_second". getChannels shows it only after a positive primary count.
     */
    @SerializedName(alternate = "channelsSecond", value = "channels_second")
    private int channels_second;
    private int sampleRateNumber;
    /**
     * Comma-separated integers kept as text; getBoxSteams parses them again on every call.
     */
    private String boxSteams;

    private int index = 0;

    private String pinyinName;

    private int diskNumber;//cd序号
    private String streamId;//cd流媒体的id

    private MessageBean amazonMusicMsg;

    private int sourceType;
    private String streamUrl;
    private String streamQuality;
    private String audioQuality;

    /**
     * Starts at -1 rather than 0, so getRpChannel returns -1 until a channel is stored.
     */
    private int rpChannel = -1;
    private String rpSongId;
    private int rpScore;
    private String stationId;
    private String trackUrl;
    private String albumArt;

    private String neteaseSongId;
    private int neteasePlayType;
    private int songFee;
    private String neteaseListId;
    private String neteaseVoiceId;

    private String calmRadioChannelId;

    private String tuneinGuideId;
    private FollowDTO tuneinFollow;
    private boolean isLive;


    private String plexMusicId;
    private String behaviour;

    private String embyMusicId;
    private String JellyFinMusicId;
    private String soundCloudMusicId;

    private String kkBoxMusicId;
    private String sonyMusicId;
    private String formIcon;

    private boolean isMix;
    private boolean isSonyFree = false;

    public int getSonyAlbumId() {
        return sonyAlbumId;
    }

    public void setSonyAlbumId(int sonyAlbumId) {
        this.sonyAlbumId = sonyAlbumId;
    }

    private int sonyAlbumId = 0;

    public boolean isSonyFree() {
        return isSonyFree;
    }

    public void setSonyFree(boolean sonyFree) {
        isSonyFree = sonyFree;
    }

    private int sonyTrackGrade;

    public int getSonyTrackGrade() {
        return sonyTrackGrade;
    }

    public void setSonyTrackGrade(int sonyTrackGrade) {
        this.sonyTrackGrade = sonyTrackGrade;
    }

    private String replayGain;

    public String getReplayGain() {
        return replayGain;
    }

    /**
     * Starts true, unlike vipPlayFlag, which keeps the boolean default of false.
     */
    private boolean playFlag = true;

    public boolean isPlayFlag() {
        return playFlag;
    }

    public void setPlayFlag(boolean playFlag) {
        this.playFlag = playFlag;
    }

    public int getSongFee() {
        return songFee;
    }

    public void setSongFee(int songFee) {
        this.songFee = songFee;
    }

    private boolean vipPlayFlag;

    public boolean isVipPlayFlag() {
        return vipPlayFlag;
    }

    public void setVipPlayFlag(boolean vipPlayFlag) {
        this.vipPlayFlag = vipPlayFlag;
    }

    private int calmVip;

    public int getCalmVip() {
        return calmVip;
    }

    public void setCalmVip(int calmVip) {
        this.calmVip = calmVip;
    }

    private boolean hasLastPlay;

    public boolean isHasLastPlay() {
        return hasLastPlay;
    }

    public void setHasLastPlay(boolean hasLastPlay) {
        this.hasLastPlay = hasLastPlay;
    }

    private boolean hasNextPlay;

    public boolean isHasNextPlay() {
        return hasNextPlay;
    }

    public void setHasNextPlay(boolean hasNextPlay) {
        this.hasNextPlay = hasNextPlay;
    }

    public String getCalmRadioChannelId() {
        return calmRadioChannelId;
    }

    public void setCalmRadioChannelId(String calmRadioChannelId) {
        this.calmRadioChannelId = calmRadioChannelId;
    }

    public String getTuneinGuideId() {
        return tuneinGuideId;
    }

    public void setTuneinGuideId(String tuneinGuideId) {
        this.tuneinGuideId = tuneinGuideId;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public FollowDTO getTuneinFollow() {
        return tuneinFollow;
    }

    public void setTuneinFollow(FollowDTO tuneinFollow) {
        this.tuneinFollow = tuneinFollow;
    }

    private boolean hasStream;

    public boolean isHasStream() {
        return hasStream;
    }

    public void setHasStream(boolean hasStream) {
        this.hasStream = hasStream;
    }

    public String getNeteaseVoiceId() {
        return neteaseVoiceId;
    }

    public void setNeteaseVoiceId(String neteaseVoiceId) {
        this.neteaseVoiceId = neteaseVoiceId;
    }

    public int getDiskNumber() {
        return diskNumber;
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getNeteaseSongId() {
        return neteaseSongId;
    }

    public void setNeteaseSongId(String neteaseSongId) {
        this.neteaseSongId = neteaseSongId;
    }

    public int getNeteasePlayType() {
        return neteasePlayType;
    }

    public void setNeteasePlayType(int neteasePlayType) {
        this.neteasePlayType = neteasePlayType;
    }

    public String getNeteaseListId() {
        return neteaseListId;
    }

    public void setNeteaseListId(String neteaseListId) {
        this.neteaseListId = neteaseListId;
    }

    public String getPlexMusicId() {
        return plexMusicId;
    }

    public void setPlexMusicId(String plexMusicId) {
        this.plexMusicId = plexMusicId;
    }

    public String getEmbyMusicId() {
        return embyMusicId;
    }

    public void setEmbyMusicId(String embyMusicId) {
        this.embyMusicId = embyMusicId;
    }

    public String getJellyFinMusicId() {
        return JellyFinMusicId;
    }

    public void setJellyFinMusicId(String jellyFinMusicId) {
        JellyFinMusicId = jellyFinMusicId;
    }

    public String getSoundCloudMusicId() {
        return soundCloudMusicId;
    }

    /**
     * Like every is...Music predicate here, this reads only sourceType and compares it with one
     * fixed code. A call to setSourceType therefore changes the answer of all of them at once.
     */
    public boolean isSoundCloudMusic() {
        return sourceType == 22;
    }

    public void setSoundCloudMusicId(String soundCloudMusicId) {
        this.soundCloudMusicId = soundCloudMusicId;
    }

    public String getKkBoxMusicId() {
        return kkBoxMusicId;
    }

    public void setKkBoxMusicId(String kkBoxMusicId) {
        this.kkBoxMusicId = kkBoxMusicId;
    }

    public String getSonyMusicId() {
        return sonyMusicId;
    }

    public void setSonyMusicId(String sonyMusicId) {
        this.sonyMusicId = sonyMusicId;
    }

    private int parentId;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isKkBoxMusic() {
        return sourceType == 26;
    }

    public boolean isSonyMusic() {
        return sourceType == 27;
    }

    /**
     * True for six codes. Code 9 also makes isTidalMusic true, so a single record can satisfy both
     * predicates.
     */
    public boolean isAirableMusic() {
        if (sourceType == 9 || sourceType == 10
                || sourceType == 11 || sourceType == 12
                || sourceType == 17 || sourceType == 20) {
            return true;
        }

        return false;
    }

    public boolean isMix() {
        return isMix;
    }

    public void setMix(boolean mix) {
        isMix = mix;
    }

    public String getRpSongId() {
        return rpSongId;
    }

    public void setRpSongId(String rpSongId) {
        this.rpSongId = rpSongId;
    }

    public int getRpScore() {
        return rpScore;
    }

    public void setRpScore(int rpScore) {
        this.rpScore = rpScore;
    }

    public int getRpChannel() {
        return rpChannel;
    }

    public void setRpChannel(int rpChannel) {
        this.rpChannel = rpChannel;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    public void setAlbumArt(String albumArt) {
        this.albumArt = albumArt;
    }

    public int getChannels_second() {
        return channels_second;
    }

    public void setChannels_second(int channels_second) {
        this.channels_second = channels_second;
    }

    public String getFormIcon() {
        return formIcon;
    }

    public void setFormIcon(String formIcon) {
        this.formIcon = formIcon;
    }

    public boolean isPlexMusic() {
        return sourceType == 8;
    }

    public boolean isTidalMusic() {
        return sourceType == 9;
    }

    public boolean isNeteaseCloudMusic() {
        return sourceType == 18;
    }

    /**
     * Podcast and song split the same source code by neteasePlayType. With sourceType 18, play
     * types 7 and 8 count as podcast and every other value counts as song, so exactly one of the
     * two is true. For any other sourceType, both are false.
     */
    public boolean isNeteaseCloudPodcast() {
        if (isNeteaseCloudMusic())
            return neteasePlayType == 7 || neteasePlayType == 8;
        return false;
    }

    public boolean isNeteaseCloudSong() {
        if (isNeteaseCloudMusic())
            return neteasePlayType != 7 && neteasePlayType != 8;
        return false;
    }

    /**
     * Checks sourceType directly rather than through isNeteaseCloudMusic, with the same effect.
     * Play type 5 is neither 7 nor 8, so a record accepted here also passes isNeteaseCloudSong.
     */
    public boolean isNeteaseSceneRadio() {
        return sourceType == 18 && neteasePlayType == 5;
    }

    /**
     * Play type 8 is one of the podcast types, so every record accepted here also passes
     * isNeteaseCloudPodcast.
     */
    public boolean isNeteasePodcastSceneFM() {
        return sourceType == 18 && neteasePlayType == 8;
    }

    public MessageBean getAmazonMusicMsg() {
        return amazonMusicMsg;
    }

    public void setAmazonMusicMsg(MessageBean amazonMusicMsg) {
        this.amazonMusicMsg = amazonMusicMsg;
    }

    public String getBehaviour() {
        return behaviour;
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    /**
     * Nested payload that mirrors a JSON message: scalar fields, a list of string ids and a list
     * of buttons. It must be Serializable because Music keeps it in a non-transient field that
     * default Java serialization writes.
     */
    public static class MessageBean implements Serializable {

        private long reqestId;
        private String title;
        private String description;
        private String type;
        /**
         * Gson maps the JSON key "id", holding an array of strings, onto idX.
         */
        @SerializedName("id")
        private List<String> idX;
        private List<ButtonsBean> buttons;

        public long getReqestId() {
            return reqestId;
        }

        public void setReqestId(long reqestId) {
            this.reqestId = reqestId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getIdX() {
            return idX;
        }

        public void setIdX(List<String> idX) {
            this.idX = idX;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        /**
         * Each button carries a type, a title and a url. The Java fields typeX and titleX map to
         * the plain JSON keys "type" and "title" through the annotations below.
         */
        public static class ButtonsBean implements Serializable {
            @SerializedName("type")
            private String typeX;
            @SerializedName("title")
            private String titleX;
            private String url;

            public String getTypeX() {
                return typeX;
            }

            public void setTypeX(String typeX) {
                this.typeX = typeX;
            }

            public String getTitleX() {
                return titleX;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getStreamQuality() {
        return streamQuality;
    }

    public void setStreamQuality(String streamQuality) {
        this.streamQuality = streamQuality;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtistIds() {
        return artistIds;
    }

    public void setArtistIds(String artistIds) {
        this.artistIds = artistIds;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    private long infoId;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public long getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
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

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * A null extension yields "N". Otherwise the value is lowercased, and "iso" is shown as
     * "SACD". For example, "ISO" displays as "SACD", while "FLAC" displays as "flac".
     */
    public String getDisplayExtension() {
        if (extension == null) {
            return "N";
        }
        // This assigns back to the field, so after one call getExtension also returns the
        // lowercased text.
        extension = extension.toLowerCase();

        if (extension.equals("iso")) {//sacd也是iso格式，统一显示的格式
            return "SACD";
        }
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLrcFileName() {
        return lrcFileName;
    }

    public void setLrcFileName(String lrcFileName) {
        this.lrcFileName = lrcFileName;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public long getFavorTime() {
        return favorTime;
    }

    public void setFavorTime(long favorTime) {
        this.favorTime = favorTime;
    }

    /**
     * Returns the cached value if there is one. On the first call with TYPE_AUDIO, the low four
     * bits of audioType are compared with AUDIO_TYPE_LIST: 0x1211 & 0x0F = 1 gives true, and
     * 0x1202 gives 2, which is false. For any other type, the value of isLossless is copied. The
     * result is stored, so later changes to type, audioType or isLossless are not seen until
     * setList overwrites it.
     */
    public boolean isList() {
        if (isList != null) {
            return isList.booleanValue();
        }
        if (type == Music.TYPE_AUDIO) {
            isList = (audioType & 0x0F) == AUDIO_TYPE_LIST ? true : false;
        } else {
            isList = isLossless;
        }
        return isList.booleanValue();
    }

    public boolean isLossless() {
        return isLossless;
    }

    public void setLossless(boolean lossless) {
        isLossless = lossless;
    }

    /**
     * True once isList has computed a value or setList has stored one; it says nothing about what
     * that value is.
     */
    public boolean isLoaded() {
        return isList != null;
    }

    public void setList(boolean list) {
        isList = list;
    }

    /**
     * Unlike isList, this is not cached and ignores type. For example, AUDIO_TYPE_CUE_SONG
     * (0x0102) & 0x0F = 2 gives true, and AUDIO_TYPE_DSF_LIST gives 1, which is false.
     */
    public boolean isSong() {
        return (audioType & 0x0F) == AUDIO_TYPE_SONG;
    }

    /**
     * Uses exact comparisons, so only 0x0111 and 0x1111 match. 0x0211 also has the list bit but is
     * a DSF list, which isDsfList accepts and this method rejects.
     */
    public boolean isCueList() {
        return audioType == AUDIO_TYPE_CUE_LIST || audioType == AUDIO_TYPE_CUE_TEMP_LIST;
    }

    public boolean isDsfList() {
        return audioType == AUDIO_TYPE_DSF_LIST || audioType == AUDIO_TYPE_DSF_TEMP_LIST;
    }

    public boolean isMQA() {
        return isMQA;
    }

    public void setMQA(boolean MQA) {
        isMQA = MQA;
    }

    public int getMqaMode() {
        return mqaMode;
    }

    public void setMqaMode(int mqaMode) {
        this.mqaMode = mqaMode;
    }

    /**
     * Builds display text from the two integer counts. A primary count of zero or less gives "", 2
     * with no positive second count gives "2 ch", and 6 with 2 gives "6&2 ch". A positive second
     * count is ignored when the primary count is not positive.
     */
    public String getChannels() {
        if (channels > 0) {
            if (channels_second > 0) {
                return channels + "&" + channels_second + " ch";//6&2ch
            }
            return channels + " ch";//2ch
        }
        return "";

    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getCodec() {
        return codec;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    /**
     * Only the exact string "0 Bbps" is blanked to "". Null and every other value, including other
     * spellings of zero, are returned unchanged.
     */
    public String getBitrate() {
        if (bitrate != null && bitrate.equals("0 Bbps")) {
            return "";
        }
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Null and "" are returned as they are, and exactly "0" becomes "". Any other text gets " bit"
     * appended without being parsed, so "24" gives "24 bit" and "00" gives "00 bit".
     */
    public String getBits() {
        if (!TextUtils.isEmpty(bits)) {
            if (bits.equals("0")) return "";
            else return bits + " bit";
        }
        return bits;
    }

    public void setBits(String bits) {
        this.bits = bits;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getSampleRateNumber() {
        return sampleRateNumber;
    }

    public void setSampleRateNumber(int sampleRateNumber) {
        this.sampleRateNumber = sampleRateNumber;
    }

    /**
     * Builds a new list on every call by splitting the stored text on commas and parsing each
     * piece with Integer.parseInt. Null gives an empty list. A piece that fails to parse ends the
     * loop inside the try; the exception is printed and the numbers parsed so far are returned.
     * For example, "1,2,x,4" yields [1, 2], "1, 2" yields [1] because " 2" has a space, and ""
     * yields [] because its single empty piece fails.
     */
    public List<Integer> getBoxSteams() {
        List<Integer> streams = new ArrayList<>();
        try {
            if (boxSteams != null) {
                for (String s : Arrays.asList(boxSteams.split(","))) {
                    streams.add(Integer.parseInt(s));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return streams;
    }

    /**
     * Stores the raw text without checking it, so malformed input only shows up later as a
     * shortened list from getBoxSteams.
     */
    public void setBoxSteams(String boxSteams) {
        this.boxSteams = boxSteams;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }
}
