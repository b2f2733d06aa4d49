/*
 * Runs an SMB device scan on a background thread and delivers its events to a listener on the main
 * thread. start() posts a start event and fetches the saved SMB entries from the device's HTTP
 * service. It then calls the subclass's onScan() on the same worker thread, and the subclass
 * reports back through onAdd, onProgress and onComplete, which the inner handler turns into
 * main-looper messages. The caller, the worker and the handler share the stop flag: once it is
 * set, queued and later events are dropped before they reach the listener. getSelfAddress lets
 * subclasses find the local IPv4 address to scan from.
 */
package com.selnolia.control.file.browse.smb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;
import com.selnolia.control.file.browse.tool.BrowseNetTool;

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
     * Bound to the main looper, so every listener callback runs on the UI thread no matter which
     * thread posted it.
     */
    private ScanHandler handler = new ScanHandler(Looper.getMainLooper());
    protected Context context;
    protected ZcpDevice device;
    private OnSmbListener onSmbListener = null;
    private boolean isScanning = false;
    private boolean stop=false;

    public SmbScanner(Context context, ZcpDevice device){
        this.context=context;
        this.device=device;
    }

    /**
     * Picks the strategy by number: 1 gives NormalSambaScan, 2 gives QuickSambaScan, and any other
     * value, such as 0, gives AccurateSambaScan.
     */
    public static SmbScanner getInstance(Context context, ZcpDevice device, int way){
        SmbScanner scanner;
        switch (way) {
            case 1 -> scanner = new NormalSambaScan(context,device);
            case 2 -> scanner = new QuickSambaScan(context,device);
            default -> scanner = new AccurateSambaScan(context,device);
        }
        return scanner;
    }

    public void setOnSmbListener(OnSmbListener onSmbListener) {
        this.onSmbListener = onSmbListener;
    }

    public void start() {
        // Cleared before the thread starts, so a scanner that was stopped earlier delivers events
        // again on a new run.
        stop=false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                isScanning = true;
                handler.onStart();
                try {
                    BrowseNetTool browseNetTool=new BrowseNetTool(device);
                    List<FileItem> savedSmbDevices = browseNetTool.getSavedSmbDevices();
                    // Saved entries are posted before onScan runs, so the listener gets them ahead
                    // of any discovered device; a JSONException yields an empty list and the scan
                    // still goes on.
                    handler.onSavedSmbDevices(savedSmbDevices);
                }catch (JSONException e){
                    handler.onSavedSmbDevices(Collections.emptyList());
                }
                // Runs on this worker thread, so subclasses may block here; they must call
                // onComplete for isScanning to be cleared.
                onScan();
            }
        }).start();
    }

    public void stop(){
        // Only gates delivery in the handler; subclasses read it through isStop() to end their own
        // work.
        stop=true;
    }

    protected abstract void onScan();

    void onAdd(SambaDevice smb) {
        handler.onSmb(smb);
    }

    void onProgress(int progress) {
        handler.onProgress(progress);
    }

    /**
     * The complete message is queued before isScanning is cleared, so by the time the listener
     * runs on the main thread the flag is usually already false.
     */
    void onComplete() {
        handler.onComplete();
        isScanning = false;
        System.gc();
    }

    private final class ScanHandler extends Handler {
        /**
         * Each code sets bit 12 plus a distinct low value, giving 4096 to 4100, so the five events
         * never collide.
         */
        private final int  HANDLER_SMB_START            = 1 << 12;//开始
        private final int  HANDLER_SMB_ADD              = 1 << 12 | 1;//添加
        private final int  HANDLER_SMB_PROGRESS         = 1 << 12 | 1 << 1;//进度
        private final int  HANDLER_SMB_COMPLETE         = 1 << 12 | 3;//结束
        private final int  HANDLER_SMB_SAVED_DEVICES     = 1 << 12 | 1 <<2;//已收藏的SMB路径

        public ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // After stop() every pending message is discarded, including the complete event, so
            // the listener hears nothing more from this run.
            if(stop){
                return;
            }
            switch (msg.what){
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
            // The progress value travels in arg1, and arg2 is unused.
            obtainMessage(HANDLER_SMB_PROGRESS, progress, 0).sendToTarget();
        }

        void onSavedSmbDevices(List<FileItem> fileItems){
            obtainMessage(HANDLER_SMB_SAVED_DEVICES,fileItems).sendToTarget();
        }


        /**
         * Builds the FileItem on the posting thread, so only the finished item crosses to the main
         * thread.
         */
        void onSmb(SambaDevice smb) {
            FileItem item = new FileItem();
            String name;
            // A blank or null host falls back to the IP for the display name and the URL
            // authority.
            if(TextUtils.isEmpty(smb.getHost())){
                name=smb.getIp();
            }else{
                name=smb.getHost();
            }
            item.setType(FileItem.TYPE_SMB_DEVICE);
            item.setName(name);
            item.setUrl(String.format("smb://%s?ip=%s&host=%s&user=%s&password=%s",name,smb.getIp(),smb.getHost(),smb.getUser(),smb.getPassWord()));
            obtainMessage(HANDLER_SMB_ADD, item).sendToTarget();
        }

        void onComplete() {
            sendEmptyMessage(HANDLER_SMB_COMPLETE);
        }
    }

    public boolean isScanning() {
        return isScanning;
    }

    public boolean isStop() {
        return stop;
    }

    /**
     * Walks every network interface and returns the IPv4 address of a connected wired or Wi-Fi
     * interface, or null if none qualifies or enumeration throws.
     */
    String getSelfAddress(Context context) {
        String ip = null;
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface.getNetworkInterfaces();
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network;
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = allNetInterfaces.nextElement();
                Enumeration<InetAddress> internalAddresses = networkInterface.getInetAddresses();
                String name = networkInterface.getName();
                // A connected Ethernet address ends the search at once, so wired wins over Wi-Fi
                // whatever the interface order.
                if (name.equals("eth0") || name.equals("eth1")) {
                    network = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                    if (network.isConnected()) {
                        String address = parseAddress(internalAddresses);
                        if (address != null) {
                            ip = address;
                            break;
                        }
                    }
                } else if (name.equals("wlan0")) {
                    network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (network.isConnected()) {
                        String address = parseAddress(internalAddresses);
                        if (address != null) {
                            // No break here: the loop keeps looking, so a later connected eth0 or
                            // eth1 can replace the Wi-Fi address.
                            ip = address;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Returns the first IPv4 address in the enumeration, skipping IPv6 ones, or null when there is
     * none.
     */
    private String parseAddress(Enumeration<InetAddress> internalAddresses) {
        while (internalAddresses.hasMoreElements()) {
            InetAddress inetAddress = internalAddresses.nextElement();
            if (inetAddress instanceof Inet4Address) {
                return inetAddress.getHostAddress();
            }
        }
        return null;
    }

}
