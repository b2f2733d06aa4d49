/*
 * Holds one Airable entry bean from the online root model as a search result; content stays null
 * until setContent is called.
 */
package com.selnolia.control.phone.module.allsearch.bean;

import com.zalnorel.mylibrary.bean.OnlineRootBean;

public class AirableSearchResult {
    private OnlineRootBean.ContentBean.EntriesBean content;

    public OnlineRootBean.ContentBean.EntriesBean getContent() {
        return content;
    }

    public void setContent(OnlineRootBean.ContentBean.EntriesBean content) {
        this.content = content;
    }
}
