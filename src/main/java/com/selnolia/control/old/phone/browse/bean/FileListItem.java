/*
 * Pairs a FileItem with the index of the list it came from, so a path entry can be tied back to
 * its listing.
 */
package com.selnolia.control.old.phone.browse.bean;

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
