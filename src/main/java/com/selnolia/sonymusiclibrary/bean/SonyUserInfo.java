package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The member's grade (200, 300 ...) and its name, its end date, whether it has run out and
 * whether it renews by itself.
 */
public class SonyUserInfo implements Serializable {

    @SerializedName("grade")
    private Integer grade;
    @SerializedName("gradeName")
    private String gradeName;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("isOverdue")
    private boolean isOverdue;
    @SerializedName("isPlatRenewal")
    private Boolean isPlatRenewal;

    public Integer getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isIsOverdue() {
        return isOverdue;
    }

    public Boolean isIsPlatRenewal() {
        return isPlatRenewal;
    }
}
