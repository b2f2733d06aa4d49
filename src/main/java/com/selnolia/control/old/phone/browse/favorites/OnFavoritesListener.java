package com.selnolia.control.old.phone.browse.favorites;

import com.selnolia.control.old.phone.browse.bean.FileItem;

import java.util.List;

/**
 * Receives the favorites list from FavorWork on the main thread.
 */
public interface OnFavoritesListener {
	
	/**
	 * 完成扫描
	 */
	public void onComplete(List<FileItem> list);

}
