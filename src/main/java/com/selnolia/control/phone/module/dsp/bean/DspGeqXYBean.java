/*
 * Response bean holding a status and several curves of points in xyList, one inner list per curve.
 * In the sample there are two curves of 11 points each, with x rising from 0 to about 9000.
 */
package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DspGeqXYBean extends BaseRespose {

    /**
     * status : OK
     * xyList : [[{"x":0,"y":0},{"x":50,"y":0},{"x":100,"y":0},{"x":200,"y":0},{"x":500,"y":0},{"x":1000,"y":0},{"x":2000,"y":0},{"x":3000,"y":0},{"x":4000,"y":0},{"x":5000,"y":0},{"x":9000,"y":0}],[{"x":0,"y":2},{"x":100,"y":2},{"x":200,"y":2},{"x":500,"y":2},{"x":1000,"y":2},{"x":2000,"y":2},{"x":5000,"y":2},{"x":6000,"y":0},{"x":7001,"y":0},{"x":8001,"y":0},{"x":9001,"y":0}]]
     */

    @SerializedName("status")
    private String statusX;
    /**
     * The outer list holds the curves and each inner list holds one curve's points. The field is
     * null until set, and no size is checked at either level.
     */
    private List<List<XyListBean>> xyList;

    public String getStatusX() {
        return statusX;
    }

    public void setStatusX(String statusX) {
        this.statusX = statusX;
    }

    public List<List<XyListBean>> getXyList() {
        return xyList;
    }

    public void setXyList(List<List<XyListBean>> xyList) {
        this.xyList = xyList;
    }

}
