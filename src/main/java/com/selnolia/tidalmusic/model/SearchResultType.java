package com.selnolia.tidalmusic.model;

/**
 * A tab of the search results: its title and whether it is the selected one.
 */
public class SearchResultType {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return title;
    }
}
