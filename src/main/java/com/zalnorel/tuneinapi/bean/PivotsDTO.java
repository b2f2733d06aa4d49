/*
 * Groups an item's pivot links as JSON objects that Gson maps. Contents, Follows and AllFollowers
 * share the FollowsDTO shape, while More holds the link that ItemDTO.getPivotsMoreUrl reads. A key
 * missing from the JSON leaves its field null, so callers reaching past this object must check
 * each field.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PivotsDTO implements Serializable {
    @SerializedName("Contents")
    private FollowsDTO contents;
    @SerializedName("Follows")
    private FollowsDTO follows;
    @SerializedName("More")
    private MoreDTO more;
    @SerializedName("AllFollowers")
    private FollowsDTO allFollowers;

    public FollowsDTO getContents() {
        return contents;
    }

    public void setContents(FollowsDTO contents) {
        this.contents = contents;
    }

    public FollowsDTO getFollows() {
        return follows;
    }

    public void setFollows(FollowsDTO follows) {
        this.follows = follows;
    }

    public MoreDTO getMore() {
        return more;
    }

    public void setMore(MoreDTO more) {
        this.more = more;
    }

    public FollowsDTO getAllFollowers() {
        return allFollowers;
    }

    public void setAllFollowers(FollowsDTO allFollowers) {
        this.allFollowers = allFollowers;
    }
}
