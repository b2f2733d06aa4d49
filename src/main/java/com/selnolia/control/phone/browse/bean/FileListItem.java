/*
 * Carries a FileItem together with an integer listIndex; PathAdapter uses these for its path
 * entries and reads only the item.
 */
package com.selnolia.control.phone.browse.bean;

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
