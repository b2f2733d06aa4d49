/*
 * Gson target for a now-playing payload, where each field is filled from the JSON key named in its
 * SerializedName annotation. The Java field names can change freely, but the annotation strings
 * must match the server's keys exactly, including their capital first letter. Each nested section
 * is its own DTO type. This class only stores the sections and hands them out through getters and
 * setters, with no logic between them.
 */
package com.zalnorel.tuneinapi.bean.vo;

import com.zalnorel.tuneinapi.bean.AdsDTO;
import com.zalnorel.tuneinapi.bean.ClassificationDTO;
import com.zalnorel.tuneinapi.bean.EchoDTO;
import com.zalnorel.tuneinapi.bean.FollowDTO;
import com.zalnorel.tuneinapi.bean.HeaderDTO;
import com.zalnorel.tuneinapi.bean.LinkDTO;
import com.zalnorel.tuneinapi.bean.PrimaryDTO;
import com.zalnorel.tuneinapi.bean.RecordDTO;
import com.zalnorel.tuneinapi.bean.SecondaryDTO;
import com.zalnorel.tuneinapi.bean.ShareDTO;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NowPlayingVo implements Serializable {

    /**
     * Each section object below stays null when its key is missing from the JSON, so any of these
     * getters may return null.
     */
    @SerializedName("Header")
    private HeaderDTO header;
    @SerializedName("Primary")
    private PrimaryDTO primary;
    @SerializedName("Secondary")
    private SecondaryDTO secondary;
    @SerializedName("Ads")
    private AdsDTO ads;
    @SerializedName("Echo")
    private EchoDTO echo;
    @SerializedName("Share")
    private ShareDTO share;
    @SerializedName("Follow")
    private FollowDTO follow;
    @SerializedName("Record")
    private RecordDTO record;
    @SerializedName("Classification")
    private ClassificationDTO classification;
    @SerializedName("Link")
    private LinkDTO link;
    /**
     * Primitive int, so a missing Ttl key leaves it at 0 rather than null, and callers cannot tell
     * an absent value from an explicit zero.
     */
    @SerializedName("Ttl")
    private int ttl;

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }

    public PrimaryDTO getPrimary() {
        return primary;
    }

    public void setPrimary(PrimaryDTO primary) {
        this.primary = primary;
    }

    public SecondaryDTO getSecondary() {
        return secondary;
    }

    public void setSecondary(SecondaryDTO secondary) {
        this.secondary = secondary;
    }

    public AdsDTO getAds() {
        return ads;
    }

    public void setAds(AdsDTO ads) {
        this.ads = ads;
    }

    public EchoDTO getEcho() {
        return echo;
    }

    public void setEcho(EchoDTO echo) {
        this.echo = echo;
    }

    public ShareDTO getShare() {
        return share;
    }

    public void setShare(ShareDTO share) {
        this.share = share;
    }

    public FollowDTO getFollow() {
        return follow;
    }

    public void setFollow(FollowDTO follow) {
        this.follow = follow;
    }

    public RecordDTO getRecord() {
        return record;
    }

    public void setRecord(RecordDTO record) {
        this.record = record;
    }

    public ClassificationDTO getClassification() {
        return classification;
    }

    public void setClassification(ClassificationDTO classification) {
        this.classification = classification;
    }

    public LinkDTO getLink() {
        return link;
    }

    public void setLink(LinkDTO link) {
        this.link = link;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
