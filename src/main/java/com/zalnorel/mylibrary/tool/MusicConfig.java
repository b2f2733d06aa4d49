/*
 * Holds one process-wide mutable signature value, starting at -1.
 */
package com.zalnorel.mylibrary.tool;

public class MusicConfig {

    public static long  sSignature = -1L;
}
