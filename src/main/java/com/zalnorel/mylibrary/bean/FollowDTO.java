/*
 * Serializable follow-state record read by Gson. Each field is filled from the capitalised JSON
 * key in its SerializedName annotation, and primitive fields stay false or 0 when their key is
 * missing.
 */
package com.zalnorel.mylibrary.bean;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.tuneinapi.bean.OptionsDTO;

import java.io.Serializable;
import java.util.List;

public class FollowDTO implements Serializable {

	@SerializedName("CanFollow")
	private boolean canFollow;
	@SerializedName("FollowUrl")
	private String followUrl;
	@SerializedName("UnFollowUrl")
	private String unFollowUrl;
	@SerializedName("FollowerCount")
	private int followerCount;
	@SerializedName("GuideId")
	private String guideId;
	@SerializedName("IsFollowing")
	private boolean isFollowing;
	@SerializedName("FollowText")
	private String followText;
	/**
	 * Read and written by two accessor pairs, isPreset/setPreset and isIsPreset/setIsPreset, which
	 * share this one field.
	 */
	@SerializedName("IsPreset")
    private boolean isPreset;
	/**
	 * Null when the JSON has no Options key.
	 */
	@SerializedName("Options")
	private List<OptionsDTO> options;

	/**
	 * Gson fills the fields directly, so these accessors serve app code rather than parsing.
	 */
	public boolean isFollowing() {
		return isFollowing;
	}

	public void setFollowing(boolean following) {
		isFollowing = following;
	}

	public boolean isPreset() {
		return isPreset;
	}

	public void setPreset(boolean preset) {
		isPreset = preset;
	}

	public String getFollowUrl() {
		return followUrl;
	}

	public void setFollowUrl(String followUrl) {
		this.followUrl = followUrl;
	}

	public String getUnFollowUrl() {
		return unFollowUrl;
	}

	public void setUnFollowUrl(String unFollowUrl) {
		this.unFollowUrl = unFollowUrl;
	}

	public boolean isCanFollow() {
		return canFollow;
	}

	public void setCanFollow(boolean canFollow) {
		this.canFollow = canFollow;
	}

	public int getFollowerCount() {
		return followerCount;
	}

	public void setFollowerCount(int followerCount) {
		this.followerCount = followerCount;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getFollowText() {
		return followText;
	}

	public void setFollowText(String followText) {
		this.followText = followText;
	}

	public List<OptionsDTO> getOptions() {
		return options;
	}

	public void setOptions(List<OptionsDTO> options) {
		this.options = options;
	}

    /**
     * Same field as isPreset and setPreset; either pair gives the same value.
     */
    public boolean isIsPreset() {
        return isPreset;
    }

    public void setIsPreset(boolean preset) {
        isPreset = preset;
    }
}
