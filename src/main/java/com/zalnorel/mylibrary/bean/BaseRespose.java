package com.zalnorel.mylibrary.bean;

import java.io.Serializable;

/**
 * Base type of the device's JSON replies that the DSP and radio converters parse; the subclasses
 * declare the fields of each reply.
 */
public class BaseRespose implements Serializable {

    public int status;
}
