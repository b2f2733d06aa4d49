package com.selnolia.control.old.phone.module.poster.bean;

import com.zalnorel.mylibrary.posterbean.TvShowInfo;
import com.zalnorel.mylibrary.posterbean.GenreInfo;
import com.zalnorel.mylibrary.posterbean.DirectorInfo;
import com.zalnorel.mylibrary.posterbean.ActorInfo;
import java.util.List;

/**
 * The details of a poster entry: the entry itself, its people, genres, countries, languages and votes, and its show for an episode or season.
 */
public class DetailInfo {
    private Aggregation aggregation;
    private List<DirectorInfo> directors;
    private List<ActorInfo> actors;
    private List<GenreInfo> genres;
    private TvShowInfo tv;
    private String countries;
    private String languages;
    private String displayCountry;
    private String displayLanguage;
    private VoteInfo vote;

    public Aggregation getAggregation() {
        return aggregation;
    }

    public void setAggregation(Aggregation aggregation) {
        this.aggregation = aggregation;
    }

    public List<DirectorInfo> getDirectors() {
        return directors;
    }

    public void setDirectors(List<DirectorInfo> directors) {
        this.directors = directors;
    }

    public List<ActorInfo> getActors() {
        return actors;
    }

    public void setActors(List<ActorInfo> actors) {
        this.actors = actors;
    }

    public List<GenreInfo> getGenres() {
        return genres;
    }

    public void setGenres(List<GenreInfo> genres) {
        this.genres = genres;
    }

    public TvShowInfo getTv() {
        return tv;
    }

    public void setTv(TvShowInfo tv) {
        this.tv = tv;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getDisplayCountry() {
        return displayCountry;
    }

    public void setDisplayCountry(String displayCountry) {
        this.displayCountry = displayCountry;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public void setDisplayLanguage(String displayLanguage) {
        this.displayLanguage = displayLanguage;
    }

    public VoteInfo getVote() {
        return vote;
    }

    public void setVote(VoteInfo vote) {
        this.vote = vote;
    }
}
