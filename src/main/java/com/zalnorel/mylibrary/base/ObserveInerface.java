/*
 * Single-callback contract for objects that can be told to refresh their data.
 */
package com.zalnorel.mylibrary.base;

public interface ObserveInerface {
    void refreshData();
}
