/*
 * Outcome of loading the entries under a parent FileListItem. It holds either a list of FileItems
 * with CODE_SUCCESS, or an error code from 400 to 403 with a message and no items.
 */
package com.selnolia.control.phone.browse.bean;

import java.util.ArrayList;
import java.util.List;

public class ItemResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = 400;
    public static final int CODE_SMB_AUTH_EXCEPTION = 401;
    public static final int CODE_SMB_EXCEPTION = 402;
    public static final int CODE_MALFORMED_URL_EXCEPTION = 403;

    private FileListItem parent;
    /**
     * Starts as an empty list, so a result built with the error constructor still returns a
     * non-null list from getItems; the success constructor replaces it with whatever list it is
     * given.
     */
    private List<FileItem> items = new ArrayList<>(0);
    private int code = CODE_SUCCESS;
    private String msg;

    public ItemResult(FileListItem parent,List<FileItem> items) {
        this.parent = parent;
        this.items = items;
    }

    public ItemResult(int code, String msg, FileListItem parent) {
        this.parent = parent;
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public List<FileItem> getItems() {
        return items;
    }

    public String getMsg() {
        return msg;
    }

    public FileListItem getParent() {
        return parent;
    }
}
