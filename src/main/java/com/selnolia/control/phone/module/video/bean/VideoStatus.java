package com.selnolia.control.phone.module.video.bean;

/**
 * Reply of getPlayStatus: what the player plays and how far it is.
 */
public class VideoStatus {
    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {
        private int status;
        private String title;
        private String path;
        private int duration;
        private int currentPosition;
        private String formt;
        private int width;
        private int height;
        private double fps;
        private String bitrate;
        private String filesize;
        private String audioInfo;
        private String subtitleInfo;
        private String output;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public int getDuration() {
            return duration;
        }

        public int getCurrentPosition() {
            return currentPosition;
        }

        public String getFormt() {
            return formt;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public double getFps() {
            return fps;
        }

        public String getBitrate() {
            return bitrate;
        }

        public String getFilesize() {
            return filesize;
        }

        public String getAudioInfo() {
            return audioInfo;
        }

        public String getSubtitleInfo() {
            return subtitleInfo;
        }

        public String getOutput() {
            return output;
        }
    }
}
