/*
 * Holds one process-wide mutable long that stays at -1 until something assigns it.
 */
package com.selnolia.control.phone.module.music;

public class MusicConfig {
    public static long sSignature = -1;
}
