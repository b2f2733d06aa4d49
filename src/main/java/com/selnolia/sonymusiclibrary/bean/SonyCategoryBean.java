package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The category tree: top categories, their groups and the sub categories of each group.
 */
public class SonyCategoryBean implements Serializable {

    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category implements Serializable {
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("groupList")
        private List<Group> groupList;
        @SerializedName("subCategoryList")
        private List<Category> subCategoryList;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Group> getGroupList() {
            return groupList;
        }

        public List<Category> getSubCategoryList() {
            return subCategoryList;
        }
    }

    public static class Group implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("subCategoryList")
        private List<SubCategory> subCategoryList;

        public String getName() {
            return name;
        }

        public List<SubCategory> getSubCategoryList() {
            return subCategoryList;
        }
    }

    public static class SubCategory implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("pid")
        private int pid;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
