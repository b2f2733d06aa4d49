/*
 * Holds two constant string keys and a static, mutable signature that starts at -1.
 */
package com.selnolia.control.old.phone.module.poster.main;

public class PosterWall {
    public static final String KEY_POSTER_CONFIG = "posterConfig";
    public static final String KEY_AGGREGATION = "aggregation";
    public static long sSignature = -1;
}
