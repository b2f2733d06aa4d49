package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Probes every address that shares the device's prefix up to its last dot for an open SMB port
 * (445, then 139) with a short connect timeout. Servers are listed by address only, without name
 * lookups, which is what makes this scan quick.
 */
public class QuickSambaScan extends SmbScanner {

    private static final int[] SMB_PORTS = {445, 139};
    private static final int TIMEOUT = 300;

    private ExecutorService mExecutorService = null;
    private int mProgress;

    QuickSambaScan(Context context, ZcpDevice device) {
        super(context, device);
    }

    @Override
    protected void onScan() {
        mProgress = 0;
        onProgress(1);
        String host = device.getHost();
        String head = host.substring(0, host.lastIndexOf(".") + 1);
        mExecutorService = Executors.newFixedThreadPool(32);
        for (int i = 0; i < 256; i++) {
            String ip = head + i;
            mExecutorService.execute(() -> check(isSmbOpen(ip) ? new SambaDevice(ip, "") : null));
        }
        mExecutorService.shutdown();
    }

    private boolean isSmbOpen(String ip) {
        if (isStop()) {
            return false;
        }
        for (int port : SMB_PORTS) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
                return true;
            } catch (IOException e) {
                // closed or filtered: try the next port
            }
        }
        return false;
    }

    private synchronized void check(SambaDevice device) {
        mProgress++;
        if (device != null) {
            onAdd(device);
        }
        onProgress(mProgress * 100 / 256);
        if (mProgress == 256) {
            onComplete();
        }
    }

    @Override
    public void stop() {
        super.stop();
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
    }
}
