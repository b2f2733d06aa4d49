/*
 * Callbacks for one UPnP search: start, progress, device-list diffs, then completion.
 */
package com.selnolia.control.old.phone.browse.upnp;

import com.selnolia.control.old.phone.browse.bean.FileItem;

import org.garrotec.tool.recycle.FilterResult;

public interface OnUpnpListener {
    void onStart();

    void onProgress(int progress);

    void onUpnpList(FilterResult<FileItem> result);

    void onComplete();
}
