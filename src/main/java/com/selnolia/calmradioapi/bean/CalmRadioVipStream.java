/*
 * Holds the stream object nested in a vip entry: one string for each of the JSON keys "320", "192"
 * and "64", plus id and vipId, which are matched by field name.
 */
package com.selnolia.calmradioapi.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalmRadioVipStream implements Serializable {

    @SerializedName("320")
    private String $320;
    @SerializedName("192")
    private String $192;
    @SerializedName("64")
    private String $64;
    private Long id;
    private Long vipId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public String get$64() {
        return $64;
    }

    public void set$64(String $64) {
        this.$64 = $64;
    }

    public String get$192() {
        return $192;
    }

    public void set$192(String $192) {
        this.$192 = $192;
    }

    public String get$320() {
        return $320;
    }

    public void set$320(String $320) {
        this.$320 = $320;
    }
}
