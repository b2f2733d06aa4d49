/*
 * Watches Wi-Fi state broadcasts. When Wi-Fi is in any state other than enabled, it schedules a
 * subclass-supplied dialog to appear three seconds later, at most once per 30-second window and
 * only while not already flagged as disconnected. When Wi-Fi becomes enabled again, it removes the
 * pending post, dismisses any shown dialog and clears the flag. The Handler is bound to the looper
 * of the thread that creates the receiver.
 */
package com.selnolia.control.phone.client.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

/**
 * 功能 : 网络监听广播
 */
public abstract class AppWifiReceiver extends BroadcastReceiver {
    private Handler mHandler = new Handler();
    private boolean mIsDisconnect = false;
    private Dialog mDialog = null;
    private long mRemindsTime = 0;
    private Runnable mShowDialog = new Runnable() {
        @Override
        public void run() {
            try {
                // Exceptions from building or showing the dialog are logged here rather than
                // propagated.
                mDialog = showDialog();
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A broadcast without the state extra is treated as DISABLING, so it counts as not
                // enabled.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    mIsDisconnect = false;
                    mHandler.removeCallbacks(mShowDialog);
                    if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }else {
                    // The window is re-stamped before the flag is checked, so any non-enabled
                    // broadcast within 30 s of the last stamp is ignored; for example, DISABLING
                    // at 0 s posts the dialog, and DISABLED at 0.5 s does nothing.
                    if (System.currentTimeMillis() - mRemindsTime > 30000) {
                        mRemindsTime = System.currentTimeMillis();
                        if (!mIsDisconnect) {
                            mIsDisconnect = true;
                            mHandler.postDelayed(mShowDialog, 3000);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract Dialog showDialog();
}
