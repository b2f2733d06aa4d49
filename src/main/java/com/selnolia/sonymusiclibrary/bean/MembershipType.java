package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A membership grade offered as an album filter, with its display name.
 */
public class MembershipType implements Serializable {

    @SerializedName("grade")
    private Integer grade;
    @SerializedName("name")
    private String name;

    public Integer getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }
}
