/*
 * Declares one callback, showErrorTip, which takes a message string.
 */
package com.selnolia.control.old.phone.module.setting.base;

public interface BaseView {

    void showErrorTip(String msg);
}
