/*
 * Callbacks for an SMB scan: start, each found item, percent progress, saved devices and
 * completion.
 */
package com.selnolia.control.file.browse.smb;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;

import java.util.List;

public interface OnSmbListener {

    void onStartScan();

    void onAdd(FileItem item);

    void onProgress(int progress);

    void onSavedSmbDevices(List<FileItem> smbDevices);

    void onComplete();
}
