/*
 * Holds shared static keys and a signature value for the poster wall, as public constants other
 * code can reference.
 */
package com.selnolia.control.phone.module.poster.main;

/**
 * 海报墙
 */

public class PosterWall {
    public static long sSignature = -1;
    public static final String KEY_AGGREGATION = "aggregation";
    public static final String KEY_POSTER_CONFIG = "posterConfig";
    public static final String KEY_SOURCE_DATA_TITLE = "key_source_data_title";
    public static final String KEY_SOURCE_DATA_URI = "key_source_data_uri";
    public static final String KEY_SOURCE_DATA_DEVICE_ID = "key_source_data_device_id";
}
