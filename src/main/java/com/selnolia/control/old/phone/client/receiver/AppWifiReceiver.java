/*
 * Watches Wi-Fi state broadcasts. Three seconds after Wi-Fi leaves the enabled state, it shows a
 * dialog built by the subclass. When Wi-Fi is enabled again, it cancels that pending show or
 * dismisses the dialog. Scheduling is throttled to at most one attempt per 30 seconds.
 */
package com.selnolia.control.old.phone.client.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;

public abstract class AppWifiReceiver extends BroadcastReceiver {

	private Handler mHandler = new Handler();
	private boolean mIsDisconnect = false;
	private Dialog mDialog = null;
	private long mRemindsTime = 0;
	private Runnable mShowDialog = new Runnable() {
		@Override
		public void run() {
			mDialog = showDialog();
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
			// Every other state, including enabling and disabling, counts as disconnected.
			if (state == WifiManager.WIFI_STATE_ENABLED) {
				mIsDisconnect = false;
				mHandler.removeCallbacks(mShowDialog);
				if (mDialog != null) {
					mDialog.dismiss();
					mDialog = null;
				}
			} else {
				// mRemindsTime moves forward on each non-enabled broadcast that falls outside the
				// 30 s window, even while a reminder is already pending. mIsDisconnect stops a
				// second post until Wi-Fi is enabled again.
				if (System.currentTimeMillis() - mRemindsTime > 30 * 1000) {
					mRemindsTime = System.currentTimeMillis();
					if (!mIsDisconnect) {
						mIsDisconnect = true;
						mHandler.postDelayed(mShowDialog, 3000);
					}
				}
			}
		}
	}

	/**
	 * 展示Dialog
	 */
	protected abstract Dialog showDialog();
}
