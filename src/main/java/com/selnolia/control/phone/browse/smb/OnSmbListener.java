/*
 * Callbacks through which an SMB scan reports its start, saved devices, each found device,
 * progress and completion.
 */
package com.selnolia.control.phone.browse.smb;

import com.selnolia.control.phone.browse.bean.FileItem;

import java.util.List;

public interface OnSmbListener {
    void onStartScan();

    void onSavedSmbDevices(List<FileItem> items);

    void onAdd(FileItem item);

    void onProgress(int progress);

    void onComplete();
}
