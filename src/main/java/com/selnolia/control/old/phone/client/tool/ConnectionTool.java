/*
 * Connects the phone to a device over HTTP on a worker thread and drives the dialogs around that
 * attempt, reporting the outcome to an OnZcpConnectionListener. connect(host, isAuto) first
 * cancels any earlier attempt, then schedules a loading dialog 300 ms later and starts a
 * ConnectThread. The thread calls the device's connect endpoint and may retry or re-ask with a
 * permission flag. It then posts its code to mHandler, whose looper is that of the thread that
 * built this tool. There HandleResultRunnable hides the dialogs, shows an alert for the code, and
 * calls onConnected or onConnectFail; these runnables share mDialog and mThread.
 */
package com.selnolia.control.old.phone.client.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.client.dialog.RequestAuthorRemindsDialog;
import com.selnolia.control.old.phone.module.Online.api.OnlineApi;
import com.selnolia.control.old.phone.tool.Utils;

import java.net.URLEncoder;

import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.net.JsonHttpResponse;

public class ConnectionTool {
	private Handler mHandler = new Handler();
	private OnZcpConnectionListener mOnZcpConnectionListener;
	private Context mContext;
	private Dialog mDialog = null;
	private ConnectThread mThread = null;
	/**
	 * Builds the loading dialog, which starts non-cancelable; 3 s later mCancelableDialog lets the
	 * user dismiss it. A user dismiss cancels the thread and reports onCancelConnect.
	 */
	private Runnable mShowLoadDialog = new Runnable() {
		public void run() {
			mDialog = new Dialog(mContext, R.style.Old_DefaultDialog);
			mDialog.setContentView(R.layout.old_app_dialog_load);
			TextView message = mDialog.findViewById(R.id.message);
			message.setText(R.string.old_app_msg_connect);
			mDialog.setCancelable(false);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					cancelLast();
					if (mOnZcpConnectionListener != null) {
						mOnZcpConnectionListener.onCancelConnect();
					}
				}
			});
			mDialog.show();
			mHandler.postDelayed(mCancelableDialog, 3000);
		}
	};
	/**
	 * Posted by the worker when the first answer is -2, while the second request is already
	 * running. It swaps the loading dialog for the authorisation reminder, and once that reminder
	 * is dismissed, it brings the loading dialog back after 500 ms.
	 */
	private Runnable mShowRequestAuthReminds = new Runnable() {
		public void run() {
			hideDialog();
			mDialog = new RequestAuthorRemindsDialog(mContext);
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					mHandler.postDelayed(mShowLoadDialog, 500);
				}
			});
			mDialog.show();
		}
	};
	private Runnable mCancelableDialog = new Runnable() {
		public void run() {
			if (mDialog != null) {
				mDialog.setCancelable(true);
			}
		}
	};

	public ConnectionTool(Context context) {
		mContext = context;
	}

	public void setOnZcpConnectionListener(OnZcpConnectionListener listener) {
		mOnZcpConnectionListener = listener;
	}

	public void connect(ZcpDevice device) {
		if (device.isValid()) {
			connect(device.getHost(), false);
		} else {
			// An invalid device skips the network and runs the result path for code -4 directly on
			// the calling thread, ending in onConnectFail.
			new HandleResultRunnable(-4, null, false, false).run();
		}
	}

	/**
	 * 连接设备
	 *
	 * @param host    设备Ip地址
	 * @param isAuto 是否自动连接
	 *
	 * */
	public void connect(String host, boolean isAuto) {
		cancelLast();
		// For an auto connect that answers within 300 ms, the result's hideDialog removes this
		// post, so the dialog never appears.
		mHandler.postDelayed(mShowLoadDialog, 300);
		mThread = new ConnectThread(host, isAuto);
		mThread.start();
	}

	/**
	 * Ends the attempt silently: the dialog listener is detached before dismissing, and the
	 * cancelled thread posts no result, so no listener method is called.
	 */
	public void cancel() {
		hideDialog();
		if (mThread != null) {
			mThread.cancel();
			mThread = null;
		}
	}

	private void cancelLast() {
		hideDialog();
		if (mThread != null) {
			mThread.cancel();
			mThread = null;
		}
	}

	private void hideDialog() {
		mHandler.removeCallbacks(mShowLoadDialog);
		mHandler.removeCallbacks(mShowRequestAuthReminds);
		mHandler.removeCallbacks(mCancelableDialog);
		if (mDialog != null) {
			// Clearing the listener first keeps a programmatic dismiss from running the cancel
			// path and reporting onCancelConnect.
			mDialog.setOnDismissListener(null);
			mDialog.dismiss();
			mDialog = null;
		}
	}

	public interface OnZcpConnectionListener {

		void onCancelConnect();

		void onConnected(ZcpDevice device, boolean isAuto);

		void onConnectFail(boolean isAuto, boolean byUser);
	}

	private class ConnectThread extends Thread {
		/**
		 * The worker checks this flag both before and inside the posted runnable, so a cancel that
		 * lands between the two still suppresses the result.
		 */
		private boolean cancel = false;
		private ZcpDevice device;
		private String ip;
		private boolean isAuto;

		private ConnectThread(String ip, boolean b) {
			this.ip = ip;
			isAuto = b;
		}

		void cancel() {
			try {
				cancel = true;
				interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void run() {
			int code = 0;
			try {
				long time = System.currentTimeMillis();
				code = connect(ip, false);
				// -6 means the GET returned no body; the request is retried once after 1 s.
				if (code == -6) {
					Thread.sleep(1000);
					code = connect(ip, false);
				}
				// -2 shows as the unauthorised reminder later; here it triggers a second request
				// with tag=1.
				if (code == -2) {
					mHandler.post(mShowRequestAuthReminds);
					code = connect(ip, true);
				}
				delayTechnologically(time);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!cancel) {
				final HandleResultRunnable handleResult = new HandleResultRunnable(code, this.device, this.isAuto, false);
				mHandler.post(new Runnable() {
					public void run() {
						if (!cancel) {
							handleResult.run();
						}
					}
				});
			}
		}

		private void delayTechnologically(long time) {
			// This keeps a manual connect on screen for a minimum duration. If the requests took
			// 300 ms, it sleeps max(700, 600) = 700 ms; at 500 ms, it sleeps 600 ms. At 1200 ms or
			// more, or for auto connects, it does not sleep.
			if (!isAuto) {
				time = System.currentTimeMillis() - time;
				if (time < 1200) {
					try {
						time = Math.max(1000 - time, 600);
						Thread.sleep(time);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Returns the reply's status field, or -1 when that field is absent. It returns -6 for a
		 * null body, and -5 when a 200 reply has no device host or any exception occurs, including
		 * a null net_mac reaching toString.
		 */
		private int connect(String ip, boolean hasUserPermission) {
			try {
				String model = Build.MODEL;
				model = URLEncoder.encode(model, "UTF-8");
				// Port 9529 is fixed; the model name is URL-encoded, and hasUserPermission is sent
				// as tag=1 or tag=0.
				String result = HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaControlCenter/connect?name=%s&uuid=%s&tag=%s", ip, 9529, model, Utils.getUuid(mContext), hasUserPermission ? 1 : 0))
						.get();
				if (result == null) {
					return -6;
				}

				JsonHttpResponse response = new JsonHttpResponse(result);
				int code = response.getInt("status", -1);
				if (code == 200) {
					device = response.getObject("device").toObject(ZcpDevice.class);
					if (device == null || device.getHost() == null || TextUtils.isEmpty(device.getHost())) {
						return -5;
					}

					// A successful reply also sets static OnlineApi fields used elsewhere. The
					// User-Agent is rebuilt only when duuid is present, with colons turned into
					// dashes, so aa:bb becomes aa-bb.
					OnlineApi.isAirAbleTest = device.getAbleMusicTest();

					JSONObject jsonObj = JSONObject.parseObject(result);
					Object mac = jsonObj.get("net_mac");
					String duuid = jsonObj.getString("duuid");
					String firmware = jsonObj.getString("firmware");
					if (!TextUtils.isEmpty(duuid)) {
						//获取duuId，初始化User-Agent
						OnlineApi.UUID = duuid.replaceAll(":","-");
						device.setDuuid(duuid);
						OnlineApi.FIRMWARE = firmware;
						OnlineApi.DEVICE_MODEL = device.getName();
						OnlineApi.initUserAgent(mContext);
					}

					device.setMac(mac.toString());
				}
				return code;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return -5;
		}
	}

	private class HandleResultRunnable implements Runnable {
		private boolean auto;
		private ZcpDevice device;
		private boolean forceStop;
		private int result;

		private HandleResultRunnable(int result, ZcpDevice device, boolean isAuto, boolean forceStop) {
			this.result = result;
			this.device = device;
			auto = isAuto;
			this.forceStop = forceStop;
		}

		public void run() {
			// Runs on mHandler's thread, except for the -4 case, which runs directly on the
			// caller's thread; any loading or reminder dialog is removed before the alert appears.
			hideDialog();
			if (forceStop) {
				mOnZcpConnectionListener.onConnectFail(this.auto, true);
				return;
			}

			// Each known failure code maps to a fixed title and message pair. Codes such as -5 and
			// -6 fall into default and show the numeric code through unknownError.
			switch (this.result) {
				case -4:
					showRemind(R.string.old_app_tip_invalid_device, R.string.old_app_msg_invalid_device);
					break;
				case -3:
					showRemind(R.string.old_app_tip_bad_author, R.string.old_app_msg_bad_author);
					break;
				case -2:
					showRemind(R.string.old_app_tip_bad_author, R.string.old_app_msg_unauthorized);
					break;
				case -1:
					showRemind(R.string.old_app_tip_bad_request, R.string.old_app_msg_bad_request);
					break;
				case 200:
					mOnZcpConnectionListener.onConnected(device, this.auto);
					break;
				case 804:
					showRemind(R.string.old_app_tip_version_too_low, R.string.old_app_msg_version_too_low);

					break;
				default:
					unknownError();
					break;
			}

			// Every non-200 result also reports onConnectFail with byUser false, after its alert
			// is shown.
			if (result != 200) {
				mOnZcpConnectionListener.onConnectFail(this.auto, false);
			}
		}

		private void unknownError() {
			new AlertDialog.Builder(mContext)
					.setTitle(R.string.old_app_tip_unknown_error)
					.setMessage(mContext.getString(R.string.old_app_msg_unknown_error, this.result))
					.setCancelable(false)
					.setPositiveButton(R.string.old_app_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.dismiss();
						}
					})
					.show();
		}

		private void showRemind(int title, int message) {
			new AlertDialog.Builder(mContext)
					.setTitle(title)
					.setMessage(message)
					.setCancelable(false)
					.setPositiveButton(R.string.old_app_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							arg0.dismiss();
						}
					})
					.show();
		}
	}
}
