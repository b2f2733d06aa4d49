/*
 * Callbacks that a UPnP device scan reports through: start, progress, diffed list updates and
 * completion.
 */
package com.selnolia.control.file.browse.upnp;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;

import org.garrotec.tool.recycle.FilterResult;

public interface OnUpnpListener {

    void onStart();

    void onUpnpList(FilterResult<FileItem> filterResult);

    void onComplete();

    void onProgress(int progress);
}
