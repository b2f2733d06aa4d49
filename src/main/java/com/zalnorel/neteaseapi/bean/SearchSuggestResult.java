/*
 * Holds two lists of suggestion entries, suggests and recs, each null until set and not linked to
 * the other.
 */
package com.zalnorel.neteaseapi.bean;

import java.util.List;

public class SearchSuggestResult {
    private List<SearchSuggestKeyword> suggests;
    private List<SearchSuggestKeyword> recs;

    public List<SearchSuggestKeyword> getSuggests() {
        return suggests;
    }

    public void setSuggests(List<SearchSuggestKeyword> suggests) {
        this.suggests = suggests;
    }

    public List<SearchSuggestKeyword> getRecs() {
        return recs;
    }

    public void setRecs(List<SearchSuggestKeyword> recs) {
        this.recs = recs;
    }
}
