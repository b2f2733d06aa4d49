/*
 * Holds one media library entry for the poster module, tagged with an integer type code and
 * optionally holding child entries of the same class, so entries can nest into a tree. It is a
 * mutable bean with a no-argument constructor and a getter and setter for every field. No method
 * validates or derives anything, so keeping type, ids and children consistent is left to whoever
 * fills it.
 */
package com.selnolia.control.old.phone.module.poster.bean;

import java.io.Serializable;
import java.util.List;

public class Aggregation implements Serializable {

    /**
     * These are the values for the type field, 0 through 6. setType accepts any int, so nothing
     * here rejects a code outside this range.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_MOVIE = 1;
    public static final int TYPE_MOVIE_COLLECTION = 2;
    public static final int TYPE_TV_SHOW = 3;
    public static final int TYPE_TV_SEASON = 4;
    public static final int TYPE_TV_EPISODE = 5;
    public static final int TYPE_COLLECTION = 6;


    private int id;
    private int parentId;
    private int collectionId;
    private int aggregationId;
    /**
     * Untyped payload, null until setAggregation is called. Because the class is Serializable,
     * Java serialization of an instance fails at run time if this object or the child list holds
     * something that is not serializable.
     */
    private Object aggregation = null;
    /**
     * Child entries, which are null rather than empty until set. The setter keeps the caller's
     * list reference rather than a copy.
     */
    private List<Aggregation> aggregations;
    private int type;
    private boolean favor;
    private boolean lock;
    private double voteAverage;
    private String name;
    private boolean isBluRay;
    private boolean is3d;
    private boolean is4k;

    public Aggregation() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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

    public Object getAggregation() {
        return aggregation;
    }

    public void setAggregation(Object aggregation) {
        this.aggregation = aggregation;
    }

    public List<Aggregation> getAggregations() {
        return aggregations;
    }

    public void setAggregations(List<Aggregation> aggregations) {
        this.aggregations = aggregations;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors keep the field's is prefix, so the bean property name derived from isIsBluRay
     * is isBluRay. The 3D and 4K pairs below follow the same pattern.
     */
    public boolean isIsBluRay() {
        return isBluRay;
    }

    public void setIsBluRay(boolean isBluRay) {
        this.isBluRay = isBluRay;
    }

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

}
