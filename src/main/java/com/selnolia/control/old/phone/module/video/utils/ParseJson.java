/*
 * Static helpers that turn a JSON response string into a video bean with Gson; the parameter named
 * url holds response text. When Gson throws on malformed input, each helper except getResult
 * returns a newly constructed empty bean, and getResult returns null instead. For a null string
 * Gson returns null without throwing, so callers can still receive null.
 */
package com.selnolia.control.old.phone.module.video.utils;

import com.google.gson.Gson;
import com.selnolia.control.phone.module.video.bean.Audio;
import com.selnolia.control.phone.module.video.bean.LanguageBean;
import com.selnolia.control.phone.module.video.bean.PlayListBean;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.phone.module.video.bean.Subtitle;
import com.selnolia.control.phone.module.video.bean.VideoStatus;

public class ParseJson {

    public static VideoStatus getVideo(String url) {
        try {
            // A new Gson is built on every call, and the other helpers below follow the same
            // pattern.
            VideoStatus videoStatus = new Gson().fromJson(url, VideoStatus.class);
            return videoStatus;
        } catch (Exception e) {
            // This empty fallback is non-null, so VideoPresenter's handler tests its getVideo()
            // rather than the status itself.
            return new VideoStatus();
        }

    }

    public static Subtitle getSubtitle(String url) {
        try {
            Subtitle subtitle = new Gson().fromJson(url, Subtitle.class);
            return subtitle;
        } catch (Exception e) {
            return new Subtitle();
        }

    }

    public static Audio getAudio(String url) {
        try {
            Audio audio = new Gson().fromJson(url, Audio.class);
            return audio;
        } catch (Exception e) {
            return new Audio();
        }

    }

    public static PlayListBean getPlayList(String url) {
        try {
            PlayListBean playList = new Gson().fromJson(url, PlayListBean.class);
            return playList;
        } catch (Exception e) {
            return new PlayListBean();
        }

    }

    public static LanguageBean getLanguage(String url) {
        try {
            LanguageBean language = new Gson().fromJson(url, LanguageBean.class);
            return language;
        } catch (Exception e) {
            return new LanguageBean();
        }

    }

    public static SearchResult getResult(String url) {
        try {
            SearchResult result = new Gson().fromJson(url, SearchResult.class);
            return result;
        } catch (Exception e) {

            // Unlike its siblings, this helper returns null on a parse failure, so callers must
            // check for null.
            return null;
        }

    }
}
