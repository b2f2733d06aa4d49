/*
 * Runs an SMB device scan on a background thread and relays its events to an OnSmbListener on the
 * main thread. start() spawns a worker that posts the start event, loads saved SMB devices through
 * BrowseNetTool, then calls the subclass's onScan(). Subclasses report through onAdd, onProgress
 * and onComplete, which post messages to a main-looper handler that invokes the listener. After
 * stop() the handler drops every message it delivers. The handler calls the listener without a
 * null check, so setOnSmbListener must come before start().
 */
package com.selnolia.control.phone.browse.smb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.selnolia.control.phone.browse.bean.FileItem;
import com.selnolia.control.phone.browse.tool.BrowseNetTool;
import com.selnolia.control.phone.client.bean.ZcpDevice;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;

public abstract class SmbScanner {
    protected Context context;
    protected ZcpDevice device;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread the
     * scan posts from.
     */
    private ScanHandler handler = new ScanHandler(Looper.getMainLooper());
    private OnSmbListener onSmbListener = null;
    private final class ScanHandler extends Handler {
        private final int HANDLER_SMB_START = 0x1000;
        private final int HANDLER_SMB_ADD = 0x1001;
        private final int HANDLER_SMB_PROGRESS = 0x1002;
        private final int HANDLER_SMB_COMPLETE = 0x1003;
        private final int HANDLER_SMB_SAVED_DEVICES = 0x1004;

        ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The stop flag is read at delivery time, so messages already queued when stop() was
            // called are discarded too.
            if (stop) return;
            switch (msg.what) {
                case HANDLER_SMB_START:
                    onSmbListener.onStartScan();
                    break;
                case HANDLER_SMB_ADD:
                    onSmbListener.onAdd((FileItem) msg.obj);
                    break;
                case HANDLER_SMB_PROGRESS:
                    onSmbListener.onProgress(msg.arg1);
                    break;
                case HANDLER_SMB_COMPLETE:
                    onSmbListener.onComplete();
                    break;
                case HANDLER_SMB_SAVED_DEVICES:
                    onSmbListener.onSavedSmbDevices((List<FileItem>) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }

        void onStart() {
            sendEmptyMessage(HANDLER_SMB_START);
        }

        void onProgress(int progress) {
            // Progress travels in arg1; arg2 is unused.
            obtainMessage(HANDLER_SMB_PROGRESS, progress, 0).sendToTarget();
        }

        void onSavedSmbDevices(List<FileItem> items) {
            obtainMessage(HANDLER_SMB_SAVED_DEVICES, items).sendToTarget();
        }

        void onSmb(SambaDevice device) {
            String url;
            FileItem item = new FileItem();
            // The host name is preferred for display and the URL authority, and the IP is used
            // when the host is empty.
            String deviceHost = TextUtils.isEmpty(device.getHost()) ? device.getIp() : device.getHost();
            item.setType(16);
            url = String.format("smb://%s?ip=%s&host=%s&user=%s&password=%s", deviceHost, Uri.encode(device.getIp()), Uri.encode(device.getHost()), Uri.encode(device.getUser()), Uri.encode(device.getPassWord()));
            item.setName(deviceHost);
            item.setUrl(url);
            obtainMessage(HANDLER_SMB_ADD, item).sendToTarget();
        }

        void onComplete() {
            sendEmptyMessage(HANDLER_SMB_COMPLETE);
        }
    }
    private boolean isScanning = false;
    private boolean stop = false;

    /**
     * Runs on the worker thread after the saved devices have been posted; isScanning stays true
     * until onComplete() is called.
     */
    protected abstract void onScan();

    public SmbScanner(Context context, ZcpDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Type 1 gives the normal scan and 2 the quick scan; 0 and any other value, such as 5, fall
     * through to the accurate scan.
     */
    public static SmbScanner getInstance(Context context, ZcpDevice device, int type) {
        switch (type) {
            case 1:
                return new NormalSambaScan(context, device);
            case 2:
                return new QuickSambaScan(context, device);
            case 0:
            default:
                return new AccurateSambaScan(context, device);
        }
    }


    public void setOnSmbListener(OnSmbListener onSmbListener) {
        this.onSmbListener = onSmbListener;
    }

    public void start() {
        // Reset here so a scanner stopped earlier delivers events again when restarted.
        stop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                isScanning = true;
                handler.onStart();
                try {
                    BrowseNetTool netTool = new BrowseNetTool(device);
                    List<FileItem> items = netTool.getSavedSmbDevices();
                    // Posted after the start message on the same handler, so the listener sees
                    // onStartScan before onSavedSmbDevices.
                    handler.onSavedSmbDevices(items);
                } catch (JSONException e) {
                    // A JSON failure still delivers an empty list, so the listener always receives
                    // a saved-devices callback before scan results.
                    handler.onSavedSmbDevices(Collections.emptyList());
                }
                onScan();
            }
        }).start();
    }

    public void stop() {
        stop = true;
    }

    public boolean isScanning() {
        return isScanning;
    }

    public boolean isStop() {
        return stop;
    }

    void onAdd(SambaDevice device) {
        handler.onSmb(device);
    }

    void onProgress(int progress) {
        handler.onProgress(progress);
    }

    /**
     * The completion message is posted before isScanning is cleared.
     */
    void onComplete() {
        handler.onComplete();
        isScanning = false;
        System.gc();
    }

    /**
     * Returns the first IPv4 address of eth0 or eth1 as soon as Ethernet is connected. A wlan0
     * address is only kept as a fallback when Wi-Fi is connected, so Ethernet wins whenever both
     * have addresses. Returns null when neither qualifies or the interface list cannot be read.
     */
    String getSelfAddress(Context context) {
        String selfAddress = null;
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                String name = networkInterface.getName();
                if (name.equals("eth0") || name.equals("eth1")) {
                    if (cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET).isConnected()) {
                        String ip = parseAddress(inetAddresses);
                        if (ip != null) return ip;
                    }
                } else if (name.equals("wlan0")) {
                    if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                        String ip = parseAddress(inetAddresses);
                        if (ip != null) selfAddress = ip;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return selfAddress;
    }

    /**
     * Picks the first IPv4 address and skips IPv6 ones, returning null when the interface has
     * none.
     */
    private String parseAddress(Enumeration<InetAddress> addresses) {
        while (addresses.hasMoreElements()) {
            InetAddress address = addresses.nextElement();
            if (address instanceof Inet4Address) {
                return address.getHostAddress();
            }
        }
        return null;
    }
}
