/*
 * Wraps the top-level JSON object whose metadata key holds two lists, rows and categories, which
 * Gson fills by field name. Callers reach the data through getMetadata().getRows() and
 * getMetadata().getCategories(). If the metadata key is missing, getMetadata() returns null and
 * that chain throws NullPointerException.
 */
package com.selnolia.calmradioapi.bean;

import java.util.List;

public class CalmRadioMetaData {

    private Metadata metadata;

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public static class Metadata {

        private List<CalmRadioChannelRow> rows;
        private List<CalmRadioChannelCategory> categories;

        public List<CalmRadioChannelRow> getRows() {
            return rows;
        }

        public void setRows(List<CalmRadioChannelRow> rows) {
            this.rows = rows;
        }

        public List<CalmRadioChannelCategory> getCategories() {
            return categories;
        }

        public void setCategories(List<CalmRadioChannelCategory> categories) {
            this.categories = categories;
        }
    }
}
