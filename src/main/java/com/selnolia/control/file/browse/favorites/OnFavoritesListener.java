/*
 * Receives the favorites list that FavorWork delivers on the main thread.
 */
package com.selnolia.control.file.browse.favorites;

import com.zalnorel.mylibrary.bean.filebean.bean.FileItem;

import java.util.List;

public interface OnFavoritesListener {
    void onComplete(List<FileItem> items);
}
