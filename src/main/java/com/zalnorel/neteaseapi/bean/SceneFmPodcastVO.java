package com.zalnorel.neteaseapi.bean;

import java.io.Serializable;

/**
 * The podcast a scene FM voice comes from.
 */
public class SceneFmPodcastVO implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
