package com.selnolia.control.old.phone.module.poster.bean;

import java.util.List;

/**
 * A movie collection with its entries.
 */
public class CollectionInfo {
    private List<AggregationOfCollection> list;

    public List<AggregationOfCollection> getList() {
        return list;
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

        public String getTvName() {
            return tvName;
        }

        public int getRuntime() {
            return runtime;
        }

        public String getCountry() {
            return country;
        }

        public String getCertification() {
            return certification;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public String getGenres() {
            return genres;
        }
    }
}
