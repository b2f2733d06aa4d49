package com.selnolia.control.old.phone.module.video.bean;

/**
 * The player's video state: the playing video with its position, status and media details.
 */
public class VideoStatus {
    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public static class VideoBean {
        private String title;
        private String path;
        private int status;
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

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public int getStatus() {
            return status;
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
