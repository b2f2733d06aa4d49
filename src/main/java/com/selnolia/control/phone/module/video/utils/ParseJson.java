/*
 * Turns JSON reply text into the video module's response beans with Gson, one static method per
 * bean type. Each method creates a new Gson per call and returns the parsed object. When parsing
 * throws, every method except getResult returns a freshly constructed empty bean, so the caller
 * gets an object rather than an exception; getResult returns null instead.
 */
package com.selnolia.control.phone.module.video.utils;

import com.google.gson.Gson;
import com.selnolia.control.phone.module.video.bean.Audio;
import com.selnolia.control.phone.module.video.bean.LanguageBean;
import com.selnolia.control.phone.module.video.bean.PlayListBean;
import com.selnolia.control.phone.module.video.bean.SearchResult;
import com.selnolia.control.phone.module.video.bean.Subtitle;
import com.selnolia.control.phone.module.video.bean.VideoStatus;

public class ParseJson {

    public static VideoStatus getVideo(String content) {
        try {
            Gson gson = new Gson();
            // Gson returns null without throwing for a null or empty reply, so callers still have
            // to check the result for null.
            VideoStatus result = gson.fromJson(content, VideoStatus.class);
            return result;
        } catch (Exception e) {
            VideoStatus videoStatus = new VideoStatus();
            return videoStatus;
        }
    }

    public static Subtitle getSubtitle(String content) {
        try {
            Gson gson = new Gson();
            Subtitle result = gson.fromJson(content, Subtitle.class);
            return result;
        } catch (Exception e) {
            return new Subtitle();
        }
    }

    public static Audio getAudio(String content) {
        try {
            Gson gson = new Gson();
            Audio result = gson.fromJson(content, Audio.class);
            return result;
        } catch (Exception e) {
            return new Audio();
        }
    }

    public static PlayListBean getPlayList(String content) {
        try {
            Gson gson = new Gson();
            PlayListBean result = gson.fromJson(content, PlayListBean.class);
            return result;
        } catch (Exception e) {
            return new PlayListBean();
        }
    }


    public static LanguageBean getLanguage(String content) {
        try {
            Gson gson = new Gson();
            LanguageBean result = gson.fromJson(content, LanguageBean.class);
            return result;
        } catch (Exception e) {
            return new LanguageBean();
        }
    }

    public static SearchResult getResult(String content) {
        try {
            Gson gson = new Gson();
            SearchResult result = gson.fromJson(content, SearchResult.class);
            return result;
        } catch (Exception e) {
            // Unlike the other parsers, this one makes callers handle null, because a failed
            // search parse yields no object at all.
            return null;
        }
    }
}
