package com.zalnorel.mylibrary.bean.rb;

import com.google.gson.annotations.SerializedName;
import com.zalnorel.mylibrary.bean.BaseRespose;

/**
 * The reply to (un)favouring a station: the station with its new favourite state.
 */
public class FavorBean extends BaseRespose {

    @SerializedName("data")
    private RBHomeListDetailBean.DataRadioStation dataRadioStation;

    public RBHomeListDetailBean.DataRadioStation getDataRadioStation() {
        return dataRadioStation;
    }
}
