package com.selnolia.control.phone.browse.nfs;

/**
 * Callbacks for an NFS subnet scan: start, each address found, progress, and completion.
 */
public interface OnNfsListener {
    void onStart();
    void onAdd(String address);
    void onProgress(int progress);
    void onComplete();
}
