package com.selnolia.control.old.phone.browse.smb;

import android.content.Context;

import com.zalnorel.mylibrary.bean.ZcpDevice;

import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jcifs.netbios.NbtAddress;

/**
 * Sends a NetBIOS node status query to every address that shares the device's prefix up to its
 * last dot. Every host that answers with a file server name (suffix 0x20) is listed under that
 * name, so machines that are missing from the workgroup browse list are found as well.
 */
public class AccurateSambaScan extends SmbScanner {

    private static final int FILE_SERVER = 0x20;

    private ExecutorService mExecutorService = null;
    private int mProgress;

    AccurateSambaScan(Context context, ZcpDevice device) {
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
            mExecutorService.execute(() -> check(query(ip)));
        }
        mExecutorService.shutdown();
    }

    private SambaDevice query(String ip) {
        if (isStop()) {
            return null;
        }
        try {
            NbtAddress[] names = NbtAddress.getAllByAddress(ip);
            for (NbtAddress name : names) {
                if (!name.isGroupAddress() && name.getNameType() == FILE_SERVER) {
                    SambaDevice device = new SambaDevice(ip, name.getHostName());
                    device.setUrl("smb://" + name.getHostName() + "/");
                    return device;
                }
            }
        } catch (UnknownHostException e) {
            // no NetBIOS answer from this address
        }
        return null;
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
