/*
 * Carries the single CanRecord flag of a record JSON object; Gson leaves it false when the key is
 * absent.
 */
package com.zalnorel.tuneinapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecordDTO implements Serializable {
    @SerializedName("CanRecord")
    private boolean canRecord;

    public boolean isCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }
}
