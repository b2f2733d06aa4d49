/*
 * Callbacks that presenters use to drive these screens: progress, error tips and
 * forbidden-response data.
 */
package com.selnolia.control.old.phone.module.Online.base;

public interface OnlineBaseView extends com.zalnorel.mylibrary.base.OnlineBaseView {
    void showProgress();

    void stopProgress();

    void showErrorTip(String msg);

    void onForbidden(long offset, String publicIP, String errorMessage);
}
