package com.zalnorel.plexapi.bean.dto;

import java.io.Serializable;

/**
 * The popular tracks of an artist: key is the URL that lists them.
 */
public class PopularLeavesDTO implements Serializable {
    private String key;

    public String getKey() {
        return key;
    }
}
