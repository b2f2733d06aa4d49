/*
 * Holds one public mutable integer count, nums, and has no behaviour of its own.
 */
package com.selnolia.sonymusic.event;

public class SonyFavEvent {
    public int nums;
}
