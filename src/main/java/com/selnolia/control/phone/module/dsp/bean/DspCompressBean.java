/*
 * Response bean for a compression curve: a status, the curve points in compressXY, and a separate
 * list of entry points with a list of color strings. It adds these lists to whatever BaseRespose
 * holds.
 */
package com.selnolia.control.phone.module.dsp.bean;

import com.zalnorel.mylibrary.bean.BaseRespose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DspCompressBean  extends BaseRespose {

    /**
     * status : OK
     * compressXY : [{"x":0,"y":-35.14846},{"x":10,"y":-30},{"x":50,"y":-10},{"x":60,"y":-5},{"x":100,"y":5},{"x":173.97080993652344,"y":15}]
     * entryPointList : [{"x":20,"y":-25},{"x":-10,"y":10}]
     * entryPointColorList : ["#ffffff","#735DEF"]
     */

    @SerializedName("status")
    private String statusX;
    /**
     * In the sample the curve points rise in x from 0 to about 174 while y climbs from about -35
     * to 15. Nothing here sorts or checks them, so callers get the order the data arrived in.
     */
    private List<XyListBean> compressXY;
    private List<XyListBean> entryPointList;
    private List<String> entryPointColorList;

    public String getStatusX() {
        return statusX;
    }

    public void setStatusX(String statusX) {
        this.statusX = statusX;
    }

    public List<XyListBean> getCompressXY() {
        return compressXY;
    }

    public void setCompressXY(List<XyListBean> compressXY) {
        this.compressXY = compressXY;
    }

    /**
     * The sample sends two entry points and two color strings. Nothing in this class checks that
     * the two lists have the same length.
     */
    public List<XyListBean> getEntryPointList() {
        return entryPointList;
    }

    public void setEntryPointList(List<XyListBean> entryPointList) {
        this.entryPointList = entryPointList;
    }

    public List<String> getEntryPointColorList() {
        return entryPointColorList;
    }

    public void setEntryPointColorList(List<String> entryPointColorList) {
        this.entryPointColorList = entryPointColorList;
    }
}
