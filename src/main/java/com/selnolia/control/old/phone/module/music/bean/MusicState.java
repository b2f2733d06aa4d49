/*
 * Serializable snapshot of the player: the playback state, position, duration, the loop mode, the
 * playing Music and track, and two integer settings. Every field is a plain get/set with no
 * validation, so any int can be stored in state or loopModel. Java serialization writes the Music
 * fields as well, so serializing succeeds only if Music is serializable too.
 */
package com.selnolia.control.old.phone.module.music.bean;

import java.io.Serializable;

public class MusicState implements Serializable {

    /**
     * Value 3 follows LOOP_MODE_SHUFFLE (2) and is stored in loopModel; PlayQueueDialog treats it
     * as a fourth loop-mode case.
     */
    public static final int MODE_LIST = 3;

    /**
     * The playback states are chained from 0, giving idle 0, preparing 1, prepared 2, playing 3
     * and paused 4.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = STATE_IDLE + 1;
    public static final int STATE_PREPARED = STATE_PREPARING + 1;
    public static final int STATE_PLAYING = STATE_PREPARED + 1;
    public static final int STATE_PAUSED = STATE_PLAYING + 1;

    /**
     * Loop modes run list 0, single cycle 1, shuffle 2. PlayQueueDialog cycles through them with
     * (mode + 1) % 3.
     */
    public static final int LOOP_MODE_LIST = 0;
    public static final int LOOP_MODE_SINGLE_CYCLE = LOOP_MODE_LIST + 1;
    public static final int LOOP_MODE_SHUFFLE = LOOP_MODE_SINGLE_CYCLE + 1;

    private int state = STATE_IDLE;
    private int position = 0;
    private int duration = 0;
    /**
     * Starts at -1, which lies outside any list index, until setTrackIndex is called.
     */
    private int trackIndex = -1;
    private int loopModel = LOOP_MODE_LIST;
    private Music playingMusic = null;
    private Music playingTrack = null;
    /**
     * mqaMode and currentOutput default to 0, and no constants for them are declared here.
     */
    private int mqaMode;
    private int currentOutput;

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

    public int getLoopModel() {
        return loopModel;
    }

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
}
