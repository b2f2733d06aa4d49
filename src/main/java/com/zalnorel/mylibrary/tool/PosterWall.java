package com.zalnorel.mylibrary.tool;

public class PosterWall {

    /**
     * Shared by the whole process, and -1 until something assigns it.
     */
    public static long        sSignature = -1L;

    public static final String  KEY_AGGREGATION = "aggregation";

    public static final String  KEY_POSTER_CONFIG = "posterConfig";
}
