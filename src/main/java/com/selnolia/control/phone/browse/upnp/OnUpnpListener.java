/*
 * Callbacks for a UPnP device search: start, progress, each diffed list, and completion.
 */
package com.selnolia.control.phone.browse.upnp;

import com.selnolia.control.phone.browse.bean.FileItem;

import org.garrotec.tool.recycle.FilterResult;

public interface OnUpnpListener {
    void onStart();
    void onComplete();
    void onProgress(int progress);
    void onUpnpList(FilterResult<FileItem> items);
}
