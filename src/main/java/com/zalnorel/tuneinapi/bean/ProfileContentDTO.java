/*
 * Carries the ClipCount number from a profile content JSON object; a missing key leaves it at 0.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileContentDTO implements Serializable {
    @SerializedName("ClipCount")
    private int clipCount;

    public int getClipCount() {
        return clipCount;
    }

    public void setClipCount(int clipCount) {
        this.clipCount = clipCount;
    }
}
