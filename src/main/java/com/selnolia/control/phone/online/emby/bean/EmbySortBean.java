package com.selnolia.control.phone.online.emby.bean;

/**
 * One sort choice: its label and the sortBy and sortOrder values getEmbyQueryMusic takes.
 */
public class EmbySortBean {
    private String name;
    private String sortName;
    private String sortOrder;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
