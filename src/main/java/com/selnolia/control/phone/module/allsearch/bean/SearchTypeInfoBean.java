package com.selnolia.control.phone.module.allsearch.bean;

import java.util.List;

/**
 * Reply of getSearchContentTypeList: the kinds of result (tracks, artists, ...) the picked platforms can give.
 */
public class SearchTypeInfoBean {
    private List<SearchTypeBean> data;

    public List<SearchTypeBean> getData() {
        return data;
    }

    public static class SearchTypeBean {
        private int searchType;
        private String title;

        public int getSearchType() {
            return searchType;
        }

        public String getTitle() {
            return title;
        }
    }
}
