/*
 * Holds one search response: the searched key, per-category sizes, start and count ints, a status,
 * a search type, and four lists of optional-wrapped Aggregation matches split into all, movies, TV
 * and collections. Sizes and lists are set independently, so a size field need not equal its
 * list's length. Accessors copy nothing and check nothing, so callers share the very lists they
 * pass in.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.match.MatchOptional;

public class PosterSearchResult {
    private String key;
    private int collectionSize;
    private int movieSize;
    private int tvSize;
    private int allSize;
    private int count;
    private int start;
    private int status;
    private int searchType;
    /**
     * Each list starts as an empty list, so getters return non-null before any set call. That
     * shared empty list is immutable, so adding to it throws UnsupportedOperationException.
     */
    private List<MatchOptional<Aggregation>> all = Collections.emptyList();
    private List<MatchOptional<Aggregation>> movies = Collections.emptyList();
    private List<MatchOptional<Aggregation>> tvs = Collections.emptyList();
    private List<MatchOptional<Aggregation>> collections = Collections.emptyList();

    public List<MatchOptional<Aggregation>> getAll() {
        return all;
    }

    public int getAllSize() {
        return allSize;
    }

    public int getCollectionSize() {
        return collectionSize;
    }

    public List<MatchOptional<Aggregation>> getCollections() {
        return collections;
    }

    public int getCount() {
        return count;
    }

    public String getKey() {
        return key;
    }

    public int getMovieSize() {
        return movieSize;
    }

    public List<MatchOptional<Aggregation>> getMovies() {
        return movies;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public int getTvSize() {
        return tvSize;
    }

    public List<MatchOptional<Aggregation>> getTvs() {
        return tvs;
    }

    /**
     * Replaces the list by reference; passing null makes getAll return null from then on.
     */
    public void setAll(List<MatchOptional<Aggregation>> all) {
        this.all = all;
    }

    /**
     * Stored as given, not computed from the all list.
     */
    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public void setCollectionSize(int collectionSize) {
        this.collectionSize = collectionSize;
    }

    public void setCollections(List<MatchOptional<Aggregation>> collections) {
        this.collections = collections;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public void setMovieSize(int movieSize) {
        this.movieSize = movieSize;
    }

    public void setMovies(List<MatchOptional<Aggregation>> movies) {
        this.movies = movies;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTvSize(int tvSize) {
        this.tvSize = tvSize;
    }

    public void setTvs(List<MatchOptional<Aggregation>> tvs) {
        this.tvs = tvs;
    }
}
