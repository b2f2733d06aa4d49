/*
 * Plain holder for a vote count, an average and a weighted score. It computes nothing, so the code
 * that fills it decides how the two doubles relate.
 */
package com.selnolia.control.old.phone.module.poster.bean;

public class VoteInfo {
    private int count;
    private double voteAverage;
    private double weightedVote;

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
