package com.zalnorel.mylibrary.bean.rb;

import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * The reply to adding or editing a station: an error code and message ("400" when refused).
 */
public class AddRadioBean extends BaseRespose {

    public String code;
    public String msg;
}
