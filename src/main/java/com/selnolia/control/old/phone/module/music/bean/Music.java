/*
 * Holds one playable track or track list, from a device's media database or from a web source, as
 * a Serializable bean made mostly of plain getters and setters. A few accessors derive values.
 * isList computes a list flag once from the device type, the audio type bits or the lossless flag,
 * and caches it. getDisplayExtension lowercases the extension and maps iso to SACD, and
 * getChannels and getBits append units. The nested MessageBean and ButtonsBean hold a message with
 * buttons, and Gson annotations map the JSON keys id, type and title onto renamed fields.
 */
package com.selnolia.control.old.phone.module.music.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Music implements Serializable {
    // db data
    private long databaseId;// database id
    private int id;         // device media id
    private int type;       // device type
    private long deviceId;  // device id
    private String uri;

    private String title; // title
    private long albumId;    // album id
    private String album; // album
    private String artistIds; // artist id
    private String artist;// artist

    private long infoId; // info id
    private long addedTime; // init add time
    /**
     * Starts at -1 until a play time is set.
     */
    private long lastPlayTime = -1;  // last play time
    private int playPoint; // last play point
    private int duration; // file's duration
    /**
     * New objects default to a single file. isList and isSong read only the low four bits of this
     * value.
     */
    private int audioType = AUDIO_TYPE_SINGLE; // file belong to single file or list

    private long listId; // file's list id
    private long startPosition; // belong to list's start position
    private long endPosition; // belong to list's end position
    private int number;// belong to list's number
    private int state;
    private String sources;
    private long modifiedTime; // time of file modified
    private int playTimes;// play times
    private String extension;

    // web data
    private String trackUrl; // play url
    private String albumArt; // album art url
    private MessageBean amazonMusicMsg; // amazon music info
    private String behaviour;
    private int sourceType; // source type
    private String streamUrl;// stream url

    private int genre;
    private String date;
    private String lrcFileName;

    private boolean favor;
    private long favorTime;
    private boolean isLossless;
    private int channels;
    private String codec;
    private String bitrate;
    private String bits;
    private String fileSize;

    private int sampleRateNumber;
    private String sampleRate;

    private boolean isMix;

    /**
     * Cache with three states. Null means not yet computed, which isLoaded reports as not loaded;
     * isList fills the cache on first call and setList overwrites it.
     */
    private Boolean isList = null;
    /**
     * Read by the queue adapter, which shows an MQA icon on rows that are not lists.
     */
    private boolean isMQA = false;
    private int mqaMode = 0;

    /**
     * isList and isSong mask these codes with 0xF. So 0x111, 0x211, 0x1111 and 0x1211 count as
     * lists, and 0x102, 0x202, 0x1102 and 0x1202 count as songs. Codes ending in 0, such as
     * AUDIO_TYPE_CUE 0x110 and AUDIO_TYPE_DSF 0x200, count as neither.
     */
    public static final int AUDIO_TYPE_LIST = 0x1; // is audio list
    public static final int AUDIO_TYPE_SINGLE = 0x0; // is audio single
    public static final int AUDIO_TYPE_SONG = 0x2; // is audio song
    public static final int AUDIO_TYPE_CUE_SONG = 0x102;// is cue song
    public static final int AUDIO_TYPE_CUE_TEMP_SONG = 0x1102;// is cue temp song
    public static final int AUDIO_TYPE_CUE_TEMP_LIST = 0x1111; // is cue temp list
    public static final int AUDIO_TYPE_DSF_SONG = 0x202; // is dsf song
    public static final int AUDIO_TYPE_DSF_TEMP_SONG = 0x1202;// is dsf temp song
    public static final int AUDIO_TYPE_DSF_TEMP_LIST = 0x1211; // is dsf temp list
    public static final int AUDIO_TYPE_CUE = 0x110; // is cue
    public static final int AUDIO_TYPE_CUE_LIST = 0x111; // is cue list
    public static final int AUDIO_TYPE_DSF = 0x200;
    public static final int AUDIO_TYPE_DSF_LIST = 0x211; // is dsf list

    /**
     * Values compared against type. Only TYPE_AUDIO changes how isList decides.
     */
    public static final int TYPE_MEDIA = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_LOCAL = 2;
    public static final int TYPE_WEB = 3;

    public boolean getIsMix() {
        return isMix;
    }

    public void setIsMix(boolean mix) {
        isMix = mix;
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

    public long getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public void setArtistIds(String artistId) {
        this.artistIds = artistId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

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
     * Returns "N" when no extension is set. Otherwise it lowercases the stored value, rewriting
     * the field as well, and shows "iso" as "SACD". So "FLAC" becomes "flac" and "ISO" becomes
     * "SACD".
     */
    public String getDisplayExtension() {
        if (extension == null) {
            return "N";
        }
        extension = extension.toLowerCase();
        if (extension.equals("iso")) {
            return "SACD";
        } else {
            return extension;
        }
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

    public boolean isList() {
        // Once the flag is cached, later changes to type, audioType or the lossless flag no longer
        // affect the answer unless setList is called.
        if (isList != null) {
            return isList;
        }
        if (type == TYPE_AUDIO) {
            // For device audio, a list is an audioType whose low four bits equal AUDIO_TYPE_LIST.
            // 0x211 masks to 1 and gives true, while 0x202 masks to 2 and gives false.
            isList = (audioType & 0xF) == AUDIO_TYPE_LIST;
            return isList;
        }
        // For any other type, the lossless flag alone decides, and it is cached like the audio
        // case.
        isList = isLossless;
        return isLossless;
    }

    public boolean isLossless() {
        return isLossless;
    }

    public void setLossless(boolean aLossless) {
        isLossless = aLossless;
    }

    /**
     * True once isList has run or setList has been called. It says nothing about the flag's value.
     */
    public boolean isLoaded() {
        return isList != null;
    }

    /**
     * Overwrites the cached flag, so isList stops computing it and isLoaded becomes true.
     */
    public void setList(boolean list) {
        isList = list;
    }

    /**
     * Unlike isList, this result is not cached and ignores type, so 0x1102 masks to 2 and counts
     * as a song whatever the device type.
     */
    public boolean isSong() {
        return (audioType & 0xF) == AUDIO_TYPE_SONG;
    }

    /**
     * Exact matches only, so a cue song (0x102) or a plain cue (0x110) returns false.
     */
    public boolean isCueList() {
        return audioType == AUDIO_TYPE_CUE_LIST || audioType == AUDIO_TYPE_CUE_TEMP_LIST;
    }

    /**
     * Exact matches only, so a dsf song (0x202) or a plain dsf (0x200) returns false.
     */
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
     * Appends a unit when the count is positive, so 2 gives "2 CH". Zero or a negative count gives
     * an empty string.
     */
    public String getChannels() {
        return channels > 0 ? channels + " CH" : "";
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

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Null or empty is returned unchanged; otherwise a unit is appended, so "24" gives "24 bit".
     */
    public String getBits() {
        return TextUtils.isEmpty(bits) ? bits : bits + " bit";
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
     * Message object held in amazonMusicMsg. It is Serializable too, so serializing a Music also
     * covers it.
     */
    public static class MessageBean implements Serializable {

        private long reqestId;
        private String title;
        private String description;
        private String type;
        /**
         * Gson reads the JSON key "id" into this list.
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

        public static class ButtonsBean implements Serializable {
            /**
             * The JSON keys "type" and "title" are mapped onto these renamed fields.
             */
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

}
