/*
 * Connects the phone to a device at a given host over HTTP on port 9529 and drives the connection
 * UI. connect cancels any earlier attempt, schedules a loading dialog after 300 ms and starts a
 * ConnectThread. The thread calls the device's connect endpoint and retries once after 1 s if the
 * reply is empty. If the device answers -2, the thread shows an authorization reminder and asks
 * again with tag=1. The final code is posted to the Handler as a HandleResultRunnable, which hides
 * the dialog and reports success, or shows a reminder and reports failure to the listener.
 */
package com.selnolia.control.phone.client.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.tuneinapi.config.TuneinConfig;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.client.dialog.RequestAuthorRemindsDialog;
import com.selnolia.control.phone.online.api.OnlineApi;
import com.selnolia.control.phone.tool.Utils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.garrotec.tool.net.HttpRequestBuilder;
import org.garrotec.tool.net.JsonHttpResponse;

public class ConnectionTool {
    /**
     * Held weakly so this tool does not by itself keep the context alive.
     */
    private WeakReference<Context> mContext;
    /**
     * Bound to the looper of the thread that constructs the tool; all dialog work and result
     * handling are posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * The single dialog currently shown, either loading or authorization reminder; hideDialog
     * dismisses and clears it.
     */
    private Dialog mDialog = null;
    /**
     * The attempt in flight, if any; each new connect cancels it before replacing it.
     */
    private ConnectThread mThread = null;
    private OnZcpConnectionListener mOnZcpConnectionListener;

    /**
     * Shows the loading dialog as non-cancelable and posts mCancelableDialog, so a back press
     * cannot cancel during its first 3 s.
     */
    private Runnable mShowLoadDialog = new Runnable() {
        @Override
        public void run() {
            mDialog = new Dialog(mContext.get(), R.style.DefaultDialog);
            mDialog.setContentView(R.layout.dialog_load);
            TextView message = (TextView) mDialog.findViewById(R.id.message);
            message.setText(R.string.msg_connect);
            mDialog.setCancelable(false);
            // hideDialog detaches this listener before dismissing, so it fires only for dismissals
            // made elsewhere, such as the user cancelling after 3 s.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    cancelLast();
                    if (mOnZcpConnectionListener != null)
                        mOnZcpConnectionListener.onCancelConnect();
                }
            });
            mDialog.show();
            mHandler.postDelayed(mCancelableDialog, 3000);
        }
    };

    /**
     * Swaps the current dialog for the authorization reminder; dismissing the reminder brings the
     * loading dialog back 500 ms later.
     */
    private Runnable mShowRequestAuthReminds = new Runnable() {
        @Override
        public void run() {
            // Also removes a still-pending loading-dialog post, so it cannot appear over the
            // reminder.
            hideDialog();
            mDialog = new RequestAuthorRemindsDialog(mContext.get());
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
        @Override
        public void run() {
            if (mDialog != null) {
                mDialog.setCancelable(true);
            }
        }
    };

    public ConnectionTool(Context context) {
        this.mContext = new WeakReference<Context>(context);
    }

    public void setOnZcpConnectionListener(OnZcpConnectionListener onZcpConnectionListener) {
        this.mOnZcpConnectionListener = onZcpConnectionListener;
    }

    /**
     * An invalid device is reported at once on the calling thread as code -4, as a manual attempt,
     * without starting a thread.
     */
    public void connect(ZcpDevice device) {
        if (device.isValid()) {
            connect(device.getHost(), false);
        } else {
            new HandleResultRunnable(-4, null, false, false).run();
        }
    }

    /**
     * auto marks an automatic reconnect; it is passed through to the listener and skips the
     * minimum-duration delay.
     */
    public void connect(String ip, boolean auto) {
        // Cancels the previous thread first; its cancel flag stops it from posting, so only this
        // attempt reports a result.
        cancelLast();
        // If the result arrives before 300 ms, hideDialog removes this post and no loading dialog
        // appears.
        mHandler.postDelayed(mShowLoadDialog, 300);
        mThread = new ConnectThread(ip, auto);
        mThread.start();
    }

    /**
     * Unlike a user dismissal, this does not notify the listener, because hideDialog detaches the
     * dismiss listener first.
     */
    public void cancel() {
        hideDialog();
        if (null != mThread) {
            mThread.cancel();
            mThread = null;
        }
    }

    private void cancelLast() {
        hideDialog();
        if (null != mThread) {
            mThread.cancel();
            mThread = null;
        }
    }

    /**
     * Removes pending posts of both dialogs and detaches the dismiss listener before dismissing,
     * so a dismissal here does not count as a user cancel.
     */
    private void hideDialog() {
        mHandler.removeCallbacks(mShowLoadDialog);
        mHandler.removeCallbacks(mShowRequestAuthReminds);
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Runs on the Handler's thread and turns a result code into UI. 200 reports the device, the
     * codes -1 to -4 and 804 show titled reminders, and any other code shows an unknown-error
     * dialog with the code. After every non-200 code, onConnectFail is called. The listener is
     * called without a null check, so it must be set before connect.
     */
    private class HandleResultRunnable implements Runnable {
        private int result;
        private ZcpDevice device;
        private boolean auto;
        private boolean forceStop;

        private HandleResultRunnable(int result, ZcpDevice device, boolean auto, boolean forceStop) {
            this.result = result;
            this.device = device;
            this.auto = auto;
            this.forceStop = forceStop;
        }

        @Override
        public void run() {
            hideDialog();
            if (forceStop) {
                mOnZcpConnectionListener.onConnectFail(auto, true);
            } else {
                switch (result) {
                    case 200:
                        mOnZcpConnectionListener.onConnected(device, auto);
                        break;
                    case -1:
                        showRemind(R.string.tip_bad_request, R.string.msg_bad_request);
                        break;
                    case -2:
                        showRemind(R.string.tip_bad_author, R.string.msg_unauthorized);
                        break;
                    case 804: // app的版本太低
                        showRemind(R.string.tip_version_too_low, R.string.msg_version_too_low);
                        break;
                    case -3:
                        showRemind(R.string.tip_bad_author, R.string.msg_bad_author);
                        break;
                    case -4:
                        showRemind(R.string.tip_invalid_device, R.string.msg_invalid_device);
                        break;
                    default:
                        // Codes not listed, such as -5 from a failed parse or -6 from two empty
                        // replies, land here and are shown in the message.
                        unknownError();
                        break;
                }
                if (result != 200) {
                    mOnZcpConnectionListener.onConnectFail(auto, false);
                }
            }
        }

        private void unknownError() {
            new AlertDialog.Builder(mContext.get())
                    .setTitle(R.string.tip_unknown_error)
                    .setMessage(mContext.get().getString(R.string.msg_unknown_error, result))
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        private void showRemind(int title, int msg) {
            new AlertDialog.Builder(mContext.get())
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Performs the blocking HTTP exchange off the UI thread; device is filled as a side effect of
     * a 200 reply.
     */
    private class ConnectThread extends Thread {
        private String ip;
        private boolean isAuto;
        /**
         * Volatile so a cancel made on the UI thread is seen both by run and by the posted
         * reminder check.
         */
        private volatile boolean cancel = false;
        private ZcpDevice device;

        private ConnectThread(String ip, boolean isAuto) {
            this.ip = ip;
            this.isAuto = isAuto;
        }

        /**
         * The interrupt wakes a sleep in run or in delayTechnologically, so a cancelled attempt
         * stops waiting there.
         */
        void cancel() {
            try {
                cancel = true;
                interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            int result = 0;
            try {
                long startTime = System.currentTimeMillis();
                result = connect(ip, false);
                // -6 means the request returned no body; one retry follows after 1 s. If the sleep
                // is interrupted, the retry is skipped and, with cancel set, nothing is posted.
                if (result == -6) {
                    Thread.sleep(1000);
                    result = connect(ip, false);
                }
                // On -2 the reminder is shown on the UI thread and a second request goes out with
                // tag=1; its status replaces -2 as the result.
                if (result == -2 && !cancel) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread because cancel may be set between the
                            // post and its run.
                            if (!cancel) {
                                mShowRequestAuthReminds.run();
                            }
                        }
                    });
                    result = connect(ip, true);
                }
                // Applied after every path, including the authorization retry; it does nothing for
                // automatic attempts.
                delayTechnologically(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A cancelled attempt posts no result, so the listener hears nothing from it.
            if (!cancel) {
                mHandler.post(new HandleResultRunnable(result, device, isAuto, false));
            }
        }

        /**
         * Makes a manual attempt last long enough for the loading dialog to be seen: under 1200 ms
         * elapsed, it sleeps max(1000 - elapsed, 600). At 100 ms elapsed it sleeps 900 ms; at 500
         * or 1100 ms it sleeps 600 ms.
         */
        private void delayTechnologically(long startTime) {
            if (!isAuto) {
                long difvalue = System.currentTimeMillis() - startTime;
                if (difvalue < 1200) {
                    try {
                        Thread.sleep(Math.max(1000 - difvalue, 600));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Returns the reply's status, or -1 if the status is absent, and -6 when the request
         * yields null. It returns -5 on a 200 reply without a device host, or on any exception
         * while building, sending or parsing. On a 200 reply it also copies optional fields onto
         * device.
         */
        private int connect(String ip, boolean forceAuth) {
            try {
                // The model name goes into a query string and may contain spaces, so it is
                // URL-encoded.
                String name = URLEncoder.encode(Build.MODEL, "UTF-8");
                int tag = 0;
                // tag=1 is sent only for the retry after an unauthorized (-2) reply.
                if (forceAuth) {
                    tag = 1;
                }
                String json = HttpRequestBuilder.builder(String.format("http://%s:%s/SelnoliaControlCenter/connect?name=%s&uuid=%s&tag=%s",
                        ip, 9529, name, Utils.getUuid(mContext.get()), tag)).get();
                Log.i("zxs", "connect: json = " + json);
                if (json == null) return -6;
                JsonHttpResponse response = new JsonHttpResponse(json);
                // A reply without status counts as -1, the bad-request case.
                int result = response.getInt("status", -1);
                if (result == 200) {
                    device = response.getObject("device").toObject(ZcpDevice.class);
                    if (device == null || TextUtils.isEmpty(device.getHost())) return -5;
                    Object object = null;
                    String firmware = "";
                    // The extra fields are read from the top level of the raw JSON, not from the
                    // device object; an absent key keeps the default set just before its read.
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("net_mac")) {
                        object = jsonObject.get("net_mac");
                    }
                    if (jsonObject.has("firmware")) {
                        firmware = jsonObject.getString("firmware");
                    }
                    int deviceType = 0;
                    if (jsonObject.has("dType")) {
                        deviceType = jsonObject.getInt("dType");
                    }
                    String nationcode = null;
                    if (jsonObject.has("nationcode")) {
                        nationcode = jsonObject.getString("nationcode");
                    }
                    // 134 is the app code assumed when the reply omits appcode.
                    int appCode = 134;
                    if (jsonObject.has("appcode")) {
                        appCode = jsonObject.getInt("appcode");
                    }
                    boolean hasDspSetting = false;
                    if (jsonObject.has("hasDspSetting")) {
                        hasDspSetting = jsonObject.getBoolean("hasDspSetting");
                    }
                    boolean hasEqSetting = false;
                    if (jsonObject.has("hasEqSetting")) {
                        hasEqSetting = jsonObject.getBoolean("hasEqSetting");
                    }

                    if (jsonObject.has("configUrl")) {
                        device.setConfigUrl(jsonObject.getString("configUrl"));
                    }

                    if (jsonObject.has("isNewphone")) {
                        device.setNewphone(jsonObject.getBoolean("isNewphone"));
                    }

                    if (jsonObject.has("hasSouceInSetting")) {
                        device.setHasSouceInSetting(jsonObject.getBoolean("hasSouceInSetting"));
                    }
                    String duuid = "";
                    if (jsonObject.has("duuid")) {
                        duuid = jsonObject.getString("duuid");
                    }
                    // Only a non-empty duuid updates the OnlineApi globals and the TuneIn version.
                    // Colons become dashes for OnlineApi.UUID, so a:b:c turns into a-b-c, while
                    // the device keeps the original string.
                    if (!TextUtils.isEmpty(duuid)) {
                        OnlineApi.UUID = duuid.replaceAll(":", "-");
                        device.setDuuid(duuid);
                        OnlineApi.FIRMWARE = firmware;
                        OnlineApi.DEVICE_MODEL = device.getName();
                        OnlineApi.initUserAgent(mContext.get());
                        TuneinConfig.setTuneinVersion(mContext.get(), firmware);
                    }
                    device.setHasDspSetting(hasDspSetting);
                    device.setHasEqSetting(hasEqSetting);
                    device.setAppCode(appCode);
                    // net_mac may be any JSON type; its string form is stored.
                    if (object != null) device.setMac(object.toString());
                    device.setdType(deviceType);
                    // A non-numeric nationcode is logged and left unset rather than failing the
                    // connection.
                    if (nationcode != null) {
                        try {
                            device.setNationcode(Integer.parseInt(nationcode));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Non-200 statuses such as -2 or 804 are returned unchanged for
                // HandleResultRunnable to map.
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -5;
        }
    }

    /**
     * onCancelConnect fires only when the loading dialog is dismissed outside hideDialog.
     * onConnectFail gets forceStop true only when HandleResultRunnable is built with it.
     */
    public interface OnZcpConnectionListener {
        void onConnected(ZcpDevice device, boolean auto);

        void onConnectFail(boolean auto, boolean forceStop);

        void onCancelConnect();
    }
}
