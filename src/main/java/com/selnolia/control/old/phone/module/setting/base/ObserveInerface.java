package com.selnolia.control.old.phone.module.setting.base;

/**
 * Declares a single no-argument callback, refreshData, for implementers.
 */
public interface ObserveInerface {

    void refreshData();
}
