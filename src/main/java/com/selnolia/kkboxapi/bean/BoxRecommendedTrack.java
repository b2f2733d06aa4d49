/*
 * Gson target that pairs the seed under "seed_tracks", read as one BoxTrack, with a paged
 * BoxTrackQuery of tracks under "tracks". BoxSeedTrack reads the same key as a BoxTrackQuery
 * instead.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxRecommendedTrack {
    @SerializedName("seed_tracks")
    private BoxTrack seedTracks;
    @SerializedName("tracks")
    private BoxTrackQuery tracks;

    public BoxTrack getSeedTracks() {
        return seedTracks;
    }

    public void setSeedTracks(BoxTrack seedTracks) {
        this.seedTracks = seedTracks;
    }

    public BoxTrackQuery getTracks() {
        return tracks;
    }

    public void setTracks(BoxTrackQuery tracks) {
        this.tracks = tracks;
    }
}
