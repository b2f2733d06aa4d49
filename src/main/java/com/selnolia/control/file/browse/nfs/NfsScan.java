package com.selnolia.control.file.browse.nfs;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the NFS host scans. Subclasses probe from their own threads and report through onStart,
 * onProgress, onAdd and onComplete, which reach the listener on the main thread.
 */
public abstract class NfsScan {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnNfsListener onNfsListener;

    public void setOnNfsListener(OnNfsListener onNfsListener) {
        this.onNfsListener = onNfsListener;
    }

    public abstract void start();

    public abstract void stop();

    public abstract boolean isScanning();

    void onStart() {
        handler.post(() -> {
            if (onNfsListener != null) {
                onNfsListener.onStart();
            }
        });
    }

    void onProgress(int progress) {
        handler.post(() -> {
            if (onNfsListener != null) {
                onNfsListener.onProgress(progress);
            }
        });
    }

    void onAdd(String ip) {
        handler.post(() -> {
            if (onNfsListener != null) {
                onNfsListener.onAdd(ip);
            }
        });
    }

    void onComplete() {
        handler.post(() -> {
            if (onNfsListener != null) {
                onNfsListener.onComplete();
            }
        });
    }
}
