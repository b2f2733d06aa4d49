/*
 * Carries one poster search response: status, search key, start and count, a search type, and the
 * matches split into all, movie, TV and collection lists. Each list entry is an Aggregation
 * wrapped in MatchOptional. Each list has a companion size field, but the two are set
 * independently, and nothing here derives a size from its list.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.match.MatchOptional;

public class PosterSearchResult {
    private int status;
    private String key;
    private int start;
    private int count;
    private int searchType;
    /**
     * Sizes start at 0 and change only through their setters. For example, after setMovies with
     * three entries, getMovieSize still returns 0 until setMovieSize is called.
     */
    private int allSize;
    private int movieSize;
    private int tvSize;
    private int collectionSize;
    private List<MatchOptional<Aggregation>> all;
    private List<MatchOptional<Aggregation>> movies;
    private List<MatchOptional<Aggregation>> tvs;
    private List<MatchOptional<Aggregation>> collections;

    /**
     * The lists start as Collections.emptyList() rather than null, so a fresh result can be
     * iterated without a null check. Those lists are immutable, so adding to them throws
     * UnsupportedOperationException. A caller must install its own list through the matching
     * setter before adding entries.
     */
    public PosterSearchResult() {
        all = Collections.emptyList();
        movies = Collections.emptyList();
        tvs = Collections.emptyList();
        collections = Collections.emptyList();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<MatchOptional<Aggregation>> getAll() {
        return all;
    }

    /**
     * Setters store the given reference, including null, which would replace the empty-list
     * default.
     */
    public void setAll(List<MatchOptional<Aggregation>> all) {
        this.all = all;
    }

    public List<MatchOptional<Aggregation>> getMovies() {
        return movies;
    }

    public void setMovies(List<MatchOptional<Aggregation>> movies) {
        this.movies = movies;
    }

    public List<MatchOptional<Aggregation>> getTvs() {
        return tvs;
    }

    public void setTvs(List<MatchOptional<Aggregation>> tvs) {
        this.tvs = tvs;
    }

    public List<MatchOptional<Aggregation>> getCollections() {
        return collections;
    }

    public void setCollections(List<MatchOptional<Aggregation>> collections) {
        this.collections = collections;
    }

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public int getMovieSize() {
        return movieSize;
    }

    public void setMovieSize(int movieSize) {
        this.movieSize = movieSize;
    }

    public int getTvSize() {
        return tvSize;
    }

    public void setTvSize(int tvSize) {
        this.tvSize = tvSize;
    }

    public int getCollectionSize() {
        return collectionSize;
    }

    public void setCollectionSize(int collectionSize) {
        this.collectionSize = collectionSize;
    }
}
