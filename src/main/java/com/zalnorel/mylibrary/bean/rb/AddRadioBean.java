package com.zalnorel.mylibrary.bean.rb;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * The reply to adding or editing a station: an error code and message ("400" when refused) and the station.
 */
public class AddRadioBean extends BaseRespose {

    public String code;
    public String msg;
    @SerializedName("data")
    private RBHomeListDetailBean.DataRadioStation dataRadioStation;

    public RBHomeListDetailBean.DataRadioStation getDataRadioStation() {
        return dataRadioStation;
    }
}
