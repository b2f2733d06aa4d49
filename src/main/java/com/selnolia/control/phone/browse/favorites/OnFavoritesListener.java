package com.selnolia.control.phone.browse.favorites;

import com.selnolia.control.phone.browse.bean.FileItem;

import java.util.List;

/**
 * FavorWork calls this on the main thread with the fetched favorites.
 */
public interface OnFavoritesListener {
    void onComplete(List<FileItem> items);
}
