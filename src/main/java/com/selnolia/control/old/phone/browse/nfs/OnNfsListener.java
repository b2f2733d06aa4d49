package com.selnolia.control.old.phone.browse.nfs;

/**
 * Callbacks for an NFS scan: start, each host found, progress, completion.
 */
public interface OnNfsListener {

	/**
	 * 开始
	 */
	public void onStart();
	
	/**
	 * 扫描到IP
	 * @param ip
	 */
	public void onAdd(String ip);
	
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
