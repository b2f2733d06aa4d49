/*
 * Request paths on the device's poster service, all under one base path; each %s is filled in
 * order by the arguments passed along with the path.
 */
package com.selnolia.control.phone.module.poster.mvp;

public interface PosterApiUrl {
    String BASE_URL = "/ZidooPoster/v2";
    String URI_GET_AGGREGATIONS = BASE_URL + "/getAggregations?type=%s&start=%s&count=%s";
    String URI_GET_AGGREGATION = BASE_URL + "/getAggregation?id=%s";
    String URI_GET_CONFIG = BASE_URL + "/getConfig";
    String URI_SET_CONFIG = BASE_URL + "/setConfig?name=%s&value=%s";
    String URI_GET_RECOMMENDS = BASE_URL + "/getRecommends";
    /**
     * Nine placeholders: seven filter fields, then start and count.
     */
    String URI_GET_FILTER_AGGREGATIONS = BASE_URL + "/getFilterAggregations?type=%s&source=%s&videoType=%s&genre=%s&area=%s&year=%s&sort=%s&start=%s&count=%s";
    String URI_SET_POSTER_DIRECTORY = BASE_URL + "/setPosterDirectory?url=%s";
}
