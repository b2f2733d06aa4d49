/*
 * Groups the results of one search keyword for a single platform, identified by platformType and
 * platformName. The constructor fills only those two fields and the keyword. Each of the three
 * result lists stays null until its setter runs, so code reading the model must null-check any
 * list that was never set.
 */
package com.selnolia.control.phone.module.allsearch.bean;

import java.util.List;

public class SearchRootModel {
    private int platformType;
    private String platformName;
    private String searchKeyWord;
    /**
     * The setters store the list reference they are given without copying it, so later changes to
     * a passed list show through the getters.
     */
    private List<LocalSerachResult> localResults;
    private List<NeteaseSearchResult> neteaseResults;
    private List<AirableSearchResult> airableSearchResults;
    public SearchRootModel(int platformType, String platformName, String searchKeyWord) {
        this.platformType = platformType;
        this.platformName = platformName;
        this.searchKeyWord = searchKeyWord;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    public List<LocalSerachResult> getLocalResults() {
        return localResults;
    }

    public void setLocalResults(List<LocalSerachResult> localResults) {
        this.localResults = localResults;
    }

    public List<NeteaseSearchResult> getNeteaseResults() {
        return neteaseResults;
    }

    public void setNeteaseResults(List<NeteaseSearchResult> neteaseResults) {
        this.neteaseResults = neteaseResults;
    }

    public List<AirableSearchResult> getAirableSearchResults() {
        return airableSearchResults;
    }

    public void setAirableSearchResults(List<AirableSearchResult> airableSearchResults) {
        this.airableSearchResults = airableSearchResults;
    }
}
