package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.file.browse.smb.SambaDevice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Probes every address that shares the device's prefix up to its last dot, 32 at a time, and
 * lists each server that {@link #probe} finds. Progress counts the answered addresses.
 */
abstract class SubnetSambaScan extends SmbScanner {

    private ExecutorService mExecutorService = null;
    private int mProgress;

    SubnetSambaScan(Context context, ZcpDevice device) {
        super(context, device);
    }

    /** The server at this address, or null. */
    protected abstract SambaDevice probe(String ip);

    @Override
    protected void onScan() {
        mProgress = 0;
        onProgress(1);
        String host = device.getHost();
        String head = host.substring(0, host.lastIndexOf(".") + 1);
        mExecutorService = Executors.newFixedThreadPool(32);
        for (int i = 0; i < 256; i++) {
            String ip = head + i;
            mExecutorService.execute(() -> check(probe(ip)));
        }
        mExecutorService.shutdown();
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
