/*
 * Holds one menu entry: a LandMenuManager.Menu id, a name, an int type and a position, all fixed
 * at construction, plus a contents object and a show flag that stay mutable. The shorter
 * constructor leaves the contents object null until setContentsBean is called, and the show flag
 * starts false with either constructor.
 */
package com.selnolia.control.phone.client.bean;

import com.zalnorel.mylibrary.bean.OnlineConfigBean;
import com.selnolia.control.phone.client.tool.LandMenuManager;

public class MenuBean {
    private LandMenuManager.Menu id;
    private String name;
    private int type;
    private int position;
    /**
     * Null when built with the four-argument constructor, until setContentsBean assigns it.
     */
    private OnlineConfigBean.DataBean.ContentsBean contentsBean;
    /**
     * Defaults to false; only setShow changes it.
     */
    private boolean isShow;

    public MenuBean(LandMenuManager.Menu id, String name, int type, int position){
        this.id = id;
        this.name = name;
        this.type = type;
        this.position = position;
    }

    public MenuBean(LandMenuManager.Menu id, String name, int type, int position, OnlineConfigBean.DataBean.ContentsBean contentsBean){
        this.id = id;
        this.contentsBean = contentsBean;
        this.name = name;
        this.type = type;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public LandMenuManager.Menu getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public OnlineConfigBean.DataBean.ContentsBean getContentsBean() {
        return contentsBean;
    }

    public void setContentsBean(OnlineConfigBean.DataBean.ContentsBean contentsBean) {
        this.contentsBean = contentsBean;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
