/*
 * Serializable data holder for one library entry: an integer type code from the TYPE_ constants,
 * identity and grouping ids, a rating and display flags. Entries can nest through a list of child
 * entries of the same class, which forms a tree. Each entry can also carry one untyped attached
 * object. Getters and setters only read and write fields, with no checks or derived values.
 */
package com.selnolia.control.phone.module.poster.bean;

import java.io.Serializable;
import java.util.List;

public class Aggregation implements Serializable {
    /**
     * Codes 0 through 6 are meant for the type field, but setType accepts any int and stores a
     * value outside this range unchanged.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_MOVIE = 1;
    public static final int TYPE_MOVIE_COLLECTION = 2;
    public static final int TYPE_TV_SHOW = 3;
    public static final int TYPE_TV_SEASON = 4;
    public static final int TYPE_TV_EPISODE = 5;
    public static final int TYPE_COLLECTION = 6;


    /**
     * Holds child entries of the same class and is null until set, since it has no initializer.
     */
    private List<Aggregation> aggregations;
    /**
     * Untyped payload that stays null unless set, so callers must cast whatever they get back.
     */
    private Object aggregation = null;
    private int id;
    private String name;
    private int type;
    private int aggregationId;
    private int collectionId;
    /**
     * Stored as a double, and the setter enforces no range.
     */
    private double voteAverage;
    private int parentId;
    private boolean is3d;
    private boolean is4k;
    private boolean isBluRay;
    private boolean lock;
    private boolean favor;

    public List<Aggregation> getAggregations() {
        return aggregations;
    }

    public void setAggregations(List<Aggregation> aggregations) {
        this.aggregations = aggregations;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public int getAggregationId() {
        return aggregationId;
    }

    public void setAggregationId(int aggregationId) {
        this.aggregationId = aggregationId;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public Object getAggregation() {
        return aggregation;
    }

    public void setAggregation(Object aggregation) {
        this.aggregation = aggregation;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Accessor names repeat the field's is prefix, which gives isIs3d, isIs4k and isIsBluRay.
     */
    public boolean isIs3d() {
        return is3d;
    }

    public void setIs3d(boolean is3d) {
        this.is3d = is3d;
    }

    public boolean isIs4k() {
        return is4k;
    }

    public void setIs4k(boolean is4k) {
        this.is4k = is4k;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public boolean isIsBluRay() {
        return isBluRay;
    }

    public void setIsBluRay(boolean isBluRay) {
        this.isBluRay = isBluRay;
    }
}
