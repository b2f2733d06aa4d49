/*
 * Holds playback capability flags: plain booleans for autoplay, play, pause and stop, plus nested
 * seek, skip and playmode objects. Unset booleans read as false and unset nested objects as null,
 * so callers need a null check before reading seek, skip or playmode flags. Unlike ActionsBean,
 * none of these classes implements Serializable.
 */
package com.zalnorel.mylibrary.bean;

public class BehaviourBean {
    private boolean autoplay;
    private boolean pause;
    private boolean play;
    private boolean stop;
    /**
     * Seek and skip are separate types with the same forward and backward flags, so each direction
     * is reported on its own.
     */
    private SeekBean seek;
    private SkipBean skip;
    private PlaymodeBean playmode;

    public PlaymodeBean getPlaymode() {
        return this.playmode;
    }

    public SeekBean getSeek() {
        return seek;
    }

    public SkipBean getSkip() {
        return skip;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public boolean isPause() {
        return pause;
    }

    public boolean isPlay() {
        return play;
    }

    public boolean isStop() {
        return stop;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setPlaymode(PlaymodeBean playmode) {
        this.playmode = playmode;
    }

    public void setSeek(SeekBean seek) {
        this.seek = seek;
    }

    public void setSkip(SkipBean skip) {
        this.skip = skip;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * loop, repeat and shuffle are independent flags; nothing here keeps them mutually exclusive,
     * so several can be true at once.
     */
    public static class PlaymodeBean {
        private boolean loop;
        private boolean repeat;
        private boolean shuffle;

        public boolean isLoop() {
            return loop;
        }

        public boolean isRepeat() {
            return repeat;
        }

        public boolean isShuffle() {
            return shuffle;
        }

        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        public void setRepeat(boolean repeat) {
            this.repeat = repeat;
        }

        public void setShuffle(boolean shuffle) {
            this.shuffle = shuffle;
        }
    }

    public static class SkipBean {
        private boolean backward;
        private boolean forward;

        public boolean isBackward() {
            return backward;
        }

        public boolean isForward() {
            return forward;
        }

        public void setBackward(boolean backward) {
            this.backward = backward;
        }

        public void setForward(boolean forward) {
            this.forward = forward;
        }
    }

    public static class SeekBean {
        private boolean backward;
        private boolean forward;

        public boolean isBackward() {
            return backward;
        }

        public boolean isForward() {
            return forward;
        }

        public void setBackward(boolean backward) {
            this.backward = backward;
        }

        public void setForward(boolean forward) {
            this.forward = forward;
        }
    }
}
