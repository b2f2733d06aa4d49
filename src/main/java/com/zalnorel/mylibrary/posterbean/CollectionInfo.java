package com.zalnorel.mylibrary.posterbean;

import java.util.List;

/**
 * A collection and the entries (movies or seasons) in it.
 */
public class CollectionInfo {

    private List<AggregationOfCollection> list;

    public List<AggregationOfCollection> getList() {
        return list;
    }

    public void setList(List<AggregationOfCollection> list) {
        this.list = list;
    }

    public static class AggregationOfCollection {

        private Aggregation aggregation;
        private String tvName;
        private int runtime;
        private String country;
        private String certification;
        private int episodeCount;
        private String genres;

        public Aggregation getAggregation() {
            return aggregation;
        }

        public void setAggregation(Aggregation aggregation) {
            this.aggregation = aggregation;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public int getRuntime() {
            return runtime;
        }

        public void setRuntime(int runtime) {
            this.runtime = runtime;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCertification() {
            return certification;
        }

        public void setCertification(String certification) {
            this.certification = certification;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public void setEpisodeCount(int episodeCount) {
            this.episodeCount = episodeCount;
        }

        public String getGenres() {
            return genres;
        }

        public void setGenres(String genres) {
            this.genres = genres;
        }
    }
}
