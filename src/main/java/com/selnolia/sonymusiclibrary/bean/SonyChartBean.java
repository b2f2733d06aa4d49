/*
 * Gson mapping for a chart response: a list of rankings, each naming its ranking type and holding
 * categories that pair a page of tracks with an album category. Each key is fixed by
 * @SerializedName, so renaming a Java field does not change the JSON mapping.
 */
package com.selnolia.sonymusiclibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SonyChartBean {
    @SerializedName("ranking")
    private List<Ranking> ranking;

    public List<Ranking> getRanking() {
        return ranking;
    }

    public void setRanking(List<Ranking> ranking) {
        this.ranking = ranking;
    }

    /**
     * One ranking; rankingType is a plain string here and its value is not checked.
     */
    public static class Ranking {
        @SerializedName("rankingType")
        private String rankingType;
        @SerializedName("categoryList")
        private List<Category> categoryList;

        public String getRankingType() {
            return rankingType;
        }

        public void setRankingType(String rankingType) {
            this.rankingType = rankingType;
        }

        public List<Category> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<Category> categoryList) {
            this.categoryList = categoryList;
        }
    }

    public static class Category {
        @SerializedName("trackPage")
        private SonyTrackPage trackPage;
        /**
         * Gson matches the key "albumCatetory" literally, so this spelling must match the incoming
         * JSON.
         */
        @SerializedName("albumCatetory")
        private SonyCategoryBean.Category albumCatetory;

        public SonyTrackPage getTrackPage() {
            return trackPage;
        }

        public void setTrackPage(SonyTrackPage trackPage) {
            this.trackPage = trackPage;
        }

        public SonyCategoryBean.Category getAlbumCatetory() {
            return albumCatetory;
        }

        public void setAlbumCatetory(SonyCategoryBean.Category albumCatetory) {
            this.albumCatetory = albumCatetory;
        }
    }

}
