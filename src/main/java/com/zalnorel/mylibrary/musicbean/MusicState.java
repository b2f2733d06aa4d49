/*
 * Describes the player's current status as a serializable snapshot: playback state, position and
 * duration, the playing music and track, loop mode, capability flags for queue, play mode,
 * favourites, EQ and DSP, and display modes. Nested beans carry the details: ZalnoRelPlayInfoBean
 * groups playback display and control flags with audio, output and Bluetooth-input sub-beans, and
 * VolumeDataBean holds volume limits and output flags. Gson's @SerializedName on two fields shows
 * these beans are also filled from JSON. Every member is a plain accessor except
 * isPlayingOrPreparing and isPlaying, which derive a yes/no answer from a state code.
 */
package com.zalnorel.mylibrary.musicbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicState implements Serializable {
    /**
     * 空闲状态，这里是没有播放列表的状态的
     */
    public static final int STATE_IDLE = 0;
    /**
     * 正在准备播放
     */
    public static final int STATE_PREPARING = 1;
    /**
     * 准备好了可以播放
     */
    public static final int STATE_PREPARED = 2;
    /**
     * 正在播放
     */
    public static final int STATE_PLAYING = 3;
    /**
     * 播放暂停
     */
    public static final int STATE_PAUSED = 4;

    /**
     * 播放列表顺序播放
     */
    public static final int LOOP_MODE_LIST = 0;
    /**
     * 单曲循环
     */
    public static final int LOOP_MODE_SINGLE_CYCLE = 1;
    /**
     * 随机播放
     */
    public static final int LOOP_MODE_SHUFFLE = 2;

    /**
     * 列表循环
     */
    public static final int MODE_LIST = 3;
    
    /**
     * These defaults describe a fresh player: idle, position and duration 0, and nothing playing.
     */
    private int state = STATE_IDLE;
    private int position = 0;
    private int duration = 0;
    private Music playingMusic = null;

    /**
     * playingMusic and playingTrack are separate fields of the same type; setting one leaves the
     * other and trackIndex unchanged.
     */
    private Music playingTrack = null;
    /**
     * -1 means no track has been chosen yet; the setter does not check the index against any list.
     */
    private int trackIndex = -1;
    private int loopModel = LOOP_MODE_LIST;
    private int mqaMode;//是否是mqa专辑 0 不是 1普通mqa 2 mqa studio
    private int playType;
    /**
     * Starts at -1 until a mode is set, whereas vuDisplayMode starts at 0.
     */
    private int spDisplayMode = -1;
    /**
     * Capability defaults: a play queue is assumed to be available and a play-mode control is not,
     * until a setter says otherwise.
     */
    private boolean hasPlayQueue = true;
    private boolean hasPlayMode = false;
    private boolean hasFavor;//是否支持收藏
    private boolean hasEQSetting;//是否支持平台设置EQ
    private boolean hasDspSetting;//是否支持平台设置DSP
    /**
     * eqActive and dspActive have getters only, so after construction they change only if
     * deserialization writes the fields; because Gson builds the object through the no-arg
     * constructor, a missing key leaves them true.
     */
    private boolean eqActive = true;
    private boolean dspActive = true;
    /**
     * 播放列表的更新时间
     */
    private long updateQueue;
    private int vuDisplayMode;
    private int currentOutput;//当前输出

    /**
     * Both nested beans start null; callers must null-check getZalnoRelPlayInfo and getVolumeData
     * before reading through them.
     */
    private ZalnoRelPlayInfoBean zalnoRelPlayInfo;

    private VolumeDataBean volumeData;

    public long getUpdateQueue() {
        return updateQueue;
    }

    public void setUpdateQueue(long updateQueue) {
        this.updateQueue = updateQueue;
    }

    public boolean isDspActive() {
        return dspActive;
    }

    public boolean isEqActive() {
        return eqActive;
    }


    /**
     * hasEQSetting and hasDspSetting say whether the platform offers each setting, while eqActive
     * and dspActive say whether it is on; the two pairs are stored independently.
     */
    public boolean isHasDspSetting() {
        return hasDspSetting;
    }

    public void setHasDspSetting(boolean hasDspSetting) {
        this.hasDspSetting = hasDspSetting;
    }

    public boolean isHasEQSetting() {
        return hasEQSetting;
    }

    public void setHasEQSetting(boolean hasEQSetting) {
        this.hasEQSetting = hasEQSetting;
    }

    public boolean isHasFavor() {
        return hasFavor;
    }

    public void setHasFavor(boolean hasFavor) {
        this.hasFavor = hasFavor;
    }

    public boolean isHasPlayQueue() {
        return hasPlayQueue;
    }

    public void setHasPlayQueue(boolean hasPlayQueue) {
        this.hasPlayQueue = hasPlayQueue;
    }

    public boolean isHasPlayMode() {
        return hasPlayMode;
    }

    public void setHasPlayMode(boolean hasPlayMode) {
        this.hasPlayMode = hasPlayMode;
    }

    public int getSpDisplayMode() {
        return spDisplayMode;
    }

    public void setSpDisplayMode(int spDisplayMode) {
        this.spDisplayMode = spDisplayMode;
    }

    public int getVuDisplayMode() {
        return vuDisplayMode;
    }

    public void setVuDisplayMode(int vuDisplayMode) {
        this.vuDisplayMode = vuDisplayMode;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public void setPlayingMusic(Music playingMusic) {
        this.playingMusic = playingMusic;
    }

    /**
     * Returns true for STATE_PREPARING, STATE_PREPARED and STATE_PLAYING, and false for
     * STATE_IDLE, STATE_PAUSED and any unknown code; for example, state 4 gives false.
     */
    public boolean isPlayingOrPreparing() {
        return state == STATE_PREPARING || state == STATE_PREPARED || state == STATE_PLAYING;
    }


    public int getLoopModel() {
        return loopModel;
    }

    /**
     * Stores any int; only 0, 1 and 2 match the LOOP_MODE constants.
     */
    public void setLoopModel(int loopModel) {
        this.loopModel = loopModel;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public Music getPlayingTrack() {
        return playingTrack;
    }

    public void setPlayingTrack(Music playingTrack) {
        this.playingTrack = playingTrack;
    }

    public int getMqaMode() {
        return mqaMode;
    }

    public void setMqaMode(int mqaMode) {
        this.mqaMode = mqaMode;
    }

    public int getCurrentOutput() {
        return currentOutput;
    }

    public void setCurrentOutput(int currentOutput) {
        this.currentOutput = currentOutput;
    }

    public ZalnoRelPlayInfoBean getZalnoRelPlayInfo() {
        return zalnoRelPlayInfo;
    }

    public void setZalnoRelPlayInfo(ZalnoRelPlayInfoBean zalnoRelPlayInfo) {
        this.zalnoRelPlayInfo = zalnoRelPlayInfo;
    }

    public VolumeDataBean getVolumeData() {
        return volumeData;
    }

    public void setVolumeData(VolumeDataBean volumeData) {
        this.volumeData = volumeData;
    }

    /**
     * Bluetooth input details, held by ZalnoRelPlayInfoBean. Like the other nested beans, it
     * implements Serializable because MusicState reaches it through non-transient fields, and Java
     * serialization throws NotSerializableException for any reachable field object that does not.
     */
    public static class ZalnoRelBtInInfoBean implements Serializable {
        private String audioAlbum;
        private String audioArtist;
        private int audioCurrentPosition;
        private String audioDecodec;
        private int audioSampleRate;
        private String audioTitle;
        private String connectBTName;
        private boolean isInitBt;
        private String localBtMac;

        private String localBtName;
        private String localBtVersion;
        /**
         * The field keeps the spelling playStaus, as do its accessors; Gson's default naming uses
         * the field name as the JSON key, so renaming the field changes the key it reads.
         */
        private int playStaus;

        public String getAudioAlbum() {
            return audioAlbum;
        }

        public void setAudioAlbum(String audioAlbum) {
            this.audioAlbum = audioAlbum;
        }

        public String getAudioArtist() {
            return audioArtist;
        }

        public void setAudioArtist(String audioArtist) {
            this.audioArtist = audioArtist;
        }

        public int getAudioCurrentPosition() {
            return audioCurrentPosition;
        }

        public void setAudioCurrentPosition(int audioCurrentPosition) {
            this.audioCurrentPosition = audioCurrentPosition;
        }

        public String getAudioDecodec() {
            return audioDecodec;
        }

        public void setAudioDecodec(String audioDecodec) {
            this.audioDecodec = audioDecodec;
        }

        public int getAudioSampleRate() {
            return audioSampleRate;
        }

        public void setAudioSampleRate(int audioSampleRate) {
            this.audioSampleRate = audioSampleRate;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public void setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
        }

        public String getConnectBTName() {
            return connectBTName;
        }

        public void setConnectBTName(String connectBTName) {
            this.connectBTName = connectBTName;
        }

        /**
         * The accessors for isInitBt are isIsInitBt and setIsInitBt; Gson reads and writes the
         * field itself, not these methods.
         */
        public boolean isIsInitBt() {
            return isInitBt;
        }

        public void setIsInitBt(boolean isInitBt) {
            this.isInitBt = isInitBt;
        }

        public String getLocalBtMac() {
            return localBtMac;
        }

        public void setLocalBtMac(String localBtMac) {
            this.localBtMac = localBtMac;
        }

        public String getLocalBtName() {
            return localBtName;
        }

        public void setLocalBtName(String localBtName) {
            this.localBtName = localBtName;
        }

        public String getLocalBtVersion() {
            return localBtVersion;
        }

        public void setLocalBtVersion(String localBtVersion) {
            this.localBtVersion = localBtVersion;
        }

        public int getPlayStaus() {
            return playStaus;
        }

        public void setPlayStaus(int playStaus) {
            this.playStaus = playStaus;
        }
    }

    /**
     * Volume limits and output flags. The current level is expected to lie between minVolume and
     * maxVolume, as in the sample above, but no setter clamps it.
     */
    public static class VolumeDataBean implements Serializable {
        /**"volumeData":{
         * "currenttVolume":0,
         * "maxVolume":100,
         * "minVolume":0,
         * "mMargin":0,
         * "type":0,
         * "isMute":false,
         * "volumeTag":"Fixed",
         * "dsdOut":false,
         * "sacdArea":0
         * }
         */
        private int currenttVolume;
        private int maxVolume;
        private int minVolume;
        private int mMargin;
        private int type;
        private boolean isMute;
        private String volumeTag;
        private boolean isDsdOut;
        private int sacdArea;

        /**
         * display and isLock do not appear in the sample above; they default to null and false
         * when absent.
         */
        private String display;
        private boolean isLock;

        /**
         * The only field in this bean with a non-default start value: volume control counts as
         * enabled until setVolumeEnable(false) is called.
         */
        private boolean isVolumeEnable=true;

        public boolean isVolumeEnable() {
            return isVolumeEnable;
        }

        public void setVolumeEnable(boolean volumeEnable) {
            isVolumeEnable = volumeEnable;
        }

        public String getVolumeTag() {
            return volumeTag;
        }

        public void setVolumeTag(String volumeTag) {
            this.volumeTag = volumeTag;
        }

        public int getSacdArea() {
            return sacdArea;
        }

        public void setSacdArea(int sacdArea) {
            this.sacdArea = sacdArea;
        }

        public boolean isDsdOut() {
            return isDsdOut;
        }

        public void setDsdOut(boolean dsdOut) {
            isDsdOut = dsdOut;
        }

        public int getMaxVolume() {
            return maxVolume;
        }

        public void setMaxVolume(int maxVolume) {
            this.maxVolume = maxVolume;
        }

        /**
         * Keep the field name currenttVolume, doubled t included, since Gson matches it to the key
         * currenttVolume shown in the sample.
         */
        public int getCurrenttVolume() {
            return currenttVolume;
        }

        public void setCurrenttVolume(int currenttVolume) {
            this.currenttVolume = currenttVolume;
        }

        public int getMinVolume() {
            return minVolume;
        }

        public void setMinVolume(int minVolume) {
            this.minVolume = minVolume;
        }

        public int getMMargin() {
            return mMargin;
        }

        public void setMMargin(int mMargin) {
            this.mMargin = mMargin;
        }

        public boolean isIsMute() {
            return isMute;
        }

        public void setIsMute(boolean isMute) {
            this.isMute = isMute;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public boolean isIsLock() {
            return isLock;
        }

        public void setIsLock(boolean isLock) {
            this.isLock = isLock;
        }
    }

    /**
     * Playback display bean: what to show (icon, position, duration, audio and output info,
     * subtitle) and what the user may do (change play status, previous, next, seek). Within this
     * document it is the only holder of the audio, output and Bluetooth-input beans.
     */
    public static class ZalnoRelPlayInfoBean implements Serializable {

        /**
         * 播放中数据展示
         */
        private String icon;
        private int currentPosition;
        /**
         * Gson reads and writes this field under the key duration, so the Java name can change
         * freely but the annotation value must stay.
         */
        @SerializedName("duration")
        private int durationX;
        private ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo;
        private ZalnoRelPlayOutputInfoBean zalnoRelPlayOutputInfo;
        private int playTypeSub;
        private String playTypeSubtitle;
        /**
         * 控制
         */
        private boolean iShowAlbumIcon;
        private boolean iShowCurrentPosition;
        private boolean iShowDuration;
        private boolean iShowVu;
        private boolean isCanChangePlayStatus;
        private boolean isCanLastPlay;
        private boolean isCanNextPlay;
        private boolean isCanSeek;
        private boolean isCanShowSeekBar;
        private boolean isOpenApp;
        private boolean isVuMode;//是否是VU状态
        /**
         * Same pattern as durationX: the JSON key is playType, while the field and its accessors
         * use playTypeX.
         */
        @SerializedName("playType")
        private int playTypeX;
        private int outType;
        /**
         * Defaults to true, so output info counts as enabled unless the data sets it to false.
         */
        private boolean isOutInfoEnabel = true;
        private boolean isLMS;

        private boolean isHasDSP;//应用市场是否安装DSP
        private boolean isHasEq;//应用市场是否安装HEQ

        private int playStatus; //FOR_DEMO:	播放状态，FOR_DEMO 参数  1：播放中
        /**
         * Has no setter, so outside this class it is filled only by deserialization.
         */
        private String lmsWebUrl;

        public String getLmsWebUrl() {
            return lmsWebUrl;
        }

        public boolean isLMS() {
            return isLMS;
        }

        public void setLMS(boolean LMS) {
            isLMS = LMS;
        }

        public boolean isHasDSP() {
            return isHasDSP;
        }

        public void setHasDSP(boolean hasDSP) {
            isHasDSP = hasDSP;
        }

        public boolean isHasEq() {
            return isHasEq;
        }

        public void setHasEq(boolean hasEq) {
            isHasEq = hasEq;
        }

        public ZalnoRelBtInInfoBean getZalnoRelBtInInfo() {
            return zalnoRelBtInInfo;
        }

        public void setZalnoRelBtInInfo(ZalnoRelBtInInfoBean zalnoRelBtInInfo) {
            this.zalnoRelBtInInfo = zalnoRelBtInInfo;
        }

        /**
         * Declared after its accessors. Field order changes neither Java behaviour nor the Gson
         * key "zalnoRelBtInInfo".
         */
        private ZalnoRelBtInInfoBean zalnoRelBtInInfo;

        public boolean isOutInfoEnabel() {
            return isOutInfoEnabel;
        }

        public void setOutInfoEnabel(boolean outInfoEnabel) {
            isOutInfoEnabel = outInfoEnabel;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
        }

        public int getDurationX() {
            return durationX;
        }

        public void setDurationX(int durationX) {
            this.durationX = durationX;
        }

        public ZalnoRelPlayAudioInfoBean getZalnoRelPlayAudioInfo() {
            return zalnoRelPlayAudioInfo;
        }

        public void setZalnoRelPlayAudioInfo(ZalnoRelPlayAudioInfoBean zalnoRelPlayAudioInfo) {
            this.zalnoRelPlayAudioInfo = zalnoRelPlayAudioInfo;
        }

        public ZalnoRelPlayOutputInfoBean getZalnoRelPlayOutputInfo() {
            return zalnoRelPlayOutputInfo;
        }

        public void setZalnoRelPlayOutputInfo(ZalnoRelPlayOutputInfoBean zalnoRelPlayOutputInfo) {
            this.zalnoRelPlayOutputInfo = zalnoRelPlayOutputInfo;
        }


        public boolean isIShowAlbumIcon() {
            return iShowAlbumIcon;
        }

        public void setIShowAlbumIcon(boolean iShowAlbumIcon) {
            this.iShowAlbumIcon = iShowAlbumIcon;
        }

        public boolean isIShowCurrentPosition() {
            return iShowCurrentPosition;
        }

        public void setIShowCurrentPosition(boolean iShowCurrentPosition) {
            this.iShowCurrentPosition = iShowCurrentPosition;
        }

        public boolean isIShowDuration() {
            return iShowDuration;
        }

        public void setIShowDuration(boolean iShowDuration) {
            this.iShowDuration = iShowDuration;
        }

        public boolean isIShowVu() {
            return iShowVu;
        }

        public void setIShowVu(boolean iShowVu) {
            this.iShowVu = iShowVu;
        }

        public boolean isIsCanChangePlayStatus() {
            return isCanChangePlayStatus;
        }

        public void setIsCanChangePlayStatus(boolean isCanChangePlayStatus) {
            this.isCanChangePlayStatus = isCanChangePlayStatus;
        }

        public boolean isIsCanLastPlay() {
            return isCanLastPlay;
        }

        public void setIsCanLastPlay(boolean isCanLastPlay) {
            this.isCanLastPlay = isCanLastPlay;
        }

        public boolean isIsCanNextPlay() {
            return isCanNextPlay;
        }

        public void setIsCanNextPlay(boolean isCanNextPlay) {
            this.isCanNextPlay = isCanNextPlay;
        }

        public boolean isIsCanSeek() {
            return isCanSeek;
        }

        public void setIsCanSeek(boolean isCanSeek) {
            this.isCanSeek = isCanSeek;
        }

        public boolean isIsCanShowSeekBar() {
            return isCanShowSeekBar;
        }

        public void setIsCanShowSeekBar(boolean isCanShowSeekBar) {
            this.isCanShowSeekBar = isCanShowSeekBar;
        }

        public boolean isIsOpenApp() {
            return isOpenApp;
        }

        public void setIsOpenApp(boolean isOpenApp) {
            this.isOpenApp = isOpenApp;
        }

        public boolean isIsVuMode() {
            return isVuMode;
        }

        public void setIsVuMode(boolean isVuMode) {
            this.isVuMode = isVuMode;
        }

        public int getOutType() {
            return outType;
        }

        public void setOutType(int outType) {
            this.outType = outType;
        }

        public int getPlayStatus() {
            return playStatus;
        }

        public void setPlayStatus(int playStatus) {
            this.playStatus = playStatus;
        }

        public int getPlayTypeX() {
            return playTypeX;
        }

        public void setPlayTypeX(int playTypeX) {
            this.playTypeX = playTypeX;
        }

        public int getPlayTypeSub() {
            return playTypeSub;
        }

        public void setPlayTypeSub(int playTypeSub) {
            this.playTypeSub = playTypeSub;
        }

        public String getPlayTypeSubtitle() {
            return playTypeSubtitle;
        }

        public void setPlayTypeSubtitle(String playTypeSubtitle) {
            this.playTypeSubtitle = playTypeSubtitle;
        }

        /**
         * Reads the nested playStatus, not MusicState.state, so the two can disagree; values 1 and
         * 3 give true, while 0, 2 and any other value give false.
         */
        public boolean isPlaying(){
            return playStatus == 1 || playStatus == 3;
        }

        /**
         * Source audio details for the current item: names, album art URL, codec, bit depth,
         * channel count and sample rate, each stored unchanged.
         */
        public static class ZalnoRelPlayAudioInfoBean implements Serializable {
            /**
             * as下的数据显示
             */
            private String albumName;
            private String albumUrl;
            private String artistName;
            private String songName;
            private String audioDecodec;
            private int audioBitsPerSample;
            private int audioChannels;
            private int audioSampleRate;


            public String getAlbumName() {
                return albumName;
            }

            public void setAlbumName(String albumName) {
                this.albumName = albumName;
            }

            public String getAlbumUrl() {
                return albumUrl;
            }

            public void setAlbumUrl(String albumUrl) {
                this.albumUrl = albumUrl;
            }

            public String getArtistName() {
                return artistName;
            }

            public void setArtistName(String artistName) {
                this.artistName = artistName;
            }

            public String getAudioDecodec() {
                return audioDecodec;
            }

            public void setAudioDecodec(String audioDecodec) {
                this.audioDecodec = audioDecodec;
            }

            public String getSongName() {
                return songName;
            }

            public void setSongName(String songName) {
                this.songName = songName;
            }

            public int getAudioBitsPerSample() {
                return audioBitsPerSample;
            }

            public void setAudioBitsPerSample(int audioBitsPerSample) {
                this.audioBitsPerSample = audioBitsPerSample;
            }

            public int getAudioChannels() {
                return audioChannels;
            }

            public void setAudioChannels(int audioChannels) {
                this.audioChannels = audioChannels;
            }

            public int getAudioSampleRate() {
                return audioSampleRate;
            }

            public void setAudioSampleRate(int audioSampleRate) {
                this.audioSampleRate = audioSampleRate;
            }
        }

        /**
         * Output-side format, held apart from the source values in ZalnoRelPlayAudioInfoBean; the
         * two beans are set independently, and nothing here keeps them in sync.
         */
        public static class ZalnoRelPlayOutputInfoBean implements Serializable {
            /**
             * as下的数据实时显示
             */
            private String outPutDecodec;
            private int outPutBits;
            private int outPutChannels;
            /**
             * An int code stored as given; MusicState.mqaMode is a separate field, and setting one
             * does not change the other.
             */
            private int outPutMqaType;
            private int outPutSampleRate;

            public String getOutPutDecodec() {
                return outPutDecodec;
            }

            public void setOutPutDecodec(String outPutDecodec) {
                this.outPutDecodec = outPutDecodec;
            }

            public int getOutPutBits() {
                return outPutBits;
            }

            public void setOutPutBits(int outPutBits) {
                this.outPutBits = outPutBits;
            }

            public int getOutPutChannels() {
                return outPutChannels;
            }

            public void setOutPutChannels(int outPutChannels) {
                this.outPutChannels = outPutChannels;
            }

            public int getOutPutMqaType() {
                return outPutMqaType;
            }

            public void setOutPutMqaType(int outPutMqaType) {
                this.outPutMqaType = outPutMqaType;
            }

            public int getOutPutSampleRate() {
                return outPutSampleRate;
            }

            public void setOutPutSampleRate(int outPutSampleRate) {
                this.outPutSampleRate = outPutSampleRate;
            }


        }
    }
}
