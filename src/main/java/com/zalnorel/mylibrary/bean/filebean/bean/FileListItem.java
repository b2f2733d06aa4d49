/*
 * Pairs a FileItem with an int list index; both are set once in the constructor and have no
 * setters.
 */
package com.zalnorel.mylibrary.bean.filebean.bean;

public class FileListItem {
    private FileItem item;
    private int listIndex;

    public FileListItem(FileItem item, int listIndex) {
        this.item = item;
        this.listIndex = listIndex;
    }

    public FileItem getItem() {
        return item;
    }

    public int getListIndex() {
        return listIndex;
    }
}
