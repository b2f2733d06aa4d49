package com.zalnorel.mylibrary.bean.rb;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * The reply to deleting a station: the station removed.
 */
public class DeleteRadioBean extends BaseRespose {

    @SerializedName("data")
    private RBHomeListDetailBean.DataRadioStation dataRadioStation;

    public RBHomeListDetailBean.DataRadioStation getDataRadioStation() {
        return dataRadioStation;
    }
}
