/*
 * Carries the result of listing one parent entry: a status code, an optional message, the parent,
 * and its child items.
 */
package com.selnolia.control.old.phone.browse.bean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ItemResult {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = 400;
    public static final int CODE_SMB_AUTH_EXCEPTION = 401;
    public static final int CODE_SMB_EXCEPTION = 402;
    public static final int CODE_MALFORMED_URL_EXCEPTION = 403;

    private int code = CODE_SUCCESS;
    private String msg;
    private FileListItem parent;
    /**
     * Starts as an empty list, so error results made with the three-argument constructor still
     * return a non-null list.
     */
    private List<FileItem> items = new ArrayList<>(0);

    public ItemResult(int code, String msg, FileListItem parent) {
        this.parent = parent;
        this.code = code;
        this.msg = msg;
    }

    /**
     * Success results keep the default CODE_SUCCESS and a null message.
     */
    public ItemResult(FileListItem parent, List<FileItem> items) {
        this.parent = parent;
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FileListItem getParent() {
        return parent;
    }

    public List<FileItem> getItems() {
        return items;
    }
}
