package com.selnolia.tidalmusic.model.response;

import com.google.gson.annotations.SerializedName;
import com.selnolia.tidalmusic.model.CategoryItem;

import java.io.Serializable;
import java.util.List;

/**
 * A page (home, album, artist, playlist, a genre...): its rows, each holding its modules.
 */
public class CategoryListResponse implements Serializable {
    @SerializedName("rows")
    private List<CategorySection> sections;

    public List<CategorySection> getSections() {
        return sections;
    }

    public static class CategorySection implements Serializable {
        private List<CategoryItem> modules;

        public List<CategoryItem> getItems() {
            return modules;
        }

        public List<CategoryItem> getModules() {
            return modules;
        }
    }
}
