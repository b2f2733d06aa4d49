/*
 * Plain holder for a vote count, its average and a weighted vote, read and written only through
 * getters and setters with nothing derived.
 */
package com.selnolia.control.phone.module.poster.bean;

public class VoteInfo {
	private int count;
	private double voteAverage;
	private double weightedVote;
	
	public int getCount() {
		return count;
	}
	
	public double getVoteAverage() {
		return voteAverage;
	}
	
	public double getWeightedVote() {
		return weightedVote;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setVoteAverage(double voteAverage) {
		this.voteAverage = voteAverage;
	}
	
	public void setWeightedVote(double weightedVote) {
		this.weightedVote = weightedVote;
	}
	
}
