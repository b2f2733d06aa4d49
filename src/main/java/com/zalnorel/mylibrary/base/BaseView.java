/*
 * Root view contract: every view must be able to show an error message.
 */
package com.zalnorel.mylibrary.base;

/**
 * View层的根接口
 * View
 */
public interface BaseView {

    void showErrorTip(String msg);

}
