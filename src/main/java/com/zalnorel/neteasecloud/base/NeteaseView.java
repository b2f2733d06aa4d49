/*
 * Loading and error callbacks a screen implements for its progress dialog and failure tips.
 */
package com.zalnorel.neteasecloud.base;

public interface NeteaseView {
    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * 加载错误
     */
    void showErrorTips();
}
