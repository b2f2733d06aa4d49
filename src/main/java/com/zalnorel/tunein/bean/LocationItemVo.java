package com.zalnorel.tunein.bean;

import java.util.List;

/**
 * A regions row: one tab per region, each loading its own list.
 */
public class LocationItemVo extends TuneinItemVo {
    private List<TabVo> tabVoList;

    public List<TabVo> getTabVoList() {
        return tabVoList;
    }

    public void setTabVoList(List<TabVo> tabVoList) {
        this.tabVoList = tabVoList;
    }

    @Override
    public int getViewType() {
        return TYPE_LOCATION;
    }

    /**
     * A region tab: its title, the browse URL of its list and the child it stands for.
     */
    public static class TabVo {
        private String title;
        private String url;
        private Object data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }
}
