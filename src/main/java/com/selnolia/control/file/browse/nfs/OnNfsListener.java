/*
 * Receives NFS scan events: start, percent progress, each found address, completion.
 */
package com.selnolia.control.file.browse.nfs;

public interface OnNfsListener {

    void onStart();

    void onProgress(int progress);

    void onAdd(String ip);

    void onComplete();

}
