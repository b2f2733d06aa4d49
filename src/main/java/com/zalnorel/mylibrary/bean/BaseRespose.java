package com.zalnorel.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base type of the device's JSON replies that the DSP and radio converters parse; the subclasses
 * declare the fields of each reply. The reply code is read from "code", which leaves the JSON key
 * "status" to the subclasses that declare their own.
 */
public class BaseRespose implements Serializable {

    @SerializedName("code")
    public int status;
}
