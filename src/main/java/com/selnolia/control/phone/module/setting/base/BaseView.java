/*
 * Contract for views that accept an error message string to show.
 */
package com.selnolia.control.phone.module.setting.base;

public interface BaseView {
    void showErrorTip(String msgStr);
}
