/*
 * Holds the set of actions a guide item offers, each as its own nested object read from the JSON
 * key named in its annotation. Gson fills the fields by reflection, so any key missing from the
 * response leaves its field null, and the helpers in ChildrenDTO check each one for null before
 * reading it.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionsDTO implements Serializable {
    @SerializedName("Browse")
    private BrowseDTO browse;
    @SerializedName("Follow")
    private FollowDTO follow;
    @SerializedName("Share")
    private ShareDTO share;
    @SerializedName("Profile")
    private ProfileDTO profile;
    /**
     * Play is read by three ChildrenDTO helpers (guide id, stream and live check), and all of them
     * treat a null here as nothing to play.
     */
    @SerializedName("Play")
    private PlayDTO play;
    @SerializedName("Echo")
    private EchoDTO echo;
    @SerializedName("Embed")
    private EmbedDTO embed;

    public BrowseDTO getBrowse() {
        return browse;
    }

    public void setBrowse(BrowseDTO browse) {
        this.browse = browse;
    }

    public FollowDTO getFollow() {
        return follow;
    }

    public void setFollow(FollowDTO follow) {
        this.follow = follow;
    }

    public ShareDTO getShare() {
        return share;
    }

    public void setShare(ShareDTO share) {
        this.share = share;
    }

    public ProfileDTO getProfile() {
        return profile;
    }

    public void setProfile(ProfileDTO profile) {
        this.profile = profile;
    }

    public PlayDTO getPlay() {
        return play;
    }

    public void setPlay(PlayDTO play) {
        this.play = play;
    }

    public EchoDTO getEcho() {
        return echo;
    }

    public void setEcho(EchoDTO echo) {
        this.echo = echo;
    }

    public EmbedDTO getEmbed() {
        return embed;
    }

    public void setEmbed(EmbedDTO embed) {
        this.embed = embed;
    }
}
