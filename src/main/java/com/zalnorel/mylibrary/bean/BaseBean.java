package com.zalnorel.mylibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the online-service replies: the "id" tag list (e.g. ["album"], ["mix"]) that the
 * subclasses' is* checks read.
 */
public class BaseBean implements Serializable {

    protected List<String> id;

    public List<String> getId() {
        return id;
    }

    public void setId(List<String> id) {
        this.id = id;
    }
}
