/*
 * Gson target that reads "seed_tracks" as a paged BoxTrackQuery, unlike BoxRecommendedTrack, which
 * reads that key as a single BoxTrack.
 */
package com.selnolia.kkboxapi.bean;

import com.google.gson.annotations.SerializedName;

public class BoxSeedTrack {
    @SerializedName("seed_tracks")
    private BoxTrackQuery seedTracks;

    public BoxTrackQuery getSeedTracks() {
        return seedTracks;
    }

    public void setSeedTracks(BoxTrackQuery seedTracks) {
        this.seedTracks = seedTracks;
    }
}
