/*
 * Runs a Samba device scan on a background thread and delivers its results to a listener on the
 * main thread. start() spawns a thread that marks the scan as running, posts a start message and
 * loads the saved SMB devices for the given device, then calls the subclass's onScan. Subclasses
 * report devices, progress and completion through onAdd, onProgress and onComplete, which the
 * inner handler turns into main-looper messages. stop() only sets a flag that makes the handler
 * discard later messages, and subclasses can poll it through isStop(). A listener has to be set
 * before start, because the handler calls it without a null check.
 */
package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.smb.SambaDevice;
import com.selnolia.control.old.phone.browse.bean.FileItem;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;

public abstract class SmbScanner {
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whatever thread
     * reports the result.
     */
    private ScanHandler handler = new ScanHandler(Looper.getMainLooper());
    /**
     * Set true when the scan thread begins and false only in onComplete, so a scan that never
     * reaches onComplete keeps reporting true.
     */
    private boolean isScanning = false;
    protected Context context;
    protected ZcpDevice device;
    private OnSmbListener onSmbListener = null;
    private boolean stop = false;

    protected abstract void onScan();

    public SmbScanner(Context context, ZcpDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Type 1 gives NormalSambaScan and type 2 gives QuickSambaScan; any other value, such as 0 or
     * 3, falls through to AccurateSambaScan.
     */
    public static SmbScanner getInstance(Context context, ZcpDevice device, int type) {
        if (type == 1) {
            return new NormalSambaScan(context, device);
        }
        if (type != 2) {
            return new AccurateSambaScan(context, device);
        }
        return new QuickSambaScan(context, device);
    }

    public void setOnSmbListener(OnSmbListener onSmbListener) {
        this.onSmbListener = onSmbListener;
    }

    public void start() {
        // Cleared here so that a scanner stopped earlier delivers its messages again on a new run.
        this.stop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                SmbScanner.this.isScanning = true;
                SmbScanner.this.handler.onStart();
                try {
                    // Posted from the same thread before onScan runs, so the listener receives the
                    // saved devices after onStartScan and before any discovered device.
                    SmbScanner.this.handler.onSavedSmbDevices(new BrowseNetTool(SmbScanner.this.device).getSavedSmbDevices());
                } catch (JSONException e) {
                    // A JSON failure still produces the saved-devices callback, with an empty
                    // list.
                    SmbScanner.this.handler.onSavedSmbDevices(Collections.emptyList());
                }
                // Runs on this background thread, so subclass scans may block here without holding
                // up the UI.
                SmbScanner.this.onScan();
            }
        }).start();
    }

    public void stop() {
        // Does not halt the scan thread; messages queued before or after this call are dropped
        // when they are delivered.
        this.stop = true;
    }

    public boolean isScanning() {
        return this.isScanning;
    }

    public boolean isStop() {
        return this.stop;
    }

    private final class ScanHandler extends Handler {
        private final int HANDLER_SMB_ADD;
        private final int HANDLER_SMB_COMPLETE;
        private final int HANDLER_SMB_PROGRESS;
        private final int HANDLER_SMB_SAVED_DEVICES;
        private final int HANDLER_SMB_START;

        ScanHandler(Looper looper) {
            super(looper);
            // These codes must match the literal case values in handleMessage.
            this.HANDLER_SMB_START = 4096;
            this.HANDLER_SMB_ADD = 4097;
            this.HANDLER_SMB_PROGRESS = 4098;
            this.HANDLER_SMB_COMPLETE = 4099;
            this.HANDLER_SMB_SAVED_DEVICES = 4100;
        }

        @Override
        public void handleMessage(Message msg) {
            // While stopped, every message is discarded, including completion, and the base
            // Handler handling is skipped too.
            if (!SmbScanner.this.stop) {
                switch (msg.what) {
                    case 4096:
                        SmbScanner.this.onSmbListener.onStartScan();
                        break;
                    case 4097:
                        SmbScanner.this.onSmbListener.onAdd((FileItem) msg.obj);
                        break;
                    case 4098:
                        SmbScanner.this.onSmbListener.onProgress(msg.arg1);
                        break;
                    case 4099:
                        SmbScanner.this.onSmbListener.onComplete();
                        break;
                    case 4100:
                        SmbScanner.this.onSmbListener.onSavedSmbDevices((List) msg.obj);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        }

        void onStart() {
            sendEmptyMessage(HANDLER_SMB_START);
        }

        void onProgress(int progress) {
            // The progress value travels in arg1, and arg2 is left at 0.
            obtainMessage(HANDLER_SMB_PROGRESS, progress, 0).sendToTarget();
        }

        void onSavedSmbDevices(List<FileItem> fileItems) {
            obtainMessage(HANDLER_SMB_SAVED_DEVICES, fileItems).sendToTarget();
        }

        void onSmb(SambaDevice device) {
            String ip;
            FileItem item = new FileItem();
            if (TextUtils.isEmpty(device.getHost())) {
                ip = device.getIp();
            } else {
                ip = device.getHost();
            }
            item.setType(FileItem.TYPE_SMB_DEVICE);
            item.setName(ip);
            item.setUrl(String.format("smb://%s?ip=%s&host=%s&user=%s&password=%s", new Object[]{ip, device.getIp(), device.getHost(), device.getUser(), device.getPassWord()}));
            obtainMessage(HANDLER_SMB_ADD, item).sendToTarget();
        }

        void onComplete() {
            sendEmptyMessage(HANDLER_SMB_COMPLETE);
        }
    }

    void onAdd(SambaDevice device) {
        this.handler.onSmb(device);
    }

    void onProgress(int progress) {
        this.handler.onProgress(progress);
    }

    void onComplete() {
        this.handler.onComplete();
        // Cleared only after the completion message has been queued.
        this.isScanning = false;
        System.gc();
    }

    /**
     * Returns the IPv4 address of a connected ethernet interface if there is one,
     * otherwise that of a connected wlan0 interface, or null.
     */
    String getSelfAddress(Context context) {
        String address = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            while (true) {
                if (!interfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddress = networkInterface.getInetAddresses();
                String name = networkInterface.getName();
                // An eth0 or eth1 address needs the ethernet network type (9) to be connected. A
                // match breaks the loop, so a wired address wins even when wlan0 was matched
                // earlier.
                if (name.equals("eth0") || name.equals("eth1")) {
                    if (cm.getNetworkInfo(9).isConnected()) {
                        String temp = parseAddress(inetAddress);
                        if (temp != null) {
                            address = temp;
                            break;
                        }
                    }
                } else {
                    // wlan0 needs the Wi-Fi type (1) to be connected. The loop continues
                    // afterwards, so a later ethernet interface can replace this address.
                    if (name.equals("wlan0") && cm.getNetworkInfo(1).isConnected()) {
                        String temp = parseAddress(inetAddress);
                        if (temp != null) {
                            address = temp;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Returns the first IPv4 address and skips IPv6 entries; gives null when the interface has no
     * IPv4 address.
     */
    private String parseAddress(Enumeration<InetAddress> inetAddress) {
        while (inetAddress.hasMoreElements()) {
            InetAddress address = inetAddress.nextElement();
            if (address instanceof Inet4Address) {
                return address.getHostAddress();
            }
        }
        return null;
    }
}
