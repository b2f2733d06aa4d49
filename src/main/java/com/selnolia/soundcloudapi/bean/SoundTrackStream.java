package com.selnolia.soundcloudapi.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Stream URLs of a track; the MP3 one is played.
 */
public class SoundTrackStream {

    @SerializedName("http_mp3_128_url")
    private String httpMp3128Url;

    public String getHttpMp3128Url() {
        return httpMp3128Url;
    }
}
