/*
 * Holds a playback snapshot: a state code, position and duration, the loop mode, the output, an
 * MQA mode, and the entry and track being played. It is a serializable value holder with no logic,
 * in which every setter stores its argument unchecked and every getter returns it.
 */
package com.selnolia.control.phone.module.music.bean;

import java.io.Serializable;

public class MusicState implements Serializable {

    /**
     * These are the codes for loopModel; the third one, LOOP_MODE_SHUFFLE = 2, is declared lower
     * down.
     */
    public static final int LOOP_MODE_LIST = 0;
    public static final int LOOP_MODE_SINGLE_CYCLE = 1;

    /**
     * The codes for state run from 0 to 4 across two blocks, continuing with STATE_PLAYING and
     * STATE_PAUSED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;

    /**
     * MODE_LIST is 3, the same number as STATE_PLAYING, so a code must be read with its field in
     * mind.
     */
    public static final int MODE_LIST = 3;
    public static final int LOOP_MODE_SHUFFLE = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    private int state = STATE_IDLE;
    private int position = 0;
    private int duration = 0;
    /**
     * Stays at -1 until a track index is set, unlike position and duration, which start at 0.
     */
    private int trackIndex = -1;
    private int currentOutput;
    private int loopModel = LOOP_MODE_LIST;
    private Music playingMusic = null;
    private Music playingTrack = null;
    private int mqaMode;
    public int getCurrentOutput() {
        return currentOutput;
    }

    public int getDuration() {
        return duration;
    }

    public int getLoopModel() {
        return loopModel;
    }

    public int getMqaMode() {
        return mqaMode;
    }

    public Music getPlayingMusic() {
        return playingMusic;
    }

    public Music getPlayingTrack() {
        return playingTrack;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setCurrentOutput(int currentOutput) {
        this.currentOutput = currentOutput;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLoopModel(int loopModel) {
        this.loopModel = loopModel;
    }

    public void setMqaMode(int mqaMode) {
        this.mqaMode = mqaMode;
    }

    public void setPlayingMusic(Music playingMusic) {
        this.playingMusic = playingMusic;
    }

    public void setPlayingTrack(Music playingTrack) {
        this.playingTrack = playingTrack;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }
}
