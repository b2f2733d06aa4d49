package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.smb.SambaDevice;
import com.selnolia.control.old.phone.browse.tool.BrowseNetTool;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jcifs.netbios.NbtAddress;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

/**
 * Lists SMB servers with jcifs directly when this device shares the target's address prefix.
 * Otherwise it takes the list the target device reports.
 */
public class NormalSambaScan extends SmbScanner {
    private ExecutorService mExecutorService = null;

    private int mProgress, mServerCount;

    NormalSambaScan(Context context, ZcpDevice device) {
        super(context, device);
    }

    @Override
    protected void onScan() {
        mProgress = 0;
        mServerCount = 0;
        if (isSameIpArea()) {
            scan();
        } else {
            scanByServer();
        }
    }

    private boolean isSameIpArea() {
        String host = getSelfAddress(context);
        // An empty address, or one containing ':', falls back to the device-side listing.
        if (TextUtils.isEmpty(host) || host.contains(":")) {
            return false;
        }
        String dHost = device.getHost();
        String head = host.substring(0, host.lastIndexOf(".") + 1);
        String dHead = dHost.substring(0, dHost.lastIndexOf(".") + 1);
        return head.equals(dHead);
    }

    private void scanByServer() {
        try {
            onProgress(1);
            BrowseNetTool tool = new BrowseNetTool(device);
            List<String> list = tool.getSmbDevices();
            onProgress(10);
            int count = list.size();
            if (count > 0) {
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);
                    SmbFile smbFile = new SmbFile(path);
                    SambaDevice s = new SambaDevice("", smbFile.getServer());
                    onAdd(s);
                    // Eased progress from 10 toward 100. With 4 entries, i = 2 gives pos 0.5, then
                    // 0.75 * 90 = 67, and 77 is reported.
                    float pos = (float) i / count;
                    // eased progress curve: 2x - x^2
                    int progress = (int) ((-pos * pos + pos * 2) * 90);
                    onProgress(progress + 10);
                }
            } else {
                // An empty list jumps straight to 100.
                onProgress(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether the listing succeeded or threw, so every path through this method ends in
        // onComplete.
        onComplete();
    }

    private void scan() {
        boolean isComplete = true;
        try {
            onProgress(1);
            SmbFile smbFile = new SmbFile("smb://");
            SmbFile[] listFiles = smbFile.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                onProgress(9);
                SmbFile[] f2 = new SmbFile[]{};
                for (SmbFile smb : listFiles) {
                    // A workgroup that fails to list is logged and skipped; the servers found in
                    // the others are kept.
                    try {
                        SmbFile[] listFiles2 = smb.listFiles();
                        SmbFile[] f1 = new SmbFile[f2.length + listFiles2.length];
                        System.arraycopy(f2, 0, f1, 0, f2.length);
                        System.arraycopy(listFiles2, 0, f1, f2.length, listFiles2.length);
                        f2 = f1;
                    } catch (SmbException e) {
                        Log.e("NormalSambaScan", "list server", e);
                    }
                }
                onProgress(20);
                mServerCount = f2.length;
                // Name lookups run up to 16 at a time.
                mExecutorService = Executors.newFixedThreadPool(16);
                for (SmbFile file : f2) {
                    mExecutorService.execute(new MakeDeviceTask(file));
                }
                mExecutorService.shutdown();
                // completion is reported by check() once every task has finished, or here when no server was found
                isComplete = f2.length == 0;
            } else {
                onProgress(100);
            }
        } catch (MalformedURLException e) {
            Log.e("NormalSambaScan", "startSearch", e);
        } catch (SmbException e) {
            Log.e("NormalSambaScan", "startSearch", e);
        }
        if (isComplete) {
            onComplete();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (mExecutorService != null) {
            // shutdownNow also interrupts lookups that are already running.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }

    /**
     * Called from pool threads, so the counter and onAdd are serialised. A server whose name did
     * not resolve still counts. Example: 8 of 10 done gives pos 0.8, then 0.96 * 80 = 76, and 96
     * is reported.
     */
    private synchronized void check(SambaDevice device) {
        mProgress++;
        if (device != null) {
            onAdd(device);
        }
        float pos = (float) mProgress / mServerCount;
        int progress = (int) ((-pos * pos + pos * 2) * 80);
        onProgress(progress + 20);
        if (mProgress == mServerCount) {
            onComplete();
        }
    }

    class MakeDeviceTask implements Runnable {

        SmbFile server;

        MakeDeviceTask(SmbFile server) {
            this.server = server;
        }

        @Override
        public void run() {
            SambaDevice device = null;
            try {
                // Resolves the NetBIOS name to an address. On failure check still runs with null,
                // so progress advances.
                String deviceName = server.getServer();
                NbtAddress nbtAddress = NbtAddress.getByName(deviceName);
                String host = nbtAddress.getHostAddress();
                device = new SambaDevice(host, deviceName);
                device.setUrl("smb://" + deviceName + "/");
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            check(device);
        }
    }
}
