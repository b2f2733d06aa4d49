package com.selnolia.tidalmusic.bean;

import java.util.List;

/**
 * The TIDAL settings the player holds for signing in: entries by type (type 0 is the client
 * token to log in with).
 */
public class AccountInfo {
    private List<Entry> items;

    public List<Entry> getItems() {
        return items;
    }

    public static class Entry {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
