/*
 * Describes one playable entry, either a track or a list, which is carried between components by
 * Java serialization, while Gson fills the nested message beans from JSON. Two integer codes
 * classify an entry: type takes the TYPE_ constants, and audioType keeps its basic kind in the low
 * four bits while higher bits set apart the CUE and DSF variants. Most members only store and
 * return values, and the rest shape text for display or derive a flag. isList decides list-ness
 * once and caches it in a nullable Boolean, and isLoaded reports whether that has happened yet.
 */
package com.selnolia.control.phone.module.music.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Music implements Serializable {
    /**
     * Values for the type field; isList treats TYPE_AUDIO differently from all the others.
     */
    public static final int TYPE_MEDIA = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_LOCAL = 2;
    public static final int TYPE_WEB = 3;
    /**
     * Base kinds of audioType; isList and isSong compare only audioType & 0xF against these, so
     * every longer code below falls into one of them.
     */
    public static final int AUDIO_TYPE_SINGLE = 0;
    public static final int AUDIO_TYPE_LIST = 1;
    public static final int AUDIO_TYPE_SONG = 2;
    /**
     * CUE codes end in the same nibble as their base kind: 0x102 & 0xF is 2, a song; 0x111 & 0xF
     * is 1, a list; 0x110 & 0xF is 0, the same as AUDIO_TYPE_SINGLE.
     */
    public static final int AUDIO_TYPE_CUE_SONG = 0x102;
    public static final int AUDIO_TYPE_CUE = 0x110;
    public static final int AUDIO_TYPE_CUE_LIST = 0x111;
    /**
     * The TEMP codes add 0x1000 to their counterparts, so 0x1102 is 0x102 plus 0x1000; this leaves
     * the low nibble unchanged, so isSong and isList give the same answers.
     */
    public static final int AUDIO_TYPE_CUE_TEMP_SONG = 0x1102;
    public static final int AUDIO_TYPE_CUE_TEMP_LIST = 0x1111;
    /**
     * DSF codes follow the same layout with 0x200 in place of 0x100: 0x202 & 0xF is 2 and 0x211 &
     * 0xF is 1.
     */
    public static final int AUDIO_TYPE_DSF_SONG = 0x202;
    public static final int AUDIO_TYPE_DSF = 0x200;
    public static final int AUDIO_TYPE_DSF_LIST = 0x211;
    public static final int AUDIO_TYPE_DSF_TEMP_SONG = 0x1202;
    public static final int AUDIO_TYPE_DSF_TEMP_LIST = 0x1211;
    private int id;
    private String title;
    private String album;
    private String artist;
    private String artistIds;
    private String albumArt;
    private long albumId;
    private int audioType;
    private String uri;
    private String fileSize;
    private String date;
    private int type;
    private long listId;
    private String sampleRate;
    private String bitrate;
    private String bits;
    private int channels;
    private String codec;
    private int duration;
    private int playPoint;
    private String streamUrl;
    private String trackUrl;
    private String lrcFileName;
    private MessageBean amazonMusicMsg;

    private long deviceId;
    private String extension;
    private int number;
    private int sourceType;
    private long infoId;

    private long addedTime;
    private long modifiedTime;
    /**
     * Stays at -1 until setLastPlayTime is called, so code reading it must allow for that value.
     */
    private long lastPlayTime = -1;
    private int sampleRateNumber;
    private String sources = null;
    private long startPosition;
    private long endPosition;
    private int playTimes = 0;
    private boolean favor;
    private long favorTime;
    private boolean isMQA = false;
    private int mqaMode = 0;
    private int genre;
    private long databaseId;
    private String behaviour;
    private boolean isLossless;//是否无损音频
    private int state = 0;
    /**
     * Cache for isList: null means not yet decided, and isLoaded reports exactly that. It is not
     * transient, so a decided value travels with the object when it is serialized.
     */
    private Boolean isList = null;

    public long getAddedTime() {
        return addedTime;
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    public long getAlbumId() {
        return albumId;
    }

    public MessageBean getAmazonMusicMsg() {
        return amazonMusicMsg;
    }

    public String getArtist() {
        return artist;
    }

    public String getArtistIds() {
        return artistIds;
    }

    public int getAudioType() {
        return audioType;
    }

    public String getBehaviour() {
        return behaviour;
    }

    public String getBitrate() {
        return bitrate;
    }

    /**
     * Adds a unit suffix only to non-empty text, so "24" becomes "24 bit", while null or "" is
     * returned unchanged and callers may still get null.
     */
    public String getBits() {
        if (!TextUtils.isEmpty(bits)) {
            return bits + " bit";
        }
        return bits;
    }

    /**
     * Turns the stored count into text: 2 gives "2 CH", and zero or a negative count gives an
     * empty string, never null.
     */
    public String getChannels() {
        if (channels > 0) {
            return channels + " CH";
        }
        return "";
    }

    public String getCodec() {
        return codec;
    }

    public long getDatabaseId() {
        return databaseId;
    }

    public String getDate() {
        return date;
    }

    public long getDeviceId() {
        return deviceId;
    }

    /**
     * Never returns null: a missing extension shows as "N", and "iso" in any letter case shows as
     * "SACD".
     */
    @NonNull
    public String getDisplayExtension() {
        if (extension == null) {
            return "N";
        }
        // Lowercasing writes back into the field, so after one call getExtension also returns the
        // lowercase form; for example "FLAC" is stored as "flac". The conversion uses the default
        // locale.
        extension = extension.toLowerCase();
        if (extension.equals("iso")) {
            return "SACD";
        }
        return extension;
    }

    public int getDuration() {
        return duration;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public String getExtension() {
        return extension;
    }

    public long getFavorTime() {
        return favorTime;
    }

    public String getFileSize() {
        return fileSize;
    }

    public int getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    public long getInfoId() {
        return infoId;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public long getListId() {
        return listId;
    }

    public String getLrcFileName() {
        return lrcFileName;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public int getMqaMode() {
        return mqaMode;
    }

    public int getNumber() {
        return number;
    }

    public int getPlayPoint() {
        return playPoint;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public int getSampleRateNumber() {
        return sampleRateNumber;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSources() {
        return sources;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public int getState() {
        return state;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public int getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Only exact matches count, so the plain AUDIO_TYPE_CUE code (0x110) is not a CUE list here,
     * although two other CUE codes are.
     */
    public boolean isCueList() {
        return audioType == AUDIO_TYPE_CUE_LIST || audioType == AUDIO_TYPE_CUE_TEMP_LIST;
    }

    /**
     * The same exact-match rule applies to the two DSF list codes.
     */
    public boolean isDsfList() {
        return audioType == AUDIO_TYPE_DSF_LIST || audioType == AUDIO_TYPE_DSF_TEMP_LIST;
    }

    public boolean isFavor() {
        return favor;
    }

    /**
     * The answer is derived once per object: the first call computes and stores it, and later
     * calls return the stored value even if setType, setAudioType or setLossless have changed
     * since; only setList replaces it.
     */
    public boolean isList() {
        if (isList != null) {
            return isList;
        }
        // For audio entries the low nibble decides, so AUDIO_TYPE_CUE_TEMP_LIST gives 0x1111 & 0xF
        // = 1, a list; for any other type the lossless flag is used instead.
        if (type == TYPE_AUDIO) {
            isList = (audioType & 0xF) == AUDIO_TYPE_LIST;
        } else {
            isList = isLossless;
        }
        return isList;
    }

    /**
     * True once isList has been called or setList has stored a value; a fresh object reports
     * false.
     */
    public boolean isLoaded() {
        return isList != null;
    }

    public boolean isLossless() {
        return isLossless;
    }

    public boolean isMQA() {
        return isMQA;
    }

    /**
     * Unlike isList, this ignores type and is not cached; AUDIO_TYPE_CUE_SONG 0x102 and
     * AUDIO_TYPE_DSF_TEMP_SONG 0x1202 both give true.
     */
    public boolean isSong() {
        return (audioType & 0xF) == AUDIO_TYPE_SONG;
    }

    public void setAddedTime(long addedTime) {
        this.addedTime = addedTime;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumArt(String albumArt) {
        this.albumArt = albumArt;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAmazonMusicMsg(MessageBean amazonMusicMsg) {
        this.amazonMusicMsg = amazonMusicMsg;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtistIds(String artistIds) {
        this.artistIds = artistIds;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setBehaviour(String behaviour) {
        this.behaviour = behaviour;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Stored without the suffix; getBits adds " bit" on read.
     */
    public void setBits(String bits) {
        this.bits = bits;
    }

    /**
     * Stores the raw count; getChannels returns formatted text instead of the int.
     */
    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setDatabaseId(long databaseId) {
        this.databaseId = databaseId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * Stored as given; getDisplayExtension may later lowercase it in place.
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setFavorTime(long favorTime) {
        this.favorTime = favorTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    /**
     * Writes the isList cache directly, which also makes isLoaded return true from then on.
     */
    public void setList(boolean list) {
        isList = list;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setLossless(boolean lossless) {
        isLossless = lossless;
    }

    public void setLrcFileName(String lrcFileName) {
        this.lrcFileName = lrcFileName;
    }

    public void setMQA(boolean MQA) {
        isMQA = MQA;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setMqaMode(int mqaMode) {
        this.mqaMode = mqaMode;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlayPoint(int playPoint) {
        this.playPoint = playPoint;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSampleRateNumber(int sampleRateNumber) {
        this.sampleRateNumber = sampleRateNumber;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSources(String sources) {
        this.sources = sources;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public static class MessageBean implements Serializable {
        private List<ButtonsBean> buttons;
        private String description;
        /**
         * The JSON key "id" holds a list of strings and is read into idX.
         */
        @SerializedName(value = "id")
        private List<String> idX;
        private long reqestId;
        private String title;
        private String type;

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getIdX() {
            return idX;
        }

        public long getReqestId() {
            return reqestId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIdX(List<String> idX) {
            this.idX = idX;
        }

        public void setReqestId(long reqestId) {
            this.reqestId = reqestId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One button of the message, read in the same way.
         */
        public static class ButtonsBean implements Serializable {
            /**
             * The JSON keys "title" and "type" are read into titleX and typeX, while url keeps its
             * own name.
             */
            @SerializedName(value = "title")
            private String titleX;
            @SerializedName(value = "type")
            private String typeX;
            private String url;

            public String getTitleX() {
                return titleX;
            }

            public String getTypeX() {
                return typeX;
            }

            public String getUrl() {
                return url;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public void setTypeX(String typeX) {
                this.typeX = typeX;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
