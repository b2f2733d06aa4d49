package com.zalnorel.plexapi.bean;

import java.io.Serializable;

/**
 * A server (or other device) of the account.
 */
public class PlexResource implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
