/*
 * Request paths of the poster service; those containing %s are format templates whose slots are
 * filled in order.
 */
package com.selnolia.control.old.phone.module.poster.mvp;

public interface PosterApiUrl {
    /**
     * Prefix shared by every path below.
     */
    String BASE_URL = "/ZidooPoster/v2";

    String URI_GET_CONFIG = BASE_URL + "/getConfig";
    String URI_SET_CONFIG = BASE_URL + "/setConfig?name=%s&value=%s";
    String URI_SET_POSTER_DIRECTORY = BASE_URL + "/setPosterDirectory?url=%s";
    String URI_GET_AGGREGATIONS = BASE_URL + "/getAggregations?type=%s&start=%s&count=%s";
    String URI_GET_RECOMMENDS = BASE_URL + "/getRecommends";
    String URI_GET_FILTER_AGGREGATIONS = BASE_URL + "/getFilterAggregations?type=%s&source=%s&videoType=%s&genre=%s&area=%s&year=%s&sort=%s&start=%s&count=%s";
    String URI_GET_AGGREGATION = BASE_URL + "/getAggregation?id=%s";
}
