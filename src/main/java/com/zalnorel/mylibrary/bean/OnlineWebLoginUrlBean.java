package com.zalnorel.mylibrary.bean;

/**
 * The reply that gives the web page a music service signs in on.
 */
public class OnlineWebLoginUrlBean extends BaseBean  {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
