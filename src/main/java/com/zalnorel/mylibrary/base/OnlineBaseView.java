/*
 * Callbacks a presenter uses to report errors, progress and forbidden responses.
 */
package com.zalnorel.mylibrary.base;

public interface OnlineBaseView {
    void showErrorTip(String msg);

    void showProgress();

    void stopProgress();

    void onForbidden(long offset,String localIp,String restriction);
}
