/*
 * Serializable holder for two strings that Gson reads from the keys "sonySelectOpenId" and
 * "phoneTailNo"; neither value is validated, and either is null when its key is missing.
 */
package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SonyOpenBean implements Serializable {

    @SerializedName("sonySelectOpenId")
    private String sonySelectOpenId;
    @SerializedName("phoneTailNo")
    private String phoneTailNo;

    public String getPhoneTailNo() {
        return phoneTailNo;
    }

    public void setPhoneTailNo(String phoneTailNo) {
        this.phoneTailNo = phoneTailNo;
    }

    public String getSonySelectOpenId() {
        return sonySelectOpenId;
    }

    public void setSonySelectOpenId(String sonySelectOpenId) {
        this.sonySelectOpenId = sonySelectOpenId;
    }
}
