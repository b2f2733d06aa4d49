/*
 * Mutable holder of an average vote, a weighted vote and an int count, each with a plain getter
 * and setter; nothing here derives the weighted value from the others.
 */
package com.zalnorel.mylibrary.posterbean;

public class VoteInfo {

    private double voteAverage;
    private double weightedVote;
    private int count;

    public double getWeightedVote() {
        return weightedVote;
    }

    public void setWeightedVote(double weightedVote) {
        this.weightedVote = weightedVote;
    }

    public double getVoteAverage() {
        return voteAverage;
    }

    public void setVoteAverage(double voteAverage) {
        this.voteAverage = voteAverage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
