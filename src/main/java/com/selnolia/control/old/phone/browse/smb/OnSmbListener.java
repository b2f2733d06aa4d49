package com.selnolia.control.old.phone.browse.smb;

import com.selnolia.control.old.phone.browse.bean.FileItem;

import java.util.List;

/**
 * Callbacks for an SMB scan; previously saved devices arrive separately through onSavedSmbDevices.
 */
public interface OnSmbListener {

	/**
	 * 开始扫描
	 */
	public void onStartScan();
	
	/**
	 * 扫描到IP
	 * @param item
	 */
	public void onAdd(FileItem item);
	
	/**
	 * 已经保存的扫描
	 */
	public void onSavedSmbDevices(List<FileItem> list);
	
	/**
	 * 进度
	 * @param progress
	 */
	public void onProgress(int progress);
	
	/**
	 * 完成
	 */
	public void onComplete();

}
