package com.selnolia.control.phone.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnorel.mylibrary.appbase.App;

/**
 * Hears ACTION_CLOSE_SYSTEM_DIALOGS: when the reason is the home or the recent-apps key, the app
 * counts as left and its floating balls (music, video, mouse) are hidden, so that they do not stay
 * over the launcher.
 */
public class HomeKeyRecevier extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final App mApp;

    public HomeKeyRecevier(App app) {
        mApp = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || mApp == null) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            mApp.setForeground(true);
            if (mApp.getMusicFloatingFunc() != null) {
                mApp.getMusicFloatingFunc().close();
            }
            if (mApp.getVideoFloatingFunc() != null) {
                mApp.getVideoFloatingFunc().close();
            }
            mApp.hideMouseFloat();
        }
    }
}
