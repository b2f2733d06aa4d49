/*
 * Carries one page of search results: the query key, paging values, the search type, totals for
 * each category, and four lists of MatchOptional-wrapped aggregations for all, movies, TV and
 * collections. The size fields and the lists are set independently, so nothing ties a size field
 * to the length of its list.
 */
package com.zalnorel.mylibrary.posterbean;

import java.util.Collections;
import java.util.List;

import org.garrotec.tool.match.MatchOptional;

/**
 * 搜索结果实体类
 */
public class PosterSearchResult {

    /**
     * A plain int status; this class defines no codes for it.
     */
    private int status;

    /**
     * 搜索关键词
     */
    private String key;

    /**
     * start and count describe the page and are stored as given.
     */
    private int start;

    private int count;

    private int searchType;

    /**
     * The totals are separate ints, not derived from the lists, so setAll doesn't update allSize.
     */
    private int allSize;

    private int movieSize;

    private int tvSize;

    private int collectionSize;

    /**
     * Each list starts as the shared immutable empty list, so a getter on a new object never
     * returns null. Adding to that default throws UnsupportedOperationException, so replace it
     * through the setter first.
     */
    private List<MatchOptional<Aggregation>> all = Collections.emptyList();
    private List<MatchOptional<Aggregation>> movies = Collections.emptyList();
    private List<MatchOptional<Aggregation>> tvs = Collections.emptyList();
    private List<MatchOptional<Aggregation>> collections = Collections.emptyList();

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
     * Stores the list as given, including null, which replaces the empty default.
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
